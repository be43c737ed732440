/*
 * Pairs a possibly null session entity with optional life-skills step data.
 */
package app.session.ui

import app.entity.SessionEntity
import com.mibeno.footballforschools.data.model.content.StepData

data class SessionContent(
    val entity: SessionEntity?,
    val lifeSkillsData: StepData? = null
)
