package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

/**
 * success, loggedIn and user are all required; if any is missing or null, the whole response fails
 * to parse.
 */
@JsonClass(generateAdapter = true)
data class UserResponseData(
    val success: Boolean,
    val loggedIn: Boolean,
    val user: UserData
)
