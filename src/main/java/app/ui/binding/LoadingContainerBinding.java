/*
 * Gives typed access to a loading container rooted at a NestedScrollView: a progress indicator
 * plus an error panel made of a frame, an image, a layout, a title, a text and a retry button.
 * inflate builds loading_container and passes its root to bind. bind looks up the seven child
 * views in a fixed order and casts the root to NestedScrollView between the error title and the
 * loading indicator. It returns the binding only when all seven are present; otherwise it throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and set once by the private constructor, which only bind reaches, so a
 * binding always holds the same view instances.
 */
public final class LoadingContainerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout errorFrameLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitle;

  /**
   * The root cast to NestedScrollView, not a child; it is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialButton tryAgainButton;

  private LoadingContainerBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout errorFrameLayout, @NonNull ImageView errorImage,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorText,
      @NonNull TextView errorTitle, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar loadingIndicator, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.errorFrameLayout = errorFrameLayout;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
    this.scrollView = scrollView;
    this.loadingIndicator = loadingIndicator;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new NestedScrollView root, which bind casts;
    // attaching to parent happens separately below.
    View root = inflater.inflate(R.layout.loading_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups sets which id is reported: the five error views first, then the
    // loading indicator, then the retry button.
    missingId: {
      id = R.id.error_frame_layout;
      FrameLayout errorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorFrameLayout == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence. If the root is another type, the five error
      // views are still searched first, and ClassCastException is thrown only once all of them are
      // found; loading_indicator and try_again_button are then never searched.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new LoadingContainerBinding((NestedScrollView) rootView, errorFrameLayout, errorImage,
          errorLayout, errorText, errorTitle, scrollView, loadingIndicator, tryAgainButton);
    }
    // For example, with error_layout and try_again_button both absent, the break fires at
    // error_layout, so the message names error_layout alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
