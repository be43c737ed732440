/*
 * Minimal reply holding success and login flags plus an optional message list.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicResponseData(
    val success: Boolean,
    val loggedIn: Boolean,
    val messages: List<Any>?,
)
