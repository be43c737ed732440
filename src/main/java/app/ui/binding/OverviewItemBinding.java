/*
 * Gives typed access to the item_overview layout: a ConstraintLayout root with a title text, a
 * duration text and an image. inflate builds the layout and hands it to bind, and bind can also
 * take a view that was inflated elsewhere. Each public field is set once in bind and never
 * reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class OverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The root view cast to ConstraintLayout, so this is the same object that getRoot returns, not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView overviewItemDuration;

  @NonNull
  public final ImageView overviewItemImg;

  @NonNull
  public final TextView overviewItemTitle;

  private OverviewItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull TextView overviewItemDuration,
      @NonNull ImageView overviewItemImg, @NonNull TextView overviewItemTitle) {
    this.root = root;
    this.container = container;
    this.overviewItemDuration = overviewItemDuration;
    this.overviewItemImg = overviewItemImg;
    this.overviewItemTitle = overviewItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout itself rather than the parent.
    // Attaching, when requested, happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing aborts the lookup and is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when all three children are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.overview_item_duration;
      TextView overviewItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemDuration == null) {
        break missingId;
      }

      id = R.id.overview_item_img;
      ImageView overviewItemImg = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemImg == null) {
        break missingId;
      }

      id = R.id.overview_item_title;
      TextView overviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemTitle == null) {
        break missingId;
      }

      return new OverviewItemBinding((ConstraintLayout) rootView, container, overviewItemDuration,
          overviewItemImg, overviewItemTitle);
    }
    // The search stops at the first gap. If both overview_item_img and overview_item_title are
    // absent, the message names only overview_item_img, because the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
