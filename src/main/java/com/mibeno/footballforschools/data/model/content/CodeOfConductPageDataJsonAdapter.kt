/*
 * Reads and writes CodeOfConductPageData as a JSON object. fromJson walks the names, matches each
 * through options to a local and skips unknown ones. It builds the object only once page_id is
 * known. toJson writes the four keys in a fixed order.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CodeOfConductPageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeOfConductPageData>() {
  /**
   * 43 is the exact length: 21 characters of prefix, 21 of the class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CodeOfConductPageData").append(')')
  }

  /**
   * The order of names fixes the selectName indexes: 0 title, 1 description, 2 agree, 3 page_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "agree",
      "page_id")

  /**
   * One adapter serves title, description and agree; the name argument is only used in Moshi's
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Typed non-null but still returns null for a JSON null, which the caller turns into
   * unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "page_id")

  public override fun fromJson(reader: JsonReader): CodeOfConductPageData {
    // Each key overwrites its local, so a duplicate key keeps the last value; keys never seen stay
    // null.
    var title: String? = null
    var description: String? = null
    var agree: String? = null
    var pageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> agree = nullableStringAdapter.fromJson(reader)
        // An explicit null for page_id fails here at once. A missing key instead fails after the
        // whole object has been read.
        3 -> pageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("page_id", "page_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Example: {"page_id":"7","extra":1} skips extra at index -1 and yields an object with
          // only page_id set.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If page_id never appeared, missingProperty is thrown at this point, after endObject.
    return CodeOfConductPageData(
      title = title,
      description = description,
      agree = agree,
      page_id = pageId ?: throw missingProperty("page_id", "page_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CodeOfConductPageData?) {
    // A null value cannot be written here; the caller must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // A null field goes out as a JSON null; whether its key stays depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("agree")
    nullableStringAdapter.toJson(writer, value_.agree)
    writer.name("page_id")
    stringAdapter.toJson(writer, value_.page_id)
    writer.endObject()
  }
}
