/*
 * Lists the three session states, which travel as the codes "1", "2" and "3" through Moshi's @Json
 * names, toString and fromValue.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SessionStatus {
    @Json(name = "1")
    NOT_STARTED,

    @Json(name = "2")
    STARTED,

    @Json(name = "3")
    FINISHED;

    override fun toString(): String {
        return when (this) {
            NOT_STARTED -> "1"
            STARTED -> "2"
            FINISHED -> "3"
        }
    }

    companion object {
        /**
         * Any other input, null included, gives null instead of throwing.
         */
        fun fromValue(value: String?) = when (value) {
            "1" -> NOT_STARTED
            "2" -> STARTED
            "3" -> FINISHED
            else -> null
        }
    }
}
