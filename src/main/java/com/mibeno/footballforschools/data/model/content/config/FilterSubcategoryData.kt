/*
 * One subcategory of a filter category, pairing a key with a label.
 */
package com.mibeno.footballforschools.data.model.content.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FilterSubcategoryData(
  public val key: String,
  public val label: String
)
