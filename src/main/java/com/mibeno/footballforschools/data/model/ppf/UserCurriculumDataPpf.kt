/*
 * Holds one curriculum entry for a user, decoded from JSON and passed between Android components
 * as a Parcelable. writeToParcel writes the fields in constructor order and stores ageGroup as its
 * enum name. The nullable assigned flag is written as a presence int followed by an optional value
 * int. createFromParcel reads everything back in the same order, so the two methods must change
 * together.
 */
package com.mibeno.footballforschools.data.model.ppf

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCurriculumDataPpf(

    @Json(name = "USER_CURRICULUM_ID")
    val userCurriculumId: Int,

    @Json(name = "USER_ID")
    val userId: Int,

    @Json(name = "TITLE")
    val title: String,

    @Json(name = "SUBTITLE")
    val subtitle: String,

    @Json(name = "CATEGORY")
    val ageGroup: AgeGroupType,

    @Json(name = "SESSIONS")
    val sessions: String,

    @Json(name = "ASSIGNED")
    val assigned: Boolean?

    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userCurriculumId)
        dest.writeInt(userId)
        dest.writeString(title)
        dest.writeString(subtitle)
        // ageGroup is filled from the JSON key CATEGORY and is written here as its constant name,
        // to be restored with valueOf.
        dest.writeString(ageGroup.name)
        dest.writeString(sessions)
        // Encodes the nullable Boolean as null → [0], true → [1, 1], false → [1, 0], so a null
        // value takes one int and a present one takes two.
        if (assigned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (assigned) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCurriculumDataPpf> {
        /**
         * A null string in any of the four String positions fails its `as String` cast and throws.
         * The second readInt for assigned runs only when the presence int is non-zero, which
         * matches the one-or-two-int layout written above.
         */
        override fun createFromParcel(parcel: Parcel): UserCurriculumDataPpf {
            return UserCurriculumDataPpf(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() as String,
                parcel.readString() as String,
                AgeGroupType.valueOf(parcel.readString() as String),
                parcel.readString() as String,
                // A leading 0 marks a null value
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserCurriculumDataPpf?> {
            return arrayOfNulls(size)
        }
    }
}
