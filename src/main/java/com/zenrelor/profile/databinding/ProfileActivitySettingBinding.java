/*
 * Binds the settings screen, whose root is a NestedScrollView, to typed references for its six row
 * containers, two SuperTextView items and three text views. Both inflate overloads build
 * profile_activity_setting and pass the root to bind, which looks up all eleven children in a
 * fixed order. The private constructor is reached only after every lookup succeeds, so no public
 * field is ever null. If a view is missing, bind instead ends with a NullPointerException that
 * names its id.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.profile.R;

public final class ProfileActivitySettingBinding implements ViewBinding {
  /**
   * Scroll container at the top of the tree; getRoot returns it, and it is the same view bind was
   * given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout LlAccountManagement;

  @NonNull
  public final LinearLayout LlCurrency;

  @NonNull
  public final LinearLayout LlInformation;

  @NonNull
  public final LinearLayout LlLanguage;

  @NonNull
  public final LinearLayout LlNotification;

  @NonNull
  public final LinearLayout LlPrivacy;

  @NonNull
  public final SuperTextView StvAppAbout;

  @NonNull
  public final SuperTextView StvAppSetting;

  @NonNull
  public final TextView TvCurrency;

  @NonNull
  public final TextView TvLanguage;

  @NonNull
  public final TextView TvLogout;

  /**
   * Takes the eleven children in the order bind found them; since it is private, bind's checks are
   * the only way in.
   */
  private ProfileActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout LlAccountManagement, @NonNull LinearLayout LlCurrency,
      @NonNull LinearLayout LlInformation, @NonNull LinearLayout LlLanguage,
      @NonNull LinearLayout LlNotification, @NonNull LinearLayout LlPrivacy,
      @NonNull SuperTextView StvAppAbout, @NonNull SuperTextView StvAppSetting,
      @NonNull TextView TvCurrency, @NonNull TextView TvLanguage, @NonNull TextView TvLogout) {
    this.rootView = rootView;
    this.LlAccountManagement = LlAccountManagement;
    this.LlCurrency = LlCurrency;
    this.LlInformation = LlInformation;
    this.LlLanguage = LlLanguage;
    this.LlNotification = LlNotification;
    this.LlPrivacy = LlPrivacy;
    this.StvAppAbout = StvAppAbout;
    this.StvAppSetting = StvAppSetting;
    this.TvCurrency = TvCurrency;
    this.TvLanguage = TvLanguage;
    this.TvLogout = TvLogout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's XML layout params are not applied by the inflater,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot is false, so the call returns the
    // NestedScrollView rather than the parent.
    View root = inflater.inflate(R.layout.profile_activity_setting, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // findChildViewById walks the root's children and searches each subtree; a NestedScrollView
    // holds a single direct child, so every lookup below searches that one subtree. With
    // _ll_currency and _tv_logout both absent, the error names _ll_currency, the first check to
    // break.
    missingId: {
      id = R.id._ll_account_management;
      LinearLayout LlAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (LlAccountManagement == null) {
        break missingId;
      }

      id = R.id._ll_currency;
      LinearLayout LlCurrency = ViewBindings.findChildViewById(rootView, id);
      if (LlCurrency == null) {
        break missingId;
      }

      id = R.id._ll_information;
      LinearLayout LlInformation = ViewBindings.findChildViewById(rootView, id);
      if (LlInformation == null) {
        break missingId;
      }

      id = R.id._ll_language;
      LinearLayout LlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (LlLanguage == null) {
        break missingId;
      }

      id = R.id._ll_notification;
      LinearLayout LlNotification = ViewBindings.findChildViewById(rootView, id);
      if (LlNotification == null) {
        break missingId;
      }

      id = R.id._ll_privacy;
      LinearLayout LlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (LlPrivacy == null) {
        break missingId;
      }

      id = R.id._stv_app_about;
      SuperTextView StvAppAbout = ViewBindings.findChildViewById(rootView, id);
      if (StvAppAbout == null) {
        break missingId;
      }

      id = R.id._stv_app_setting;
      SuperTextView StvAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (StvAppSetting == null) {
        break missingId;
      }

      id = R.id._tv_currency;
      TextView TvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (TvCurrency == null) {
        break missingId;
      }

      id = R.id._tv_language;
      TextView TvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (TvLanguage == null) {
        break missingId;
      }

      id = R.id._tv_logout;
      TextView TvLogout = ViewBindings.findChildViewById(rootView, id);
      if (TvLogout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a NestedScrollView.
      return new ProfileActivitySettingBinding((NestedScrollView) rootView, LlAccountManagement,
          LlCurrency, LlInformation, LlLanguage, LlNotification, LlPrivacy, StvAppAbout,
          StvAppSetting, TvCurrency, TvLanguage, TvLogout);
    }
    // Only a break reaches here; getResourceName maps the value left in id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
