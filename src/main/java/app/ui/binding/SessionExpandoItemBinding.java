/*
 * Binds the item_session_expando layout: a ConstraintLayout root with a train-session button, two
 * duration texts and an included requirements section. The included section is found as a plain
 * view and then bound by DetailsSectionRequirementsBinding.bind, and the result is stored as a
 * nested binding. This class's inflate builds the layout and calls bind, so one call yields both
 * the outer and the nested references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;

public final class SessionExpandoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnTrainSession;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView sessionDuration;

  @NonNull
  public final TextView sessionDurationFixed;

  /**
   * A binding for the included section, not a view. Reach its views through this object's own
   * fields.
   */
  @NonNull
  public final DetailsSectionRequirementsBinding sessionRequirements;

  private SessionExpandoItemBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnTrainSession, @NonNull ConstraintLayout container,
      @NonNull TextView sessionDuration, @NonNull TextView sessionDurationFixed,
      @NonNull DetailsSectionRequirementsBinding sessionRequirements) {
    this.root = root;
    this.btnTrainSession = btnTrainSession;
    this.container = container;
    this.sessionDuration = sessionDuration;
    this.sessionDurationFixed = sessionDurationFixed;
    this.sessionRequirements = sessionRequirements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionExpandoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the item
    // itself. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_session_expando, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionExpandoItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing aborts the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_train_session;
      MaterialButton btnTrainSession = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainSession == null) {
        break missingId;
      }

      // This cast runs after the button lookup. A missing button is therefore reported before a
      // wrong root type can throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.session_duration;
      TextView sessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (sessionDuration == null) {
        break missingId;
      }

      id = R.id.session_duration_fixed;
      TextView sessionDurationFixed = ViewBindings.findChildViewById(rootView, id);
      if (sessionDurationFixed == null) {
        break missingId;
      }

      id = R.id.session_requirements;
      // Kept as a plain View because it is handed whole to another binding's bind rather than
      // stored directly.
      View sessionRequirements = ViewBindings.findChildViewById(rootView, id);
      if (sessionRequirements == null) {
        break missingId;
      }
      // This line is reached only after the null check, so the nested bind never receives null.
      // Whatever it does about its own children is decided inside that method.
      DetailsSectionRequirementsBinding binding_sessionRequirements = DetailsSectionRequirementsBinding.bind(sessionRequirements);

      return new SessionExpandoItemBinding((ConstraintLayout) rootView, btnTrainSession, container,
          sessionDuration, sessionDurationFixed, binding_sessionRequirements);
    }
    // If session_duration_fixed and session_requirements are both absent, the message names
    // session_duration_fixed, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
