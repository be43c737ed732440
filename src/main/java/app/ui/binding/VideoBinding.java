/*
 * Wraps the details_section_video layout. inflate builds it, and bind finds the media3 PlayerView,
 * the poster ImageView and the preview FrameLayout by id under a FrameLayout root. A caller
 * reaches all three through the public fields, and they are never null in a returned binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

/**
 * Binding for details_section_video: the inline player and the poster shown over it until the video starts.
 */
public final class VideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView detailsVideoPlayer;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final FrameLayout videoPreview;

  private VideoBinding(@NonNull FrameLayout rootView, @NonNull PlayerView detailsVideoPlayer, @NonNull ImageView posterImage, @NonNull FrameLayout videoPreview) {
    this.rootView = rootView;
    this.detailsVideoPlayer = detailsVideoPlayer;
    this.posterImage = posterImage;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the root takes the parent's layout params; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.details_section_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order player, poster, preview, and id is updated before each. A break
    // therefore reports the first one missing: for example poster_image when the player exists but
    // the poster does not.
    missingId: {
      id = R.id.details_video_player;
      PlayerView detailsVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailsVideoPlayer == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.video_preview;
      FrameLayout videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      return new VideoBinding((FrameLayout) rootView, detailsVideoPlayer, posterImage, videoPreview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
