/*
 * Converts TeamsResponseData to and from JSON for Moshi. fromJson reads the success and loggedIn
 * booleans and the teams list, skipping unknown keys. After the object closes it requires both
 * booleans but leaves teams optional. toJson writes all three keys, delegating the list to a
 * List<TeamData> adapter obtained from Moshi.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TeamsResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<TeamsResponseData>() {
  /**
   * The index of each name is the branch number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "loggedIn", "teams")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  /**
   * The adapter is requested for the parameterized type List<TeamData>, and Moshi resolves the
   * element adapter for TeamData to decode each entry.
   */
  private val nullableListOfTeamDataAdapter: JsonAdapter<List<TeamData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TeamData::class.java), emptySet(),
      "teams")

  override fun fromJson(reader: JsonReader): TeamsResponseData {
    var success: Boolean? = null
    var loggedIn: Boolean? = null
    var teams: List<TeamData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
        }
        1 -> {
          loggedIn = booleanAdapter.fromJson(reader)
          if (loggedIn == null) {
            throw Util.unexpectedNull("loggedIn", "loggedIn", reader)
          }
        }
        // No null check here, so both a JSON null and a missing key leave teams as null.
        2 -> teams = nullableListOfTeamDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two booleans are required; a body such as {"success":true,"loggedIn":false} yields
    // teams = null.
    if (success == null) {
      throw Util.missingProperty("success", "success", reader)
    }
    if (loggedIn == null) {
      throw Util.missingProperty("loggedIn", "loggedIn", reader)
    }
    return TeamsResponseData(
        success = success,
        loggedIn = loggedIn,
        teams = teams
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeamsResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("teams")
    // The "teams" key is written even when the list is null.
    nullableListOfTeamDataAdapter.toJson(writer, value_.teams)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TeamsResponseData").append(')')
  }
}
