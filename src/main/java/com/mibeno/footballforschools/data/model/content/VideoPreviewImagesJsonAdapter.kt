/*
 * Converts VideoPreviewImages to and from a JSON object keyed "vpi_large", "vpi_medium" and
 * "vpi_small", with one nullable String adapter shared by all three fields. Reading gathers values
 * into locals, skips unknown keys and builds the object only after the closing brace, so a key
 * that is absent or explicitly null simply leaves its field null. Writing emits the three names in
 * the same fixed order every time.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoPreviewImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoPreviewImages>() {
  /**
   * Indices follow this order (0 large, 1 medium, 2 small), and the when branches in fromJson rely
   * on it, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vpi_large", "vpi_medium",
      "vpi_small")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "large")

  public override fun fromJson(reader: JsonReader): VideoPreviewImages {
    var large: String? = null
    var medium: String? = null
    var small: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> large = this.nullableStringAdapter.fromJson(reader)
        1 -> medium = this.nullableStringAdapter.fromJson(reader)
        2 -> small = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoPreviewImages(
        large = large,
        medium = medium,
        small = small
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoPreviewImages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vpi_large")
    this.nullableStringAdapter.toJson(writer, value_.large)
    writer.name("vpi_medium")
    this.nullableStringAdapter.toJson(writer, value_.medium)
    writer.name("vpi_small")
    this.nullableStringAdapter.toJson(writer, value_.small)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VideoPreviewImages").append(')') }
}
