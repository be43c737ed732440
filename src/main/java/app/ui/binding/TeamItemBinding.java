/*
 * Binds one team card in a list. It exposes 17 views: four icons, four buttons (one of them an
 * ImageButton), progress widgets, two layout sections and four texts. The MaterialCardView root is
 * also published as teamItemCard. Only the three-argument inflate exists. It inflates the card and
 * passes it to bind. bind checks each required child in declaration order and either builds the
 * binding or throws a NullPointerException carrying the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class TeamItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. teamItemCard refers to the same object.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView ageGroupIcon;

  @NonNull
  public final ImageView averageSpaceIcon;

  @NonNull
  public final ImageView ballsCountIcon;

  @NonNull
  public final MaterialButton assignToTeamButton;

  @NonNull
  public final MaterialButton teamSessionsButton;

  @NonNull
  public final ImageButton teamSettingsButton;

  @NonNull
  public final ImageView kidsCountIcon;

  /**
   * The same instance as root, made public so callers can reach the card directly without getRoot.
   */
  @NonNull
  public final MaterialCardView teamItemCard;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ProgressBar sessionsProgress;

  @NonNull
  public final LinearLayout bottomHalf;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final TextView availableLabelText;

  @NonNull
  public final TextView availableSessionsText;

  @NonNull
  public final TextView completedSessionsText;

  @NonNull
  public final TextView teamNameText;

  private TeamItemBinding(@NonNull MaterialCardView root, @NonNull ImageView ageGroupIcon,
      @NonNull ImageView averageSpaceIcon, @NonNull ImageView ballsCountIcon,
      @NonNull MaterialButton assignToTeamButton, @NonNull MaterialButton teamSessionsButton,
      @NonNull ImageButton teamSettingsButton, @NonNull ImageView kidsCountIcon,
      @NonNull MaterialCardView teamItemCard, @NonNull MaterialButton proceedButton,
      @NonNull ConstraintLayout progressLayout, @NonNull ProgressBar sessionsProgress,
      @NonNull LinearLayout bottomHalf, @NonNull ConstraintLayout buttonsLayout,
      @NonNull TextView availableLabelText, @NonNull TextView availableSessionsText,
      @NonNull TextView completedSessionsText, @NonNull TextView teamNameText) {
    this.root = root;
    this.ageGroupIcon = ageGroupIcon;
    this.averageSpaceIcon = averageSpaceIcon;
    this.ballsCountIcon = ballsCountIcon;
    this.assignToTeamButton = assignToTeamButton;
    this.teamSessionsButton = teamSessionsButton;
    this.teamSettingsButton = teamSettingsButton;
    this.kidsCountIcon = kidsCountIcon;
    this.teamItemCard = teamItemCard;
    this.proceedButton = proceedButton;
    this.progressLayout = progressLayout;
    this.sessionsProgress = sessionsProgress;
    this.bottomHalf = bottomHalf;
    this.buttonsLayout = buttonsLayout;
    this.availableLabelText = availableLabelText;
    this.availableSessionsText = availableSessionsText;
    this.completedSessionsText = completedSessionsText;
    this.teamNameText = teamNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself, even when parent is given for
    // layout parameters. addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamItemBinding bind(@NonNull View rootView) {
    // id holds whichever lookup is running. A break leaves it set to the failing id. For example,
    // if age_group and average_space resolve but balls_count does not, the message names
    // balls_count.
    int id;
    missingId: {
      id = R.id.age_group;
      ImageView ageGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ageGroupIcon == null) {
        break missingId;
      }

      id = R.id.average_space;
      ImageView averageSpaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (averageSpaceIcon == null) {
        break missingId;
      }

      id = R.id.balls_count;
      ImageView ballsCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ballsCountIcon == null) {
        break missingId;
      }

      id = R.id.button_assign_to_team;
      MaterialButton assignToTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (assignToTeamButton == null) {
        break missingId;
      }

      id = R.id.button_team_sessions;
      MaterialButton teamSessionsButton = ViewBindings.findChildViewById(rootView, id);
      if (teamSessionsButton == null) {
        break missingId;
      }

      // This field is an ImageButton, unlike the MaterialButton fields above. If the view under
      // this id has another type, the assignment throws ClassCastException rather than breaking
      // out.
      id = R.id.button_team_settings;
      ImageButton teamSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (teamSettingsButton == null) {
        break missingId;
      }

      id = R.id.kids_count;
      ImageView kidsCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (kidsCountIcon == null) {
        break missingId;
      }

      // The card is the root itself, so it is taken by cast rather than looked up and cannot
      // trigger the missing-id path. A root of another type throws ClassCastException here, before
      // the remaining lookups run.
      MaterialCardView teamItemCard = (MaterialCardView) rootView;

      id = R.id.proceed_button;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_sessions;
      ProgressBar sessionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (sessionsProgress == null) {
        break missingId;
      }

      id = R.id.team_item_bottom_half;
      LinearLayout bottomHalf = ViewBindings.findChildViewById(rootView, id);
      if (bottomHalf == null) {
        break missingId;
      }

      id = R.id.team_item_buttons;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Two close ids: text_sessions_are_available feeds availableLabelText, and
      // text_sessions_available feeds availableSessionsText. Exchanging them swaps what the two
      // fields refer to.
      id = R.id.text_sessions_are_available;
      TextView availableLabelText = ViewBindings.findChildViewById(rootView, id);
      if (availableLabelText == null) {
        break missingId;
      }

      id = R.id.text_sessions_available;
      TextView availableSessionsText = ViewBindings.findChildViewById(rootView, id);
      if (availableSessionsText == null) {
        break missingId;
      }

      // completedSessionsText is the third text in this group and is required just like the other
      // two.
      id = R.id.text_sessions_completed;
      TextView completedSessionsText = ViewBindings.findChildViewById(rootView, id);
      if (completedSessionsText == null) {
        break missingId;
      }

      id = R.id.text_team_name;
      TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamNameText == null) {
        break missingId;
      }

      // rootView is passed twice: cast once for root and already cast as teamItemCard. Both fields
      // therefore point to the same card.
      return new TeamItemBinding((MaterialCardView) rootView, ageGroupIcon, averageSpaceIcon,
          ballsCountIcon, assignToTeamButton, teamSessionsButton, teamSettingsButton, kidsCountIcon,
          teamItemCard, proceedButton, progressLayout, sessionsProgress, bottomHalf, buttonsLayout,
          availableLabelText, availableSessionsText, completedSessionsText, teamNameText);
    }
    // Only a break reaches this point. The exception carries the full resource name of the id
    // recorded last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
