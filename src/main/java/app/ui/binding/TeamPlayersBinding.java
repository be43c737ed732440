/*
 * Holds two buttons and a label of a ConstraintLayout section about team players. bind, the only
 * factory, takes an already inflated root and looks up btn_team_players1, btn_team_players2 and
 * text_team_players in that order. It returns the binding or throws naming the first id not found.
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

public final class TeamPlayersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * playersButton1 and playersButton2 correspond to btn_team_players1 and btn_team_players2 in
   * that order.
   */
  @NonNull
  public final AppCompatButton playersButton1;

  @NonNull
  public final AppCompatButton playersButton2;

  @NonNull
  public final TextView playersText;

  private TeamPlayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton playersButton1, @NonNull AppCompatButton playersButton2,
      @NonNull TextView playersText) {
    this.rootView = rootView;
    this.playersButton1 = playersButton1;
    this.playersButton2 = playersButton2;
    this.playersText = playersText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPlayersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null result from any lookup breaks out with id naming that view; the constructor runs only
    // when all three were found.
    missingId: {
      id = R.id.btn_team_players1;
      AppCompatButton playersButton1 = ViewBindings.findChildViewById(rootView, id);
      if (playersButton1 == null) {
        break missingId;
      }

      id = R.id.btn_team_players2;
      AppCompatButton playersButton2 = ViewBindings.findChildViewById(rootView, id);
      if (playersButton2 == null) {
        break missingId;
      }

      id = R.id.text_team_players;
      TextView playersText = ViewBindings.findChildViewById(rootView, id);
      if (playersText == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a wrong root type throws
      // ClassCastException once the children are confirmed.
      return new TeamPlayersBinding((ConstraintLayout) rootView, playersButton1, playersButton2,
          playersText);
    }
    // For example, with only btn_team_players2 absent, the first lookup succeeds and the second
    // breaks, so the message names btn_team_players2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
