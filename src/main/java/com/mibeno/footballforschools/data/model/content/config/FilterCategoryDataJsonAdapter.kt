/*
 * Reads and writes FilterCategoryData as a JSON object with "label" and "subcategories". The
 * string goes through Moshi's String adapter, and the array goes through a
 * List<FilterSubcategoryData> adapter that parses each element as a subcategory. Both fields are
 * required, but they fail at different moments: an explicit null throws as soon as it is read,
 * while an absent key is only detected after endObject. Unknown keys are skipped, and a repeated
 * key keeps its last value.
 */
package com.mibeno.footballforschools.data.model.content.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FilterCategoryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterCategoryData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "subcategories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val listOfFilterSubcategoryDataAdapter:
      JsonAdapter<List<FilterSubcategoryData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FilterSubcategoryData::class.java), emptySet(), "subcategories")

  public override fun fromJson(reader: JsonReader): FilterCategoryData {
    var label: String? = null
    var subcategories: List<FilterSubcategoryData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        1 -> subcategories = this.listOfFilterSubcategoryDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subcategories", "subcategories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen are still null here; for example {"label":"Age"} ends the loop with
    // subcategories null and throws missingProperty for "subcategories".
    return FilterCategoryData(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        subcategories = subcategories ?: throw Util.missingProperty("subcategories",
            "subcategories", reader)
    )
  }

  /**
   * Names are written in declaration order, label then subcategories.
   */
  public override fun toJson(writer: JsonWriter, value_: FilterCategoryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.name("subcategories")
    this.listOfFilterSubcategoryDataAdapter.toJson(writer, value_.subcategories)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FilterCategoryData").append(')') }
}
