package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonClass

/**
 * The curricula of one age group, keyed by curriculum id
 */
@JsonClass(generateAdapter = true)
data class CurriculumsResponseData(
    val items: Map<String, CurriculumLiteData>
)
