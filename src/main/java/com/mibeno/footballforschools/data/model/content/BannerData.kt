/*
 * Parcelable banner content read from JSON. fg_color maps to textColor and bg_color to bgColor,
 * and every field is nullable.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BannerData(
    val url: String?,
    val banner: List<String>?,
    @Json(name = "fg_color") val textColor: String?,
    @Json(name = "bg_color") val bgColor: String?
) : Parcelable
