/*
 * Binds the overview section, a ConstraintLayout root holding one RecyclerView, to typed fields.
 * inflate creates details_section_overview and passes its root to bind. bind either returns the
 * binding or throws a NullPointerException naming overview_recycler when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class DetailsSectionOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout overviewLayout;

  @NonNull
  public final RecyclerView overviewRecycler;

  private DetailsSectionOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overviewLayout, @NonNull RecyclerView overviewRecycler) {
    this.rootView = rootView;
    this.overviewLayout = overviewLayout;
    this.overviewRecycler = overviewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is required here. The new root is added to it only when attachToParent is true;
   * otherwise parent only shapes the root's layout parameters during inflation.
   */
  @NonNull
  public static DetailsSectionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_section_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before the recycler is searched. overviewLayout and rootView end up as one object.
      ConstraintLayout overviewLayout = (ConstraintLayout) rootView;

      id = R.id.overview_recycler;
      RecyclerView overviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (overviewRecycler == null) {
        break missingId;
      }

      return new DetailsSectionOverviewBinding((ConstraintLayout) rootView, overviewLayout,
          overviewRecycler);
    }
    // With a single lookup, id can only hold R.id.overview_recycler when control reaches this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
