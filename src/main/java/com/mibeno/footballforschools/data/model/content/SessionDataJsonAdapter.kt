/*
 * Maps SessionData to and from a JSON object with seven keys. Each key is matched by its index in
 * options, and each index routes the value to a typed adapter that is obtained from moshi once, at
 * construction. The required fields (id, title, subtitle, equipment) throw while reading if they
 * hold an explicit null, and throw again after the object ends if they were never seen. duration,
 * steps and objectives may be null or missing.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SessionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle",
      "duration", "equipment", "steps", "objectives")

  /**
   * A single stringAdapter serves both title and subtitle.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableDurationDataAdapter: JsonAdapter<DurationData?> =
      moshi.adapter(DurationData::class.java, emptySet(), "duration")

  private val listOfEquipmentTypeDataAdapter: JsonAdapter<List<EquipmentTypeData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentTypeData::class.java),
      emptySet(), "equipment")

  private val nullableListOfStepDataAdapter: JsonAdapter<List<StepData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StepData::class.java), emptySet(),
      "steps")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "objectives")

  override fun fromJson(reader: JsonReader): SessionData {
    var id: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var duration: DurationData? = null
    var equipment: List<EquipmentTypeData>? = null
    var steps: List<StepData>? = null
    var objectives: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the name in options, so cases 0 to 6 follow the order
      // id, title, subtitle, duration, equipment, steps, objectives. Reordering options without
      // renumbering these cases would put values into the wrong fields.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        3 -> duration = nullableDurationDataAdapter.fromJson(reader)
        4 -> equipment = listOfEquipmentTypeDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("equipment", "equipment", reader)
        // A JSON null for steps stays null rather than becoming an empty list.
        5 -> steps = nullableListOfStepDataAdapter.fromJson(reader)
        6 -> objectives = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: {"id":3,"title":"a","subtitle":"b","equipment":[]} yields a session with null
    // duration, steps and objectives. Dropping "equipment" from that input throws missingProperty
    // for equipment.
    return SessionData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        duration = duration,
        equipment = equipment ?: throw Util.missingProperty("equipment", "equipment", reader),
        steps = steps,
        objectives = objectives
    )
  }

  /**
   * Passing null throws. Callers that need null support wrap this adapter with nullSafe(), as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value_: SessionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    // Fields are written in the same order that options lists them.
    writer.name("duration")
    nullableDurationDataAdapter.toJson(writer, value_.duration)
    writer.name("equipment")
    listOfEquipmentTypeDataAdapter.toJson(writer, value_.equipment)
    writer.name("steps")
    nullableListOfStepDataAdapter.toJson(writer, value_.steps)
    writer.name("objectives")
    nullableStringAdapter.toJson(writer, value_.objectives)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SessionData"})"
}
