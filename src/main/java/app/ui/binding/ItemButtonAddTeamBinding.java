/*
 * Builds a typed holder for an add-team item whose ConstraintLayout root contains one
 * MaterialButton. bind looks up the button, throwing a NullPointerException with its resource name
 * if it is absent. It exposes the root twice: as getRoot() and as containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;

public final class ItemButtonAddTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addTeamButton;

  /**
   * Same object as rootView, not a separate child; changes made through it affect the root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private ItemButtonAddTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addTeamButton, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.addTeamButton = addTeamButton;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_add_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonAddTeamBinding bind(@NonNull View rootView) {
    // With a single required child, the failure is thrown directly instead of through a labeled
    // block.
    MaterialButton addTeamButton = ViewBindings.findChildViewById(rootView, R.id.add_team_button);
    if (addTeamButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.add_team_button)));
    }
    // The root is cast rather than looked up, because findChildViewById searches only below the
    // root; a non-ConstraintLayout root throws ClassCastException.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    return new ItemButtonAddTeamBinding((ConstraintLayout) rootView, addTeamButton,
        containerLayout);
  }
}
