/*
 * Reads and writes UserResponseData with Moshi and hands the nested user object to the UserData
 * adapter that the Moshi instance supplies. fromJson accepts keys in any order, skips unknown ones
 * and rejects explicit nulls at once. It reports missing keys only after the whole object is
 * consumed. toJson writes success, loggedIn and user in that fixed order.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponseData>() {
  /**
   * selectName returns 0, 1 or 2 in this order to match the when branches below, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "loggedIn", "user")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  /**
   * The nested user object is parsed by whichever UserData adapter this Moshi instance resolves.
   */
  private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java,
      emptySet(), "user")

  public override fun fromJson(reader: JsonReader): UserResponseData {
    var success: Boolean? = null
    var loggedIn: Boolean? = null
    var user: UserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedIn",
            "loggedIn", reader)
        2 -> user = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // success and loggedIn must both be present even when false, and a response without user
    // throws missingProperty instead of returning a partial object.
    return UserResponseData(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        loggedIn = loggedIn ?: throw Util.missingProperty("loggedIn", "loggedIn", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("user")
    userDataAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserResponseData").append(')') }
}
