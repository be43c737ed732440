/*
 * Binds the activity_session_list layout: a CoordinatorLayout root with an app bar, a toolbar, a
 * LoadingLayoutView, a content frame holding a RecyclerView, and a progress header of three texts
 * and a ProgressBar. Callers use either inflate overload, and both end in bind. bind can also take
 * a view inflated elsewhere. bind resolves ten required children in a fixed order and fails on the
 * first one it cannot find, so a built instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.ui.common.loading.LoadingLayoutView;
import com.google.android.material.appbar.AppBarLayout;

public final class SessionListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A custom view type from the app's own UI package. Its behaviour lives in that class, and this
   * field only holds the reference found by ID.
   */
  @NonNull
  public final LoadingLayoutView loadingLayoutView;

  @NonNull
  public final TextView progressSessionsFraction;

  @NonNull
  public final TextView progressSessionsPercent;

  @NonNull
  public final ProgressBar progressSessionsProgbar;

  @NonNull
  public final TextView progressSessionsTitle;

  /**
   * A separate ConstraintLayout found by ID inside the CoordinatorLayout root. It is not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout sessionProgressHeader;

  /**
   * Found as a FrameLayout here. The same ID in other layouts may be declared with a different
   * type, so each binding casts to its own layout's type.
   */
  @NonNull
  public final FrameLayout sessionsContentFrames;

  @NonNull
  public final RecyclerView sessionsRecycler;

  @NonNull
  public final Toolbar toolbar;

  private SessionListBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull LoadingLayoutView loadingLayoutView,
      @NonNull TextView progressSessionsFraction, @NonNull TextView progressSessionsPercent,
      @NonNull ProgressBar progressSessionsProgbar, @NonNull TextView progressSessionsTitle,
      @NonNull ConstraintLayout sessionProgressHeader,
      @NonNull FrameLayout sessionsContentFrames, @NonNull RecyclerView sessionsRecycler,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.loadingLayoutView = loadingLayoutView;
    this.progressSessionsFraction = progressSessionsFraction;
    this.progressSessionsPercent = progressSessionsPercent;
    this.progressSessionsProgbar = progressSessionsProgbar;
    this.progressSessionsTitle = progressSessionsTitle;
    this.sessionProgressHeader = sessionProgressHeader;
    this.sessionsContentFrames = sessionsContentFrames;
    this.sessionsRecycler = sessionsRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The root gets no layout parameters from a
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the CoordinatorLayout and not the parent.
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListBinding bind(@NonNull View rootView) {
    // The first required child that is missing aborts the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout_view;
      LoadingLayoutView loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }

      id = R.id.progress_sessions_fraction;
      TextView progressSessionsFraction = ViewBindings.findChildViewById(rootView, id);
      if (progressSessionsFraction == null) {
        break missingId;
      }

      id = R.id.progress_sessions_percent;
      TextView progressSessionsPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressSessionsPercent == null) {
        break missingId;
      }

      id = R.id.progress_sessions_progbar;
      ProgressBar progressSessionsProgbar = ViewBindings.findChildViewById(rootView, id);
      if (progressSessionsProgbar == null) {
        break missingId;
      }

      id = R.id.progress_sessions_title;
      TextView progressSessionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressSessionsTitle == null) {
        break missingId;
      }

      id = R.id.session_progress_header;
      // The declared type forces an unchecked cast. A view with this ID that is not a
      // ConstraintLayout throws ClassCastException instead of reaching the missing-ID report.
      ConstraintLayout sessionProgressHeader = ViewBindings.findChildViewById(rootView, id);
      if (sessionProgressHeader == null) {
        break missingId;
      }

      id = R.id.sessions_content_frames;
      FrameLayout sessionsContentFrames = ViewBindings.findChildViewById(rootView, id);
      if (sessionsContentFrames == null) {
        break missingId;
      }

      id = R.id.sessions_recycler;
      RecyclerView sessionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all ten lookups succeed, so a wrong root
      // type throws ClassCastException and not the missing-ID error.
      return new SessionListBinding((CoordinatorLayout) rootView, appBarLayout, loadingLayoutView,
          progressSessionsFraction, progressSessionsPercent, progressSessionsProgbar,
          progressSessionsTitle, sessionProgressHeader, sessionsContentFrames, sessionsRecycler,
          toolbar);
    }
    // For example, if progress_sessions_percent and sessions_recycler are both absent, the message
    // ends in id/progress_sessions_percent, since that is checked fifth and the recycler ninth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
