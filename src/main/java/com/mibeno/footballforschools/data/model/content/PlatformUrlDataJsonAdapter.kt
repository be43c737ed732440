/*
 * Converts a PlatformUrlData to and from a JSON object whose only recognised key is "android",
 * handled as a nullable string. Reading matches names against a prebuilt options table, so any
 * other keys are skipped rather than rejected. Writing names the "android" key and hands its
 * value, possibly null, to the nullable string adapter.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlatformUrlDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlatformUrlData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "android")

  override fun fromJson(reader: JsonReader): PlatformUrlData {
    reader.beginObject()
    var android: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing "android" key and an explicit JSON null both leave android as null.
        0 -> android = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlatformUrlData(
        android = android
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlatformUrlData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    nullableStringAdapter.toJson(writer, value_.android)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"PlatformUrlData"})"
}
