/*
 * Holds one user curriculum together with its sessions keyed by string, read from JSON through
 * Moshi and passed between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must keep exactly the same field order. That order is two ints,
 * two strings, the age group's enum name, then a presence flag followed by the map entries. The
 * CREATOR field exposes ParcelCreator to the framework.
 */
package com.mibeno.footballforschools.data.model.ppf

import android.os.Parcel
import android.os.Parcelable

import com.mibeno.footballforschools.data.model.content.SessionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Represents a user curriculum.
 *
 * Has a map of all sessions for this curriculum along with the data for this session
 * in the curriculum.
 */
@JsonClass(generateAdapter = true)
data class UserCurriculumWithSessionDataPpf(
        @Json(name = "USER_CURRICULUM_ID") val userCurriculumId: Int,
        @Json(name = "USER_ID") val userId: Int,
        @Json(name = "TITLE") val title: String,
        @Json(name = "SUBTITLE") val subtitle: String,
        @Json(name = "CATEGORY") val ageGroup: AgeGroupType,
        @Json(name = "SESSIONS") val sessions: Map<String, SessionData>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userCurriculumId)
        dest.writeInt(userId)
        dest.writeString(title)
        dest.writeString(subtitle)
        // The enum is stored by name. Renaming a constant makes AgeGroupType.valueOf throw
        // IllegalArgumentException when an older parcel is read.
        dest.writeString(ageGroup.name)
        // The flag is 0 for a null map, or 1 followed by the size and the entries. For example,
        // two entries write 1, 2, key1, session1, key2, session2.
        if (sessions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sessions.size)
            for ((key, value) in sessions) {
                dest.writeString(key)
                // Each SessionData writes itself, and createFromParcel reads it back with
                // parcelableCreator, so both sides must agree on its layout.
                value.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCurriculumWithSessionDataPpf> = ParcelCreator()
    }

    /**
     * ===============================================================
     * [Methods][Override][Parcelable.Creator]
     * ===============================================================
     */
    class ParcelCreator : Parcelable.Creator<UserCurriculumWithSessionDataPpf> {
        override fun createFromParcel(source: Parcel): UserCurriculumWithSessionDataPpf {
            // Kotlin evaluates arguments left to right, which keeps the reads in write order. Each
            // readString()!! throws if the parcel holds null.
            return UserCurriculumWithSessionDataPpf(
                    source.readInt(), source.readInt(),
                    source.readString()!!, source.readString()!!,
                    AgeGroupType.valueOf(source.readString()!!),
                    run {
                        val sessions: MutableMap<String, SessionData>?

                        if (source.readInt() == 0) {
                            sessions = null
                        } else {
                            val mapSize = source.readInt()
                            // LinkedHashMap keeps entries in the order they were written.
                            sessions = LinkedHashMap(mapSize)

                            for (i in 0 until mapSize) {
                                sessions[source.readString()!!] = parcelableCreator<SessionData>().createFromParcel(source)
                            }
                        }

                        // Now return the sessions map.
                        sessions
                    }
            )
        }

        override fun newArray(size: Int): Array<UserCurriculumWithSessionDataPpf?> {
            return arrayOfNulls(size)
        }
    }
}
