/*
 * Builds a typed holder for the profile layout, whose CoordinatorLayout root contains an app bar,
 * a toolbar, a loading view, a scrolling content area and many title and value texts, buttons, and
 * video quality images and texts. The inflate overloads create the view tree and pass its root to
 * bind, which searches 36 child ids one after another and hands the results by position to the
 * private constructor. If any id is missing, bind throws a NullPointerException naming the first
 * one missing, so a returned instance has every field set, root included.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.ui.common.loading.LoadingLayoutView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is never searched by id but cast from the view given to bind, so its
   * type depends on the layout's root element.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every view field is public and final: callers read the views directly, and each reference
   * stays fixed to the tree this instance was bound from.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * LoadingLayoutView is an app view class; the lookup result is cast to it at assignment, so
   * another view class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LoadingLayoutView loadingLayoutView;

  /**
   * MaterialButton fields require the layout to declare a MaterialButton or a subclass under the
   * matching id; a plain Button would fail the cast in bind.
   */
  @NonNull
  public final MaterialButton profileChangeBiometrics;

  @NonNull
  public final MaterialButton profileChangePassword;

  @NonNull
  public final TextView profileCityTitle;

  @NonNull
  public final TextView profileCityValue;

  /**
   * A ScrollView found among the root's descendants, so it is a different object from rootView and
   * from getRoot().
   */
  @NonNull
  public final ScrollView profileContentLayout;

  @NonNull
  public final TextView profileCountryTitle;

  @NonNull
  public final TextView profileCountryValue;

  @NonNull
  public final MaterialButton profileDeleteAccountBtn;

  @NonNull
  public final TextView profileDeleteAccountLabel;

  @NonNull
  public final TextView profileEmailTitle;

  @NonNull
  public final TextView profileEmailValue;

  /**
   * profileLanguage, profileLanguageBtn and profileLanguageLabel are three separate views with
   * neighbouring ids, searched in that order.
   */
  @NonNull
  public final TextView profileLanguage;

  @NonNull
  public final MaterialButton profileLanguageBtn;

  @NonNull
  public final TextView profileLanguageLabel;

  @NonNull
  public final MaterialButton profileLogOut;

  @NonNull
  public final TextView profileNameTitle;

  @NonNull
  public final TextView profileNameValue;

  @NonNull
  public final TextView profilePasswordTitle;

  @NonNull
  public final TextView profileSchoolNameTitle;

  @NonNull
  public final TextView profileSchoolNameValue;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final TextView profileVersionTitle;

  @NonNull
  public final TextView profileVersionValue;

  @NonNull
  public final TextView profileVideoQuality;

  /**
   * The video quality options come as image and text pairs for best, high, low and normal; each
   * half has its own id and field, so removing either one from the layout makes bind fail.
   */
  @NonNull
  public final ImageView profileVideoQualityBestImage;

  @NonNull
  public final TextView profileVideoQualityBestText;

  @NonNull
  public final ImageView profileVideoQualityHighImage;

  @NonNull
  public final TextView profileVideoQualityHighText;

  @NonNull
  public final ImageView profileVideoQualityLowImage;

  @NonNull
  public final TextView profileVideoQualityLowText;

  @NonNull
  public final ImageView profileVideoQualityNormalImage;

  @NonNull
  public final TextView profileVideoQualityNormalText;

  /**
   * A TextView bound from profile_video_quality_warning, the last id searched before toolbar.
   */
  @NonNull
  public final TextView profileVideoQualityWarning;

  /**
   * Bound from the id toolbar, the same id the session details layout uses; lookups search only
   * the tree passed to bind, so the two never mix.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes every view by position. Many parameters share the type TextView, so a reordered argument
   * still compiles but binds the wrong view; the call in bind must match this order exactly.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LoadingLayoutView loadingLayoutView,
      @NonNull MaterialButton profileChangeBiometrics,
      @NonNull MaterialButton profileChangePassword, @NonNull TextView profileCityTitle,
      @NonNull TextView profileCityValue, @NonNull ScrollView profileContentLayout,
      @NonNull TextView profileCountryTitle, @NonNull TextView profileCountryValue,
      @NonNull MaterialButton profileDeleteAccountBtn,
      @NonNull TextView profileDeleteAccountLabel, @NonNull TextView profileEmailTitle,
      @NonNull TextView profileEmailValue, @NonNull TextView profileLanguage,
      @NonNull MaterialButton profileLanguageBtn, @NonNull TextView profileLanguageLabel,
      @NonNull MaterialButton profileLogOut, @NonNull TextView profileNameTitle,
      @NonNull TextView profileNameValue, @NonNull TextView profilePasswordTitle,
      @NonNull TextView profileSchoolNameTitle, @NonNull TextView profileSchoolNameValue,
      @NonNull TextView profileTitle, @NonNull TextView profileVersionTitle,
      @NonNull TextView profileVersionValue, @NonNull TextView profileVideoQuality,
      @NonNull ImageView profileVideoQualityBestImage,
      @NonNull TextView profileVideoQualityBestText,
      @NonNull ImageView profileVideoQualityHighImage,
      @NonNull TextView profileVideoQualityHighText, @NonNull ImageView profileVideoQualityLowImage,
      @NonNull TextView profileVideoQualityLowText,
      @NonNull ImageView profileVideoQualityNormalImage,
      @NonNull TextView profileVideoQualityNormalText,
      @NonNull TextView profileVideoQualityWarning, @NonNull Toolbar toolbar) {
    // Only stores references; nothing in the views is read or changed, so creating the holder
    // leaves the layout untouched.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingLayoutView = loadingLayoutView;
    this.profileChangeBiometrics = profileChangeBiometrics;
    this.profileChangePassword = profileChangePassword;
    this.profileCityTitle = profileCityTitle;
    this.profileCityValue = profileCityValue;
    this.profileContentLayout = profileContentLayout;
    this.profileCountryTitle = profileCountryTitle;
    this.profileCountryValue = profileCountryValue;
    this.profileDeleteAccountBtn = profileDeleteAccountBtn;
    this.profileDeleteAccountLabel = profileDeleteAccountLabel;
    this.profileEmailTitle = profileEmailTitle;
    this.profileEmailValue = profileEmailValue;
    this.profileLanguage = profileLanguage;
    this.profileLanguageBtn = profileLanguageBtn;
    this.profileLanguageLabel = profileLanguageLabel;
    this.profileLogOut = profileLogOut;
    this.profileNameTitle = profileNameTitle;
    this.profileNameValue = profileNameValue;
    this.profilePasswordTitle = profilePasswordTitle;
    this.profileSchoolNameTitle = profileSchoolNameTitle;
    this.profileSchoolNameValue = profileSchoolNameValue;
    this.profileTitle = profileTitle;
    this.profileVersionTitle = profileVersionTitle;
    this.profileVersionValue = profileVersionValue;
    this.profileVideoQuality = profileVideoQuality;
    this.profileVideoQualityBestImage = profileVideoQualityBestImage;
    this.profileVideoQualityBestText = profileVideoQualityBestText;
    this.profileVideoQualityHighImage = profileVideoQualityHighImage;
    this.profileVideoQualityHighText = profileVideoQualityHighText;
    this.profileVideoQualityLowImage = profileVideoQualityLowImage;
    this.profileVideoQualityLowText = profileVideoQualityLowText;
    this.profileVideoQualityNormalImage = profileVideoQualityNormalImage;
    this.profileVideoQualityNormalText = profileVideoQualityNormalText;
    this.profileVideoQualityWarning = profileVideoQualityWarning;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lets it build layout params for the root,
    // so the root's layout_ attributes are applied.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching happens before bind, so if a view is missing, the root is already in parent when
    // the exception is thrown; addView also needs parent to be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can report which lookup failed.
    int id;
    // Breaking out of this block is the failure path; the return inside is reached only after
    // every lookup succeeds.
    missingId: {
      // Lookups run in alphabetical order of id name, from app_bar_layout to toolbar. If
      // profile_email_value and toolbar were both absent, the break at profile_email_value ends
      // the search and only that id appears in the message.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout_view;
      // findChildViewById returns the view as the declared type, and the cast is checked at this
      // assignment; a view of another class here throws ClassCastException instead of taking the
      // missing-view path.
      LoadingLayoutView loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }

      id = R.id.profile_change_biometrics;
      MaterialButton profileChangeBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (profileChangeBiometrics == null) {
        break missingId;
      }

      id = R.id.profile_change_password;
      MaterialButton profileChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePassword == null) {
        break missingId;
      }

      id = R.id.profile_city_title;
      TextView profileCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileCityTitle == null) {
        break missingId;
      }

      id = R.id.profile_city_value;
      TextView profileCityValue = ViewBindings.findChildViewById(rootView, id);
      if (profileCityValue == null) {
        break missingId;
      }

      id = R.id.profile_content_layout;
      // The search from rootView covers all descendants, so views nested inside this ScrollView
      // are still found by their own lookups.
      ScrollView profileContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileContentLayout == null) {
        break missingId;
      }

      id = R.id.profile_country_title;
      TextView profileCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileCountryTitle == null) {
        break missingId;
      }

      id = R.id.profile_country_value;
      TextView profileCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (profileCountryValue == null) {
        break missingId;
      }

      // Each field's name is its id in camel case, so profile_delete_account_btn becomes
      // profileDeleteAccountBtn; searching the layout for the snake case form finds the view.
      id = R.id.profile_delete_account_btn;
      MaterialButton profileDeleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileDeleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.profile_delete_account_label;
      TextView profileDeleteAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileDeleteAccountLabel == null) {
        break missingId;
      }

      id = R.id.profile_email_title;
      TextView profileEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailTitle == null) {
        break missingId;
      }

      id = R.id.profile_email_value;
      TextView profileEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailValue == null) {
        break missingId;
      }

      id = R.id.profile_language;
      TextView profileLanguage = ViewBindings.findChildViewById(rootView, id);
      if (profileLanguage == null) {
        break missingId;
      }

      id = R.id.profile_language_btn;
      MaterialButton profileLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileLanguageBtn == null) {
        break missingId;
      }

      id = R.id.profile_language_label;
      TextView profileLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileLanguageLabel == null) {
        break missingId;
      }

      id = R.id.profile_log_out;
      MaterialButton profileLogOut = ViewBindings.findChildViewById(rootView, id);
      if (profileLogOut == null) {
        break missingId;
      }

      id = R.id.profile_name_title;
      TextView profileNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTitle == null) {
        break missingId;
      }

      id = R.id.profile_name_value;
      TextView profileNameValue = ViewBindings.findChildViewById(rootView, id);
      if (profileNameValue == null) {
        break missingId;
      }

      id = R.id.profile_password_title;
      TextView profilePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePasswordTitle == null) {
        break missingId;
      }

      id = R.id.profile_school_name_title;
      TextView profileSchoolNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSchoolNameTitle == null) {
        break missingId;
      }

      id = R.id.profile_school_name_value;
      TextView profileSchoolNameValue = ViewBindings.findChildViewById(rootView, id);
      if (profileSchoolNameValue == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.profile_version_title;
      TextView profileVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVersionTitle == null) {
        break missingId;
      }

      id = R.id.profile_version_value;
      TextView profileVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (profileVersionValue == null) {
        break missingId;
      }

      id = R.id.profile_video_quality;
      TextView profileVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQuality == null) {
        break missingId;
      }

      // Each quality option is searched image first, then text, so if both halves of best are
      // missing, the message names profile_video_quality_best_image.
      id = R.id.profile_video_quality_best_image;
      ImageView profileVideoQualityBestImage = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityBestImage == null) {
        break missingId;
      }

      id = R.id.profile_video_quality_best_text;
      TextView profileVideoQualityBestText = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityBestText == null) {
        break missingId;
      }

      id = R.id.profile_video_quality_high_image;
      ImageView profileVideoQualityHighImage = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityHighImage == null) {
        break missingId;
      }

      id = R.id.profile_video_quality_high_text;
      TextView profileVideoQualityHighText = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityHighText == null) {
        break missingId;
      }

      id = R.id.profile_video_quality_low_image;
      ImageView profileVideoQualityLowImage = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityLowImage == null) {
        break missingId;
      }

      id = R.id.profile_video_quality_low_text;
      TextView profileVideoQualityLowText = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityLowText == null) {
        break missingId;
      }

      id = R.id.profile_video_quality_normal_image;
      ImageView profileVideoQualityNormalImage = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityNormalImage == null) {
        break missingId;
      }

      id = R.id.profile_video_quality_normal_text;
      TextView profileVideoQualityNormalText = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityNormalText == null) {
        break missingId;
      }

      id = R.id.profile_video_quality_warning;
      TextView profileVideoQualityWarning = ViewBindings.findChildViewById(rootView, id);
      if (profileVideoQualityWarning == null) {
        break missingId;
      }

      // The last lookup; the holder is built only once it succeeds.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a layout with a different root type throws
      // ClassCastException here even though all children were found.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appBarLayout, loadingLayoutView,
          profileChangeBiometrics, profileChangePassword, profileCityTitle, profileCityValue,
          profileContentLayout, profileCountryTitle, profileCountryValue, profileDeleteAccountBtn,
          profileDeleteAccountLabel, profileEmailTitle, profileEmailValue, profileLanguage,
          profileLanguageBtn, profileLanguageLabel, profileLogOut, profileNameTitle,
          profileNameValue, profilePasswordTitle, profileSchoolNameTitle, profileSchoolNameValue,
          profileTitle, profileVersionTitle, profileVersionValue, profileVideoQuality,
          profileVideoQualityBestImage, profileVideoQualityBestText, profileVideoQualityHighImage,
          profileVideoQualityHighText, profileVideoQualityLowImage, profileVideoQualityLowText,
          profileVideoQualityNormalImage, profileVideoQualityNormalText, profileVideoQualityWarning,
          toolbar);
    }
    // Reached only through a break, with id left on the failed lookup; getResourceName expands the
    // number into the package, type and entry of the resource for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle a layout that lacks one of these
    // views; it propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
