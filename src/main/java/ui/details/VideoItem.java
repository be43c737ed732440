/*
 * Shows a video row backed by a VideoPlayerController that is created lazily, once per item, and
 * only when an Activity was given; with no activity, each playback method does nothing and returns
 * null or false. Binding attaches the player to the row's PlayerView, sets the poster preview over
 * it and starts playback when that preview is tapped; unbinding detaches the view and hides the
 * preview. The owning screen drives playback through the public methods, while the player's own
 * click listener releases the player and hands its saved state Bundle to fullscreenCallback.
 */
package ui.details;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.mibeno.footballforschools.R;

import app.ui.binding.VideoBinding;
import app.videoplayer.VideoPlayerController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoItem extends DetailsItem {
    private final Activity activity;
    private final String videoUrl;
    private final Drawable posterDrawable;
    /**
     * Changed through setAutoPlay and read only while binding, where it decides whether the poster
     * preview is shown.
     */
    private boolean autoPlay;
    private final Integer width;
    private final Integer height;
    private final List tracks;
    private final Function1<? super Bundle, Unit> fullscreenCallback;
    private final int layoutId;
    /**
     * Memoizes createPlayerHelper, a null result included, so the activity check runs once per
     * item.
     */
    private final Lazy playerHelperLazy;
    /**
     * Built once so every bind passes the same listener instance to attachView.
     */
    private final View.OnClickListener clickListener;

    public VideoItem(Activity activity, String videoUrl, Drawable posterDrawable, boolean autoPlay, Integer width, Integer height, List tracks, Function1<? super Bundle, Unit> fullscreenCallback) {
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(fullscreenCallback, "fullscreenCallback");
        this.activity = activity;
        this.videoUrl = videoUrl;
        this.posterDrawable = posterDrawable;
        this.autoPlay = autoPlay;
        this.width = width;
        this.height = height;
        this.tracks = tracks;
        this.fullscreenCallback = fullscreenCallback;
        this.layoutId = R.id.details_section_video;
        this.playerHelperLazy = LazyKt.lazy(() -> createPlayerHelper(VideoItem.this));
        this.clickListener = (view) -> {
            onFullscreenClick(VideoItem.this, view);
        };
    }

    /**
     * Hides the preview before calling play, so the player view is no longer covered.
     */
    private static final void onPreviewClick(VideoBinding binding, VideoItem item, View view) {
        View preview = binding.videoPreview;
        Intrinsics.checkNotNullExpressionValue(preview, "videoPreview");
        preview.setVisibility(View.GONE);
        VideoPlayerController playerHelper = item.getPlayerHelper();
        if (playerHelper != null) {
            playerHelper.play();
        }

    }

    /**
     * The Bundle comes from release; fullscreenCallback runs only when it is non-null.
     */
    private static final void onFullscreenClick(VideoItem item, View view) {
        VideoPlayerController playerHelper = item.getPlayerHelper();
        Bundle bundle;
        if (playerHelper != null) {
            bundle = playerHelper.release();
        } else {
            bundle = null;
        }
        if (bundle != null) {
            item.fullscreenCallback.invoke(bundle);
        }

    }

    private final VideoPlayerController getPlayerHelper() {
        return (VideoPlayerController) this.playerHelperLazy.getValue();
    }

    /**
     * Returns null without an activity; width, height and tracks are passed on as given and may be
     * null.
     */
    private static final VideoPlayerController createPlayerHelper(VideoItem item) {
        Activity activity = item.activity;
        return activity != null ? new VideoPlayerController(activity, item.videoUrl, item.width, item.height, item.tracks) : null;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void bindVideo(VideoBinding binding, List<?> list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The same controller is attached to whichever PlayerView this item is bound to.
        VideoPlayerController playerHelper = this.getPlayerHelper();
        if (playerHelper != null) {
            PlayerView playerView = binding.detailsVideoPlayer;
            Intrinsics.checkNotNullExpressionValue(playerView, "detailsVideoPlayer");
            playerHelper.attachView(playerView, this.clickListener);
        }

        // Clips drawing to the player view's outline, as set by its background or outline
        // provider.
        binding.detailsVideoPlayer.setClipToOutline(true);
        Drawable poster = this.posterDrawable;
        // With no poster, the preview's visibility is left as it was, though the tap listener
        // below is still set.
        if (poster != null) {
            binding.posterImage.setImageDrawable(poster);
            View preview = binding.videoPreview;
            Intrinsics.checkNotNullExpressionValue(preview, "videoPreview");
            // autoPlay true leaves the preview visible, so play is then only called from a tap on
            // it; false hides it at once.
            preview.setVisibility(this.autoPlay ? View.VISIBLE : View.GONE);
        }

        binding.videoPreview.setOnClickListener((view) -> {
            onPreviewClick(binding, VideoItem.this, view);
        });
    }

    @Override
    public VideoBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        VideoBinding inflate = VideoBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    /**
     * Calls prepare on the controller, not pause; returns Unit with a controller and null without
     * one.
     */
    public final Unit pausePlayback() {
        VideoPlayerController playerHelper = this.getPlayerHelper();
        Unit result;
        if (playerHelper != null) {
            playerHelper.prepare();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Returns the controller's hasPlayer result, or false without a controller.
     */
    public final boolean isPlaying() {
        VideoPlayerController playerHelper = this.getPlayerHelper();
        boolean result;
        if (playerHelper != null) {
            result = playerHelper.hasPlayer();
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Calls pause on the controller; returns Unit with a controller and null without one.
     */
    public final Unit stopPlayback() {
        VideoPlayerController playerHelper = this.getPlayerHelper();
        Unit result;
        if (playerHelper != null) {
            playerHelper.pause();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Goes through release, the same call the fullscreen listener uses, and returns its Bundle
     * unchanged, or null without a controller.
     */
    public final Bundle saveInstanceState() {
        VideoPlayerController playerHelper = this.getPlayerHelper();
        return playerHelper != null ? playerHelper.release() : null;
    }

    /**
     * The bundle must be non-null; it is handed to restoreState on the controller.
     */
    public final Unit restoreInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        VideoPlayerController playerHelper = this.getPlayerHelper();
        Unit result;
        if (playerHelper != null) {
            playerHelper.restoreState(bundle);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Takes effect only at the next bind, when the preview's visibility is set.
     */
    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Detaching stops the controller from keeping a PlayerView of a recycled row. The preview is
     * hidden regardless of autoPlay, and the next bind shows it again only if there is a poster
     * and autoPlay is true.
     */
    public void unbind(VideoBinding videoBinding) {
        Intrinsics.checkNotNullParameter(videoBinding, "binding");
        VideoPlayerController playerHelper = this.getPlayerHelper();
        if (playerHelper != null) {
            PlayerView playerView = videoBinding.detailsVideoPlayer;
            Intrinsics.checkNotNullExpressionValue(playerView, "detailsVideoPlayer");
            // Runs only when the controller exists, matching the attach in bindVideo.
            playerHelper.detachView(playerView);
        }

        View preview = videoBinding.videoPreview;
        Intrinsics.checkNotNullExpressionValue(preview, "videoPreview");
        // Hidden here so a recycled row without a poster does not keep this item's preview.
        preview.setVisibility(View.GONE);
    }

    @Override
    public void unbindView(ViewBinding binding) {
        unbind((VideoBinding) binding);
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindVideo((VideoBinding) binding, list);
    }
}
