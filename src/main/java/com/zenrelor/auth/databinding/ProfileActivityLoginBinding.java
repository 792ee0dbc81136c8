/*
 * Exposes the views of the profile_activity_login layout as final, typed fields, together with the
 * LoginViewModel bound to them. Instances come from the static inflate and bind methods, which
 * hand the layout id to ViewDataBinding and get back the concrete subclass. That subclass
 * implements setVm and fills every field through the constructor. Other code reads the views
 * directly and reads the model back through getVm.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.login.LoginViewModel;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.common.widget.input.AutoClearContentEditText;
import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText;
import com.zenrelor.common.widget.input.VerificationCodeEditText;

/**
 * Cannot be created directly, because the constructor is protected and setVm is abstract.
 */
public abstract class ProfileActivityLoginBinding extends ViewDataBinding {
  /**
   * Every view field here is final and marked non-null, so a subclass must hand in a view for each
   * one; none of them can be swapped after construction.
   */
  @NonNull
  public final AppInputLayout AilEmail;

  @NonNull
  public final AppInputLayout AilLoginPassword;

  @NonNull
  public final AppInputLayout AilPhone;

  @NonNull
  public final Button BtnLogin;

  @NonNull
  public final Button BtnSendCode;

  @NonNull
  public final AutoClearContentEditText EtEmail;

  @NonNull
  public final TogglePasswordVisibilityEditText EtLoginPassword;

  @NonNull
  public final AutoClearContentEditText EtPhoneNumber;

  @NonNull
  public final VerificationCodeEditText EtVerifyCode;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final TextView TvCountryCode;

  @NonNull
  public final TextView TvForgetPassword;

  @NonNull
  public final TextView TvLoginMode;

  @NonNull
  public final TextView TvPhoneVerifyTips;

  @NonNull
  public final TextView TvPwdOrCodeLogin;

  @NonNull
  public final TextView TvResendCode;

  @NonNull
  public final TextView TvSelectCountry;

  @NonNull
  public final TextView TvSendPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvInputCodeTips;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvSmsCodeTips;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable fields the subclass may
   * register. The views are then copied one-to-one into the same-named fields, so the argument
   * order must match the parameter list exactly.
   */
  protected ProfileActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppInputLayout AilEmail, AppInputLayout AilLoginPassword, AppInputLayout AilPhone,
      Button BtnLogin, Button BtnSendCode, AutoClearContentEditText EtEmail,
      TogglePasswordVisibilityEditText EtLoginPassword, AutoClearContentEditText EtPhoneNumber,
      VerificationCodeEditText EtVerifyCode, ImageView IvBack, NestedScrollView NsvContent,
      TextView TvCountryCode, TextView TvForgetPassword, TextView TvLoginMode,
      TextView TvPhoneVerifyTips, TextView TvPwdOrCodeLogin, TextView TvResendCode,
      TextView TvSelectCountry, TextView TvSendPhone, ImageView ivLogo, LinearLayout llPhone,
      TextView tvInputCodeTips, TextView tvLoginTips, TextView tvSmsCodeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AilEmail = AilEmail;
    this.AilLoginPassword = AilLoginPassword;
    this.AilPhone = AilPhone;
    this.BtnLogin = BtnLogin;
    this.BtnSendCode = BtnSendCode;
    this.EtEmail = EtEmail;
    this.EtLoginPassword = EtLoginPassword;
    this.EtPhoneNumber = EtPhoneNumber;
    this.EtVerifyCode = EtVerifyCode;
    this.IvBack = IvBack;
    this.NsvContent = NsvContent;
    this.TvCountryCode = TvCountryCode;
    this.TvForgetPassword = TvForgetPassword;
    this.TvLoginMode = TvLoginMode;
    this.TvPhoneVerifyTips = TvPhoneVerifyTips;
    this.TvPwdOrCodeLogin = TvPwdOrCodeLogin;
    this.TvResendCode = TvResendCode;
    this.TvSelectCountry = TvSelectCountry;
    this.TvSendPhone = TvSendPhone;
    this.ivLogo = ivLogo;
    this.llPhone = llPhone;
    this.tvInputCodeTips = tvInputCodeTips;
    this.tvLoginTips = tvLoginTips;
    this.tvSmsCodeTips = tvSmsCodeTips;
  }

  public abstract void setVm(@Nullable LoginViewModel Vm);

  /**
   * Returns whatever the subclass last stored, which is null before any model is set.
   */
  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * Takes the default component from DataBindingUtil. attachToRoot decides whether the new tree is
   * added to root or only uses root's layout parameters.
   */
  @NonNull
  public static ProfileActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent container and with the default component.
   */
  @NonNull
  public static ProfileActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads funnel into this one, which passes the layout id profile_activity_login
   * to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityLoginBinding>inflateInternal(inflater, R.layout.profile_activity_login, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityLoginBinding>inflateInternal(inflater, R.layout.profile_activity_login, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one. The view has to be the root of
   * profile_activity_login, since that layout id is requested.
   */
  public static ProfileActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's component in place of the default one and casts the returned binding to this
   * type.
   */
  @Deprecated
  public static ProfileActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileActivityLoginBinding)bind(component, view, R.layout.profile_activity_login);
  }
}
