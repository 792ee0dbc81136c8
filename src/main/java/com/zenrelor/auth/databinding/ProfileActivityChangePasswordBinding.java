/*
 * Declares the bound views of the profile_activity_change_password layout and its
 * ChangePasswordViewModel variable, and provides static inflate and bind factories. These
 * factories ask the data binding library to build the concrete binding for that layout id. The
 * view fields are final and set once in the constructor; storing the model and scheduling a rebind
 * is left to the subclass's setVm.
 */
package com.zenrelor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.password.ChangePasswordViewModel;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText;

public abstract class ProfileActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppInputLayout AilNewLoginPassword;

  @NonNull
  public final AppInputLayout AilOldLoginPassword;

  @NonNull
  public final Button BtnChangePassword;

  @NonNull
  public final TogglePasswordVisibilityEditText EtNewLoginPassword;

  @NonNull
  public final TogglePasswordVisibilityEditText EtOldLoginPassword;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final TextView TvForgetPassword;

  @NonNull
  public final View includeToolbar;

  @Bindable
  protected ChangePasswordViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already cast from the subclass's view array.
   */
  protected ProfileActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppInputLayout AilNewLoginPassword, AppInputLayout AilOldLoginPassword,
      Button BtnChangePassword, TogglePasswordVisibilityEditText EtNewLoginPassword,
      TogglePasswordVisibilityEditText EtOldLoginPassword, NestedScrollView NsvContent,
      TextView TvForgetPassword, View includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AilNewLoginPassword = AilNewLoginPassword;
    this.AilOldLoginPassword = AilOldLoginPassword;
    this.BtnChangePassword = BtnChangePassword;
    this.EtNewLoginPassword = EtNewLoginPassword;
    this.EtOldLoginPassword = EtOldLoginPassword;
    this.NsvContent = NsvContent;
    this.TvForgetPassword = TvForgetPassword;
    this.includeToolbar = includeToolbar;
  }

  @Nullable
  public ChangePasswordViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ChangePasswordViewModel vm);

  @NonNull
  public static ProfileActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. When attachToRoot is false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root receives no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ProfileActivityChangePasswordBinding>inflateInternal(inflater, R.layout.profile_activity_change_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfileActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityChangePasswordBinding>inflateInternal(inflater, R.layout.profile_activity_change_password, root, attachToRoot, component);
  }

  public static ProfileActivityChangePasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ProfileActivityChangePasswordBinding)bind(component, view, R.layout.profile_activity_change_password);
  }
}
