/*
 * Binds the activity_session_list_download layout: a CoordinatorLayout root with an app bar, a
 * toolbar, a title text, a LoadingLayoutView and a content frame holding a RecyclerView. The
 * one-argument inflate delegates to the three-argument one, which inflates unattached and calls
 * bind. bind resolves six required children in order and either returns a fully set instance or
 * throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.ui.common.loading.LoadingLayoutView;
import com.google.android.material.appbar.AppBarLayout;

public final class SessionListDownloadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The app's own loading view, held by reference only. What it shows is decided in that class.
   */
  @NonNull
  public final LoadingLayoutView loadingLayoutView;

  @NonNull
  public final TextView sessionListTitle;

  /**
   * Typed as FrameLayout for this layout. A view under this ID of another type would fail the cast
   * during bind.
   */
  @NonNull
  public final FrameLayout sessionsContentFrames;

  @NonNull
  public final RecyclerView sessionsRecycler;

  @NonNull
  public final Toolbar toolbar;

  private SessionListDownloadBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull LoadingLayoutView loadingLayoutView,
      @NonNull TextView sessionListTitle, @NonNull FrameLayout sessionsContentFrames,
      @NonNull RecyclerView sessionsRecycler, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.loadingLayoutView = loadingLayoutView;
    this.sessionListTitle = sessionListTitle;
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
  public static SessionListDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attaching is turned off here. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_session_list_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListDownloadBinding bind(@NonNull View rootView) {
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

      id = R.id.session_list_title;
      TextView sessionListTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionListTitle == null) {
        break missingId;
      }

      id = R.id.sessions_content_frames;
      // The generic lookup casts to the declared type without checking it first. A non-FrameLayout
      // view with this ID throws ClassCastException here.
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

      // All six lookups succeeded. The root cast here is the only check of the root's type, and it
      // throws ClassCastException for anything but a CoordinatorLayout.
      return new SessionListDownloadBinding((CoordinatorLayout) rootView, appBarLayout,
          loadingLayoutView, sessionListTitle, sessionsContentFrames, sessionsRecycler, toolbar);
    }
    // If loading_layout_view and toolbar are both absent, only loading_layout_view is reported,
    // because the search ends at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
