/*
 * Schedules session jobs on WorkManager: a weekly periodic download per session, one-time deletes,
 * and one-time uploads of ratings, notes and status updates. Each job is enqueued as unique work
 * under a name that embeds the session id, and the team id for updates, so later calls can replace
 * or cancel exactly that job. Deletes cancel the matching periodic download by the same name
 * before queuing the delete. Uploads and downloads wait for a connected network, and uploads back
 * off exponentially from 30 seconds whenever a worker returns retry.
 */
package com.mibeno.footballforschools.workmanaging

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import java.util.concurrent.TimeUnit

class WorkScheduler(val workManager: WorkManager) {

    /**
     * With the UPDATE policy, calling again for the same session changes the existing periodic job
     * instead of stacking a second one. The returned request gives callers its id.
     */
    fun enqueueDownloadSession(
        sessionId: Int
    ): PeriodicWorkRequest {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The job repeats every DOWNLOAD_INTERVAL_DAYS days, running only while the network is
        // connected.
        val downloadRequest =
            PeriodicWorkRequest.Builder(DownloadSessionWorker::class.java, DOWNLOAD_INTERVAL_DAYS.toLong(), TimeUnit.DAYS)
                .setInputData(DownloadSessionWorker.buildInputData(sessionId = sessionId))
                .setConstraints(constraints)
                .build()

        workManager.enqueueUniquePeriodicWork(
            "DownloadSessionWorker$sessionId",
            ExistingPeriodicWorkPolicy.UPDATE,
            downloadRequest
        )

        return downloadRequest
    }

    fun enqueueDeleteSession(sessionId: Int): OneTimeWorkRequest {
        // This name must match the one built in enqueueDownloadSession, or the weekly download
        // would keep running for a deleted session.
        workManager.cancelUniqueWork("DownloadSessionWorker$sessionId")

        val deleteRequest =
            OneTimeWorkRequestBuilder<DeleteSessionWorker>()
                .setInputData(DeleteSessionWorker.buildInputData(sessionId = sessionId))
                .build()

        // REPLACE cancels any unfinished delete for this same session and starts the new one.
        workManager
            .beginUniqueWork(
                "DeleteSessionWorker$sessionId",
                ExistingWorkPolicy.REPLACE,
                deleteRequest
            ).enqueue()

        return deleteRequest
    }

    fun enqueueDeleteSessions(ids: List<Int>) {
        // An empty list returns before any cancel or enqueue, so nothing is scheduled.
        if (ids.isEmpty()) {
            return
        }

        // As in enqueueDeleteSession, each session's periodic download is cancelled before its
        // delete is queued.
        ids.forEach { id ->
            workManager.cancelUniqueWork("DownloadSessionWorker$id")
        }

        val deletes = ids.map {
            OneTimeWorkRequestBuilder<DeleteSessionWorker>()
                .setInputData(DeleteSessionWorker.buildInputData(sessionId = it))
                .build()
        }

        // All deletes start together under a shared name. A later call appends its deletes after
        // any unfinished ones from an earlier call.
        workManager
            .beginUniqueWork(
                "DeleteSessionWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                deletes
            ).enqueue()
    }

    /**
     * networkConnected only travels in the input data. When the job runs is decided by the
     * CONNECTED constraint.
     */
    fun enqueueUploadRating(sessionId: Int, rating: Int?, networkConnected: Boolean, opinion: String?) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Example of the backoff: each retry roughly doubles the wait, so 30 s, then about 60 s,
        // then 120 s, up to WorkManager's maximum delay.
        val uploadRequest = OneTimeWorkRequestBuilder<UploadRatingWorker>()
            .setInputData(
                UploadRatingWorker.buildInputData(
                    sessionId = sessionId,
                    rating = rating,
                    networkConnected = networkConnected,
                    opinion = opinion
                )
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

        // One name per session, so a new rating replaces only that session's pending upload.
        workManager
            .beginUniqueWork(
                "UploadRatingWorker$sessionId",
                ExistingWorkPolicy.REPLACE,
                uploadRequest
            ).enqueue()
    }

    /**
     * A null note is still enqueued here, and UploadNoteWorker then ends that work as failed.
     */
    fun enqueueUploadNote(sessionId: Int, sessionNote: String?, networkConnected: Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadRequest = OneTimeWorkRequestBuilder<UploadNoteWorker>()
            .setInputData(
                UploadNoteWorker.buildInputData(
                    sessionId = sessionId,
                    sessionNote = sessionNote,
                    networkConnected = networkConnected
                )
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

        // One name per session, so a new note replaces only that session's pending upload.
        workManager
            .beginUniqueWork(
                "UploadNoteWorker$sessionId",
                ExistingWorkPolicy.REPLACE,
                uploadRequest
            ).enqueue()
    }

    /**
     * The status travels as its toString text and is read back with SessionStatus.fromValue, so
     * the two must agree or the worker fails.
     */
    fun enqueueUpdateSession(
        sessionId: Int,
        teamId: Int,
        sessionStatus: SessionStatus,
        networkConnected: Boolean
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadRequest = OneTimeWorkRequestBuilder<UpdateSessionWorker>()
            .setInputData(
                UpdateSessionWorker.buildInputData(
                    sessionId = sessionId,
                    teamId = teamId,
                    sessionStatus = sessionStatus.toString(),
                    networkConnected = networkConnected
                )
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

        // One name per session and team, so a new status replaces only that one's pending update.
        workManager
            .beginUniqueWork(
                "UpdateSessionWorker$sessionId-$teamId",
                ExistingWorkPolicy.REPLACE,
                uploadRequest
            ).enqueue()
    }


    companion object {
        /**
         * Used only as the repeat interval, in days, for enqueueDownloadSession.
         */
        private const val DOWNLOAD_INTERVAL_DAYS = 7
    }
}
