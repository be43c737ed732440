/*
 * A session with a required id, title, subtitle and equipment list, and an optional duration,
 * steps and objectives. It is read and written as JSON through Moshi and is Parcelable.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@JsonClass(generateAdapter = true)
@Parcelize
data class SessionData(
  val id: Int,
  val title: String,
  val subtitle: String,
  val duration: DurationData?,
  val equipment: List<EquipmentTypeData>,
  val steps: List<StepData>?,
  val objectives: String?
) : Parcelable
