/*
 * Reads and writes SearchResultData<T> as a JSON object with the keys "results", "total" and
 * "nextPage". The type for T is supplied at construction as the single entry of types, and it is
 * used to build the list adapter for results. fromJson gathers each field into a nullable local
 * and checks that the required ones are present after the object closes. toJson writes the three
 * keys in a fixed order.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class SearchResultDataJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<SearchResultData<T>>() {
  init {
    // Exactly one Type must be passed because T is the only type variable. For example,
    // SearchResultData<SessionData> arrives as an array holding just SessionData.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("results", "total", "nextPage")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "total")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPage")

  override fun fromJson(reader: JsonReader): SearchResultData<T> {
    var results: List<T>? = null
    var total: Int? = null
    var nextPage: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // results and total reject an explicit JSON null here, while a key that is absent
        // altogether is caught later by missingProperty.
        0 -> results = listOfTNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("results", "results", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> nextPage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If a key appears twice, the later value wins, because each match simply overwrites the
    // local.
    return SearchResultData<T>(
        results = results ?: throw Util.missingProperty("results", "results", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        nextPage = nextPage
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchResultData<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("results")
    listOfTNullableAnyAdapter.toJson(writer, value_.results)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("nextPage")
    nullableStringAdapter.toJson(writer, value_.nextPage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SearchResultData"})"
}
