/*
 * Background job that removes one stored session. It injects its dependencies and reads the
 * session id. It loads the session, deletes its database row, then deletes each step's preview
 * images, templates, life-skills images and cached video. It posts a success or failure
 * notification and returns the matching work result.
 */
package com.mibeno.footballforschools.workmanaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.remote.api.ContentApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dao.SessionDao
import app.di.WorkerInjector
import app.entity.SessionEntity
import files.StepFiles
import videocache.VideoCacheUtils
import java.security.InvalidParameterException

class DeleteSessionWorker(private val appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    lateinit var contentApi: ContentApi

    lateinit var sessionsDao: SessionDao

    private val sessionIdLazy = lazy { loadSessionId() }
    private val sessionId by sessionIdLazy

    private val channelId = "default"

    private val channelName = "Default"

    private val iconRes = R.drawable.ico_pn_delete

    private val notificationManagerLazy = lazy { createNotificationManager() }
    private val notificationManager by notificationManagerLazy

    /**
     * The title and text are chosen by didSucceed. A null name adds an empty string after the
     * space, so the text ends with a trailing space.
     */
    private fun buildNotification(sessionName: String?, didSucceed: Boolean): Notification {

        return NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(if (didSucceed) appContext.getString(R.string.notification_delete_success_title) else appContext.getString(R.string.notification_delete_fail_title))
            .setContentText(if (didSucceed) appContext.getString(R.string.notification_delete_success_content) + " " + (sessionName ?: "") else appContext.getString(R.string.notification_delete_fail_content) + " " + (sessionName ?: ""))
            .setSmallIcon(iconRes)
            .setColor(ContextCompat.getColor(appContext, R.color.colorPrimary))
            .build()
    }

    private fun createNotificationManager(): NotificationManager {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT))
        }
        return manager
    }

    private fun loadSessionId(): Int? {
        // The same key string as in buildInputData. A missing or negative id yields null.
        val sessionId = inputData.getInt(SESSION_KEY, -1)
        return if (sessionId > -1) sessionId else null
    }

    override fun doWork(): Result {
        // Must run before sessionsDao is read, because both DAO fields are lateinit.
        WorkerInjector.inject(this)
        // A missing id fails the work without a notification; only Crashlytics records it.
        if (sessionId == null) {
            val e = InvalidParameterException("No sessionId provided to delete worker.")
            FirebaseCrashlytics.getInstance().recordException(e)

            return Result.failure()
        }
        var session: SessionEntity? = null
        try {
            // The session is read before the row is deleted, so its steps and title are still
            // available for file cleanup and the notification.
            session = sessionsDao.getSession(sessionId!!)
            sessionsDao.deleteById(sessionId!!)
            // Each file kind is a separate pass over the steps. An exception in any pass skips the
            // remaining passes and takes the failure branch, even though the row is already gone.
            session?.steps?.forEach { step ->
                StepFiles.previewImages(appContext, session.sessionId, step.id).deleteRecursively()
            }
            session?.steps?.forEach { step ->
                StepFiles.templates(appContext, session.sessionId, step.id).deleteRecursively()
            }
            session?.steps?.forEach { step ->
                StepFiles.lifeSkillsImages(appContext, session.sessionId, step.id).deleteRecursively()
            }
            // The downloaded video goes too, or the player would keep playing it from the cache.
            session?.steps?.forEach { step ->
                VideoCacheUtils.getLocalVideoPath(appContext, session.sessionId, step.id).deleteRecursively()
            }
            // The notification id is the session id, or 1 when no session was found. A missing
            // session still reports success with an empty name.
            notificationManager.notify(session?.sessionId ?: 1, buildNotification(session?.title ?: "", true))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // session may still be null here if getSession itself threw. In that case the id falls
            // back to 1 and the name is empty.
            notificationManager.notify(session?.sessionId ?: 1, buildNotification(session?.title ?: "", false))

            return Result.failure()
        }
        return Result.success()
    }

    companion object InputFactory {
        private const val SESSION_KEY = "SESSION_ID_KEY"

        /**
         * Builds the input that loadSessionId reads. For example, 7 is stored and read back as 7,
         * while -1 would be read as no id.
         */
        fun buildInputData(sessionId: Int) = Data.Builder()
            .putInt(SESSION_KEY, sessionId)
            .build()
    }
}
