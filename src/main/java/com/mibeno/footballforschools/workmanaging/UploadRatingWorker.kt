/*
 * Sends a session rating and an optional opinion in the background through ppfApi.rateSession,
 * with the input session id used as cmsSessionId. Only a missing session id fails the work. Rating
 * and opinion may each be null and are passed on unchanged. An unsuccessful reply or a thrown
 * exception asks WorkManager to retry. buildInputData and the loaders share key strings and use -1
 * for "no rating" in both directions.
 */
package com.mibeno.footballforschools.workmanaging

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.WorkerInjector
import kotlinx.coroutines.runBlocking
import java.security.InvalidParameterException

class UploadRatingWorker(context: Context, params: WorkerParameters) : BaseUploadWorker(context, params) {

    /**
     * Rating and opinion are lazy and nullable, and neither is checked before the upload.
     */
    private val rating: Int? by lazy { loadRating() }
    private val opinion: String? by lazy { loadOpinion() }

    override fun doWork(): Result {
        WorkerInjector.inject(this)

        if (sessionId == null) {
            FirebaseCrashlytics.getInstance().recordException(
                InvalidParameterException("No sessionId provided to upload worker.")
            )
            return Result.failure()
        }

        return try {
            val response = runBlocking {
                ppfApi.rateSession(
                    cmsSessionId = sessionId!!,
                    rating = rating,
                    opinion = opinion
                ).await()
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


    // -1 marks a rating that was not provided
    private fun loadRating(): Int? {
        val rating = inputData.getInt("RATING_KEY", -1)
        return if (rating > -1) rating else null
    }

    private fun loadOpinion(): String? {
        return inputData.getString("OPINION_KEY")
    }

    companion object {

        /**
         * putInt needs a plain Int, so a null rating is stored as -1. Example: rating = null
         * becomes -1, and loadRating returns null because -1 is not above -1. A rating of 0 stays
         * 0.
         */
        fun buildInputData(
            sessionId: Int,
            rating: Int?,
            networkConnected: Boolean,
            opinion: String?
        ): Data =
            Data.Builder()
                .putInt("SESSION_ID_KEY", sessionId)
                .putInt("RATING_KEY", rating ?: -1)
                .putBoolean("NETWORK_CONNECTED_KEY", networkConnected)
                .putString("OPINION_KEY", opinion)
                .build()
    }

}
