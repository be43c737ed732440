/*
 * Converts TemplateImages to and from JSON, with one shared nullable string adapter for all four
 * keys. fromJson records in a bit mask whether "subtitle" was present. If it was, fromJson calls
 * the normal constructor. If not, it calls the Kotlin default-arguments constructor by reflection,
 * so subtitle gets its declared default. toJson always writes all four keys.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TemplateImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateImages>() {
  @Volatile
  private var constructorRef: Constructor<TemplateImages>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("tgv_large", "tgv_medium",
      "tgv_small", "subtitle")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "large")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TemplateImages").append(')') }

  override fun fromJson(reader: JsonReader): TemplateImages {
    var large: String? = null
    var medium: String? = null
    var small: String? = null
    var subtitle: String? = null
    // Becomes -9 (bit 3 cleared) once "subtitle" has been read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> large = nullableStringAdapter.fromJson(reader)
        1 -> medium = nullableStringAdapter.fromJson(reader)
        2 -> small = nullableStringAdapter.fromJson(reader)
        3 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          // Bit 3 is subtitle's parameter position (large 0, medium 1, small 2, subtitle 3).
          // Clearing the 8 bit of -1 gives -9, meaning the value read is used even when it is
          // null.
          mask = -9
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A subtitle that is present, even as JSON null, takes this branch and keeps its null instead
    // of the default.
    if (mask == -9) {
      return TemplateImages(
          large = large,
          medium = medium,
          small = small,
          subtitle = subtitle
      )
    } else {
      // A missing "subtitle" takes its default through the synthetic default constructor.
      val localConstructor: Constructor<TemplateImages> = this.constructorRef ?:
          TemplateImages::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask -1 asks for the default of every parameter that has one, which here is only
      // subtitle, so the null passed in for subtitle is ignored. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(large, medium, small, subtitle, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TemplateImages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tgv_large")
    nullableStringAdapter.toJson(writer, value_.large)
    writer.name("tgv_medium")
    nullableStringAdapter.toJson(writer, value_.medium)
    writer.name("tgv_small")
    nullableStringAdapter.toJson(writer, value_.small)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }
}
