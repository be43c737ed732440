/*
 * Holds three size variants of a video preview image, read from JSON keys prefixed vpi_ and
 * carried across Android Parcels.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPreviewImages(
    @Json(name = "vpi_large")
    val large: String?,
    @Json(name = "vpi_medium")
    val medium: String?,
    @Json(name = "vpi_small")
    val small: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPreviewImages> = object : Parcelable.Creator<VideoPreviewImages> {
            // Reads the three strings in the order writeToParcel writes them. VideoData nests this
            // layout right after each element's presence flag, so adding a field here also changes
            // VideoData's parcel layout.
            override fun createFromParcel(source: Parcel): VideoPreviewImages = VideoPreviewImages(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<VideoPreviewImages?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(large)
        writeString(medium)
        writeString(small)
    }
}
