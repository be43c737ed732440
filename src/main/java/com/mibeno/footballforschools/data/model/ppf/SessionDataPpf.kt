/*
 * Holds one session record that Moshi maps to and from JSON under upper-case keys, and that can
 * also be sent through an Android Parcel. The parcel form is the three ids as ints, then the
 * status constant's name, read back in the same order.
 */
package com.mibeno.footballforschools.data.model.ppf

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionDataPpf(
    @Json(name = "SESSION_ID") val sessionId: Int,
    @Json(name = "CURRICULUM_ID") val curriculumId: Int,
    @Json(name = "CMS_SESSION_ID") val cmsSessionId: Int,
    @Json(name = "STATUS") var status: SessionStatus
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(sessionId)
        writeInt(curriculumId)
        writeInt(cmsSessionId)
        // The enum name is written rather than toString, because valueOf on the read side matches
        // names such as STARTED, not "2".
        writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<SessionDataPpf> {
        override fun createFromParcel(parcel: Parcel): SessionDataPpf {
            return with(parcel) {
                SessionDataPpf(
                    readInt(),
                    readInt(),
                    readInt(),
                    SessionStatus.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<SessionDataPpf?> {
            return arrayOfNulls(size)
        }
    }
}
