/*
 * Binds the activity_session_filtering layout: a CoordinatorLayout root holding an app bar, a
 * toolbar, a filters RecyclerView and an included add-team item. The included item is bound
 * through ItemButtonAddTeamBinding.bind and kept as a nested binding. Both inflate overloads end
 * in bind, which checks the four required children in a fixed order before building the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SessionFilteringBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding for the included add-team view. Its views are reached through this object.
   */
  @NonNull
  public final ItemButtonAddTeamBinding itemButtonAddTeam;

  @NonNull
  public final RecyclerView recyclerViewFilters;

  @NonNull
  public final Toolbar toolbar;

  private SessionFilteringBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ItemButtonAddTeamBinding itemButtonAddTeam,
      @NonNull RecyclerView recyclerViewFilters, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.itemButtonAddTeam = itemButtonAddTeam;
    this.recyclerViewFilters = recyclerViewFilters;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root. Any
    // layout_ attributes on the root element are not applied until the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the CoordinatorLayout itself comes back. Attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_session_filtering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionFilteringBinding bind(@NonNull View rootView) {
    // The first required child that is missing aborts the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.item_button_add_team;
      // Looked up as a plain View because only the nested binding, not the view, is stored.
      View itemButtonAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonAddTeam == null) {
        break missingId;
      }
      // A null view cannot reach this line, because the check above breaks out first.
      ItemButtonAddTeamBinding binding_itemButtonAddTeam = ItemButtonAddTeamBinding.bind(itemButtonAddTeam);

      id = R.id.recycler_view_filters;
      RecyclerView recyclerViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilters == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-ID error.
      return new SessionFilteringBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_itemButtonAddTeam, recyclerViewFilters, toolbar);
    }
    // For example, if recycler_view_filters and toolbar are both absent, only
    // recycler_view_filters is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
