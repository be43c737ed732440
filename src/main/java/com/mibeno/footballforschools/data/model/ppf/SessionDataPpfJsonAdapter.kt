/*
 * Converts between SessionDataPpf and its JSON object for Moshi. fromJson walks the object's keys
 * once, matches each against the options table by index and keeps the values in nullable locals.
 * It builds the data class only after endObject, once every field has been checked. toJson writes
 * the four keys in a fixed order, sending the ids through one shared Int adapter and the status
 * through Moshi's SessionStatus adapter.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionDataPpfJsonAdapter(moshi: Moshi) : JsonAdapter<SessionDataPpf>() {
    /**
     * The index order here must match the when branches in fromJson: SESSION_ID is 0,
     * CURRICULUM_ID 1, CMS_SESSION_ID 2 and STATUS 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SESSION_ID", "CURRICULUM_ID",
            "CMS_SESSION_ID", "STATUS")
    /**
     * One Int adapter is reused for all three id fields, even though it is looked up under the
     * name sessionId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "sessionId")
    private val sessionStatusAdapter: JsonAdapter<SessionStatus> =
            moshi.adapter<SessionStatus>(SessionStatus::class.java, emptySet(), "status")
    override fun fromJson(reader: JsonReader): SessionDataPpf {
        reader.beginObject()
        var sessionId: Int? = null
        var curriculumId: Int? = null
        var cmsSessionId: Int? = null
        var status: SessionStatus? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and such keys are skipped with
            // their values. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> sessionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                        "SESSION_ID", reader)
                1 -> curriculumId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("curriculumId",
                        "CURRICULUM_ID", reader)
                2 -> cmsSessionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cmsSessionId",
                        "CMS_SESSION_ID", reader)
                3 -> status = sessionStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "STATUS", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local null and makes missingProperty throw, while
        // an explicit JSON null was already rejected by unexpectedNull inside the loop.
        return SessionDataPpf(
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "SESSION_ID", reader),
                curriculumId = curriculumId ?: throw Util.missingProperty("curriculumId", "CURRICULUM_ID", reader),
                cmsSessionId = cmsSessionId ?: throw Util.missingProperty("cmsSessionId", "CMS_SESSION_ID", reader),
                status = status ?: throw Util.missingProperty("status", "STATUS", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionDataPpf?) {
        if (value_ == null) {
            // Null has to be handled by wrapping this adapter with nullSafe, so this method only
            // ever writes a real object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SESSION_ID")
        intAdapter.toJson(writer, value_.sessionId)
        writer.name("CURRICULUM_ID")
        intAdapter.toJson(writer, value_.curriculumId)
        writer.name("CMS_SESSION_ID")
        intAdapter.toJson(writer, value_.cmsSessionId)
        writer.name("STATUS")
        sessionStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
                    .append("SessionDataPpf")
            append(')')
        }
    }
}
