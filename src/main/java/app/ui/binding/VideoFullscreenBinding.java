/*
 * Binds the fullscreen video screen: a FrameLayout root with one required media3 PlayerView.
 * inflate produces the root from the layout and passes it to bind. bind returns the binding, or
 * throws a NullPointerException naming the player view's id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class VideoFullscreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlayerView videoView;

    private VideoFullscreenBinding(@NonNull FrameLayout rootView, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout parameters and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the FrameLayout root itself. addView below runs
        // only on request.
        View root = inflater.inflate(R.layout.activity_video_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFullscreenBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.video_view;
            // The PlayerView is the only required child. If the view under this id has another
            // type, the assignment throws ClassCastException instead of breaking out.
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new VideoFullscreenBinding((FrameLayout) rootView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
