/*
 * Reads and writes SessionNoteData as a JSON object for Moshi. fromJson loops over the keys, maps
 * each one through the options table to a slot index, stores the decoded values in nullable locals
 * and builds the note only after the object closes. toJson emits the same four keys in declaration
 * order.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionNoteDataJsonAdapter(moshi: Moshi) : JsonAdapter<SessionNoteData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SESSION_NOTES_ID",
            "USER_ID", "CMS_SESSION_ID", "NOTE")
    /**
     * Only the note id is an Int; the single string adapter below handles USER_ID, CMS_SESSION_ID
     * and NOTE alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "ppfNoteId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userId")
    override fun fromJson(reader: JsonReader): SessionNoteData {
        reader.beginObject()
        var ppfNoteId: Int? = null
        var userId: String? = null
        var cmsSessionId: String? = null
        var note: String? = null
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options. An unknown key gives -1 and is
            // skipped together with its value, so an extra CREATED field, for example, is dropped.
            when (reader.selectName(options)) {
                0 -> ppfNoteId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ppfNoteId",
                        "SESSION_NOTES_ID", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "USER_ID", reader)
                2 -> cmsSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cmsSessionId",
                        "CMS_SESSION_ID", reader)
                3 -> note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "NOTE", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and triggers missingProperty, so all
        // four keys are required and none may be JSON null.
        return SessionNoteData(
                ppfNoteId = ppfNoteId ?: throw Util.missingProperty("ppfNoteId", "SESSION_NOTES_ID", reader),
                userId = userId ?: throw Util.missingProperty("userId", "USER_ID", reader),
                cmsSessionId = cmsSessionId ?: throw Util.missingProperty("cmsSessionId", "CMS_SESSION_ID", reader),
                note = note ?: throw Util.missingProperty("note", "NOTE", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionNoteData?) {
        if (value_ == null) {
            // Null values must be handled by a nullSafe wrapper around this adapter; this method
            // writes only non-null notes.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SESSION_NOTES_ID")
        intAdapter.toJson(writer, value_.ppfNoteId)
        writer.name("USER_ID")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("CMS_SESSION_ID")
        stringAdapter.toJson(writer, value_.cmsSessionId)
        writer.name("NOTE")
        stringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
                    .append("SessionNoteData")
            append(')')
        }
    }
}
