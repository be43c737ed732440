/*
 * Holds two buttons and a label of a ConstraintLayout section about team balls. bind is the only
 * factory: it takes an already inflated root, looks up btn_team_balls1, btn_team_balls2 and
 * text_team_balls in order, and returns the binding or throws naming the first one not found.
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

public final class TeamBallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ballsButton1 and ballsButton2 map to btn_team_balls1 and btn_team_balls2 in that order.
   */
  @NonNull
  public final AppCompatButton ballsButton1;

  @NonNull
  public final AppCompatButton ballsButton2;

  @NonNull
  public final TextView ballsText;

  private TeamBallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ballsButton1, @NonNull AppCompatButton ballsButton2,
      @NonNull TextView ballsText) {
    this.rootView = rootView;
    this.ballsButton1 = ballsButton1;
    this.ballsButton2 = ballsButton2;
    this.ballsText = ballsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamBallsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks here with id naming that view; reaching the return means all three
    // lookups found views.
    missingId: {
      id = R.id.btn_team_balls1;
      AppCompatButton ballsButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ballsButton1 == null) {
        break missingId;
      }

      id = R.id.btn_team_balls2;
      AppCompatButton ballsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ballsButton2 == null) {
        break missingId;
      }

      id = R.id.text_team_balls;
      TextView ballsText = ViewBindings.findChildViewById(rootView, id);
      if (ballsText == null) {
        break missingId;
      }

      // The root is cast only at this point, so a wrong root type surfaces as ClassCastException
      // after all three children were found.
      return new TeamBallsBinding((ConstraintLayout) rootView, ballsButton1, ballsButton2, ballsText);
    }
    // For example, with both buttons present and text_team_balls absent, id holds
    // R.id.text_team_balls and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
