/*
 * Reply carrying success and login flags plus an optional list of curriculum records.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurriculumResponseData(
    val success: Boolean,
    val loggedIn: Boolean,
    val curriculum: List<CurriculumDataPpf>?,
)
