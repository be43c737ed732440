/*
 * Moshi-generated model of a logout reply holding success and login-state flags.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponseData(
    val success: Boolean,
    val loggedIn: Boolean,
)
