/*
 * Converts DescriptionData to and from a JSON object with required text and images keys. fromJson
 * collects each known key into a nullable local and skips unrecognised keys with their values. It
 * checks for missing keys only after the object is closed, so key order in the input does not
 * matter.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DescriptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<DescriptionData>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("text", "images")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * The list type is assembled with Types.newParameterizedType so Moshi can pick a List adapter
   * whose elements go through its String adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "images")

  override fun fromJson(reader: JsonReader): DescriptionData {
    reader.beginObject()

    var text: String? = null
    var images: List<String>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)

        // images must be a JSON array; [] is accepted as an empty list, while null fails here.
        1 -> images = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
            "images", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DescriptionData(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DescriptionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("images")
    listOfStringAdapter.toJson(writer, value_.images)
    writer.endObject()
  }

  /**
   * Capacity 37 matches the appended text exactly: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("DescriptionData").append(')')
  }
}
