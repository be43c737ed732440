/*
 * Holds one session note read from JSON; unlike SessionDataPpf, the user and CMS session ids
 * arrive as strings here.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionNoteData(
        @Json(name = "SESSION_NOTES_ID") val ppfNoteId: Int,
        @Json(name = "USER_ID") val userId: String,
        @Json(name = "CMS_SESSION_ID") val cmsSessionId: String,
        @Json(name = "NOTE") val note: String
)
