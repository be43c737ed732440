/*
 * Holds typed references to one onboarding page: a ScrollView root with a title, an HtmlTextView
 * body, a confirmation checkbox, back and proceed buttons and a Space. Only the parent-taking
 * inflate exists; it inflates the layout and passes the root to bind. bind looks up six children
 * by id and reuses the root as scrollView. If any lookup fails, it throws with the missing
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class PageOnboardingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final CheckBox confirmCheckbox;

  /**
   * Typed as HtmlTextView, so the layout must declare that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HtmlTextView onboardingText;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * A required lookup even though a Space draws nothing; removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space space;

  private PageOnboardingBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonBack,
      @NonNull MaterialButton buttonProceed, @NonNull CheckBox confirmCheckbox,
      @NonNull HtmlTextView onboardingText, @NonNull TextView onboardingTitle,
      @NonNull ScrollView scrollView, @NonNull Space space) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonProceed = buttonProceed;
    this.confirmCheckbox = confirmCheckbox;
    this.onboardingText = onboardingText;
    this.onboardingTitle = onboardingTitle;
    this.scrollView = scrollView;
    this.space = space;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The only overload. It inflates with attach set to false so bind gets the page root, then
   * attaches by hand; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static PageOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_proceed;
      MaterialButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.confirm_checkbox;
      CheckBox confirmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckbox == null) {
        break missingId;
      }

      id = R.id.onboarding_text;
      HtmlTextView onboardingText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // Taken from the root between lookups, so id still holds R.id.onboarding_title here. That
      // stale id can never be reported, because no break occurs before id is reassigned to
      // R.id.space.
      ScrollView scrollView = (ScrollView) rootView;

      // Example: if space is missing, all five earlier lookups succeed and the message names
      // space.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The earlier scrollView cast has already thrown ClassCastException if the root is not a
      // ScrollView, so this cast cannot fail.
      return new PageOnboardingBinding((ScrollView) rootView, buttonBack, buttonProceed,
          confirmCheckbox, onboardingText, onboardingTitle, scrollView, space);
    }
    // Reached only through a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
