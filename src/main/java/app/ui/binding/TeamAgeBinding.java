/*
 * Holds the three buttons and the label of a ConstraintLayout section about team age. Only bind is
 * offered, so callers pass an already inflated view. bind looks up btn_team_age1 to btn_team_age3
 * and then text_team_age, and returns the binding or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class TeamAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field numbers follow the ids: ageButton1 is btn_team_age1, ageButton2 is btn_team_age2,
   * and ageButton3 is btn_team_age3.
   */
  @NonNull
  public final AppCompatButton ageButton1;

  @NonNull
  public final AppCompatButton ageButton2;

  @NonNull
  public final AppCompatButton ageButton3;

  @NonNull
  public final TextView ageText;

  private TeamAgeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton ageButton1,
      @NonNull AppCompatButton ageButton2, @NonNull AppCompatButton ageButton3,
      @NonNull TextView ageText) {
    this.rootView = rootView;
    this.ageButton1 = ageButton1;
    this.ageButton2 = ageButton2;
    this.ageButton3 = ageButton3;
    this.ageText = ageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamAgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view; the four
    // checks run in the same order as the fields.
    missingId: {
      id = R.id.btn_team_age1;
      AppCompatButton ageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ageButton1 == null) {
        break missingId;
      }

      id = R.id.btn_team_age2;
      AppCompatButton ageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ageButton2 == null) {
        break missingId;
      }

      id = R.id.btn_team_age3;
      AppCompatButton ageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (ageButton3 == null) {
        break missingId;
      }

      id = R.id.text_team_age;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all four children were found.
      return new TeamAgeBinding((ConstraintLayout) rootView, ageButton1, ageButton2, ageButton3,
          ageText);
    }
    // For example, if btn_team_age2 is missing, id holds R.id.btn_team_age2 when the break fires,
    // and btn_team_age3 and text_team_age are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
