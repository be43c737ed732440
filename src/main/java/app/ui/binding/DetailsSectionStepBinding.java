/*
 * Wraps the details_section_step layout: inflate builds its view tree and hands the root to bind,
 * which finds the HtmlTextView description and the RecyclerView image strip by id. If either child
 * is missing, bind throws and names the absent id, so a returned binding always holds both views
 * and a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binding for details_section_step: a life-skills step text above its strip of images.
 */
public final class DetailsSectionStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView stepDescription;

  @NonNull
  public final RecyclerView stepImages;

  private DetailsSectionStepBinding(@NonNull ConstraintLayout rootView, @NonNull HtmlTextView stepDescription, @NonNull RecyclerView stepImages) {
    this.rootView = rootView;
    this.stepDescription = stepDescription;
    this.stepImages = stepImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSectionStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSectionStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets attachToParent false, so the root still takes the parent's layout
    // params; attaching happens through addView only when asked.
    View root = inflater.inflate(R.layout.details_section_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionStepBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view not found.
    // The label and the String below share a name, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.step_description;
      HtmlTextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.step_images;
      RecyclerView stepImages = ViewBindings.findChildViewById(rootView, id);
      if (stepImages == null) {
        break missingId;
      }

      return new DetailsSectionStepBinding((ConstraintLayout) rootView, stepDescription, stepImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
