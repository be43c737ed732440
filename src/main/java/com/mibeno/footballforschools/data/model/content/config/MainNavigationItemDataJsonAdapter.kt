/*
 * Reads and writes MainNavigationItemData as a JSON object with the four string fields "type",
 * "enabled", "title" and "url", all through one String adapter. Every field is required. A null
 * value throws immediately, a missing key throws after the object closes, and unrecognised keys
 * are skipped along with their values.
 */
package com.mibeno.footballforschools.data.model.content.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MainNavigationItemDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainNavigationItemData>() {
  /**
   * Option indices 0 to 3 map to type, enabled, title and url in the when below, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "enabled", "title", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): MainNavigationItemData {
    var type: String? = null
    var enabled: String? = null
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // enabled is read as a string, so a JSON boolean here fails inside the String adapter
        // rather than being converted.
        1 -> enabled = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        2 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        3 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with type, title and url but no enabled leaves enabled null and
    // throws missingProperty for "enabled".
    return MainNavigationItemData(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MainNavigationItemData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in constructor order.
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("enabled")
    this.stringAdapter.toJson(writer, value_.enabled)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MainNavigationItemData").append(')') }
}
