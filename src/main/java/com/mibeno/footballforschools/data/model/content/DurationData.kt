/*
 * Holds optional min, max and repeat counts, read from JSON and passed through Parcels, where each
 * nullable Int costs a presence flag.
 */
package com.mibeno.footballforschools.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DurationData(
        val min: Int?,
        val max: Int?,
        val repeat: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is written as a flag, 0 for null or 1 followed by the value; for example
        // min=5, max=null, repeat=3 writes 1,5,0,1,3.
        if (min == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(min)
        }

        if (max == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(max)
        }

        if (repeat == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(repeat)
        }
    }

    companion object CREATOR : Parcelable.Creator<DurationData> {
        override fun createFromParcel(parcel: Parcel): DurationData {
            // Kotlin evaluates arguments left to right, so each flag read and value read pair up
            // in write order.
            return DurationData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DurationData?> {
            return arrayOfNulls(size)
        }
    }
}
