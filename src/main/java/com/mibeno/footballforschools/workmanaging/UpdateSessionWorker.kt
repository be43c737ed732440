/*
 * Pushes a session's status to the server in the background: doWork reads the session id, team id
 * and status from the work input and fetches the team's curriculum. From the first curriculum it
 * picks the session whose cmsSessionId equals the input session id, then calls updateSession with
 * that session's own sessionId. A missing session id or status fails the work. An unmatched
 * session, an unsuccessful reply or any thrown exception asks WorkManager to retry. buildInputData
 * writes the same key strings that the loaders read back, so both sides must change together.
 */
package com.mibeno.footballforschools.workmanaging

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dao.CurriculumDao
import app.di.WorkerInjector
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import java.security.InvalidParameterException

class UpdateSessionWorker(context: Context, params: WorkerParameters) : BaseUploadWorker(context, params) {

    @Inject
    lateinit var curriculumDao: CurriculumDao

    /**
     * Both values are lazy, so inputData is parsed on first access and only once per worker
     * instance.
     */
    private val teamId: Int? by lazy { loadTeamId() }
    private val sessionStatus: SessionStatus? by lazy { loadSessionStatus() }

    override fun doWork(): Result {
        // Injection comes first so that injected fields are set before any of them is read.
        WorkerInjector.inject(this)

        if (sessionId == null || sessionStatus == null) {
            FirebaseCrashlytics.getInstance().recordException(
                InvalidParameterException("No sessionId or sessionStatus provided to download worker.")
            )
            // The work fails instead of retrying, because a rerun gets the same input and would
            // hit the same gap again.
            return Result.failure()
        }

        return try {
            val response = runBlocking {
                ppfApi
                    .getTeamCurriculum(teamId = teamId!!)
                    .await()
                    .curriculum
                    ?.firstOrNull()
                    ?.sessions
                    ?.firstOrNull { it.cmsSessionId == sessionId }
                    ?.let { ppfApi.updateSession(it.sessionId, sessionStatus!!).await() }
            }

            // Example: if no session in the first curriculum has a cmsSessionId equal to
            // sessionId, the chain ends in null and the work retries instead of succeeding.
            return when (response == null || !response.success) {
                true -> Result.retry()
                else -> Result.success()
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Result.retry()
        }
    }

    // -1 marks a team id that was not provided
    private fun loadTeamId(): Int? {
        val teamId = inputData.getInt("TEAM_ID_KEY", -1)
        return if (teamId > -1) teamId else null
    }

    /**
     * A null here makes doWork fail the work, so the text stored by enqueueUpdateSession must be
     * one that fromValue maps to a status.
     */
    private fun loadSessionStatus(): SessionStatus? {
        return SessionStatus.fromValue(inputData.getString("SESSION_STATUS_KEY"))
    }

    companion object {

        fun buildInputData(
            sessionId: Int,
            teamId: Int,
            sessionStatus: String,
            networkConnected: Boolean
        ): Data =
            Data.Builder()
                .putInt("SESSION_ID_KEY", sessionId)
                .putInt("TEAM_ID_KEY", teamId)
                .putString("SESSION_STATUS_KEY", sessionStatus)
                .putBoolean("NETWORK_CONNECTED_KEY", networkConnected)
                .build()
    }

}
