/*
 * Converts VideoData to and from JSON objects with the keys "url" and "preview_image". Both
 * properties are nullable and have no defaults, so fromJson needs no required-field checks and no
 * default constructor. A missing key and an explicit null both give null. Unknown keys are
 * skipped, a repeated key keeps its last value, and toJson writes both keys in options order.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "preview_image")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * The list type is built with Types.newParameterizedType, because a generic List type is erased
   * at runtime and Moshi needs the element type to pick the VideoPreviewImages adapter.
   */
  private val nullableListOfNullableVideoPreviewImagesAdapter:
      JsonAdapter<List<VideoPreviewImages?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      VideoPreviewImages::class.java), emptySet(), "previewImages")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoData").append(')') }

  override fun fromJson(reader: JsonReader): VideoData {
    var url: String? = null
    var previewImages: List<VideoPreviewImages?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> previewImages = nullableListOfNullableVideoPreviewImagesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values pass straight through, so an empty object {} gives a VideoData with url and
    // previewImages both null.
    return VideoData(
        url = url,
        previewImages = previewImages
    )
  }

  /**
   * A null VideoData is rejected rather than written as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: VideoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("preview_image")
    nullableListOfNullableVideoPreviewImagesAdapter.toJson(writer, value_.previewImages)
    writer.endObject()
  }
}
