/*
 * Holds one curriculum record, built either from full content data or from a user's curriculum,
 * with its session list supplied separately by the caller. Both factories copy title and subtitle
 * from their source. Only createFromFullData fills cmsCurriculumId and description;
 * createFromUserData leaves both null. Because sessions is a var, it can be filled in after the
 * entity is created.
 */
package app.entity

import com.mibeno.footballforschools.data.model.content.CurriculumFullData
import com.mibeno.footballforschools.data.model.ppf.SessionDataPpf
import com.mibeno.footballforschools.data.model.ppf.UserCurriculumWithSessionDataPpf

/**
 * curriculumId always comes from the caller and is never read from the source data, so the two
 * factories can use the same kind of key.
 */
data class CurriculumEntity(
    val curriculumId: Int,
    val cmsCurriculumId: Int?,
    val userCurriculumId: Int?,
    val title: String,
    val subtitle: String,
    val description: String?,
    var sessions: List<SessionDataPpf>?
) {
    companion object FACTORY {
        /**
         * sessions and userCurriculumId default to null, so a call with only an id and the full
         * data gives an entity with no sessions; cmsCurriculumId takes the full data's id.
         */
        fun createFromFullData(
            curriculumId: Int,
            curriculumFullData: CurriculumFullData,
            sessions: List<SessionDataPpf>? = null,
            userCurriculumId: Int? = null
        ): CurriculumEntity {
            return CurriculumEntity(
                curriculumId = curriculumId,
                cmsCurriculumId = curriculumFullData.id,
                userCurriculumId = userCurriculumId,
                title = curriculumFullData.title,
                subtitle = curriculumFullData.subtitle,
                description = curriculumFullData.description,
                sessions = sessions
            )
        }

        /**
         * Neither parameter has a default, so callers must pass userCurriculumId and sessions even
         * when they are null. sessions comes from the parameter, not from the user data.
         */
        fun createFromUserData(
            curriculumId: Int,
            userCurriculumId: Int?,
            userCurriculumFullData: UserCurriculumWithSessionDataPpf,
            sessions: List<SessionDataPpf>?
        ): CurriculumEntity{
            return CurriculumEntity(
                curriculumId = curriculumId,
                cmsCurriculumId = null,
                userCurriculumId = userCurriculumId,
                title = userCurriculumFullData.title,
                subtitle = userCurriculumFullData.subtitle,
                description = null,
                sessions = sessions
            )
        }
    }
}
