/*
 * Parcelable code-of-conduct page content from JSON. Only page_id is non-null; title, description
 * and agree may be null.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CodeOfConductPageData(
    val title: String?,
    val description: String?,
    val agree: String?,
    val page_id: String
) : Parcelable
