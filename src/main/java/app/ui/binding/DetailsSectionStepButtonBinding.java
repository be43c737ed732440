/*
 * Binds a step button layout whose root is a LinearLayout holding one MaterialButton. inflate
 * creates details_section_step_button and calls bind. bind finds button_step and returns a binding
 * holding the button and the root, or throws naming button_step when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;

public final class DetailsSectionStepButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton stepButton;

  /**
   * The root itself cast to LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout stepLayout;

  private DetailsSectionStepButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton stepButton, @NonNull LinearLayout stepLayout) {
    this.rootView = rootView;
    this.stepButton = stepButton;
    this.stepLayout = stepLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSectionStepButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.details_section_step_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionStepButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The button is searched before the root is cast. A missing button is therefore reported with
    // a NullPointerException even when the root is not a LinearLayout, and the ClassCastException
    // can only arise once the button was found.
    missingId: {
      id = R.id.button_step;
      MaterialButton stepButton = ViewBindings.findChildViewById(rootView, id);
      if (stepButton == null) {
        break missingId;
      }

      LinearLayout stepLayout = (LinearLayout) rootView;

      return new DetailsSectionStepButtonBinding((LinearLayout) rootView, stepButton,
          stepLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
