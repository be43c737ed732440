/*
 * Binds a session details screen rooted at a NestedScrollView that holds a RecyclerView of
 * sections and a sponsor logo image. inflate builds session_details, optionally attaches it, and
 * calls bind. bind returns the binding when both children exist, or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class SessionDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView sectionsRecyclerView;

  @NonNull
  public final ImageView sponsorLogo;

  private SessionDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView sectionsRecyclerView, @NonNull ImageView sponsorLogo) {
    this.rootView = rootView;
    this.sectionsRecyclerView = sectionsRecyclerView;
    this.sponsorLogo = sponsorLogo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // sections_recycler_view is searched before sponsor_logo, so if both are absent the message
    // names sections_recycler_view.
    missingId: {
      id = R.id.sections_recycler_view;
      RecyclerView sectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sponsor_logo;
      ImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type throws
      // ClassCastException only once both children are confirmed present.
      return new SessionDetailsBinding((NestedScrollView) rootView, sectionsRecyclerView,
          sponsorLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
