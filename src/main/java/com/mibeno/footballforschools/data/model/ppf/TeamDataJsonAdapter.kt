/*
 * Converts TeamData to and from JSON objects for Moshi. fromJson maps each key to an index through
 * options and reads the value with the adapter for its type. It rejects an explicit JSON null at
 * once, and after the object closes it rejects any of the nine properties that never appeared,
 * then builds TeamData. Unknown keys are skipped, and a repeated key overwrites the earlier value.
 * toJson always writes all nine keys in one fixed order.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TeamDataJsonAdapter(moshi: Moshi) : JsonAdapter<TeamData>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so any reordering must
   * be mirrored there. For example, "NAME" at index 2 routes to teamName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TEAM_ID", "USER_ID", "NAME",
      "AGE_GROUP", "KIDS_COUNT", "GIRLS_COUNT", "BOYS_COUNT", "BALLS_COUNT", "AVERAGE_SPACE")

  /**
   * This single Int adapter is shared by teamId, userId, girlsInTeam and boysInTeam, even though
   * it was requested under the name "teamId".
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "teamId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "teamName")

  private val ageGroupTypeAdapter: JsonAdapter<AgeGroupType> = moshi.adapter(AgeGroupType::class.java,
      emptySet(), "ageGroup")

  private val kidsCountTypeAdapter: JsonAdapter<KidsCountType> = moshi.adapter(KidsCountType::class.java,
      emptySet(), "kidsCount")

  private val ballsCountTypeAdapter: JsonAdapter<BallsCountType> = moshi.adapter(BallsCountType::class.java,
      emptySet(), "ballsCount")

  private val averageSpaceTypeAdapter: JsonAdapter<AverageSpaceType> = moshi.adapter(AverageSpaceType::class.java,
      emptySet(), "averageSpace")

  /**
   * Each local starts null to mean "not seen yet", which lets the checks after the loop tell a
   * missing key apart from a present one.
   */
  override fun fromJson(reader: JsonReader): TeamData {
    var teamId: Int? = null
    var userId: Int? = null
    var teamName: String? = null
    var ageGroup: AgeGroupType? = null
    var kidsCount: KidsCountType? = null
    var girlsInTeam: Int? = null
    var boysInTeam: Int? = null
    var ballsCount: BallsCountType? = null
    var averageSpace: AverageSpaceType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 -> {
          teamId = intAdapter.fromJson(reader)
          // An explicit JSON null for a non-null property is rejected here. The error names both
          // the Kotlin property and the JSON key.
          if (teamId == null) {
            throw Util.unexpectedNull("teamId", "TEAM_ID", reader)
          }
        }
        1 -> {
          userId = intAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "USER_ID", reader)
          }
        }
        2 -> {
          teamName = stringAdapter.fromJson(reader)
          if (teamName == null) {
            throw Util.unexpectedNull("teamName", "NAME", reader)
          }
        }
        3 -> {
          ageGroup = ageGroupTypeAdapter.fromJson(reader)
          if (ageGroup == null) {
            throw Util.unexpectedNull("ageGroup", "AGE_GROUP", reader)
          }
        }
        4 -> {
          kidsCount = kidsCountTypeAdapter.fromJson(reader)
          if (kidsCount == null) {
            throw Util.unexpectedNull("kidsCount", "KIDS_COUNT", reader)
          }
        }
        5 -> {
          girlsInTeam = intAdapter.fromJson(reader)
          if (girlsInTeam == null) {
            throw Util.unexpectedNull("girlsInTeam", "GIRLS_COUNT", reader)
          }
        }
        6 -> {
          boysInTeam = intAdapter.fromJson(reader)
          if (boysInTeam == null) {
            throw Util.unexpectedNull("boysInTeam", "BOYS_COUNT", reader)
          }
        }
        7 -> {
          ballsCount = ballsCountTypeAdapter.fromJson(reader)
          if (ballsCount == null) {
            throw Util.unexpectedNull("ballsCount", "BALLS_COUNT", reader)
          }
        }
        8 -> {
          averageSpace = averageSpaceTypeAdapter.fromJson(reader)
          if (averageSpace == null) {
            throw Util.unexpectedNull("averageSpace", "AVERAGE_SPACE", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace. It runs only after hasNext reports no more keys, and
    // the presence checks follow it.
    reader.endObject()
    // Checks run in constructor order, so the first absent property is the one reported. For
    // example, an object holding only TEAM_ID and NAME fails on userId.
    if (teamId == null) {
      throw Util.missingProperty("teamId", "TEAM_ID", reader)
    }
    if (userId == null) {
      throw Util.missingProperty("userId", "USER_ID", reader)
    }
    if (teamName == null) {
      throw Util.missingProperty("teamName", "NAME", reader)
    }
    if (ageGroup == null) {
      throw Util.missingProperty("ageGroup", "AGE_GROUP", reader)
    }
    if (kidsCount == null) {
      throw Util.missingProperty("kidsCount", "KIDS_COUNT", reader)
    }
    if (girlsInTeam == null) {
      throw Util.missingProperty("girlsInTeam", "GIRLS_COUNT", reader)
    }
    if (boysInTeam == null) {
      throw Util.missingProperty("boysInTeam", "BOYS_COUNT", reader)
    }
    if (ballsCount == null) {
      throw Util.missingProperty("ballsCount", "BALLS_COUNT", reader)
    }
    if (averageSpace == null) {
      throw Util.missingProperty("averageSpace", "AVERAGE_SPACE", reader)
    }
    // Every local has passed its null check by this point, so each is smart-cast to its non-null
    // type.
    return TeamData(
        teamId = teamId,
        userId = userId,
        teamName = teamName,
        ageGroup = ageGroup,
        kidsCount = kidsCount,
        girlsInTeam = girlsInTeam,
        boysInTeam = boysInTeam,
        ballsCount = ballsCount,
        averageSpace = averageSpace
    )
  }

  /**
   * A null top-level value is refused. Callers that need to write null must use the nullSafe
   * wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value_: TeamData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this order whatever order the input JSON had, so a round trip can
    // reorder keys and drops any unknown ones.
    writer.beginObject()
    writer.name("TEAM_ID")
    intAdapter.toJson(writer, value_.teamId)
    writer.name("USER_ID")
    intAdapter.toJson(writer, value_.userId)
    writer.name("NAME")
    stringAdapter.toJson(writer, value_.teamName)
    writer.name("AGE_GROUP")
    ageGroupTypeAdapter.toJson(writer, value_.ageGroup)
    writer.name("KIDS_COUNT")
    kidsCountTypeAdapter.toJson(writer, value_.kidsCount)
    writer.name("GIRLS_COUNT")
    intAdapter.toJson(writer, value_.girlsInTeam)
    writer.name("BOYS_COUNT")
    intAdapter.toJson(writer, value_.boysInTeam)
    writer.name("BALLS_COUNT")
    ballsCountTypeAdapter.toJson(writer, value_.ballsCount)
    writer.name("AVERAGE_SPACE")
    averageSpaceTypeAdapter.toJson(writer, value_.averageSpace)
    writer.endObject()
  }

  /**
   * 30 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TeamData").append(')')
  }
}
