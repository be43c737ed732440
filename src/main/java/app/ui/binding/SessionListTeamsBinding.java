/*
 * Binds the team list screen that goes with session lists. It holds an app bar, toolbar, save
 * button, a team card, a loading view, a content ConstraintLayout, a swipe-to-refresh container,
 * the teams recycler and a header text, all under a CoordinatorLayout root. inflate produces the
 * root and passes it to bind. bind checks the nine children in the order they are declared and
 * builds the binding only when every one is present. Otherwise the first absent id is turned into
 * its resource name and thrown in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.ui.common.loading.LoadingLayoutView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class SessionListTeamsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton saveCurriculumButton;

  @NonNull
  public final MaterialCardView teamItemCard;

  @NonNull
  public final LoadingLayoutView loadingLayoutView;

  @NonNull
  public final ConstraintLayout sessionsContent;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView teamsRecycler;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Toolbar toolbar;

  private SessionListTeamsBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton saveCurriculumButton,
      @NonNull MaterialCardView teamItemCard, @NonNull LoadingLayoutView loadingLayoutView,
      @NonNull ConstraintLayout sessionsContent, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull RecyclerView teamsRecycler, @NonNull TextView headerText, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.saveCurriculumButton = saveCurriculumButton;
    this.teamItemCard = teamItemCard;
    this.loadingLayoutView = loadingLayoutView;
    this.sessionsContent = sessionsContent;
    this.swipeContainer = swipeContainer;
    this.teamsRecycler = teamsRecycler;
    this.headerText = headerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionListTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so no parent layout parameters apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching is done by
    // addView below only when the caller asks.
    View root = inflater.inflate(R.layout.activity_session_list_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListTeamsBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. Whichever check breaks leaves its own id here for the
    // error message after the block.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_save_curriculum;
      MaterialButton saveCurriculumButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCurriculumButton == null) {
        break missingId;
      }

      // This card is a descendant found by id, not the root. It is required like every other view
      // here, so a layout without it fails binding.
      id = R.id.layout_item_team;
      MaterialCardView teamItemCard = ViewBindings.findChildViewById(rootView, id);
      if (teamItemCard == null) {
        break missingId;
      }

      id = R.id.loading_layout_view;
      LoadingLayoutView loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }

      // The ConstraintLayout field is looked up under the sessions_content_frames id. If the view
      // with that id is another type, the assignment throws ClassCastException rather than
      // breaking out of the block.
      id = R.id.sessions_content_frames;
      ConstraintLayout sessionsContent = ViewBindings.findChildViewById(rootView, id);
      if (sessionsContent == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.teams_recycler;
      RecyclerView teamsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamsRecycler == null) {
        break missingId;
      }

      // headerText is resolved from the textView2 id. Searching the layout for the field name will
      // not find it.
      id = R.id.textView2;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast fixes the root type to CoordinatorLayout, matching getRoot's return type.
      return new SessionListTeamsBinding((CoordinatorLayout) rootView, appBarLayout,
          saveCurriculumButton, teamItemCard, loadingLayoutView, sessionsContent, swipeContainer,
          teamsRecycler, headerText, toolbar);
    }
    // Only a break gets here. getResourceName converts the recorded id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
