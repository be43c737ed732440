/*
 * Holds typed references to the views of a curriculum card rooted at a ConstraintLayout: two
 * buttons, a progress bar and three texts, so callers need no repeated lookups. The static bind
 * method looks up each required child by resource id in a fixed order. It either builds an
 * instance holding all of them or throws a NullPointerException naming the first id it could not
 * find. There is no inflate method here, so callers must already hold an inflated root view and
 * pass it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so a
 * returned binding never changes which views it points at.
 */
public final class CurriculumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeCurriculumButton;

  @NonNull
  public final MaterialButton deleteCurriculumButton;

  @NonNull
  public final ProgressBar sessionsProgress;

  /**
   * Same object as rootView, exposed under its own name; it is the root itself, not a separate
   * child found by id.
   */
  @NonNull
  public final ConstraintLayout curriculumLayout;

  @NonNull
  public final TextView sessionsAvailableText;

  @NonNull
  public final TextView sessionsCompletedText;

  @NonNull
  public final TextView weeksTitleText;

  private CurriculumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeCurriculumButton,
      @NonNull MaterialButton deleteCurriculumButton, @NonNull ProgressBar sessionsProgress,
      @NonNull ConstraintLayout curriculumLayout, @NonNull TextView sessionsAvailableText,
      @NonNull TextView sessionsCompletedText, @NonNull TextView weeksTitleText) {
    this.rootView = rootView;
    this.changeCurriculumButton = changeCurriculumButton;
    this.deleteCurriculumButton = deleteCurriculumButton;
    this.sessionsProgress = sessionsProgress;
    this.curriculumLayout = curriculumLayout;
    this.sessionsAvailableText = sessionsAvailableText;
    this.sessionsCompletedText = sessionsCompletedText;
    this.weeksTitleText = weeksTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens partway through the lookups, so a root
   * of another type throws ClassCastException only after the first three children are found.
   */
  @NonNull
  public static CurriculumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the view being searched; on a null result the break leaves
    // the block with id still naming that view, and reaching the return means all six lookups
    // succeeded.
    missingId: {
      id = R.id.btn_change_curriculum;
      MaterialButton changeCurriculumButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCurriculumButton == null) {
        break missingId;
      }

      id = R.id.btn_delete_curriculum;
      MaterialButton deleteCurriculumButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCurriculumButton == null) {
        break missingId;
      }

      id = R.id.progress_sessions;
      ProgressBar sessionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (sessionsProgress == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never send control to the missing-view
      // path; the only way it fails is the cast.
      ConstraintLayout curriculumLayout = (ConstraintLayout) rootView;

      id = R.id.text_sessions_available;
      TextView sessionsAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (sessionsAvailableText == null) {
        break missingId;
      }

      id = R.id.text_sessions_completed;
      TextView sessionsCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (sessionsCompletedText == null) {
        break missingId;
      }

      id = R.id.text_weeks_title;
      TextView weeksTitleText = ViewBindings.findChildViewById(rootView, id);
      if (weeksTitleText == null) {
        break missingId;
      }

      return new CurriculumBinding((ConstraintLayout) rootView, changeCurriculumButton,
          deleteCurriculumButton, sessionsProgress, curriculumLayout, sessionsAvailableText,
          sessionsCompletedText, weeksTitleText);
    }
    // Turns the int id into its full resource name for the message. For example, if
    // text_sessions_completed and text_weeks_title are both absent, id still holds
    // R.id.text_sessions_completed when the break fires, because text_weeks_title is never
    // searched. The message therefore names only the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
