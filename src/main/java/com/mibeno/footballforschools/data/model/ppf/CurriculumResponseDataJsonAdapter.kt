/*
 * Maps CurriculumResponseData to and from JSON. It reads the two required flags and an optional
 * curriculum array, whose elements are handled by the CurriculumDataPpf list adapter. Keys may
 * arrive in any order, unknown ones are skipped, and missing flags are detected only once the
 * object ends.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurriculumResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurriculumResponseData>() {
  /**
   * Positions 0 to 2 in this table are the branch values that selectName yields in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "loggedIn",
      "curriculum")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableListOfCurriculumDataPpfAdapter: JsonAdapter<List<CurriculumDataPpf>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CurriculumDataPpf::class.java),
      emptySet(), "curriculum")

  override fun fromJson(reader: JsonReader): CurriculumResponseData {
    var success: Boolean? = null
    var loggedIn: Boolean? = null
    var curriculum: List<CurriculumDataPpf>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        // loggedIn reuses the success adapter. A null flag throws, while a repeated key keeps its
        // last value.
        1 -> loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedIn",
            "loggedIn", reader)
        // An explicit null and an absent curriculum key both yield a null list.
        2 -> curriculum = nullableListOfCurriculumDataPpfAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurriculumResponseData(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        loggedIn = loggedIn ?: throw Util.missingProperty("loggedIn", "loggedIn", reader),
        curriculum = curriculum
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurriculumResponseData?) {
    // Writing null needs the nullSafe wrapper, which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("curriculum")
    nullableListOfCurriculumDataPpfAdapter.toJson(writer, value_.curriculum)
    writer.endObject()
  }

  /**
   * A capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CurriculumResponseData").append(')') }
}
