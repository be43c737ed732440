/*
 * Wraps a teams response: two required flags plus a list that may be absent.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamsResponseData(
    val success: Boolean,
    val loggedIn: Boolean,
    val teams: List<TeamData>?
)
