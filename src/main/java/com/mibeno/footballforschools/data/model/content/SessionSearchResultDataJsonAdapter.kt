/*
 * Reads and writes SessionSearchResultData as a JSON object with keys id, title, subtitle,
 * duration and equipment, passing each value to a per-type adapter that it gets from the Moshi
 * instance at construction. fromJson collects values into nullable locals in whatever key order
 * they arrive, then builds the object after the closing brace, so a missing key and an explicit
 * JSON null raise different errors. toJson writes all five keys in a fixed order.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SessionSearchResultDataJsonAdapter(moshi: Moshi) : JsonAdapter<SessionSearchResultData>() {
    /**
     * The order of these keys fixes the indexes that selectName returns and that the when in
     * fromJson matches, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "title", "subtitle", "duration", "equipment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter serves both title and subtitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Duration is the only nullable property, so its value may be JSON null or absent without an
     * error.
     */
    private val nullableDurationDataAdapter: JsonAdapter<DurationData?> =
            moshi.adapter(DurationData::class.java, emptySet(), "duration")

    private val listOfEquipmentTypeDataAdapter: JsonAdapter<List<EquipmentTypeData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentTypeData::class.java),
            emptySet(), "equipment")

    override fun fromJson(reader: JsonReader): SessionSearchResultData? {
        var id: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var duration: DurationData? = null
        var equipment: List<EquipmentTypeData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> duration = nullableDurationDataAdapter.fromJson(reader)
                4 -> equipment = listOfEquipmentTypeDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("equipment", "equipment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, so
        // missingProperty is thrown rather than unexpectedNull; an absent duration stays null.
        return SessionSearchResultData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                duration = duration,
                equipment = equipment ?: throw Util.missingProperty("equipment", "equipment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionSearchResultData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("duration")
        nullableDurationDataAdapter.toJson(writer, value_.duration)
        writer.name("equipment")
        listOfEquipmentTypeDataAdapter.toJson(writer, value_.equipment)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 45 is the exact length of the result: 21 for the prefix, 23 for the
        // class name and 1 for the bracket.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("SessionSearchResultData").append(')')
        }
    }
}
