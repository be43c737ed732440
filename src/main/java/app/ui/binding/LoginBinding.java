/*
 * Holds typed references to the login screen. Its ScrollView root contains a logo, email and
 * password inputs, the TextInputLayout wrapping the password, login and register buttons, an error
 * text, a forgotten-password text and a header text. inflate produces the root and passes it to
 * bind. bind resolves all nine children by id in a fixed order and builds the instance only when
 * every one is found; otherwise it throws with the missing resource name.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  /**
   * Email is a plain AppCompatEditText, while the password below is a TextInputEditText. Each
   * lookup result is cast to its declared type on assignment, so the layout must use these exact
   * classes or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edittextEmail;

  @NonNull
  public final TextInputEditText edittextPassword;

  /**
   * The wrapper around edittextPassword. The wrapper and the field are separate lookups, and both
   * are required.
   */
  @NonNull
  public final TextInputLayout edittextPasswordLayout;

  @NonNull
  public final TextView errorMessageLogin;

  @NonNull
  public final TextView textForgetPassword;

  /**
   * Filled from the id textView, which does not match this field's name.
   */
  @NonNull
  public final TextView headerText;

  private LoginBinding(@NonNull ScrollView rootView, @NonNull ImageView appLogo,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnRegister,
      @NonNull AppCompatEditText edittextEmail, @NonNull TextInputEditText edittextPassword,
      @NonNull TextInputLayout edittextPasswordLayout, @NonNull TextView errorMessageLogin,
      @NonNull TextView textForgetPassword, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.edittextEmail = edittextEmail;
    this.edittextPassword = edittextPassword;
    this.edittextPasswordLayout = edittextPasswordLayout;
    this.errorMessageLogin = errorMessageLogin;
    this.textForgetPassword = textForgetPassword;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent: the root is inflated without parent layout parameters and left
   * detached.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches through the inflater, so bind always receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order below. Example: if text_forget_password is missing, the first
    // seven lookups succeed, the header lookup never runs, and the message names
    // text_forget_password.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      AppCompatEditText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_password;
      TextInputEditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.edittext_password_layout;
      TextInputLayout edittextPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextPasswordLayout == null) {
        break missingId;
      }

      id = R.id.error_message_login;
      TextView errorMessageLogin = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLogin == null) {
        break missingId;
      }

      id = R.id.text_forget_password;
      TextView textForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgetPassword == null) {
        break missingId;
      }

      // The field name and the id differ, so renaming either one must keep this pairing intact.
      id = R.id.textView;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new LoginBinding((ScrollView) rootView, appLogo, btnLogin, btnRegister, edittextEmail,
          edittextPassword, edittextPasswordLayout, errorMessageLogin, textForgetPassword,
          headerText);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
