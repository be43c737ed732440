/*
 * A filter category holding a label and its subcategory list, serialized by Moshi's generated
 * adapter.
 */
package com.mibeno.footballforschools.data.model.content.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FilterCategoryData(
  public val label: String,
  public val subcategories: List<FilterSubcategoryData>
)
