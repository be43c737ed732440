/*
 * Sends a session's note to the server in the background through ppfApi.setSessionNote, taking the
 * session id and the note from the work input. A missing session id or note ends the work as
 * failed. A reply whose success flag is false, or any thrown exception, asks WorkManager to retry.
 * Only a successful reply completes the work. buildInputData writes the note under the key that
 * loadSessionNote reads.
 */
package com.mibeno.footballforschools.workmanaging

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.WorkerInjector
import kotlinx.coroutines.runBlocking
import java.security.InvalidParameterException

class UploadNoteWorker(context: Context, params: WorkerParameters) : BaseUploadWorker(context, params) {

    private val sessionNote: String? by lazy { loadSessionNote() }

    override fun doWork(): Result {
        WorkerInjector.inject(this)

        // buildInputData accepts a null note, and that null reads back here, so such work ends as
        // failed and is not uploaded.
        if (sessionId == null || sessionNote == null) {
            FirebaseCrashlytics.getInstance().recordException(
                InvalidParameterException("No sessionId or note provided to upload worker.")
            )
            return Result.failure()
        }

        return try {
            val response = runBlocking {
                ppfApi.setSessionNote(sessionId!!, sessionNote!!).await()
            }

            return when (response.success) {
                false -> Result.retry()
                else -> Result.success()
            }

        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Result.retry()
        }
    }

    private fun loadSessionNote(): String? {
        return inputData.getString("SESSION_NOTE_KEY")
    }

    companion object {

        fun buildInputData(
            sessionId: Int,
            sessionNote: String?,
            networkConnected: Boolean
        ): Data =
            Data.Builder()
                .putInt("SESSION_ID_KEY", sessionId)
                .putString("SESSION_NOTE_KEY", sessionNote)
                .putBoolean("NETWORK_CONNECTED_KEY", networkConnected)
                .build()
    }

}
