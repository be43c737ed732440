/*
 * Binds the filter header list item, a LinearLayout root with one TextView, to typed fields. bind
 * finds the header text by id and reuses the root itself as container. If the text view cannot be
 * found, it throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class FilterItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterHeader;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout container;

  private FilterItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView filterHeader,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.filterHeader = filterHeader;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only overload offered. Inflating with false and attaching by hand means bind always receives
   * the item root, not the parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FilterItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filter_header;
      TextView filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

      // A cast of the root itself, so it is outside the id error path; a root of another type
      // throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new FilterItemHeaderBinding((LinearLayout) rootView, filterHeader, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
