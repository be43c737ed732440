/*
 * Ball-count bands carried in JSON as "1" or "2", with toString returning that same code.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BallsCountType {
    @Json(name = "1")
    LESS_OR_EQUAL_3,
    @Json(name = "2")
    MORE_THEN_3
    ;

    override fun toString() = when(this) {
        LESS_OR_EQUAL_3 -> "1"
        MORE_THEN_3 -> "2"
    }
}
