/*
 * Holds a team's details together with its curriculum assignment. createFromTeamData copies every
 * TeamData field and adds the optional curriculum ids. toTeamData copies those fields back but
 * leaves out curriculumId and userCurriculumId, so a round trip through TeamData loses the
 * assignment. curriculumId is a var so it can be changed in place, while userCurriculumId is fixed
 * once the entity is created.
 */
package app.entity

import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType
import com.mibeno.footballforschools.data.model.ppf.BallsCountType
import com.mibeno.footballforschools.data.model.ppf.KidsCountType
import com.mibeno.footballforschools.data.model.ppf.TeamData

/**
 * kidsCount is a separate KidsCountType value, and nothing here checks it against girlsInTeam and
 * boysInTeam, which are plain Ints with no range check.
 */
data class TeamEntity(
        val teamId: Int,
        val userId: Int,
        val teamName: String,
        val girlsInTeam: Int,
        val boysInTeam: Int,
        val ageGroup: AgeGroupType,
        val kidsCount: KidsCountType,
        val ballsCount: BallsCountType,
        val averageSpace: AverageSpaceType,
        var curriculumId: Int?,
        val userCurriculumId: Int?,
) {

    companion object FACTORY {
        // Creates a TeamEntity from the properties of TeamData and the optional curriculum ids
        fun createFromTeamData(teamData: TeamData,
                               curriculumId: Int? = null,
                               userCurriculumId: Int? = null): TeamEntity {
            // Both curriculum ids default to null, so a call with only teamData gives a team with
            // no curriculum assigned.
            return TeamEntity(
                teamId = teamData.teamId,
                userId = teamData.userId,
                teamName = teamData.teamName,
                girlsInTeam = teamData.girlsInTeam,
                boysInTeam = teamData.boysInTeam,
                ageGroup = teamData.ageGroup,
                kidsCount = teamData.kidsCount,
                ballsCount = teamData.ballsCount,
                averageSpace = teamData.averageSpace,
                curriculumId = curriculumId,
                userCurriculumId = userCurriculumId
            )
        }
    }

    /**
     * For example, an entity with curriculumId 5 yields TeamData that has no curriculum id.
     * Passing that result to createFromTeamData without the ids gives curriculumId null.
     */
    fun toTeamData(): TeamData {
        return TeamData(
            teamId = this.teamId,
            userId = this.userId,
            teamName = this.teamName,
            ageGroup = this.ageGroup,
            kidsCount = this.kidsCount,
            girlsInTeam = this.girlsInTeam,
            boysInTeam = this.boysInTeam,
            ballsCount = this.ballsCount,
            averageSpace = this.averageSpace
        )
    }
}
