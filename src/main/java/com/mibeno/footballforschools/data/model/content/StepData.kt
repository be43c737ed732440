/*
 * Describes one step for parceling and JSON mapping. @Json maps snake_case keys to the properties.
 * button, the two lists, duration, video and the banners may be null, while equipment, id and the
 * text fields are required.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StepData(
    val button: StepButtonData?,
    val id: Int,
    val title: String,
    val subtitle: String,
    val category: String,
    val description: String,
    @Json(name = "description_list") val descriptionList: List<DescriptionData>?,
    @Json(name = "template_graphics") val templateGraphics: List<TemplateImages>?,
    val duration: DurationData?,
    val equipment: List<EquipmentTypeData>,
    val video: VideoData?,
    @Json(name = "top_banner") val topBanner: BannerData?,
    @Json(name = "bottom_banner") val bottomBanner: BannerData?
): Parcelable
