/*
 * Holds large, medium and small variants of a template graphic plus an optional subtitle, read
 * from JSON keys prefixed tgv_ and passed between Android components as a Parcelable.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateImages(
    @Json(name = "tgv_large")
    val large: String?,
    @Json(name = "tgv_medium")
    val medium: String?,
    @Json(name = "tgv_small")
    val small: String?,
    val subtitle: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateImages> = object : Parcelable.Creator<TemplateImages> {
            // Reads the four strings in the order writeToParcel wrote them; changing the order on
            // either side would shift values into the wrong fields.
            override fun createFromParcel(source: Parcel): TemplateImages = TemplateImages(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
            )

            override fun newArray(size: Int): Array<TemplateImages?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel string writes accept null, so each nullable field round-trips with no extra flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(large)
        writeString(medium)
        writeString(small)
        writeString(subtitle)
    }
}
