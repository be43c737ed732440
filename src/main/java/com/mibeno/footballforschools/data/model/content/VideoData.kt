/*
 * Holds a video URL and an optional list of preview image sets, where each entry may itself be
 * null, and moves them through Android Parcels with a hand-written layout. writeToParcel and
 * CREATOR.createFromParcel must mirror each other. The layout is the url string, then a flag for
 * whether the list is present, then the size, then a presence flag before each element.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoData(
    val url: String?,
    @Json(name = "preview_image")
    val previewImages: List<VideoPreviewImages?>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoData> = object : Parcelable.Creator<VideoData> {
            override fun createFromParcel(source: Parcel): VideoData {
                val url = source.readString()
                var previewImages: ArrayList<VideoPreviewImages?>? = null
                // A leading 0 marks a null list; each element carries its own null flag.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    previewImages = ArrayList(size)
                    // For example, the list [A, null] is read as flag 1, size 2, flag 1 followed
                    // by A's three strings, then flag 0.
                    for (i in 0 until size) {
                        previewImages.add(
                                if (source.readInt() == 0) null
                                else VideoPreviewImages.CREATOR.createFromParcel(source)
                        )
                    }
                }
                return VideoData(url, previewImages)
            }

            override fun newArray(size: Int): Array<VideoData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        if (previewImages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(previewImages.size)
            for (image in previewImages) {
                if (image == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Elements are written without a class name, so reading them depends on
                    // calling VideoPreviewImages.CREATOR directly.
                    image.writeToParcel(dest, flags)
                }
            }
        }
    }
}
