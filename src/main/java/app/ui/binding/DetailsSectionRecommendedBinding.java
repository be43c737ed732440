/*
 * Gives typed access to the recommended section's description and image list. Both inflate
 * overloads end in bind, which checks that every needed child is present before building the
 * binding, so a returned binding never holds a null view.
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
 * Binding for details_section_recommended: a step text above its template graphics.
 */
public final class DetailsSectionRecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView recommendedDescription;

  @NonNull
  public final RecyclerView recommendedImages;

  private DetailsSectionRecommendedBinding(@NonNull ConstraintLayout rootView, @NonNull HtmlTextView recommendedDescription, @NonNull RecyclerView recommendedImages) {
    this.rootView = rootView;
    this.recommendedDescription = recommendedDescription;
    this.recommendedImages = recommendedImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSectionRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSectionRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then adding by hand keeps inflation apart from attaching;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.details_section_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionRecommendedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommended_description;
      // findChildViewById searches the root's children, so the root's own id never matches.
      HtmlTextView recommendedDescription = ViewBindings.findChildViewById(rootView, id);
      if (recommendedDescription == null) {
        break missingId;
      }

      id = R.id.recommended_images;
      // If the description is found but this list is not, id now holds recommended_images and the
      // exception names it.
      RecyclerView recommendedImages = ViewBindings.findChildViewById(rootView, id);
      if (recommendedImages == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new DetailsSectionRecommendedBinding((ConstraintLayout) rootView, recommendedDescription, recommendedImages);
    }
    // getResourceName gives the package, the type and the entry name, so the message shows the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
