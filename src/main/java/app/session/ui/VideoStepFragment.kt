/*
 * Shows a step that carries a video: the list holds the top banner, the title header, the video
 * (only with a non-blank URL), requirements and recommended videos, then the sponsor logo and
 * button are set up. The video item opens a fullscreen player through an activity-result launcher
 * and takes back the playback state it returns. Lifecycle hooks split by SDK level: up to API 23
 * state is saved in onPause, above it pausePlayback runs in onStart and state is saved in onStop.
 */
package app.session.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.mibeno.footballforschools.ui.videoplayer.VideoFullscreenActivity
import androidx.media3.common.util.Util
import ui.details.RecommendedVideosItem
import ui.details.RequirementsItem
import ui.details.SessionHeaderItem
import ui.details.VideoItem

class VideoStepFragment : StepDetailFragment() {

    /**
     * Created on first use, so it captures thumbnail and relatedItems as they are then; the
     * callback forwards its argument to the fullscreen player intent.
     */
    private val videoItem: VideoItem by lazy {
        VideoItem(
            activity,
            videoUrl,
            thumbnail,
            true,
            sessionId,
            stepData?.id,
            relatedItems
        ) {
            activity?.let { context ->
                playerLauncher.launch(
                    VideoFullscreenActivity.createIntent(context, it)
                )
            }
        }
    }

    /**
     * Registered while the fragment is constructed, because result launchers must be registered
     * before the fragment is started.
     */
    private var playerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 42 is the result code the fullscreen player returns its state with
            if (it.resultCode == 42) {
                it?.data?.extras?.let { args ->
                    videoItem.restoreInstanceState(args)
                    // The player that onStart prepared seeks to the returned state.
                    videoItem.pausePlayback()
                    videoItem.setAutoPlay(false)
                }
            }
        }

    override fun onPause() {
        super.onPause()
        // Saves state only while playing.
        if (Util.SDK_INT <= 23 && videoItem.isPlaying()) {
            videoItem.saveInstanceState()
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        setupRecommendedVideo()

        sectionsAdapter.add(
            SessionHeaderItem(
                context,
                stepTitle,
                subtitle,
                duration
            )
        )

        (if (videoItem.videoUrl.isBlank()) null else videoItem)?.let {
            // Reached only when the video URL is non-blank.
            sectionsAdapter.add(it)
        }

        sectionsAdapter.add(
            RequirementsItem(
                context, bannerItems
            )
        )

        sectionsAdapter.add(
            RecommendedVideosItem(
                contentName,
                context,
                recommendations,
                stepData,
                childFragmentManager
            )
        )

        setupBanner()

        setupSessionHeader()
    }

    override fun onResume() {
        super.onResume()
        // Above API 23 the player is prepared again here when a tab change released it.
        if (Util.SDK_INT <= 23 || !videoItem.isPlaying()) {
            videoItem.pausePlayback()
        }
        // Rebinds every VideoItem position so its view picks up the state set above.
        sectionsAdapter.items.forEachIndexed { index, item ->
            if (item is VideoItem) {
                binding.sectionsRecyclerView.adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 this is the counterpart of the state saving in onStop.
        if (Util.SDK_INT > 23) {
            videoItem.pausePlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            // State is saved only while the video is playing.
            if (videoItem.isPlaying()) videoItem.saveInstanceState()
        }
    }

    /**
     * Saves the video state unconditionally, unlike the lifecycle hooks.
     */
    fun releasePlayer() {
        videoItem.saveInstanceState()
    }
}
