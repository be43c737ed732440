/*
 * Holds typed references to the widgets of the team create/update screen, whose root is a
 * CoordinatorLayout, so callers reach each widget without repeated id lookups. Callers get an
 * instance either from inflate, which inflates the layout and hands its root to bind, or by
 * calling bind directly on a root that is already inflated. bind resolves every required child by
 * id in a fixed order and wraps each of the five included sub-layouts in its own binding object.
 * It then either builds the instance or throws, naming the first id it could not find. All
 * references are final and are set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class CreateUpdateTeamBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower CoordinatorLayout
   * type instead of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSaveTeam;

  @NonNull
  public final AppCompatEditText editTextBoysInTeam;

  @NonNull
  public final AppCompatEditText editTextGirlsInTeam;

  @NonNull
  public final AppCompatEditText editTextTeamName;

  @NonNull
  public final TextView errorMessageTeam;

  /**
   * Refers to a binding object for an included layout rather than to a view, so that sub-layout's
   * widgets are reached through its own fields. layoutBalls, layoutField, layoutPlayers and
   * layoutProgress below follow the same pattern.
   */
  @NonNull
  public final TeamAgeBinding layoutAge;

  @NonNull
  public final TeamBallsBinding layoutBalls;

  @NonNull
  public final TeamFieldBinding layoutField;

  @NonNull
  public final TeamPlayersBinding layoutPlayers;

  @NonNull
  public final CurriculumBinding layoutProgress;

  @NonNull
  public final TextView messageMissingTeam;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBoysInTeam;

  @NonNull
  public final TextView textGirlsInTeam;

  @NonNull
  public final TextView textTeamName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has found every argument before the
   * constructor is called.
   */
  private CreateUpdateTeamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnSaveTeam,
      @NonNull AppCompatEditText editTextBoysInTeam, @NonNull AppCompatEditText editTextGirlsInTeam,
      @NonNull AppCompatEditText editTextTeamName, @NonNull TextView errorMessageTeam,
      @NonNull TeamAgeBinding layoutAge, @NonNull TeamBallsBinding layoutBalls,
      @NonNull TeamFieldBinding layoutField, @NonNull TeamPlayersBinding layoutPlayers,
      @NonNull CurriculumBinding layoutProgress, @NonNull TextView messageMissingTeam,
      @NonNull ScrollView scrollView, @NonNull TextView textBoysInTeam,
      @NonNull TextView textGirlsInTeam, @NonNull TextView textTeamName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSaveTeam = btnSaveTeam;
    this.editTextBoysInTeam = editTextBoysInTeam;
    this.editTextGirlsInTeam = editTextGirlsInTeam;
    this.editTextTeamName = editTextTeamName;
    this.errorMessageTeam = errorMessageTeam;
    this.layoutAge = layoutAge;
    this.layoutBalls = layoutBalls;
    this.layoutField = layoutField;
    this.layoutPlayers = layoutPlayers;
    this.layoutProgress = layoutProgress;
    this.messageMissingTeam = messageMissingTeam;
    this.scrollView = scrollView;
    this.textBoysInTeam = textBoysInTeam;
    this.textGirlsInTeam = textGirlsInTeam;
    this.textTeamName = textTeamName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent: the root is inflated without parent-derived layout parameters and
   * is left detached.
   */
  @NonNull
  public static CreateUpdateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static CreateUpdateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the layout root; passing parent still lets it build layout parameters from that
    // parent.
    View root = inflater.inflate(R.layout.activity_create_update_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, in the order the fields are
   * declared. The id is stored before each lookup, so when a lookup returns null the break leaves
   * the labeled block with id naming that view. Example: if edit_text_team_name is absent, the
   * first four lookups succeed, id holds R.id.edit_text_team_name at the break, and the exception
   * message ends with that resource's package:type/entry name. Only the first missing id is ever
   * reported.
   */
  @NonNull
  public static CreateUpdateTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label and the String local variable after the block are both named missingId, but Java
    // keeps labels and variables in separate namespaces, so the names do not clash.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_save_team;
      MaterialButton btnSaveTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTeam == null) {
        break missingId;
      }

      id = R.id.edit_text_boys_in_team;
      AppCompatEditText editTextBoysInTeam = ViewBindings.findChildViewById(rootView, id);
      if (editTextBoysInTeam == null) {
        break missingId;
      }

      id = R.id.edit_text_girls_in_team;
      AppCompatEditText editTextGirlsInTeam = ViewBindings.findChildViewById(rootView, id);
      if (editTextGirlsInTeam == null) {
        break missingId;
      }

      id = R.id.edit_text_team_name;
      AppCompatEditText editTextTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTeamName == null) {
        break missingId;
      }

      id = R.id.error_message_team;
      TextView errorMessageTeam = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTeam == null) {
        break missingId;
      }

      id = R.id.layout_age;
      View layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }
      // Here the code only checks that the include's root exists; TeamAgeBinding.bind resolves the
      // widgets inside it.
      TeamAgeBinding binding_layoutAge = TeamAgeBinding.bind(layoutAge);

      id = R.id.layout_balls;
      View layoutBalls = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalls == null) {
        break missingId;
      }
      TeamBallsBinding binding_layoutBalls = TeamBallsBinding.bind(layoutBalls);

      id = R.id.layout_field;
      View layoutField = ViewBindings.findChildViewById(rootView, id);
      if (layoutField == null) {
        break missingId;
      }
      TeamFieldBinding binding_layoutField = TeamFieldBinding.bind(layoutField);

      id = R.id.layout_players;
      View layoutPlayers = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayers == null) {
        break missingId;
      }
      TeamPlayersBinding binding_layoutPlayers = TeamPlayersBinding.bind(layoutPlayers);

      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      CurriculumBinding binding_layoutProgress = CurriculumBinding.bind(layoutProgress);

      id = R.id.message_missing_team;
      TextView messageMissingTeam = ViewBindings.findChildViewById(rootView, id);
      if (messageMissingTeam == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_boys_in_team;
      TextView textBoysInTeam = ViewBindings.findChildViewById(rootView, id);
      if (textBoysInTeam == null) {
        break missingId;
      }

      id = R.id.text_girls_in_team;
      TextView textGirlsInTeam = ViewBindings.findChildViewById(rootView, id);
      if (textGirlsInTeam == null) {
        break missingId;
      }

      id = R.id.text_team_name;
      TextView textTeamName = ViewBindings.findChildViewById(rootView, id);
      if (textTeamName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new CreateUpdateTeamBinding((CoordinatorLayout) rootView, appBarLayout, btnSaveTeam,
          editTextBoysInTeam, editTextGirlsInTeam, editTextTeamName, errorMessageTeam,
          binding_layoutAge, binding_layoutBalls, binding_layoutField, binding_layoutPlayers,
          binding_layoutProgress, messageMissingTeam, scrollView, textBoysInTeam, textGirlsInTeam,
          textTeamName, toolbar);
    }
    // Reached only through a break, at which point id still holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
