package curriculum.viewmodel

import app.entity.SessionEntity
import com.mibeno.footballforschools.data.model.ppf.SessionStatus

/**
 * A session of a team's curriculum with how far the team has got with it.
 */
data class SessionWithStatus(val session: SessionEntity, var status: SessionStatus)
