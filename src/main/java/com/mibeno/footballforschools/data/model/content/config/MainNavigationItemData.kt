/*
 * A navigation item whose four fields, enabled included, are all plain strings.
 */
package com.mibeno.footballforschools.data.model.content.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MainNavigationItemData(
  public val type: String,
  public val enabled: String,
  public val title: String,
  public val url: String
)
