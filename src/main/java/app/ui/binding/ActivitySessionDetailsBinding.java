/*
 * Builds a typed holder for the session details layout: a CoordinatorLayout root with an app bar,
 * a toolbar, a tab layout, a ViewPager2 and back and proceed buttons. The inflate overloads create
 * the tree and pass its root to bind, which searches six child ids in turn and constructs the
 * holder only when all are found. The first missing id is reported in a NullPointerException. This
 * class only holds the references and does not link the tabs to the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mibeno.footballforschools.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySessionDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Named btnBack but bound from id button_back, so the field name and the layout id differ;
   * search the layout for button_back, not btn_back.
   */
  @NonNull
  public final MaterialButton btnBack;

  /**
   * Likewise bound from button_proceed rather than an id matching the field name.
   */
  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TabLayout sessionDetailsTabLayout;

  @NonNull
  public final ViewPager2 sessionDetailsViewPager;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySessionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnProceed, @NonNull TabLayout sessionDetailsTabLayout,
      @NonNull ViewPager2 sessionDetailsViewPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnProceed = btnProceed;
    this.sessionDetailsTabLayout = sessionDetailsTabLayout;
    this.sessionDetailsViewPager = sessionDetailsViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching, if asked, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // If button_back is missing, the search stops here and the message names button_back, even
      // if later ids are also missing.
      id = R.id.button_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button_proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.session_details_tab_layout;
      TabLayout sessionDetailsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionDetailsTabLayout == null) {
        break missingId;
      }

      id = R.id.session_details_view_pager;
      ViewPager2 sessionDetailsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sessionDetailsViewPager == null) {
        break missingId;
      }

      // Uses the toolbar id that the profile layout also uses; each lookup searches only this
      // rootView's tree.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivitySessionDetailsBinding((CoordinatorLayout) rootView, appBarLayout, btnBack,
          btnProceed, sessionDetailsTabLayout, sessionDetailsViewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
