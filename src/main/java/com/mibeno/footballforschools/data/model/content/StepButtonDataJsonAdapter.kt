/*
 * Converts StepButtonData to and from a JSON object whose required string keys are url and text,
 * sharing one String adapter for both. fromJson gathers the values in any order and builds the
 * object at the end, and toJson writes url and then text.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StepButtonDataJsonAdapter(moshi: Moshi) : JsonAdapter<StepButtonData>() {
    /**
     * Index 0 is url and index 1 is text in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "url", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun fromJson(reader: JsonReader): StepButtonData? {
        var url: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared arrives here as null, so the error reports it as missing,
        // unlike an explicit JSON null, which is rejected above.
        return StepButtonData(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StepButtonData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length: 21 for the prefix, 14 for the name and 1 for the bracket.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("StepButtonData").append(')')
        }
    }
}
