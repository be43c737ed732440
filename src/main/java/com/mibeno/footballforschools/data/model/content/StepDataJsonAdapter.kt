/*
 * Converts StepData to and from JSON with Moshi, and hands each property to a nested adapter that
 * is built once in the constructor. fromJson walks the object's keys and matches each one against
 * the options table to pick a branch. It gathers the values in local variables, then builds a
 * StepData and fails if any of the six required properties is absent. toJson writes all thirteen
 * keys in a fixed order. The key spellings in options, the branch numbers in fromJson and the
 * names written in toJson must stay in step, because the JSON keys are snake_case while the Kotlin
 * properties are camelCase.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StepDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StepData>() {
  /**
   * selectName returns the position of the matched key, so "button" is 0 and "bottom_banner" is
   * 12, and the when branches in fromJson depend on exactly this order. A new key has to be
   * appended here and given a branch with its new index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button", "id", "title",
      "subtitle", "category", "description", "description_list", "template_graphics", "duration",
      "equipment", "video", "top_banner", "bottom_banner")

  /**
   * This adapter is nullable, so a JSON null for button passes through as a Kotlin null with no
   * error.
   */
  private val nullableStepButtonDataAdapter: JsonAdapter<StepButtonData?> =
      moshi.adapter(StepButtonData::class.java, emptySet(), "button")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Title, subtitle, category and description all share this adapter. Each call site turns a null
   * result into an unexpectedNull error, because all four are required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableListOfDescriptionDataAdapter: JsonAdapter<List<DescriptionData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DescriptionData::class.java),
      emptySet(), "descriptionList")

  private val nullableListOfTemplateImagesAdapter: JsonAdapter<List<TemplateImages>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateImages::class.java),
      emptySet(), "templateGraphics")

  private val nullableDurationDataAdapter: JsonAdapter<DurationData?> =
      moshi.adapter(DurationData::class.java, emptySet(), "duration")

  /**
   * This list adapter's type is non-nullable, which matches equipment being required, yet fromJson
   * still checks its result for null.
   */
  private val listOfEquipmentTypeDataAdapter: JsonAdapter<List<EquipmentTypeData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentTypeData::class.java),
      emptySet(), "equipment")

  private val nullableVideoDataAdapter: JsonAdapter<VideoData?> =
      moshi.adapter(VideoData::class.java, emptySet(), "video")

  /**
   * One instance serves both top_banner and bottom_banner, since both have the BannerData type.
   */
  private val nullableBannerDataAdapter: JsonAdapter<BannerData?> =
      moshi.adapter(BannerData::class.java, emptySet(), "topBanner")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("StepData").append(')') }

  override fun fromJson(reader: JsonReader): StepData {
    // Every local starts as null, so after the loop a null means either that the key never
    // appeared or that an optional value was JSON null. A key that appears twice keeps its last
    // value.
    var id: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var category: String? = null
    var description: String? = null
    var equipment: List<EquipmentTypeData>? = null
    var button: StepButtonData? = null
    var descriptionList: List<DescriptionData>? = null
    var templateGraphics: List<TemplateImages>? = null
    var duration: DurationData? = null
    var video: VideoData? = null
    var topBanner: BannerData? = null
    var bottomBanner: BannerData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When the name matches, selectName consumes it and returns its index. When it does not
      // match, selectName returns -1 and leaves the name unread for skipName.
      when (reader.selectName(options)) {
        // Button is optional, so a null from the adapter is kept as is.
        0 -> button = nullableStepButtonDataAdapter.fromJson(reader)
        // A key that is present with a JSON null fails here with unexpectedNull, while a key that
        // is absent fails later with missingProperty, so the two errors tell null apart from
        // missing.
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        4 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        5 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        6 -> descriptionList = nullableListOfDescriptionDataAdapter.fromJson(reader)
        7 -> templateGraphics = nullableListOfTemplateImagesAdapter.fromJson(reader)
        8 -> duration = nullableDurationDataAdapter.fromJson(reader)
        // Equipment follows the same rule as the scalars: an explicit null fails at once.
        9 -> equipment = listOfEquipmentTypeDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("equipment", "equipment", reader)
        10 -> video = nullableVideoDataAdapter.fromJson(reader)
        11 -> topBanner = nullableBannerDataAdapter.fromJson(reader)
        12 -> bottomBanner = nullableBannerDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required values are checked in the order id, title, subtitle, category, description,
    // equipment, so the first one missing in that order is the one reported. The seven optional
    // properties stay null when absent.
    return StepData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        equipment = equipment ?: throw Util.missingProperty("equipment", "equipment", reader),
        button = button,
        descriptionList = descriptionList,
        templateGraphics = templateGraphics,
        duration = duration,
        video = video,
        topBanner = topBanner,
        bottomBanner = bottomBanner
    )
  }

  /**
   * The keys are written in the same order as options, and a null StepData is rejected below
   * rather than written as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: StepData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button")
    // Optional values go to their nullable adapters even when null, so the key is always named and
    // the writer's null setting decides what is emitted.
    nullableStepButtonDataAdapter.toJson(writer, value_.button)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("description_list")
    nullableListOfDescriptionDataAdapter.toJson(writer, value_.descriptionList)
    writer.name("template_graphics")
    nullableListOfTemplateImagesAdapter.toJson(writer, value_.templateGraphics)
    writer.name("duration")
    nullableDurationDataAdapter.toJson(writer, value_.duration)
    writer.name("equipment")
    listOfEquipmentTypeDataAdapter.toJson(writer, value_.equipment)
    writer.name("video")
    nullableVideoDataAdapter.toJson(writer, value_.video)
    writer.name("top_banner")
    nullableBannerDataAdapter.toJson(writer, value_.topBanner)
    writer.name("bottom_banner")
    nullableBannerDataAdapter.toJson(writer, value_.bottomBanner)
    writer.endObject()
  }
}
