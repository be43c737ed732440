/*
 * Keeps a session's content together with local download bookkeeping: a status, a change timestamp
 * and maps for preview images, templates, life-skills images and trackKey. createFromSessionData
 * builds an entity from SessionData with empty maps, and toSessionData turns it back into
 * SessionData, dropping all of the bookkeeping. isSameSession compares only the content fields, so
 * two entities that differ only in download state count as the same session.
 */
package app.entity

import com.mibeno.footballforschools.data.model.content.DownloadStatus
import com.mibeno.footballforschools.data.model.content.DurationData
import com.mibeno.footballforschools.data.model.content.EquipmentTypeData
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.content.StepData

/**
 * Because this is a data class, the generated equals and hashCode cover every field, including the
 * mutable maps and downloadStatus. isSameSession gives a comparison limited to content.
 */
data class SessionEntity(val sessionId: Int,
                         val title: String,
                         val subtitle: String,
                         val duration: DurationData?,
                         val equipment: List<EquipmentTypeData>,
                         var steps: List<StepData>?,
                         var objectives: String?,
                         var downloadStatus: DownloadStatus,
                         var timestampOfLastChange: Long,
                         var downloadedPreviewImages: MutableMap<Int, String>,
                         var downloadedTemplates: MutableMap<Int, MutableMap<String, String>>,
                         var downloadedLifeSkillsImages: MutableMap<Int, MutableMap<Int, String>>,
                         var trackKey: MutableMap<Int, List<Int>>
) {

    /**
     * A null argument gives false. Lists are compared element by element with ==. For example, the
     * same sessionId with a changed title gives false, while a different downloadStatus or
     * timestamp still gives true.
     */
    fun isSameSession(other: SessionEntity?): Boolean {
        return other != null
                && this.sessionId == other.sessionId
                && this.title == other.title
                && this.subtitle == other.subtitle
                && this.duration == other.duration
                && this.equipment == other.equipment
                && this.steps == other.steps
                && this.objectives == other.objectives
    }

    /**
     * The arguments are positional, so their order must match SessionData's constructor: id,
     * title, subtitle, duration, equipment, steps, objectives.
     */
    fun toSessionData(): SessionData {
        return SessionData(
            sessionId,
            title,
            subtitle,
            duration,
            equipment,
            steps,
            objectives
        )
    }

    companion object FACTORY {

        /**
         * downloadStatus defaults to NOT_DOWNLOADED and timestampOfLastChange starts at -1L. Each
         * call creates fresh empty maps, so no two entities share a map instance.
         */
        fun createFromSessionData(
                sessionData: SessionData,
                downloadStatus: DownloadStatus = DownloadStatus.NOT_DOWNLOADED
        ): SessionEntity = SessionEntity(
                sessionId = sessionData.id,
                title = sessionData.title,
                subtitle = sessionData.subtitle,
                duration = sessionData.duration,
                equipment = sessionData.equipment,
                steps = sessionData.steps,
                objectives = sessionData.objectives,
                downloadStatus = downloadStatus,
                timestampOfLastChange = -1L,
                downloadedPreviewImages = mutableMapOf(),
                downloadedTemplates = mutableMapOf(),
                downloadedLifeSkillsImages = mutableMapOf(),
                trackKey = mutableMapOf()
        )
    }
}
