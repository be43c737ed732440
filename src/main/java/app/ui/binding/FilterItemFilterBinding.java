/*
 * Binds the filter list item, a FrameLayout root holding one checkbox, to typed fields. inflate
 * always takes a parent argument and passes the inflated root to bind. bind looks up the checkbox
 * and, if it is absent, throws with the checkbox's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class FilterItemFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox filterCheckbox;

  /**
   * The same object as rootView, published as a public field alongside getRoot.
   */
  @NonNull
  public final FrameLayout container;

  private FilterItemFilterBinding(@NonNull FrameLayout rootView, @NonNull CheckBox filterCheckbox,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists. parent must be non-null when attachToParent is true, since addView
   * is called on it.
   */
  @NonNull
  public static FilterItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filter_checkbox;
      CheckBox filterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckbox == null) {
        break missingId;
      }

      // Needs no lookup, so id is not reassigned and this line cannot appear in the error message.
      // A root that is not a FrameLayout throws ClassCastException instead.
      FrameLayout container = (FrameLayout) rootView;

      return new FilterItemFilterBinding((FrameLayout) rootView, filterCheckbox, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
