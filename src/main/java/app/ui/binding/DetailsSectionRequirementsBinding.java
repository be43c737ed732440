/*
 * Holds the views of a requirements section: five ImageViews and one TextView under a
 * ConstraintLayout root. inflate creates details_section_requirements and passes its root to bind.
 * bind casts the root first, then looks up img_balls, img_cones, img_goals, img_markers,
 * img_shirts and text_need in that order. All six must be found for a binding to be returned;
 * otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class DetailsSectionRequirementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself cast to ConstraintLayout, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout needLayout;

  @NonNull
  public final ImageView ballsImage;

  @NonNull
  public final ImageView conesImage;

  @NonNull
  public final ImageView goalsImage;

  @NonNull
  public final ImageView markersImage;

  @NonNull
  public final ImageView shirtsImage;

  @NonNull
  public final TextView needText;

  private DetailsSectionRequirementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout needLayout, @NonNull ImageView ballsImage,
      @NonNull ImageView conesImage, @NonNull ImageView goalsImage, @NonNull ImageView markersImage,
      @NonNull ImageView shirtsImage, @NonNull TextView needText) {
    this.rootView = rootView;
    this.needLayout = needLayout;
    this.ballsImage = ballsImage;
    this.conesImage = conesImage;
    this.goalsImage = goalsImage;
    this.markersImage = markersImage;
    this.shirtsImage = shirtsImage;
    this.needText = needText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSectionRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, which bind requires; when
    // attachToParent is true, the root is added to parent right after.
    View root = inflater.inflate(R.layout.details_section_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionRequirementsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id naming that view; control only reaches the constructor
    // call when every lookup returned a view.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException and no child
      // is searched.
      ConstraintLayout needLayout = (ConstraintLayout) rootView;

      id = R.id.img_balls;
      ImageView ballsImage = ViewBindings.findChildViewById(rootView, id);
      if (ballsImage == null) {
        break missingId;
      }

      id = R.id.img_cones;
      ImageView conesImage = ViewBindings.findChildViewById(rootView, id);
      if (conesImage == null) {
        break missingId;
      }

      id = R.id.img_goals;
      ImageView goalsImage = ViewBindings.findChildViewById(rootView, id);
      if (goalsImage == null) {
        break missingId;
      }

      id = R.id.img_markers;
      ImageView markersImage = ViewBindings.findChildViewById(rootView, id);
      if (markersImage == null) {
        break missingId;
      }

      id = R.id.img_shirts;
      ImageView shirtsImage = ViewBindings.findChildViewById(rootView, id);
      if (shirtsImage == null) {
        break missingId;
      }

      // Checked last, so text_need is only reported as missing when all five images were found.
      id = R.id.text_need;
      TextView needText = ViewBindings.findChildViewById(rootView, id);
      if (needText == null) {
        break missingId;
      }

      return new DetailsSectionRequirementsBinding((ConstraintLayout) rootView, needLayout,
          ballsImage, conesImage, goalsImage, markersImage, shirtsImage, needText);
    }
    // For example, with img_goals and text_need both absent, the break happens at img_goals, so
    // the message names img_goals and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
