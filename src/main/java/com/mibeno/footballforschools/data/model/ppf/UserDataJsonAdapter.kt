/*
 * Converts between a JSON object and UserData with Moshi. fromJson walks the object once and
 * matches each key to one of seven names by index. It reads the id through intAdapter and the six
 * text fields through stringAdapter. It throws when a known key holds null, or when any of the
 * seven keys is still missing once the object ends. toJson writes the same seven keys in the same
 * order, so its output reads back here; unknown keys are skipped on read and never written.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
  /**
   * The when branches in fromJson depend on this order: selectName returns 0 for user_USER_ID
   * through 6 for profile_SCHOOLNAME, and -1 for any other key. Reordering or inserting a name
   * shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "user_USER_ID",
      "user_EMAIL",
      "user_FIRSTNAME",
      "user_LASTNAME",
      "profile_CKEY",
      "profile_CITY",
      "profile_SCHOOLNAME")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "userId")

  /**
   * This single instance serves all six string fields, not just email.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): UserData {
    // Each local starts as null, so the end of fromJson can tell a key that never appeared from
    // one that was read.
    var userId: Int? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var countryKey: String? = null
    var city: String? = null
    var schoolName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A known key holding JSON null fails at once with unexpectedNull, before the object is
        // finished. A key that appears twice keeps its later value.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_USER_ID", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "user_EMAIL", reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "user_FIRSTNAME", reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "user_LASTNAME", reader)
        4 -> countryKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryKey",
            "profile_CKEY", reader)
        5 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
            "profile_CITY", reader)
        6 -> schoolName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schoolName",
            "profile_SCHOOLNAME", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unmatched key's value, including any nested object or array, so
          // the next hasNext call lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, after endObject; for example, an object with every key
    // except profile_CITY throws missingProperty for city.
    return UserData(
        userId = userId ?: throw Util.missingProperty("userId", "user_USER_ID", reader),
        email = email ?: throw Util.missingProperty("email", "user_EMAIL", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "user_FIRSTNAME", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "user_LASTNAME", reader),
        countryKey = countryKey ?: throw Util.missingProperty("countryKey", "profile_CKEY",
            reader),
        city = city ?: throw Util.missingProperty("city", "profile_CITY", reader),
        schoolName = schoolName ?: throw Util.missingProperty("schoolName", "profile_SCHOOLNAME",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserData?) {
    // A null UserData is rejected here; a caller that needs to write null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_USER_ID")
    intAdapter.toJson(writer, value_.userId)
    writer.name("user_EMAIL")
    stringAdapter.toJson(writer, value_.email)
    writer.name("user_FIRSTNAME")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("user_LASTNAME")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("profile_CKEY")
    stringAdapter.toJson(writer, value_.countryKey)
    writer.name("profile_CITY")
    stringAdapter.toJson(writer, value_.city)
    writer.name("profile_SCHOOLNAME")
    stringAdapter.toJson(writer, value_.schoolName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserData").append(')') }
}
