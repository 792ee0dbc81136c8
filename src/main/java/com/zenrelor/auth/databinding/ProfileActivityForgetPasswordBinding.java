/*
 * Holds typed, non-null references to the views of the profile_activity_forget_password layout,
 * together with the ForgetPasswordViewModel bound to them. Every static inflate and bind method
 * routes to ViewDataBinding, which creates or wraps the view tree and returns the concrete
 * subclass that implements setVm. Callers use the view fields directly and supply the model
 * through setVm, after which getVm returns it. The view fields are set once in the constructor and
 * never reassigned.
 */
package com.zenrelor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.password.ForgetPasswordViewModel;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.common.widget.input.AutoClearContentEditText;
import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText;
import com.zenrelor.common.widget.input.VerificationCodeEditText;

/**
 * Subclasses must implement setVm and pass every view to the constructor in the fixed order of its
 * parameters.
 */
public abstract class ProfileActivityForgetPasswordBinding extends ViewDataBinding {
  /**
   * Like every view field in this class, this one is final and marked non-null, so the subclass
   * must supply a view for it from the inflated layout.
   */
  @NonNull
  public final AppInputLayout AilEmail;

  @NonNull
  public final AppInputLayout AilLoginPassword;

  @NonNull
  public final AppInputLayout AilPhone;

  @NonNull
  public final Button BtnEmailCodeNext;

  @NonNull
  public final Button BtnEmailNext;

  @NonNull
  public final Button BtnPhoneCodeNext;

  @NonNull
  public final Button BtnPhoneNext;

  @NonNull
  public final Button BtnResetPassword;

  @NonNull
  public final AutoClearContentEditText EtEmail;

  @NonNull
  public final TogglePasswordVisibilityEditText EtLoginPassword;

  @NonNull
  public final AutoClearContentEditText EtPhoneNumber;

  @NonNull
  public final VerificationCodeEditText EtVerifyCode;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final TextView TvPhoneVerifyTips;

  @NonNull
  public final TextView TvResendCode;

  @NonNull
  public final TextView TvSelectCountry;

  @NonNull
  public final TextView TvTitleTips;

  @NonNull
  public final FrameLayout flToolbarFun;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvInputCodeTips;

  @NonNull
  public final TextView tvSmsCodeTips;

  @NonNull
  public final TextView tvToolbarTitle;

  @Bindable
  protected ForgetPasswordViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass can
   * register. Each remaining argument is stored in the field of the same name, so swapping two
   * arguments of the same type would silently swap the views.
   */
  protected ProfileActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppInputLayout AilEmail, AppInputLayout AilLoginPassword,
      AppInputLayout AilPhone, Button BtnEmailCodeNext, Button BtnEmailNext,
      Button BtnPhoneCodeNext, Button BtnPhoneNext, Button BtnResetPassword,
      AutoClearContentEditText EtEmail, TogglePasswordVisibilityEditText EtLoginPassword,
      AutoClearContentEditText EtPhoneNumber, VerificationCodeEditText EtVerifyCode,
      NestedScrollView NsvContent, TextView TvPhoneVerifyTips, TextView TvResendCode,
      TextView TvSelectCountry, TextView TvTitleTips, FrameLayout flToolbarFun, LinearLayout llPhone,
      LinearLayout llyToolbarCommon, Toolbar toolbarCustom, TextView tvInputCodeTips,
      TextView tvSmsCodeTips, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AilEmail = AilEmail;
    this.AilLoginPassword = AilLoginPassword;
    this.AilPhone = AilPhone;
    this.BtnEmailCodeNext = BtnEmailCodeNext;
    this.BtnEmailNext = BtnEmailNext;
    this.BtnPhoneCodeNext = BtnPhoneCodeNext;
    this.BtnPhoneNext = BtnPhoneNext;
    this.BtnResetPassword = BtnResetPassword;
    this.EtEmail = EtEmail;
    this.EtLoginPassword = EtLoginPassword;
    this.EtPhoneNumber = EtPhoneNumber;
    this.EtVerifyCode = EtVerifyCode;
    this.NsvContent = NsvContent;
    this.TvPhoneVerifyTips = TvPhoneVerifyTips;
    this.TvResendCode = TvResendCode;
    this.TvSelectCountry = TvSelectCountry;
    this.TvTitleTips = TvTitleTips;
    this.flToolbarFun = flToolbarFun;
    this.llPhone = llPhone;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvInputCodeTips = tvInputCodeTips;
    this.tvSmsCodeTips = tvSmsCodeTips;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public abstract void setVm(@Nullable ForgetPasswordViewModel Vm);

  @Nullable
  public ForgetPasswordViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new tree is added
   * to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ProfileActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view receives no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static ProfileActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, passing the layout id profile_activity_forget_password to
   * ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.profile_activity_forget_password, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.profile_activity_forget_password, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The view must come from
   * profile_activity_forget_password, because bind is asked for that layout id.
   */
  public static ProfileActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component in place of the default one and casts the result to this type.
   */
  @Deprecated
  public static ProfileActivityForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfileActivityForgetPasswordBinding)bind(component, view, R.layout.profile_activity_forget_password);
  }
}
