/*
 * Moshi-generated model of a login reply: success flags plus the access token.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseData(
    val success: Boolean,
    val loggedIn: Boolean,
    val accessToken: String,
)
