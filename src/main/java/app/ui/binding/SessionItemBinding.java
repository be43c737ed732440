/*
 * Binds the item_session layout: a ConstraintLayout root holding a name and a description text, a
 * dropdown indicator, four status or action images, a download ProgressBar, two background images
 * and a Guideline. bind checks the eleven required children one by one and builds the object only
 * when all are found. Callers then set text, images and visibility through the public fields. Each
 * field is final and refers to a view inside the same root, so an instance stays tied to the one
 * inflated item it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class SessionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView dropdownIndicator;

  /**
   * A ConstraintLayout Guideline, a helper view that only serves as an anchor for positioning the
   * other children, so it is usually not drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgSessionComplete;

  @NonNull
  public final ImageView imgSessionDelete;

  @NonNull
  public final ImageView imgSessionDownload;

  @NonNull
  public final ImageView imgSessionIncomplete;

  /**
   * The root cast to ConstraintLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progbarSessionDownload;

  @NonNull
  public final TextView sessionDescription;

  @NonNull
  public final ImageView sessionItemBgFull;

  @NonNull
  public final ImageView sessionItemBgHalf;

  @NonNull
  public final TextView sessionName;

  /**
   * Arguments are positional and several share a type, such as the many ImageViews. Swapping two
   * in the call at the end of bind would compile but point fields at the wrong views.
   */
  private SessionItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView dropdownIndicator,
      @NonNull Guideline guideline, @NonNull ImageView imgSessionComplete,
      @NonNull ImageView imgSessionDelete, @NonNull ImageView imgSessionDownload,
      @NonNull ImageView imgSessionIncomplete, @NonNull ConstraintLayout container,
      @NonNull ProgressBar progbarSessionDownload, @NonNull TextView sessionDescription,
      @NonNull ImageView sessionItemBgFull, @NonNull ImageView sessionItemBgHalf,
      @NonNull TextView sessionName) {
    this.root = root;
    this.dropdownIndicator = dropdownIndicator;
    this.guideline = guideline;
    this.imgSessionComplete = imgSessionComplete;
    this.imgSessionDelete = imgSessionDelete;
    this.imgSessionDownload = imgSessionDownload;
    this.imgSessionIncomplete = imgSessionIncomplete;
    this.container = container;
    this.progbarSessionDownload = progbarSessionDownload;
    this.sessionDescription = sessionDescription;
    this.sessionItemBgFull = sessionItemBgFull;
    this.sessionItemBgHalf = sessionItemBgHalf;
    this.sessionName = sessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the return value, with parent used only for layout
    // parameters. Adding to the parent happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing aborts the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.dropdown_indicator;
      ImageView dropdownIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIndicator == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The declared type drives an unchecked cast. If the view with this ID is not a Guideline,
      // the assignment throws ClassCastException rather than taking the missing-ID path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_session_complete;
      ImageView imgSessionComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgSessionComplete == null) {
        break missingId;
      }

      id = R.id.img_session_delete;
      ImageView imgSessionDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgSessionDelete == null) {
        break missingId;
      }

      id = R.id.img_session_download;
      ImageView imgSessionDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgSessionDownload == null) {
        break missingId;
      }

      id = R.id.img_session_incomplete;
      ImageView imgSessionIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (imgSessionIncomplete == null) {
        break missingId;
      }

      // The root is cast after six successful lookups. A wrong root type is therefore only noticed
      // once those children have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progbar_session_download;
      // Same rule as the other lookups: a view found under this ID must really be a ProgressBar,
      // or the assignment throws ClassCastException.
      ProgressBar progbarSessionDownload = ViewBindings.findChildViewById(rootView, id);
      if (progbarSessionDownload == null) {
        break missingId;
      }

      id = R.id.session_description;
      TextView sessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescription == null) {
        break missingId;
      }

      id = R.id.session_item_bg_full;
      ImageView sessionItemBgFull = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemBgFull == null) {
        break missingId;
      }

      id = R.id.session_item_bg_half;
      ImageView sessionItemBgHalf = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemBgHalf == null) {
        break missingId;
      }

      id = R.id.session_name;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so each argument is non-null, which matches the
      // NonNull fields.
      return new SessionItemBinding((ConstraintLayout) rootView, dropdownIndicator, guideline,
          imgSessionComplete, imgSessionDelete, imgSessionDownload, imgSessionIncomplete, container,
          progbarSessionDownload, sessionDescription, sessionItemBgFull, sessionItemBgHalf,
          sessionName);
    }
    // The order of checks decides the report. If img_session_delete and session_name are both
    // absent, the message names img_session_delete, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
