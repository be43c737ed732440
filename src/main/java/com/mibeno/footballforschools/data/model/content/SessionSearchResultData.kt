/*
 * Lighter session record for search results: the SessionData fields without steps and objectives,
 * also read and written by Moshi and Parcelable.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@JsonClass(generateAdapter = true)
@Parcelize
data class SessionSearchResultData(
  val id: Int,
  val title: String,
  val subtitle: String,
  val duration: DurationData?,
  val equipment: List<EquipmentTypeData>
) : Parcelable
