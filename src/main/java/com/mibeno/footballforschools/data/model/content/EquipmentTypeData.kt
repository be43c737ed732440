/*
 * Equipment kinds; each @Json name gives the lower-case string that stands for the constant in
 * JSON.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EquipmentTypeData {
  @Json(name = "balls") BALLS,
  @Json(name = "shirts") SHIRTS,
  @Json(name = "cones") CONES,
  @Json(name = "goals") GOALS,
  @Json(name = "marker") MARKER;
}
