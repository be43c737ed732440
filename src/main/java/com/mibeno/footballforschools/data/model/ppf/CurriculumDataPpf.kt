/*
 * Curriculum record keyed by upper-case JSON names. The curriculum and team ids are required,
 * while the CMS id, the user id and the session list may be null.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurriculumDataPpf(
    @Json(name = "CURRICULUM_ID")
    val curriculumId: Int,
    @Json(name = "CMS_CURRICULUM_ID")
    val cmsCurriculumId: Int?,
    @Json(name = "USER_CURRICULUM_ID")
    val userCurriculumId: Int?,
    @Json(name = "TEAM_ID")
    val teamId: Int,
    @Json(name = "sessions")
    val sessions: List<SessionDataPpf>?,
)
