/*
 * Plays one video through a Media3 ExoPlayer, reading either from an on-disk HLS cache or straight
 * from the network. prepare() installs a shared cookie manager, opens a SimpleCache over a folder
 * derived from sessionId and stepId, creates the player once, and builds a media source that
 * resumes at the saved window and position. release() frees the cache, its database provider and
 * the player, copies the playback state into fields and returns it as a Bundle that restoreState()
 * reads back before the next prepare(). attachView() only binds the player that exists at that
 * moment, so it belongs after prepare() and before detachView() and release().
 */
package app.videoplayer

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerView
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import videocache.VideoCacheUtils

class VideoPlayerController(
    private val context: Context,
    private var videoUrl: String = "",
    private var sessionId: Int? = null,
    private var stepId: Int? = null,
    private var trackKeys: List<Int>? = null
) {
    companion object {
        /**
         * A single instance shared by every controller that keeps only cookies set by the server
         * that was requested; prepare() installs it as the process-wide handler, which
         * HttpURLConnection-based requests such as DefaultHttpDataSource consult.
         */
        private val cookieManager = CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
    }

    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    private var userAgent: String =
        "com.example.player"
    private var playWhenReady = false
    private var playbackPosition: Long = 0
    private var currentWindow = 0
    private var player: ExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private var cache: SimpleCache? = null
    private var databaseProvider: StandaloneDatabaseProvider? = null

    /**
     * Null unless both sessionId and stepId are set; it is computed on first access and then kept,
     * so ids changed later by restoreState() do not move the folder.
     */
    private val cacheDir: File? by lazy { sessionId?.let { sid: Int -> stepId?.let { step: Int -> VideoCacheUtils.getLocalVideoPath(context, sid, step) } } }

    /**
     * The fullscreen callback receives the PlayerView itself as the clicked view.
     */
    fun attachView(binding: PlayerView, fullscreenCallback: View.OnClickListener?) {
        binding.player = player
        fullscreenCallback?.let { callback: View.OnClickListener ->
            binding.setFullscreenButtonClickListener { callback.onClick(binding) }
        }
    }

    /**
     * The cached HLS path is taken only when a cache is open, its folder holds at least one file
     * and trackKeys is non-empty; otherwise the URI is fetched from the network, as HLS when the
     * last path segment contains "m3u8" (".../master.m3u8") and as a progressive file otherwise
     * (".../clip.mp4").
     */
    private fun buildMediaSource(uri: Uri): MediaSource? {
        val keys: List<Int>? = trackKeys
        val mediaItem: MediaItem = MediaItem.Builder().setUri(uri).build()
        val defaultHttpDataSourceFactory =
            DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory().setUserAgent(userAgent))
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads go to the upstream factory after a cache read
        // error.
        val cacheFactory = cache?.let { cache: SimpleCache -> CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(defaultHttpDataSourceFactory).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR) }
        // Only the first key is used: trackKeys [2, 5] gives StreamKey(0, 2), limiting playback to
        // that one variant. With an empty folder or an empty key list, the network branch runs
        // even when a cache is open.
        return if (cacheFactory != null && cacheDir != null && cacheDir?.listFiles()?.isNotEmpty() == true && !keys.isNullOrEmpty()) {
            val mediaItemCache: MediaItem = MediaItem.Builder().setUri(uri).setStreamKeys(
                listOf(StreamKey(0, keys.first()))).build()
            HlsMediaSource.Factory(cacheFactory).createMediaSource(mediaItemCache)
        } else {
            if (uri.lastPathSegment?.contains("m3u8") == true) {
                HlsMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
                    .createMediaSource(mediaItem)
            } else {
                ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
                    .createMediaSource(mediaItem)
            }
        }
    }

    /**
     * Live player values win over the saved fields. The ids and track keys are written only when
     * non-null, which matches the -1 default and null checks in restoreState(); the key strings
     * must stay identical there.
     */
    private fun saveState(): Bundle = Bundle().apply {
        putLong("currentPosition", player?.currentPosition ?: playbackPosition)
        putInt("currentWindow", player?.currentWindowIndex ?: currentWindow)
        putBoolean("playWhenReady", player?.playWhenReady ?: playWhenReady)
        putString("videoUrl", videoUrl)
        sessionId?.let { putInt("sessionId", it) }
        stepId?.let { putInt("stepId", it) }
        putString("userAgent", userAgent)
        trackKeys?.let { putIntArray("trackKey", it.toIntArray()) }
    }

    fun prepare() {
        // Any other default CookieHandler is replaced by the shared one.
        if (CookieHandler.getDefault() != cookieManager)
            CookieHandler.setDefault(cookieManager)

        try {
            // NoOpCacheEvictor never deletes entries. A null cacheDir sets cache to null, and
            // SimpleCache throws IllegalStateException when another instance already holds the
            // folder, for example on a second prepare() without release().
            cache = cacheDir?.let { StandaloneDatabaseProvider(context).let { provider -> SimpleCache(it, NoOpCacheEvictor(), provider).also { databaseProvider = provider } } }
        } catch (e: IllegalStateException) {
            // Keep the previous cache if a new one can't be created.
        }

        // The player is built only once, so repeated prepare() calls reuse it and only swap the
        // media source.
        if (player == null) {
            val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
            player = ExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        }

        val uri = Uri.parse(videoUrl)
        mediaSource = buildMediaSource(uri)
        mediaSource?.let { mediaSource: MediaSource ->
            player?.let { exoPlayer: ExoPlayer ->
                exoPlayer.setMediaSource(mediaSource, true)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = playWhenReady
                exoPlayer.seekTo(currentWindow, playbackPosition)
            }
        }
    }

    fun hasPlayer() = null != player

    fun pause() {
        player?.playWhenReady = false
    }

    /**
     * The cache is released before its database provider is closed. Player state is copied into
     * the fields before the player is released, so the returned Bundle holds the final values;
     * without a player it repeats the earlier fields.
     */
    fun release(): Bundle {
        // A released cache is not used again; prepare() opens a new one.
        cache?.release(); cache = null
        databaseProvider?.close(); databaseProvider = null
        player?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.release()
            player = null
        }
        return saveState()
    }

    /**
     * Missing keys give 0 or false for the position, window and play flag. An id stored as -1 is
     * treated as absent and leaves the current value unchanged.
     */
    fun restoreState(state: Bundle): Unit = state.run {
        playbackPosition = getLong("currentPosition")
        currentWindow = getInt("currentWindow")
        playWhenReady = getBoolean("playWhenReady")
        getString("videoUrl")?.also { videoUrl = it }
        getInt("sessionId", -1).takeIf { it != -1 }?.also { sessionId = it }
        getInt("stepId", -1).takeIf { it != -1 }?.also { stepId = it }
        getString("userAgent")?.also { userAgent = it }
        getIntArray("trackKey")?.also { trackKeys = it.toList() }
    }

    fun play() {
        player?.playWhenReady = true
    }

    /**
     * Clears both the player and the fullscreen listener so the view no longer refers to this
     * controller's player.
     */
    fun detachView(binding: PlayerView) {
        binding.player = null
        binding.setFullscreenButtonClickListener(null)
    }
}
