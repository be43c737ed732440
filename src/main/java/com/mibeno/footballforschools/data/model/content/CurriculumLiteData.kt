package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonClass

/**
 * Basic data for each curriculum
 * [id] curriculum id for further identification
 * [subtitle] curriculum subtitle text
 * [title] curriculum name
 */
@JsonClass(generateAdapter = true)
data class CurriculumLiteData(
    val id: Int,
    val subtitle: String,
    val title: String
)
