/*
 * Holds an image URL with its width and height, decoded from JSON and passed between Android
 * components as a Parcelable.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSizeData(
        val width: Int,
        val height: Int,
        val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ImageSizeData> {
        /**
         * Fields come back in write order, width then height then url; a null url read fails at
         * the !!.
         */
        override fun createFromParcel(parcel: Parcel): ImageSizeData {
            return ImageSizeData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageSizeData?> {
            return arrayOfNulls(size)
        }
    }
}
