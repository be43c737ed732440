/*
 * View binding for the create-or-edit curriculum form. inflate builds the layout and passes its
 * root to bind, which looks up nine children in a fixed order and stops at the first one missing.
 * The team-age block is an included layout, so it is kept as its own TeamAgeBinding rather than as
 * a plain view. The constructor only stores the views, and getRoot returns the CoordinatorLayout
 * at the top.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TeamAgeBinding;
import com.google.android.material.button.MaterialButton;
import com.mibeno.footballforschools.R;

/**
 * Binding for activity_create_update_curriculum: the form for a user curriculum, with the team age buttons included.
 */
public final class CreateUpdateCurriculumBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final AppCompatEditText editCurriculumName;

  @NonNull
  public final AppCompatEditText editCurriculumSubtitle;

  @NonNull
  public final TextView errorMessageCurriculum;

  @NonNull
  public final TeamAgeBinding layoutTeamAge;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textCurriculumName;

  @NonNull
  public final TextView textCurriculumSubtitle;

  @NonNull
  public final Toolbar toolbar;

  private CreateUpdateCurriculumBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton buttonContinue, @NonNull AppCompatEditText editCurriculumName, @NonNull AppCompatEditText editCurriculumSubtitle, @NonNull TextView errorMessageCurriculum, @NonNull TeamAgeBinding layoutTeamAge, @NonNull ScrollView scrollView, @NonNull TextView textCurriculumName, @NonNull TextView textCurriculumSubtitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.editCurriculumName = editCurriculumName;
    this.editCurriculumSubtitle = editCurriculumSubtitle;
    this.errorMessageCurriculum = errorMessageCurriculum;
    this.layoutTeamAge = layoutTeamAge;
    this.scrollView = scrollView;
    this.textCurriculumName = textCurriculumName;
    this.textCurriculumSubtitle = textCurriculumSubtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateUpdateCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and the XML root's layout parameters go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateUpdateCurriculumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, since true would make inflate return the parent and not
    // the new root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_create_update_curriculum, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with null, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateUpdateCurriculumBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after any break it names the missing view for the
    // message.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor and leads to the throw
    // after it.
    missingId: {
      id = R.id.button_continue;
      // findChildViewById looks only among rootView's descendants, never at rootView itself.
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.edit_curriculum_name;
      AppCompatEditText editCurriculumName = ViewBindings.findChildViewById(rootView, id);
      if (editCurriculumName == null) {
        break missingId;
      }

      id = R.id.edit_curriculum_subtitle;
      AppCompatEditText editCurriculumSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editCurriculumSubtitle == null) {
        break missingId;
      }

      id = R.id.error_message_curriculum;
      TextView errorMessageCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageCurriculum == null) {
        break missingId;
      }

      id = R.id.layout_team_age;
      // Found as a plain View because the include's id replaces the id of the included layout's
      // root, so this view is that root.
      View layoutTeamAgeRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamAgeRoot == null) {
        break missingId;
      }
      // The included root is handed to TeamAgeBinding.bind, which binds the views inside it, so
      // layoutTeamAge exposes them as typed fields.
      TeamAgeBinding layoutTeamAge = TeamAgeBinding.bind(layoutTeamAgeRoot);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_curriculum_name;
      TextView textCurriculumName = ViewBindings.findChildViewById(rootView, id);
      if (textCurriculumName == null) {
        break missingId;
      }

      id = R.id.text_curriculum_subtitle;
      TextView textCurriculumSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textCurriculumSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new CreateUpdateCurriculumBinding((CoordinatorLayout) rootView, buttonContinue, editCurriculumName, editCurriculumSubtitle, errorMessageCurriculum, layoutTeamAge, scrollView, textCurriculumName, textCurriculumSubtitle, toolbar);
    }
    // Converts the int id held at the break into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits here, since the view would back a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
