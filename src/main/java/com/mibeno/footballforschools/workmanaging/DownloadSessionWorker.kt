/*
 * Runs as a WorkManager job that takes a session id from buildInputData. doWork fetches the
 * session, saves it as in progress, downloads every step in turn and marks it downloaded with a
 * timestamp. Any exception resets it to not downloaded and asks for a retry, which starts over
 * from the fetch. downloadStep saves files through downloadClient and records each path in the
 * DAO.
 */
package com.mibeno.footballforschools.workmanaging

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.hls.offline.HlsDownloader
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.dao.SessionDao
import app.di.WorkerInjector
import app.download.DownloadClient
import app.entity.SessionEntity
import app.settings.DeviceSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mibeno.footballforschools.data.model.content.DownloadStatus
import com.mibeno.footballforschools.data.model.content.StepData
import com.mibeno.footballforschools.data.remote.api.ContentApi
import files.StepFiles
import kotlinx.coroutines.runBlocking
import locale.LocaleProvider
import videocache.VideoCacheUtils
import java.io.File
import java.security.InvalidParameterException

/**
 * Downloads a session for offline use: its content, each step's preview image, template graphics
 * and life-skills images into the step folders, and its HLS video at the chosen quality into the
 * step's video cache. The session is then marked downloaded.
 */
class DownloadSessionWorker(private val appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    lateinit var contentApi: ContentApi

    lateinit var sessionsDao: SessionDao

    lateinit var downloadClient: DownloadClient

    lateinit var devicePreferences: DeviceSettings

    override fun doWork(): Result {
        WorkerInjector.inject(this)
        val sessionId = inputData.getInt(SESSION_KEY, -1)
        // -1 is the default for a missing key, so absent input fails at once, without a retry.
        if (sessionId < 0) {
            FirebaseCrashlytics.getInstance().recordException(
                InvalidParameterException("No sessionId provided to download worker.")
            )
            return Result.failure()
        }
        return try {
            val session = runBlocking {
                // doWork runs on a background thread and must return synchronously, so the
                // suspending call is awaited with runBlocking.
                contentApi.getSession(LocaleProvider.getLanguageCode(), sessionId.toString()).await()
            }
            sessionsDao.updateSession(SessionEntity.createFromSessionData(session, DownloadStatus.IN_PROGRESS))
            // Steps run one after another on this thread; a session without steps is still marked
            // downloaded.
            session.steps?.forEach { step -> downloadStep(sessionId, step) }
            sessionsDao.updateDownloadStatus(sessionId, DownloadStatus.IS_DOWNLOADED, System.currentTimeMillis())
            Result.success()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            sessionsDao.updateDownloadStatus(sessionId, DownloadStatus.NOT_DOWNLOADED, null)
            Result.retry()
        }
    }

    private fun downloadStep(sessionId: Int, step: StepData) {
        // Only the first preview set is used, taking the largest size present: large, else medium,
        // else small.
        step.video?.previewImages?.firstOrNull()?.let { images ->
            (images.large ?: images.medium ?: images.small)?.let { path ->
                val file = downloadClient.download(path, File(StepFiles.previewImages(appContext, sessionId, step.id), "preview.jpg"))
                sessionsDao.setPreviewImage(sessionId, step.id, file.absolutePath)
            }
        }
        // The list position names both the file and the key. An entry with no size is skipped but
        // still uses up its index, so later files keep their positions.
        step.templateGraphics?.forEachIndexed { index, images ->
            (images.large ?: images.medium ?: images.small)?.let { path ->
                val file = downloadClient.download(path, File(StepFiles.templates(appContext, sessionId, step.id), "$index.png"))
                sessionsDao.setTemplate(sessionId, step.id, index.toString(), file.absolutePath)
            }
        }
        // Images of all description items are flattened first, so numbering runs across items:
        // items with two and three images give files 0 to 4.
        step.descriptionList?.flatMap { it.images }?.forEachIndexed { index, path ->
            val file = downloadClient.download(path, File(StepFiles.lifeSkillsImages(appContext, sessionId, step.id), "$index.png"))
            sessionsDao.addLifeSkillsImageIfAbsent(sessionId, step.id, index, file.absolutePath)
        }
        // Only URLs whose last path segment contains m3u8 are downloaded as HLS; a query string is
        // not part of that segment.
        step.video?.url?.takeIf { Uri.parse(it).lastPathSegment?.contains("m3u8") == true }?.let { url ->
            downloadVideo(sessionId, step.id, url)
        }
    }

    /**
     * Caches the variant whose bitrate is closest to the chosen video quality, and stores its
     * index as the step's track key for the player.
     */
    @OptIn(UnstableApi::class)
    private fun downloadVideo(sessionId: Int, stepId: Int, url: String) {
        val playlist = downloadClient.fetch(url).use { body ->
            HlsPlaylistParser().parse(Uri.parse(url), body.byteStream())
        }
        // A single media playlist has no variants, so nothing is cached and no track key is
        // stored.
        val variants = (playlist as? HlsMultivariantPlaylist)?.variants ?: return
        val quality = devicePreferences.getVideoQuality()
        // Example: bitrates 800000, 1500000 and 3000000 with quality 2000000 differ by 1200000,
        // 500000 and 1000000, so index 1 wins. Ties keep the lower index, and an empty variant
        // list ends the method.
        val index = variants.indices.minByOrNull { Math.abs(variants[it].format.bitrate - quality) } ?: return
        // One cache folder per step, with no eviction, so downloaded segments stay until removed.
        val cache = SimpleCache(
            VideoCacheUtils.getLocalVideoPath(appContext, sessionId, stepId), NoOpCacheEvictor(),
            StandaloneDatabaseProvider(appContext)
        )
        try {
            // Stream key group 0 is the variant group of a multivariant playlist, so only the
            // chosen variant is downloaded.
            val mediaItem = MediaItem.Builder().setUri(url).setStreamKeys(listOf(StreamKey(0, index))).build()
            val dataSource = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            HlsDownloader(mediaItem, dataSource).download(null)
        } finally {
            // Released in every case, since one SimpleCache instance at a time may hold a folder.
            cache.release()
        }
        // Stored only after a successful download; a failure skips it and reaches doWork's catch.
        sessionsDao.setTrackKey(sessionId, stepId, index, variants[index].format.bitrate)
    }

    companion object {
        private const val SESSION_KEY = "SESSION_ID_KEY"

        fun buildInputData(sessionId: Int): Data = Data.Builder()
            .putInt(SESSION_KEY, sessionId)
            .build()
    }
}
