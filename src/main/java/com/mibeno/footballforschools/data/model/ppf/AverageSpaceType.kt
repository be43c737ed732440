/*
 * Area sizes carried in JSON as "1", "2" or "3". toString returns the same code, so string use
 * matches the JSON form.
 */
package com.mibeno.footballforschools.data.model.ppf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AverageSpaceType {
    @Json(name = "1")
    SPACE_30X40,

    @Json(name = "2")
    SPACE_40X60,

    @Json(name = "3")
    SPACE_70X100
    ;

    override fun toString() = when(this){
        SPACE_30X40 -> "1"
        SPACE_40X60 -> "2"
        SPACE_70X100 -> "3"
    }
}
