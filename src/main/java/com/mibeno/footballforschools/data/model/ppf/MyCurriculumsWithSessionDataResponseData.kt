/*
 * Same reply shape as the plain curricula list, but each entry carries session data; a missing
 * list decodes as null.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCurriculumsWithSessionDataResponseData(
    val success: Boolean,
    val loggedIn: Boolean,
    val usercurriculums: List<UserCurriculumWithSessionDataPpf>?,
)
