/*
 * Holds typed references to the views of the profile_activity_register layout and to the
 * RegisterViewModel that the layout's expressions read. Instances come only from the static bind
 * and inflate factories, which pass the fixed profile_activity_register resource to
 * ViewDataBinding.bind or inflateInternal. The component-free overloads first look up
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view it receives in a final
 * field, while the model is handled by the abstract setVm, which a concrete subclass implements,
 * and read through getVm.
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
import com.zenrelor.auth.view.register.RegisterViewModel;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.common.widget.input.AutoClearContentEditText;
import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText;
import com.zenrelor.common.widget.input.VerificationCodeEditText;

public abstract class ProfileActivityRegisterBinding extends ViewDataBinding {
  /**
   * Register view model read by the layout; it is not set in this class, so it is null until setVm
   * in a subclass assigns it.
   */
  @Bindable
  protected RegisterViewModel mVm;

  /**
   * Every view field in this class is final and assigned once in the constructor, so the reference
   * never changes for the binding's lifetime.
   */
  @NonNull
  public final AppInputLayout AilEmail;

  @NonNull
  public final AppInputLayout AilNickname;

  @NonNull
  public final AppInputLayout AilPassword;

  @NonNull
  public final AppInputLayout AilPhone;

  @NonNull
  public final Button BtnEmailNext;

  @NonNull
  public final Button BtnNicknameNext;

  @NonNull
  public final Button BtnReg;

  @NonNull
  public final Button BtnSendCode;

  @NonNull
  public final Button BtnVerifyCodeNext;

  @NonNull
  public final AppCompatCheckBox CboxTerms;

  @NonNull
  public final AutoClearContentEditText EtEmail;

  @NonNull
  public final AutoClearContentEditText EtNickname;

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
  public final TextView TvCountryCode;

  @NonNull
  public final TextView TvHelloNickname;

  @NonNull
  public final TextView TvPhoneVerifyTips;

  @NonNull
  public final TextView TvRegMode;

  @NonNull
  public final TextView TvRegTips;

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
  public final TextView tvSmsCodeTips;

  /**
   * Field names and parameter names match one to one. Adding or reordering a view means changing
   * this signature and every caller in step.
   */
  protected ProfileActivityRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppInputLayout AilEmail, AppInputLayout AilNickname,
      AppInputLayout AilPassword, AppInputLayout AilPhone, Button BtnEmailNext,
      Button BtnNicknameNext, Button BtnReg, Button BtnSendCode, Button BtnVerifyCodeNext,
      AppCompatCheckBox CboxTerms, AutoClearContentEditText EtEmail,
      AutoClearContentEditText EtNickname, TogglePasswordVisibilityEditText EtPassword,
      AutoClearContentEditText EtPhoneNumber, VerificationCodeEditText EtVerifyCode,
      ImageView IvBack, NestedScrollView NsvContent, TextView TvCountryCode,
      TextView TvHelloNickname, TextView TvPhoneVerifyTips, TextView TvRegMode,
      TextView TvRegTips, TextView TvResendCode, TextView TvSelectCountry, TextView TvSendPhone,
      ImageView ivLogo, LinearLayout llPhone, TextView tvInputCodeTips, TextView tvSmsCodeTips) {
    // Must run before the field assignments, as Java requires. It gives ViewDataBinding the
    // component, the root and how many observable local fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.AilEmail = AilEmail;
    this.AilNickname = AilNickname;
    this.AilPassword = AilPassword;
    this.AilPhone = AilPhone;
    this.BtnEmailNext = BtnEmailNext;
    this.BtnNicknameNext = BtnNicknameNext;
    this.BtnReg = BtnReg;
    this.BtnSendCode = BtnSendCode;
    this.BtnVerifyCodeNext = BtnVerifyCodeNext;
    this.CboxTerms = CboxTerms;
    this.EtEmail = EtEmail;
    this.EtNickname = EtNickname;
    this.EtPassword = EtPassword;
    this.EtPhoneNumber = EtPhoneNumber;
    this.EtVerifyCode = EtVerifyCode;
    this.IvBack = IvBack;
    this.NsvContent = NsvContent;
    this.TvCountryCode = TvCountryCode;
    this.TvHelloNickname = TvHelloNickname;
    this.TvPhoneVerifyTips = TvPhoneVerifyTips;
    this.TvRegMode = TvRegMode;
    this.TvRegTips = TvRegTips;
    this.TvResendCode = TvResendCode;
    this.TvSelectCountry = TvSelectCountry;
    this.TvSendPhone = TvSendPhone;
    this.ivLogo = ivLogo;
    this.llPhone = llPhone;
    this.tvInputCodeTips = tvInputCodeTips;
    this.tvSmsCodeTips = tvSmsCodeTips;
  }

  /**
   * Left abstract so the subclass handles storing the model and updating the views; null is
   * accepted by the annotation.
   */
  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  public static ProfileActivityRegisterBinding bind(@NonNull View view) {
    // Uses the default component, and the given view must be the root inflated from
    // profile_activity_register.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against the fixed profile_activity_register id, so a view from another layout is not
    // accepted as this binding.
    return (ProfileActivityRegisterBinding)bind(component, view, R.layout.profile_activity_register);
  }

  @Deprecated
  @NonNull
  public static ProfileActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared path for root-aware inflation; a null component is allowed by the annotation.
    return ViewDataBinding.<ProfileActivityRegisterBinding>inflateInternal(inflater, R.layout.profile_activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which adds the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root has no parent layout params until the
    // caller places getRoot() in a container.
    return ViewDataBinding.<ProfileActivityRegisterBinding>inflateInternal(inflater, R.layout.profile_activity_register, null, false, component);
  }
}
