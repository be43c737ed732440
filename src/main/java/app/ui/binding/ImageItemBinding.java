/*
 * Builds a typed holder for an image item: a LinearLayout root with a subtitle text view and a
 * zoomable PhotoView. inflate creates the tree, and bind checks both children, throwing a
 * NullPointerException with the first missing id's name, so an instance always holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgSubtitle;

  @NonNull
  public final PhotoView imgTemplate;

  private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView imgSubtitle,
      @NonNull PhotoView imgTemplate) {
    this.rootView = rootView;
    this.imgSubtitle = imgSubtitle;
    this.imgTemplate = imgTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params even when attachToParent is false; when it is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before img_template, so when both are missing the message names img_subtitle.
      id = R.id.img_subtitle;
      TextView imgSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imgSubtitle == null) {
        break missingId;
      }

      id = R.id.img_template;
      PhotoView imgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgTemplate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ImageItemBinding((LinearLayout) rootView, imgSubtitle, imgTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
