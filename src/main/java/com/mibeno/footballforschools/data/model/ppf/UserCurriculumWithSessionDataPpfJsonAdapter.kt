/*
 * Converts UserCurriculumWithSessionDataPpf to and from a JSON object with upper-case keys. Its
 * SESSIONS value is a JSON object whose values are SessionData. Reading matches each key by its
 * index in options, decodes it with an adapter obtained from Moshi at construction, and stores it
 * in a local nullable. Required fields are checked only after endObject. SESSIONS is the one
 * optional field, and writing always emits the six keys in a fixed order.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.mibeno.footballforschools.data.model.content.SessionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserCurriculumWithSessionDataPpfJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCurriculumWithSessionDataPpf>() {

    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches below, with "SESSIONS" at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("USER_CURRICULUM_ID",
            "USER_ID", "TITLE", "SUBTITLE", "CATEGORY", "SESSIONS")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "userCurriculumId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")
    private val ageGroupTypeAdapter: JsonAdapter<AgeGroupType> = moshi.adapter(
            AgeGroupType::class.java, emptySet(), "ageGroup")
    /**
     * Types.newParameterizedType describes Map<String, SessionData> so Moshi can supply a map
     * adapter. That adapter decodes each value with the SessionData adapter and uses the JSON keys
     * as map keys.
     */
    private val nullableMapOfStringSessionDataAdapter: JsonAdapter<Map<String, SessionData>?>
            = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, SessionData::class.java), emptySet(), "sessions")

    override fun fromJson(reader: JsonReader): UserCurriculumWithSessionDataPpf {
        var userCurriculumId: Int? = null
        var userId: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var ageGroup: AgeGroupType? = null
        var sessions: Map<String, SessionData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on any required key throws immediately, naming both the property and
                // its JSON key.
                0 -> userCurriculumId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userCurriculumId", "USER_CURRICULUM_ID", reader)
                1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "USER_ID", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "TITLE", reader)
                3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtitle", "SUBTITLE", reader)
                4 -> ageGroup = ageGroupTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ageGroup", "CATEGORY", reader)
                // A null SESSIONS value and a missing SESSIONS key both give a null map.
                5 -> sessions = nullableMapOfStringSessionDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole unknown value is consumed, nested content included, so the reader
                    // stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required local that is still null throws missingProperty, checked in constructor
        // order. A key seen twice keeps its last value.
        return UserCurriculumWithSessionDataPpf(userCurriculumId
                ?: throw Util.missingProperty("userCurriculumId", "USER_CURRICULUM_ID", reader),
                userId ?: throw Util.missingProperty("userId", "USER_ID", reader),
                title ?: throw Util.missingProperty("title", "TITLE", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "SUBTITLE", reader),
                ageGroup ?: throw Util.missingProperty("ageGroup", "CATEGORY", reader),
                sessions)
    }

    override fun toJson(writer: JsonWriter, value: UserCurriculumWithSessionDataPpf?) {
        if (value === null) {
            // A null value throws instead of producing JSON null; nullSafe() is the way to allow
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("USER_CURRICULUM_ID")
        intAdapter.toJson(writer, value.userCurriculumId)
        writer.name("USER_ID")
        intAdapter.toJson(writer, value.userId)
        writer.name("TITLE")
        stringAdapter.toJson(writer, value.title)
        writer.name("SUBTITLE")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("CATEGORY")
        ageGroupTypeAdapter.toJson(writer, value.ageGroup)
        writer.name("SESSIONS")
        // A null map is passed to the nullable map adapter as it stands.
        nullableMapOfStringSessionDataAdapter.toJson(writer, value.sessions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserCurriculumWithSessionDataPpf)"
    }
}
