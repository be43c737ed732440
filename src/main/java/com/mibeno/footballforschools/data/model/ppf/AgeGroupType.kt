/*
 * Age bands whose JSON form is the code "1", "2" or "3". toString returns that same code, while
 * value gives an underscore-separated range label such as "8_11".
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AgeGroupType {
    @Json(name = "1")
    AGE_4_7,
    @Json(name = "2")
    AGE_8_11,
    @Json(name = "3")
    AGE_12_14,
    ;

    override fun toString() = when (this) {
        AGE_4_7 -> "1"
        AGE_8_11 -> "2"
        AGE_12_14 -> "3"
    }

    val value: String
        get() = when (this) {
            AGE_4_7 -> "4_7"
            AGE_8_11 -> "8_11"
            AGE_12_14 -> "12_14"
        }
}
