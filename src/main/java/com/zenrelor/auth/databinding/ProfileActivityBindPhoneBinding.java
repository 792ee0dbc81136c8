/*
 * Declares the typed view holder for the profile_activity_bind_phone layout. It exposes fourteen
 * final references: the phone input layout, the phone and verification-code fields, the bind, send
 * and resend controls, the country and tip texts, the phone row and the included toolbar. It also
 * holds a bindable BindPhoneViewModel slot. The static inflate and bind helpers all go through
 * ViewDataBinding with this layout id, falling back to DataBindingUtil's default component. getVm
 * only returns the stored field, while setVm is left for the subclass to implement.
 */
package com.zenrelor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.account.BindPhoneViewModel;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.common.widget.input.AutoClearContentEditText;
import com.zenrelor.common.widget.input.VerificationCodeEditText;

public abstract class ProfileActivityBindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final AppInputLayout AilPhone;
    @NonNull
    public final Button BtnBind;
    @NonNull
    public final Button BtnSendCode;
    @NonNull
    public final AutoClearContentEditText EtPhoneNumber;
    @NonNull
    public final VerificationCodeEditText EtVerifyCode;
    @NonNull
    public final TextView TvCountryCode;
    @NonNull
    public final TextView TvPhoneVerifyTips;
    @NonNull
    public final TextView TvResendCode;
    @NonNull
    public final TextView TvSelectCountry;
    @NonNull
    public final TextView TvSendPhone;
    @NonNull
    public final View includeToolbar;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final TextView tvInputCodeTips;
    @NonNull
    public final TextView tvSmsCodeTips;

    /**
     * Holds the view model last passed to setVm and stays null until then; subclasses read it
     * whenever they rebind.
     */
    @Bindable
    protected BindPhoneViewModel mVm;

    /**
     * _localFieldCount sizes the base class's table of observed values. The fourteen views arrive
     * in a fixed order and are stored as given, without null checks, so the argument order must
     * match the field assignments below.
     */
    protected ProfileActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, AppInputLayout ailPhone, Button btnBind, Button btnSendCode, AutoClearContentEditText etPhoneNumber, VerificationCodeEditText etVerifyCode, TextView tvCountryCode, TextView tvPhoneVerifyTips, TextView tvResendCode, TextView tvSelectCountry, TextView tvSendPhone, View includeToolbar, LinearLayout llPhone, TextView tvInputCodeTips, TextView tvSmsCodeTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AilPhone = ailPhone;
        this.BtnBind = btnBind;
        this.BtnSendCode = btnSendCode;
        this.EtPhoneNumber = etPhoneNumber;
        this.EtVerifyCode = etVerifyCode;
        this.TvCountryCode = tvCountryCode;
        this.TvPhoneVerifyTips = tvPhoneVerifyTips;
        this.TvResendCode = tvResendCode;
        this.TvSelectCountry = tvSelectCountry;
        this.TvSendPhone = tvSendPhone;
        this.includeToolbar = includeToolbar;
        this.llPhone = llPhone;
        this.tvInputCodeTips = tvInputCodeTips;
        this.tvSmsCodeTips = tvSmsCodeTips;
    }

    /**
     * The implementation stores vm in mVm and schedules a rebind; null is allowed by the
     * annotation.
     */
    public abstract void setVm(@Nullable BindPhoneViewModel vm);

    @Nullable
    public BindPhoneViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ProfileActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers don't need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a profile_activity_bind_phone layout, because the
        // result of ViewDataBinding.bind is cast to this type.
        return (ProfileActivityBindPhoneBinding)ViewDataBinding.bind(component, view, R.layout.profile_activity_bind_phone);
    }

    @Deprecated
    @NonNull
    public static ProfileActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate variant ends here or in the two-argument form below, passing the layout id
        // so the data binding library builds the matching binding.
        return ViewDataBinding.<ProfileActivityBindPhoneBinding>inflateInternal(inflater, R.layout.profile_activity_bind_phone, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProfileActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the returned root is not added to
        // any view group.
        return ViewDataBinding.<ProfileActivityBindPhoneBinding>inflateInternal(inflater, R.layout.profile_activity_bind_phone, null, false, component);
    }

    public static ProfileActivityBindPhoneBinding bind(@NonNull View view) {
        // Binds an already inflated root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
