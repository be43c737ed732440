/*
 * Converts ImageSizeData to and from a JSON object whose width, height and url keys are all
 * required. Parsing stores each recognised key in a nullable local and ignores unknown keys. The
 * object is constructed only after the closing brace, throwing for any key that was null or never
 * seen.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageSizeDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSizeData>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("width", "height", "url")

  /**
   * Shared by width and height, which have the same type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): ImageSizeData {
    reader.beginObject()

    var width: Int? = null
    var height: Int? = null
    var url: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)

        1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)

        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Decoding {"url":"a","width":10} sets width and url but throws here because height was never
    // read.
    return ImageSizeData(
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageSizeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * Capacity 35 equals 21 + 13 + 1 appended characters.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ImageSizeData").append(')')
  }
}
