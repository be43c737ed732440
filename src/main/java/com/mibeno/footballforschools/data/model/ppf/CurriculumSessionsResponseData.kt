/*
 * Reply carrying success and login flags plus an optional list of curriculum sessions.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurriculumSessionsResponseData(
    val success: Boolean,
    val loggedIn: Boolean,
    val sessions: List<SessionDataPpf>?,
)
