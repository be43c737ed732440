/*
 * Holds a step button's url and text, both required, as parcelable JSON-mapped data.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StepButtonData(
    val url: String,
    val text: String
): Parcelable
