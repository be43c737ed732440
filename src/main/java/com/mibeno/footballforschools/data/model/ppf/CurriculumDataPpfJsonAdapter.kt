/*
 * Reads and writes CurriculumDataPpf as a JSON object whose upper-case keys map to the Kotlin
 * properties. fromJson walks the keys once, filling nullable locals and skipping unknown keys.
 * Only after endObject does it check that CURRICULUM_ID and TEAM_ID were present. toJson writes
 * all five keys in a fixed order and nests the session list through the SessionDataPpf list
 * adapter.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurriculumDataPpfJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurriculumDataPpf>() {
  /**
   * The index order here, from 0 for CURRICULUM_ID to 4 for sessions, is what the when branches in
   * fromJson switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CURRICULUM_ID",
      "CMS_CURRICULUM_ID", "USER_CURRICULUM_ID", "TEAM_ID", "sessions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "curriculumId")

  /**
   * The boxed Integer type lets this adapter accept null, unlike intAdapter. Both optional id
   * fields share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cmsCurriculumId")

  private val nullableListOfSessionDataPpfAdapter: JsonAdapter<List<SessionDataPpf>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionDataPpf::class.java),
      emptySet(), "sessions")

  override fun fromJson(reader: JsonReader): CurriculumDataPpf {
    var curriculumId: Int? = null
    var cmsCurriculumId: Int? = null
    var userCurriculumId: Int? = null
    var teamId: Int? = null
    var sessions: List<SessionDataPpf>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required id throws instead of leaving the local null.
        0 -> curriculumId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("curriculumId",
            "CURRICULUM_ID", reader)
        1 -> cmsCurriculumId = nullableIntAdapter.fromJson(reader)
        2 -> userCurriculumId = nullableIntAdapter.fromJson(reader)
        3 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "TEAM_ID",
            reader)
        4 -> sessions = nullableListOfSessionDataPpfAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, so a missing required key is reported after the whole object
    // has been read.
    return CurriculumDataPpf(
        curriculumId = curriculumId ?: throw Util.missingProperty("curriculumId", "CURRICULUM_ID",
            reader),
        cmsCurriculumId = cmsCurriculumId,
        userCurriculumId = userCurriculumId,
        teamId = teamId ?: throw Util.missingProperty("teamId", "TEAM_ID", reader),
        sessions = sessions
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurriculumDataPpf?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CURRICULUM_ID")
    intAdapter.toJson(writer, value_.curriculumId)
    writer.name("CMS_CURRICULUM_ID")
    nullableIntAdapter.toJson(writer, value_.cmsCurriculumId)
    writer.name("USER_CURRICULUM_ID")
    nullableIntAdapter.toJson(writer, value_.userCurriculumId)
    writer.name("TEAM_ID")
    intAdapter.toJson(writer, value_.teamId)
    writer.name("sessions")
    nullableListOfSessionDataPpfAdapter.toJson(writer, value_.sessions)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CurriculumDataPpf").append(')') }
}
