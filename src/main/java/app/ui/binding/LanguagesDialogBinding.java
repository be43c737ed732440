/*
 * Holds typed references to the language dialog's label, select button and recycler. inflate
 * builds the view tree and hands its root to bind. bind finds each child by id, stops at the first
 * one that is absent, and then either returns a binding over the ConstraintLayout root or throws
 * an exception naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;

public final class LanguagesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final MaterialButton selectLanguageButton;

  @NonNull
  public final RecyclerView languagesRecycler;

  private LanguagesDialogBinding(@NonNull ConstraintLayout root,
      @NonNull TextView languageLabel, @NonNull MaterialButton selectLanguageButton,
      @NonNull RecyclerView languagesRecycler) {
    this.root = root;
    this.languageLabel = languageLabel;
    this.selectLanguageButton = selectLanguageButton;
    this.languagesRecycler = languagesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LanguagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent from adopting the view while still letting it supply layout
    // parameters, so bind gets the inflated layout's own root rather than parent. The addView
    // below attaches the view only when the caller asks.
    View root = inflater.inflate(R.layout.layout_dialog_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. After any break out of the labeled block, the message can name
    // exactly the view that was not found. Because lookups run in declaration order, only the
    // first missing view is reported.
    int id;
    missingId: {
      id = R.id.language_label;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.profile_select_lang_btn;
      MaterialButton selectLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView languagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, not the missing-view error.
      return new LanguagesDialogBinding((ConstraintLayout) rootView, languageLabel,
          selectLanguageButton, languagesRecycler);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
