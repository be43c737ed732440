/*
 * Converts CurriculumFullData to and from JSON, matching five keys by index and delegating values
 * to Int, String, nullable String and List<SessionData> adapters. id, subtitle and title are
 * required. An explicit JSON null for one of them fails at once with unexpectedNull, and a key
 * that never appears fails after the object closes with missingProperty. description and sessions
 * may be null or absent.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CurriculumFullDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurriculumFullData>() {
  public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CurriculumFullData").append(')')
  }

  /**
   * Index order (id 0 through sessions 4) must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "subtitle", "title",
      "description", "sessions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subtitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Each list element is parsed by whatever adapter this Moshi instance holds for SessionData.
   */
  private val nullableListOfSessionDataAdapter: JsonAdapter<List<SessionData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionData::class.java),
      emptySet(), "sessions")

  public override fun fromJson(reader: JsonReader): CurriculumFullData {
    // These are nullable even for required fields, so that a missing key can be detected after the
    // loop.
    var id: Int? = null
    var subtitle: String? = null
    var title: String? = null
    var description: String? = null
    var sessions: List<SessionData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null} throws here, while {"subtitle":"a","title":"b"} gets through
        // the loop and then throws missingProperty for id.
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle",
            "subtitle", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> sessions = nullableListOfSessionDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys the class does not model are ignored rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; description and sessions pass through even when null.
    return CurriculumFullData(
      id = id ?: throw missingProperty("id", "id", reader),
      subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
      title = title ?: throw missingProperty("title", "title", reader),
      description = description,
      sessions = sessions
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CurriculumFullData?) {
    // Null input is rejected; wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all five names in the same order the reader expects, though the reader does not
    // depend on that order.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("sessions")
    nullableListOfSessionDataAdapter.toJson(writer, value_.sessions)
    writer.endObject()
  }
}
