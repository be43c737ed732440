/*
 * Generic page of results of type T, with an integer total and a nullable nextPage.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultData<T>(
  val results: List<T>,
  val total: Int,
  val nextPage: String?
)
