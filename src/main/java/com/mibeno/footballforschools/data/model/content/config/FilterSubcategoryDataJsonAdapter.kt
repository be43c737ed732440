/*
 * Reads and writes FilterSubcategoryData as a JSON object with "key" and "label", using one String
 * adapter for both fields. Each field must be a non-null string. An explicit null throws
 * unexpectedNull while reading, a missing key throws missingProperty once the object is closed,
 * and unknown keys are skipped.
 */
package com.mibeno.footballforschools.data.model.content.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FilterSubcategoryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterSubcategoryData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

  /**
   * A single adapter serves both key and label, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  public override fun fromJson(reader: JsonReader): FilterSubcategoryData {
    var key: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"key":"a","label":"b","extra":1} skips extra and yields both fields, while
    // {"key":"a"} reaches here with label null and throws.
    return FilterSubcategoryData(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FilterSubcategoryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has both names, key first.
    writer.beginObject()
    writer.name("key")
    this.stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FilterSubcategoryData").append(')') }
}
