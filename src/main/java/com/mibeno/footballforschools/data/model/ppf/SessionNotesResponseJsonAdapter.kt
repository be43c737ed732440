/*
 * Converts SessionNotesResponse to and from JSON for Moshi, using lower-case keys that match the
 * property names. fromJson requires success and loggedIn but treats session_note as optional, so
 * both a missing key and a JSON null leave the list null. Each list element is decoded by the
 * adapter Moshi supplies for SessionNoteData.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SessionNotesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SessionNotesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "loggedIn",
            "session_note")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "success")

    /**
     * The parameterized List<SessionNoteData> type lets Moshi build a list adapter that decodes
     * each element as a SessionNoteData.
     */
    private val nullableListOfSessionNoteDataAdapter: JsonAdapter<List<SessionNoteData>?> =
            moshi.adapter<List<SessionNoteData>?>(Types.newParameterizedType(List::class.java,
                    SessionNoteData::class.java), emptySet(), "session_note")

    override fun fromJson(reader: JsonReader): SessionNotesResponse {
        reader.beginObject()
        var success: Boolean? = null
        var loggedIn: Boolean? = null
        var sessionNote: List<SessionNoteData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                "success", reader)
                1 -> loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedIn",
                "loggedIn", reader)
                // Unlike the boolean branches, there is no null check here, so {"session_note":
                // null} is stored as null rather than throwing.
                2 -> sessionNote = nullableListOfSessionNoteDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"success":true,"loggedIn":false} yields session_note = null, while leaving
        // out loggedIn makes missingProperty throw.
        return SessionNotesResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                loggedIn = loggedIn ?: throw Util.missingProperty("loggedIn", "loggedIn", reader),
                session_note = sessionNote
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionNotesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("loggedIn")
        booleanAdapter.toJson(writer, value_.loggedIn)
        writer.name("session_note")
        // The key is always written, and a null list is passed on to the list adapter instead of
        // being skipped here.
        nullableListOfSessionNoteDataAdapter.toJson(writer, value_.session_note)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            .append("SessionNotesResponse")
            append(')')
        }
    }
}
