/*
 * Fullscreen video screen. It hides the system bars and drives a lazily created
 * VideoPlayerController through the lifecycle. Above API 23 the player is attached in onStart and
 * released in onStop; on 23 and below this happens in onResume and onPause. The launch extras seed
 * the player state once. Back and the close button both return the released state as the result.
 */
package com.mibeno.footballforschools.ui.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.OnBackPressedCallback
import androidx.media3.common.util.Util
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import app.ui.binding.VideoFullscreenBinding
import app.videoplayer.VideoPlayerController

class VideoFullscreenActivity : BaseActivity() {

    companion object Launcher {
        /**
         * The extras are copied into a fresh bundle. attachPlayer later hands that bundle to
         * restoreState, so it must use the keys the controller reads.
         */
        fun createIntent(context: Context, playerParams: Bundle): Intent {
            val intent = Intent(context, VideoFullscreenActivity::class.java)
            val bundle = Bundle()
            bundle.putAll(playerParams)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Unsynchronized lazy; it is only read from main-thread lifecycle callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        VideoFullscreenBinding.inflate(layoutInflater)
    }

    private val playerController: VideoPlayerController by lazy { createPlayerController(this) }

    override fun getViewBinding(): ViewBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 30 and up use the insets controller. Older versions fall back to the deprecated
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // A swipe shows the bars briefly, and they hide again on their own.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
        // Back is intercepted so the player state is returned before the screen closes.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResultExtras()
                    finish()
                }

            },
        )
    }

    // The launch extras give the first state; later starts go on from the last release.
    private var launchStateRestored = false

    private fun attachPlayer() {
        if (!launchStateRestored) intent.extras?.let { bundle -> playerController.restoreState(bundle) }
        // Set even when there were no extras, so a later attach never reads them.
        launchStateRestored = true
        playerController.prepare()
        // The close action on the player view goes through the same result-and-finish path as
        // back.
        playerController.attachView(binding.videoView) { view -> onCloseClicked(view) }
    }

    private fun createPlayerController(activity: VideoFullscreenActivity) = VideoPlayerController(activity)

    private fun onCloseClicked(view: View?) {
        setResultExtras()
        finish()
    }

    // Hands the current player state back to the caller
    private fun setResultExtras() {
        val data = Intent()
        data.putExtras(playerController.release())
        // The result code is the literal 42, not RESULT_OK. The extras are whatever release
        // returns.
        setResult(42, data)
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and below the player lives from onResume to onPause.
        if (Util.SDK_INT <= 23) {
            playerController.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the controller already reports a player. Above API 23, onStart has normally
        // attached one already.
        if (!playerController.hasPlayer()) {
            attachPlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player lives from onStart to onStop, so it keeps playing while the
        // screen is visible but paused.
        if (Util.SDK_INT > 23) {
            attachPlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            playerController.release()
        }
    }

}
