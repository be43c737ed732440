/*
 * Converts CurriculumSessionsResponseData to and from JSON. Both flags are required, while the
 * sessions array is optional and is decoded element by element through the SessionDataPpf list
 * adapter. fromJson gathers values into nullable locals in whatever key order arrives, then
 * validates them. toJson always writes success, loggedIn and sessions in that order.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurriculumSessionsResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurriculumSessionsResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "loggedIn",
      "sessions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  /**
   * This is built once per adapter instance, so each read reuses the same nested list adapter.
   */
  private val nullableListOfSessionDataPpfAdapter: JsonAdapter<List<SessionDataPpf>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionDataPpf::class.java),
      emptySet(), "sessions")

  override fun fromJson(reader: JsonReader): CurriculumSessionsResponseData {
    var success: Boolean? = null
    var loggedIn: Boolean? = null
    var sessions: List<SessionDataPpf>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A flag that is present but null is rejected here. Absence is caught later, when the
        // object is built.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedIn",
            "loggedIn", reader)
        2 -> sessions = nullableListOfSessionDataPpfAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurriculumSessionsResponseData(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        loggedIn = loggedIn ?: throw Util.missingProperty("loggedIn", "loggedIn", reader),
        sessions = sessions
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurriculumSessionsResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("sessions")
    nullableListOfSessionDataPpfAdapter.toJson(writer, value_.sessions)
    writer.endObject()
  }

  /**
   * A capacity of 52 matches the text exactly: 21 prefix characters, 30 for the class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CurriculumSessionsResponseData").append(')') }
}
