/*
 * Binds the session list preview screen: app bar, toolbar, assign button, loading view, a content
 * frame and the sessions recycler, all under a CoordinatorLayout root. Both inflate overloads
 * produce the root from the layout resource and pass it to bind. bind resolves the six children in
 * a fixed order. It returns a fully populated binding, or throws a NullPointerException naming the
 * first id it could not find. Every public field is final and is assigned once in the private
 * constructor, so the binding reflects the view tree as it was at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.google.android.material.button.MaterialButton;

public final class SessionListPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton assignButton;

  @NonNull
  public final LoadingLayoutView loadingLayoutView;

  @NonNull
  public final FrameLayout sessionsContentFrames;

  @NonNull
  public final RecyclerView sessionsRecycler;

  @NonNull
  public final Toolbar toolbar;

  private SessionListPreviewBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton assignButton,
      @NonNull LoadingLayoutView loadingLayoutView, @NonNull FrameLayout sessionsContentFrames,
      @NonNull RecyclerView sessionsRecycler, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.assignButton = assignButton;
    this.loadingLayoutView = loadingLayoutView;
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
  public static SessionListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent and is not
    // attached. Whoever uses getRoot is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which is what
    // bind expects. Attaching is done separately below, and only on request.
    View root = inflater.inflate(R.layout.activity_session_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListPreviewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the break leaves id pointing at the view that
    // failed. For example, if app_bar_layout is found but btn_assign is not, the loop of checks
    // breaks at the second step and the message names btn_assign.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_assign;
      MaterialButton assignButton = ViewBindings.findChildViewById(rootView, id);
      if (assignButton == null) {
        break missingId;
      }

      id = R.id.loading_layout_view;
      LoadingLayoutView loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }

      id = R.id.sessions_content_frames;
      // findChildViewById returns a generic type. If the view under this id is not a FrameLayout,
      // the assignment throws ClassCastException instead of taking the missing-id path.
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

      // The root must be a CoordinatorLayout for this cast to succeed. The six children were
      // already checked non-null, so the constructor's NonNull contract holds.
      return new SessionListPreviewBinding((CoordinatorLayout) rootView, appBarLayout,
          assignButton, loadingLayoutView, sessionsContentFrames, sessionsRecycler, toolbar);
    }
    // Reached only through a break. The resource name gives the full package-qualified id in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
