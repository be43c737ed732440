/*
 * Converts UserCurriculumDataPpf to and from a JSON object with upper-case keys. When reading,
 * each key is matched by its index in options and handed to the adapter for its type, which is
 * taken from the Moshi instance once at construction. Values are held in local nullables until the
 * object closes, and only then are required fields checked. ASSIGNED is the one optional field.
 * Writing always emits the seven keys in a fixed order, whatever order they were read in.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCurriculumDataPpfJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCurriculumDataPpf>() {

    /**
     * selectName returns the position of a key in this list, so this order must match the branches
     * in fromJson; for example "CATEGORY" is at position 4 and fills ageGroup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("USER_CURRICULUM_ID",
            "USER_ID", "TITLE", "SUBTITLE", "CATEGORY", "SESSIONS", "ASSIGNED")
    /**
     * One adapter per type is shared across fields: intAdapter serves both ids, and stringAdapter
     * serves title, subtitle and sessions.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "userCurriculumId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")
    private val ageGroupTypeAdapter: JsonAdapter<AgeGroupType> = moshi.adapter(
            AgeGroupType::class.java, emptySet(), "ageGroup")
    /**
     * javaObjectType asks for the boxed Boolean, so this adapter can return null for a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "assigned")

    override fun fromJson(reader: JsonReader): UserCurriculumDataPpf {
        var userCurriculumId: Int? = null
        var userId: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var ageGroup: AgeGroupType? = null
        var sessions: String? = null
        var assigned: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on a required key throws here at once, before the missing-property
                // check after the loop.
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
                5 -> sessions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessions", "SESSIONS", reader)
                // A JSON null and an absent ASSIGNED key both leave assigned null; the two cannot
                // be told apart afterwards.
                6 -> assigned = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins because each branch overwrites its local.
        // Missing keys are checked in constructor-argument order, so the first absent one is the
        // one reported.
        return UserCurriculumDataPpf(userCurriculumId
                ?: throw Util.missingProperty("userCurriculumId", "USER_CURRICULUM_ID", reader),
                userId ?: throw Util.missingProperty("userId", "USER_ID", reader),
                title ?: throw Util.missingProperty("title", "TITLE", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "SUBTITLE", reader),
                ageGroup ?: throw Util.missingProperty("ageGroup", "CATEGORY", reader),
                sessions ?: throw Util.missingProperty("sessions", "SESSIONS", reader),
                assigned)
    }

    override fun toJson(writer: JsonWriter, value: UserCurriculumDataPpf?) {
        if (value === null) {
            // A null value is rejected rather than written as JSON null; callers needing null
            // output must wrap the adapter in nullSafe().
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
        stringAdapter.toJson(writer, value.sessions)
        writer.name("ASSIGNED")
        nullableBooleanAdapter.toJson(writer, value.assigned)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserCurriculumDataPpf)"
    }
}
