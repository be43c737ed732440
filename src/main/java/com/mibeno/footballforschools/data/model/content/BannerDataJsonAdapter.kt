/*
 * Converts BannerData to and from JSON. It matches keys by their index in a fixed table and hands
 * each value to a Moshi adapter for String or List<String>. Every property is nullable, so a
 * missing or null key just yields null and no key is required.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerData>() {
  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("BannerData").append(')')
  }

  /**
   * The key order sets the indexes that selectName returns (url 0, banner 1, fg_color 2, bg_color
   * 3), so reordering it means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "banner", "fg_color",
      "bg_color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "banner")

  public override fun fromJson(reader: JsonReader): BannerData {
    var url: String? = null
    var banner: List<String>? = null
    var textColor: String? = null
    var bgColor: String? = null
    reader.beginObject()
    // When a key appears twice, its last value wins because each branch overwrites the variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> banner = nullableListOfStringAdapter.fromJson(reader)
        2 -> textColor = nullableStringAdapter.fromJson(reader)
        3 -> bgColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys get -1, and both name and value are skipped so the reader stays on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannerData(
      url = url,
      banner = banner,
      textColor = textColor,
      bgColor = bgColor
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerData?) {
    // Null is rejected; callers wanting null output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written. Whether a null property appears as JSON null or is left out
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("banner")
    nullableListOfStringAdapter.toJson(writer, value_.banner)
    writer.name("fg_color")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.name("bg_color")
    nullableStringAdapter.toJson(writer, value_.bgColor)
    writer.endObject()
  }
}
