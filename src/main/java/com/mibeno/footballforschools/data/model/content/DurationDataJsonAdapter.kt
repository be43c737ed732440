/*
 * Converts DurationData to and from JSON where min, max and repeat are all optional. A missing key
 * or an explicit null both give a null field, and no property check is made after the object ends.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DurationDataJsonAdapter(moshi: Moshi) : JsonAdapter<DurationData>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("min", "max", "repeat")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts null, and one
   * instance serves all three keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "min")

  override fun fromJson(reader: JsonReader): DurationData {
    reader.beginObject()

    var min: Int? = null
    var max: Int? = null
    var repeat: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> min = nullableIntAdapter.fromJson(reader)
        1 -> max = nullableIntAdapter.fromJson(reader)
        2 -> repeat = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DurationData(
        min = min,
        max = max,
        repeat = repeat

    )
  }

  /**
   * Every key is written even when its value is null; whether the null pair appears in the output
   * is left to the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: DurationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    nullableIntAdapter.toJson(writer, value_.min)
    writer.name("max")
    nullableIntAdapter.toJson(writer, value_.max)
    writer.name("repeat")
    nullableIntAdapter.toJson(writer, value_.repeat)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("DurationData").append(')')
  }
}
