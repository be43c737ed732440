/*
 * Holds a text and a list of image strings, readable from JSON through Moshi and passable between
 * Android components as a Parcelable.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DescriptionData(
        val text: String,
        val images: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeStringList(images)
    }

    companion object CREATOR : Parcelable.Creator<DescriptionData> {
        /**
         * Reads in the same order writeToParcel writes; the !! makes a null text or list fail with
         * a NullPointerException instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): DescriptionData {
            return DescriptionData(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DescriptionData?> {
            return arrayOfNulls(size)
        }
    }
}
