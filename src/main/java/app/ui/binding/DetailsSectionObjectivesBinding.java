/*
 * Holds typed references to the objectives layout's text and title views. inflate always inflates
 * detached, attaches by hand only when asked, and passes the root to bind. bind looks up each
 * required child and throws when one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binding for details_section_objectives: the session objectives under their title.
 */
public final class DetailsSectionObjectivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView objectivesText;

  @NonNull
  public final TextView objectivesTitle;

  private DetailsSectionObjectivesBinding(@NonNull ConstraintLayout rootView, @NonNull HtmlTextView objectivesText, @NonNull TextView objectivesTitle) {
    this.rootView = rootView;
    this.objectivesText = objectivesText;
    this.objectivesTitle = objectivesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSectionObjectivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSectionObjectivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_section_objectives, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSectionObjectivesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out reports the first missing view; a layout
    // without objectives_title yields a message naming that id.
    missingId: {
      id = R.id.objectives_text;
      HtmlTextView objectivesText = ViewBindings.findChildViewById(rootView, id);
      if (objectivesText == null) {
        break missingId;
      }

      id = R.id.objectives_title;
      TextView objectivesTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectivesTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DetailsSectionObjectivesBinding((ConstraintLayout) rootView, objectivesText, objectivesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
