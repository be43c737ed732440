/*
 * Shared base for upload workers. It lazily reads a session id and a network-connected flag from
 * the work input data. On first use it creates the notification manager and registers the
 * "default" channel. It does not implement doWork, so subclasses supply the work using ppfApi and
 * sessionsDao, which must be assigned first.
 */
package com.mibeno.footballforschools.workmanaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mibeno.footballforschools.data.remote.api.PpfApi
import app.dao.SessionDao

abstract class BaseUploadWorker(private val appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    lateinit var ppfApi: PpfApi

    lateinit var sessionsDao: SessionDao

    private val sessionIdLazy = lazy { loadSessionId() }
    /**
     * Null when the input lacks the key, because -1 is the read default. An id of 0 comes back as
     * 0.
     */
    protected val sessionId: Int? by sessionIdLazy
    private val networkConnectedLazy = lazy { isNetworkConnected() }
    /**
     * False unless the input explicitly carries true.
     */
    val networkConnected by networkConnectedLazy

    private val channelId = "default"

    private val channelName = "Default"

    private val notificationManagerLazy = lazy { createNotificationManager() }
    val notificationManager by notificationManagerLazy

    private fun isNetworkConnected(): Boolean {
        return inputData.getBoolean(NETWORK_CONNECTED_KEY, false)
    }

    private fun createNotificationManager(): NotificationManager {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels only exist from API 26. Re-creating an existing channel with
            // the same values changes nothing.
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT))
        }
        return manager
    }

    private fun loadSessionId(): Int? {
        val sessionId = inputData.getInt(SESSION_ID_KEY, -1)
        return if (sessionId > -1) sessionId else null
    }

    companion object {
        private const val SESSION_ID_KEY = "SESSION_ID_KEY"
        private const val NETWORK_CONNECTED_KEY = "NETWORK_CONNECTED_KEY"
    }
}
