/*
 * Tracks three download states; JSON uses the constant names as written.
 */
package com.mibeno.footballforschools.data.model.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DownloadStatus {
  NOT_DOWNLOADED, IN_PROGRESS, IS_DOWNLOADED
}
