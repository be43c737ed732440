/*
 * Maps a user's id, email, name, country key, city and school name from JSON keys prefixed user_
 * or profile_; every property is non-null, so each key is required.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
        @Json(name = "user_USER_ID")
        val userId: Int,

        @Json(name = "user_EMAIL")
        val email: String,

        @Json(name = "user_FIRSTNAME")
        val firstName: String,

        @Json(name = "user_LASTNAME")
        val lastName: String,

        @Json(name = "profile_CKEY")
        val countryKey: String,

        @Json(name = "profile_CITY")
        val city: String,

        @Json(name = "profile_SCHOOLNAME")
        val schoolName: String
)
