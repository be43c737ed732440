/*
 * Wraps the views of a section header laid out on a ConstraintLayout: a title, a subtitle, a
 * duration text and a clock image. inflate builds the details_section_header layout and hands its
 * root to bind. bind finds each child by id and returns an instance holding them, or throws naming
 * the first id it could not find. The headerLayout field and getRoot return the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class DetailsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView clockImage;

  private DetailsSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView clockImage) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.clockImage = clockImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand when asked. parent may be
   * null only while attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static DetailsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new layout root rather than the parent, which is what bind
    // needs; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.details_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order duration, subtitle, title, clock. If the subtitle and the clock are
    // both absent, id holds R.id.details_header_subtitle when the break fires, so the message
    // names that view.
    missingId: {
      id = R.id.details_header_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.details_header_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.details_header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so a root of another type throws ClassCastException
      // here, after the three texts are found but before the clock is searched.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.img_clock;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      return new DetailsSectionHeaderBinding((ConstraintLayout) rootView, durationText, subtitleText,
          titleText, headerLayout, clockImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
