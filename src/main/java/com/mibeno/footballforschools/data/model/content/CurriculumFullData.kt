package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonClass

/**
 * Full data for each curriculum
 * [id] curriculum id for further identification
 * [subtitle] curriculum subtitle text
 * [title] curriculum name
 * [description] curriculum description/details
 * [sessions] session data containing each session information
 */
@JsonClass(generateAdapter = true)
data class CurriculumFullData(
    val id: Int,
    val subtitle: String,
    val title: String,
    val description: String?,
    val sessions: List<SessionData>?
)
