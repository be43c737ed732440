/*
 * Maps the two kids-count categories to the JSON codes "1" and "2" in both directions.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class KidsCountType {
    @Json(name = "1")
    LESS_OR_EQUAL_20,
    @Json(name = "2")
    MORE_THEN_20;

    override fun toString(): String = when (this) {
        LESS_OR_EQUAL_20 -> "1"
        MORE_THEN_20 -> "2"
    }
}
