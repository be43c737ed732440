/*
 * Holds three buttons and a label of a ConstraintLayout section about the team field. Callers
 * supply an already inflated root to bind, the only factory. bind finds btn_team_field1 to
 * btn_team_field3 and then text_team_field, and returns the binding or throws naming the first
 * missing id.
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

public final class TeamFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Numbered to match the ids: fieldButton1 is btn_team_field1, and so on through fieldButton3 as
   * btn_team_field3.
   */
  @NonNull
  public final AppCompatButton fieldButton1;

  @NonNull
  public final AppCompatButton fieldButton2;

  @NonNull
  public final AppCompatButton fieldButton3;

  @NonNull
  public final TextView fieldText;

  private TeamFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fieldButton1, @NonNull AppCompatButton fieldButton2,
      @NonNull AppCompatButton fieldButton3, @NonNull TextView fieldText) {
    this.rootView = rootView;
    this.fieldButton1 = fieldButton1;
    this.fieldButton2 = fieldButton2;
    this.fieldButton3 = fieldButton3;
    this.fieldText = fieldText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that the break reports the view that failed; later
    // lookups are skipped once one fails.
    missingId: {
      id = R.id.btn_team_field1;
      AppCompatButton fieldButton1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldButton1 == null) {
        break missingId;
      }

      id = R.id.btn_team_field2;
      AppCompatButton fieldButton2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldButton2 == null) {
        break missingId;
      }

      id = R.id.btn_team_field3;
      AppCompatButton fieldButton3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldButton3 == null) {
        break missingId;
      }

      id = R.id.text_team_field;
      TextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so ClassCastException for a
      // non-ConstraintLayout root comes only once every child was found.
      return new TeamFieldBinding((ConstraintLayout) rootView, fieldButton1, fieldButton2,
          fieldButton3, fieldText);
    }
    // For example, if btn_team_field1 and text_team_field are both absent, the first check breaks
    // at once, so the message names btn_team_field1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
