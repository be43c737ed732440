/*
 * Gives typed access to a rating row of five image buttons inside a ConstraintLayout root. inflate
 * creates details_section_rating without attaching it, optionally adds it to the parent, and calls
 * bind. bind casts the root, then finds rate_1ball through rate_5ball in ascending order, and
 * builds the binding only if all five exist. Otherwise it throws a NullPointerException naming the
 * first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class DetailsSectionRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ratingLayout;

  /**
   * The numbered fields follow the ids one to one: rate1Button is rate_1ball, and so on up to
   * rate5Button as rate_5ball; keep the two in step when renaming.
   */
  @NonNull
  public final ImageButton rate1Button;

  @NonNull
  public final ImageButton rate2Button;

  @NonNull
  public final ImageButton rate3Button;

  @NonNull
  public final ImageButton rate4Button;

  @NonNull
  public final ImageButton rate5Button;

  private DetailsSectionRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ratingLayout, @NonNull ImageButton rate1Button,
      @NonNull ImageButton rate2Button, @NonNull ImageButton rate3Button,
      @NonNull ImageButton rate4Button, @NonNull ImageButton rate5Button) {
    this.rootView = rootView;
    this.ratingLayout = ratingLayout;
    this.rate1Button = rate1Button;
    this.rate2Button = rate2Button;
    this.rate3Button = rate3Button;
    this.rate4Button = rate4Button;
    this.rate5Button = rate5Button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSectionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.details_section_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup so that the break reports the failing view. If rate_3ball
    // and rate_4ball are both absent, the message names rate_3ball, because the checks for
    // rate_4ball and rate_5ball never run.
    missingId: {
      // Cast before the lookups, so a root of the wrong type throws ClassCastException without any
      // child being searched.
      ConstraintLayout ratingLayout = (ConstraintLayout) rootView;

      id = R.id.rate_1ball;
      ImageButton rate1Button = ViewBindings.findChildViewById(rootView, id);
      if (rate1Button == null) {
        break missingId;
      }

      id = R.id.rate_2ball;
      ImageButton rate2Button = ViewBindings.findChildViewById(rootView, id);
      if (rate2Button == null) {
        break missingId;
      }

      id = R.id.rate_3ball;
      ImageButton rate3Button = ViewBindings.findChildViewById(rootView, id);
      if (rate3Button == null) {
        break missingId;
      }

      id = R.id.rate_4ball;
      ImageButton rate4Button = ViewBindings.findChildViewById(rootView, id);
      if (rate4Button == null) {
        break missingId;
      }

      id = R.id.rate_5ball;
      ImageButton rate5Button = ViewBindings.findChildViewById(rootView, id);
      if (rate5Button == null) {
        break missingId;
      }

      return new DetailsSectionRatingBinding((ConstraintLayout) rootView, ratingLayout, rate1Button,
          rate2Button, rate3Button, rate4Button, rate5Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
