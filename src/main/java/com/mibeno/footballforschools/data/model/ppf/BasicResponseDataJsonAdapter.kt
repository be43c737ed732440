/*
 * Converts BasicResponseData to and from a JSON object. Keys are matched through a precomputed
 * option table, and each value is handed to a Moshi adapter obtained once in the constructor.
 * Reading fills nullable locals, then checks that both flags arrived before building the object.
 * Writing emits the three keys in a fixed order.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BasicResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasicResponseData>() {
  /**
   * selectName returns the position in this list (0 success, 1 loggedIn, 2 messages) or -1 for any
   * other key, so the when branches in fromJson must keep the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "loggedIn",
      "messages")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "messages")

  override fun fromJson(reader: JsonReader): BasicResponseData {
    var success: Boolean? = null
    var loggedIn: Boolean? = null
    var messages: List<Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a flag fails at once, and a repeated key simply overwrites the earlier
        // value.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedIn",
            "loggedIn", reader)
        // messages may be null or absent. Its elements come back as Moshi's untyped values: maps,
        // lists, strings, doubles or booleans.
        2 -> messages = nullableListOfAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BasicResponseData(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        loggedIn = loggedIn ?: throw Util.missingProperty("loggedIn", "loggedIn", reader),
        messages = messages
    )
  }

  override fun toJson(writer: JsonWriter, value_: BasicResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("messages")
    nullableListOfAnyAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BasicResponseData").append(')') }
}
