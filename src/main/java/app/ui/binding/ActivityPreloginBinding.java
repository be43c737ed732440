/*
 * Builds a typed holder for the prelogin layout: a ScrollView root with a logo image, two buttons
 * and a text view. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up each child by id and builds the holder only if all four are found, so every public
 * field of an instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPreloginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final MaterialButton btnLoginStart;

  @NonNull
  public final MaterialButton btnRegisterStart;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPreloginBinding(@NonNull ScrollView rootView, @NonNull ImageView appLogo,
      @NonNull MaterialButton btnLoginStart, @NonNull MaterialButton btnRegisterStart,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnLoginStart = btnLoginStart;
    this.btnRegisterStart = btnRegisterStart;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params for the root.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_prelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloginBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view; if
    // btn_login_start is absent, the search stops there and the exception names that id.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btn_login_start;
      MaterialButton btnLoginStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginStart == null) {
        break missingId;
      }

      id = R.id.btn_register_start;
      MaterialButton btnRegisterStart = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterStart == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityPreloginBinding((ScrollView) rootView, appLogo, btnLoginStart,
          btnRegisterStart, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
