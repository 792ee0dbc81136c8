/*
 * Holds typed references to every view in the profile_activity_platform_bind layout, plus the
 * PlatformBindViewModel that the layout's expressions read. Callers get an instance only through
 * the static bind or inflate methods. These all end in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that fixed layout resource, and the overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The constructor receives each
 * view already located in the inflated tree and stores it in a final field. setVm is abstract, so
 * a concrete subclass decides how a new view model is stored and applied, while getVm only reads
 * mVm back.
 */
package com.zenrelor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.platform.PlatformBindViewModel;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.common.widget.input.AutoClearContentEditText;
import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText;
import com.zenrelor.common.widget.input.VerificationCodeEditText;

public abstract class ProfileActivityPlatformBindBinding extends ViewDataBinding {
  /**
   * View model for the layout's binding expressions; this class never assigns it, so it stays null
   * until a subclass's setVm stores one.
   */
  @Bindable
  protected PlatformBindViewModel mVm;

  /**
   * Like every view field below, this is assigned exactly once in the constructor and marked
   * NonNull, so callers may use it without a null check.
   */
  @NonNull
  public final AppInputLayout AilEmail;

  @NonNull
  public final AppInputLayout AilLoginPassword;

  @NonNull
  public final AppInputLayout AilPassword;

  @NonNull
  public final AppInputLayout AilPhone;

  @NonNull
  public final Button BtnEmailNext;

  @NonNull
  public final Button BtnLoginBind;

  @NonNull
  public final Button BtnPhoneNext;

  @NonNull
  public final Button BtnRegBind;

  @NonNull
  public final Button BtnVerifyCodeNext;

  @NonNull
  public final AppCompatCheckBox CboxTerms;

  @NonNull
  public final AutoClearContentEditText EtEmail;

  @NonNull
  public final TogglePasswordVisibilityEditText EtLoginPassword;

  @NonNull
  public final TogglePasswordVisibilityEditText EtPassword;

  @NonNull
  public final AutoClearContentEditText EtPhoneNumber;

  @NonNull
  public final VerificationCodeEditText EtVerifyCode;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final TextView TvAccountExistsTips;

  @NonNull
  public final TextView TvCountryCode;

  @NonNull
  public final TextView TvForgetPassword;

  @NonNull
  public final TextView TvInputAccount;

  @NonNull
  public final TextView TvPhoneVerifyTips;

  @NonNull
  public final TextView TvRegMode;

  @NonNull
  public final TextView TvResendCode;

  @NonNull
  public final TextView TvSelectCountry;

  @NonNull
  public final TextView TvSendPhone;

  @NonNull
  public final TextView TvTips;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvInputCodeTips;

  @NonNull
  public final TextView tvSmsCodeTips;

  /**
   * Each view parameter is copied into the field of the same name, so the argument order must line
   * up with this signature. Two views of the same type passed in swapped order would still compile
   * but would wire the wrong widget to the field.
   */
  protected ProfileActivityPlatformBindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppInputLayout AilEmail, AppInputLayout AilLoginPassword,
      AppInputLayout AilPassword, AppInputLayout AilPhone, Button BtnEmailNext, Button BtnLoginBind,
      Button BtnPhoneNext, Button BtnRegBind, Button BtnVerifyCodeNext,
      AppCompatCheckBox CboxTerms, AutoClearContentEditText EtEmail,
      TogglePasswordVisibilityEditText EtLoginPassword, TogglePasswordVisibilityEditText EtPassword,
      AutoClearContentEditText EtPhoneNumber, VerificationCodeEditText EtVerifyCode,
      ImageView IvBack, NestedScrollView NsvContent, TextView TvAccountExistsTips,
      TextView TvCountryCode, TextView TvForgetPassword, TextView TvInputAccount,
      TextView TvPhoneVerifyTips, TextView TvRegMode, TextView TvResendCode,
      TextView TvSelectCountry, TextView TvSendPhone, TextView TvTips, ImageView ivLogo,
      LinearLayout llPhone, TextView tvInputCodeTips, TextView tvSmsCodeTips) {
    // Java requires the superclass call first, and it hands ViewDataBinding the binding component,
    // the root view and the count of observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.AilEmail = AilEmail;
    this.AilLoginPassword = AilLoginPassword;
    this.AilPassword = AilPassword;
    this.AilPhone = AilPhone;
    this.BtnEmailNext = BtnEmailNext;
    this.BtnLoginBind = BtnLoginBind;
    this.BtnPhoneNext = BtnPhoneNext;
    this.BtnRegBind = BtnRegBind;
    this.BtnVerifyCodeNext = BtnVerifyCodeNext;
    this.CboxTerms = CboxTerms;
    this.EtEmail = EtEmail;
    this.EtLoginPassword = EtLoginPassword;
    this.EtPassword = EtPassword;
    this.EtPhoneNumber = EtPhoneNumber;
    this.EtVerifyCode = EtVerifyCode;
    this.IvBack = IvBack;
    this.NsvContent = NsvContent;
    this.TvAccountExistsTips = TvAccountExistsTips;
    this.TvCountryCode = TvCountryCode;
    this.TvForgetPassword = TvForgetPassword;
    this.TvInputAccount = TvInputAccount;
    this.TvPhoneVerifyTips = TvPhoneVerifyTips;
    this.TvRegMode = TvRegMode;
    this.TvResendCode = TvResendCode;
    this.TvSelectCountry = TvSelectCountry;
    this.TvSendPhone = TvSendPhone;
    this.TvTips = TvTips;
    this.ivLogo = ivLogo;
    this.llPhone = llPhone;
    this.tvInputCodeTips = tvInputCodeTips;
    this.tvSmsCodeTips = tvSmsCodeTips;
  }

  /**
   * Abstract, so the subclass supplies both the storing of the model and the refresh of the views;
   * the annotation allows null, which clears the model.
   */
  public abstract void setVm(@Nullable PlatformBindViewModel vm);

  @Nullable
  public PlatformBindViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the two-argument bind with the default component; the view passed in must be the
   * root of profile_activity_platform_bind.
   */
  public static ProfileActivityPlatformBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileActivityPlatformBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityPlatformBindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed here, so ViewDataBinding checks the given view against
    // profile_activity_platform_bind rather than whatever layout the view came from.
    return (ProfileActivityPlatformBindBinding)bind(component, view, R.layout.profile_activity_platform_bind);
  }

  @Deprecated
  @NonNull
  public static ProfileActivityPlatformBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All root-aware inflation funnels through this call. When root is null, no parent layout
    // params are applied.
    return ViewDataBinding.<ProfileActivityPlatformBindBinding>inflateInternal(inflater, R.layout.profile_activity_platform_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityPlatformBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument inflate rather than inflateInternal directly, which picks up
    // the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityPlatformBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view detached, so the caller
    // must add getRoot() to a hierarchy or set it as content.
    return ViewDataBinding.<ProfileActivityPlatformBindBinding>inflateInternal(inflater, R.layout.profile_activity_platform_bind, null, false, component);
  }
}
