/*
 * Holds an optional Android URL string, decoded from JSON and passed as a Parcelable.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlatformUrlData(
        val android: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString and readString both carry null, so a missing android value survives a Parcel
        // round trip without a separate flag.
        dest.writeString(android)
    }

    companion object CREATOR : Parcelable.Creator<PlatformUrlData> {
        override fun createFromParcel(parcel: Parcel): PlatformUrlData {
            return PlatformUrlData(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlatformUrlData?> {
            return arrayOfNulls(size)
        }
    }
}
