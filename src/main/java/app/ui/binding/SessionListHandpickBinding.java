/*
 * Binds the activity_session_list_handpick layout: a CoordinatorLayout root with an app bar, a
 * toolbar, a save-curriculum button, a LoadingLayoutView and a content area holding a
 * RecyclerView. Either inflate overload produces the view tree and passes it to bind. bind checks
 * six required children in a fixed order and builds the binding only when every one is present.
 * All fields are final and set once, so a caller keeps the same references for the life of the
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.google.android.material.button.MaterialButton;

public final class SessionListHandpickBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The save button found by ID. Click handling is attached by whoever owns this binding.
   */
  @NonNull
  public final MaterialButton buttonSaveCurriculum;

  @NonNull
  public final LoadingLayoutView loadingLayoutView;

  /**
   * Declared as a ConstraintLayout in this layout, whereas the same ID is a FrameLayout in the
   * other session list bindings. Each binding casts to its own layout's type.
   */
  @NonNull
  public final ConstraintLayout sessionsContentFrames;

  @NonNull
  public final RecyclerView sessionsRecycler;

  @NonNull
  public final Toolbar toolbar;

  private SessionListHandpickBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonSaveCurriculum,
      @NonNull LoadingLayoutView loadingLayoutView, @NonNull ConstraintLayout sessionsContentFrames,
      @NonNull RecyclerView sessionsRecycler, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.buttonSaveCurriculum = buttonSaveCurriculum;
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
  public static SessionListHandpickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no layout parameters
    // from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListHandpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return this layout's root. Attaching is then done by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_session_list_handpick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListHandpickBinding bind(@NonNull View rootView) {
    // The first required child that is missing aborts the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_save_curriculum;
      MaterialButton buttonSaveCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCurriculum == null) {
        break missingId;
      }

      id = R.id.loading_layout_view;
      LoadingLayoutView loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }

      id = R.id.sessions_content_frames;
      // The assignment casts to ConstraintLayout without a prior check. A different view type
      // under this ID throws ClassCastException rather than the missing-ID error.
      ConstraintLayout sessionsContentFrames = ViewBindings.findChildViewById(rootView, id);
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

      // The root's type is checked only by this cast, after all six lookups have passed, and the
      // cast throws ClassCastException for a non-CoordinatorLayout root.
      return new SessionListHandpickBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonSaveCurriculum, loadingLayoutView, sessionsContentFrames, sessionsRecycler,
          toolbar);
    }
    // For example, if button_save_curriculum and sessions_recycler are both absent, the message
    // names button_save_curriculum, since it is checked second and the recycler fifth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
