/*
 * Holds one team's record, decoded from JSON with upper-case keys, and lets it be passed between
 * Android components as a Parcelable. writeToParcel writes the nine fields in constructor order,
 * storing each of the four enum fields as its constant name. CREATOR.createFromParcel reads them
 * back in that same order and turns the names back into constants with valueOf. The two methods
 * must stay in step, so adding or reordering a field means editing both.
 */
package com.mibeno.footballforschools.data.model.ppf

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamData(

    @Json(name = "TEAM_ID")
    val teamId: Int,

    @Json(name = "USER_ID")
    val userId: Int,

    @Json(name = "NAME")
    val teamName: String,

    @Json(name = "AGE_GROUP")
    val ageGroup: AgeGroupType,

    @Json(name = "KIDS_COUNT")
    val kidsCount: KidsCountType,

    @Json(name = "GIRLS_COUNT")
    val girlsInTeam: Int,

    @Json(name = "BOYS_COUNT")
    val boysInTeam: Int,

    @Json(name = "BALLS_COUNT")
    val ballsCount: BallsCountType,

    @Json(name = "AVERAGE_SPACE")
    val averageSpace: AverageSpaceType
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(teamId)
        dest.writeInt(userId)
        dest.writeString(teamName)
        // Enums travel as their name strings, so the reading side's valueOf throws
        // IllegalArgumentException if a constant is renamed between write and read.
        dest.writeString(ageGroup.name)
        dest.writeString(kidsCount.name)
        dest.writeInt(girlsInTeam)
        dest.writeInt(boysInTeam)
        dest.writeString(ballsCount.name)
        dest.writeString(averageSpace.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamData> {
        override fun createFromParcel(parcel: Parcel): TeamData {
            // Arguments are read positionally and must match the write order: int, int, string,
            // two enum names, int, int, two enum names. A null string from the parcel fails the
            // `as String` cast and throws.
            return TeamData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() as String,
                AgeGroupType.valueOf(parcel.readString() as String),
                KidsCountType.valueOf(parcel.readString() as String),
                parcel.readInt(),
                parcel.readInt(),
                BallsCountType.valueOf(parcel.readString() as String),
                AverageSpaceType.valueOf(parcel.readString() as String)
            )
        }

        override fun newArray(size: Int): Array<TeamData?> {
            return arrayOfNulls(size)
        }
    }

}
