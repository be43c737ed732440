/*
 * Reads and writes CurriculumLiteData as a JSON object whose id, subtitle and title keys are all
 * required. fromJson walks the object key by key into local nullable holders. It builds the data
 * class only after endObject, so keys may come in any order. toJson writes the same three keys in
 * a fixed order.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurriculumLiteDataJsonAdapter(moshi: Moshi) : JsonAdapter<CurriculumLiteData>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "subtitle", "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter serves both subtitle and title, since they share a type and have no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): CurriculumLiteData {
        reader.beginObject()

        var id: Int? = null
        var subtitle: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 id, 1 subtitle, 2 title) or -1; a
            // repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once rather than being
                // treated as absent.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subtitle", "subtitle", reader)

                2 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its holder null and fails here; for example {"id":3,"title":"A"}
        // throws for subtitle.
        return CurriculumLiteData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurriculumLiteData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * Capacity 40 is exactly the appended text: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CurriculumLiteData").append(')')
    }
}
