/*
 * Reads and writes CurriculumsResponseData, whose single required items key holds a JSON object
 * mapping strings to CurriculumLiteData. Decoding each map value is left to the map adapter
 * obtained from Moshi, which resolves a CurriculumLiteData adapter for the values.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurriculumsResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurriculumsResponseData>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("items")

  /**
   * Types.newParameterizedType builds the Map<String, CurriculumLiteData> type at runtime, since a
   * Kotlin class literal cannot carry type arguments.
   */
  private val mapOfStringCurriculumLiteDataAdapter: JsonAdapter<Map<String, CurriculumLiteData>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          CurriculumLiteData::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): CurriculumsResponseData {
    reader.beginObject()

    var items: Map<String, CurriculumLiteData>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An items key with JSON null fails immediately; an empty object {} gives an empty map and
        // is accepted.
        0 -> items = mapOfStringCurriculumLiteDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurriculumsResponseData(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurriculumsResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    mapOfStringCurriculumLiteDataAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * Capacity 45 is the length of the appended text: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("CurriculumsResponseData").append(')')
  }
}
