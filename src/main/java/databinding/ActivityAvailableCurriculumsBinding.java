/*
 * View binding for the available-curricula screen. inflate builds the layout and hands its root to
 * bind, bind looks up each required child by id, and the constructor only stores what bind found.
 * Any missing child makes bind throw and name the first id it could not find, so a binding never
 * holds a null view. The root is cast to CoordinatorLayout, so the layout's root must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Binding for activity_available_curriculums: the age-group header above the list of curricula.
 */
public final class ActivityAvailableCurriculumsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ageGroup;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final LinearLayout itemSession;

  @NonNull
  public final LoadingLayoutView loadingLayout;

  @NonNull
  public final RecyclerView recyclerAvailableCurriculums;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAvailableCurriculumsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ageGroup, @NonNull TextView headerDescription, @NonNull LinearLayout itemSession, @NonNull LoadingLayoutView loadingLayout, @NonNull RecyclerView recyclerAvailableCurriculums, @NonNull TextView sessionName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ageGroup = ageGroup;
    this.headerDescription = headerDescription;
    this.itemSession = itemSession;
    this.loadingLayout = loadingLayout;
    this.recyclerAvailableCurriculums = recyclerAvailableCurriculums;
    this.sessionName = sessionName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableCurriculumsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableCurriculumsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false, because true would make inflate return the parent
    // instead of the new root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_available_curriculums, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableCurriculumsBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = R.id.age_group;
      // findChildViewById searches below rootView and skips rootView itself, so the root's own id
      // never matches.
      ImageView ageGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageGroup == null) {
        break missingId;
      }

      id = R.id.header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.item_session;
      LinearLayout itemSession = ViewBindings.findChildViewById(rootView, id);
      if (itemSession == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayoutView loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_available_curriculums;
      RecyclerView recyclerAvailableCurriculums = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvailableCurriculums == null) {
        break missingId;
      }

      id = R.id.session_name;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityAvailableCurriculumsBinding((CoordinatorLayout) rootView, ageGroup, headerDescription, itemSession, loadingLayout, recyclerAvailableCurriculums, sessionName, toolbar);
    }
    // getResourceName turns the int id into a readable package:type/name form for the message. For
    // the toolbar lookup, the name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because these views back @NonNull fields that would
    // otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
