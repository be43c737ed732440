/*
 * Binds the rating feedback section: an EditText for typed feedback and two TextViews, all under a
 * ConstraintLayout root. inflate builds details_section_rating_feedback and hands its root to
 * bind. bind checks rating_feedback, textHint and text_rating_feedback in that order, and throws
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class DetailsSectionRatingFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast to ConstraintLayout, not a child found by id; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView feedbackText;

  private DetailsSectionRatingFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ratingLayout, @NonNull EditText feedbackEditText,
      @NonNull TextView hintText, @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.ratingLayout = ratingLayout;
    this.feedbackEditText = feedbackEditText;
    this.hintText = hintText;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSectionRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so inflate returns the new root; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.details_section_rating_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionRatingFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout ratingLayout = (ConstraintLayout) rootView;

      // The EditText comes from rating_feedback, while the feedbackText field comes from
      // text_rating_feedback. The two ids are different views, and pointing a field at the other
      // id would bind a view of the wrong type or role.
      id = R.id.rating_feedback;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.text_rating_feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      return new DetailsSectionRatingFeedbackBinding((ConstraintLayout) rootView, ratingLayout,
          feedbackEditText, hintText, feedbackText);
    }
    // For example, if only text_rating_feedback is missing, the two earlier lookups succeed and id
    // still holds that last id here, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
