/*
 * Wraps the success and login flags of a notes reply together with an optional list of notes.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionNotesResponse(
    val success: Boolean,
    val loggedIn: Boolean,
    val session_note: List<SessionNoteData>?
)
