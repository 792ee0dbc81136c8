/*
 * Declares the typed view holder for the profile_activity_bind_email layout. It exposes the email
 * input layout, the email field, the send button, the success text and the included toolbar as
 * final references, plus a bindable BindEmailViewModel slot. Every static inflate and bind helper
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when the caller passes none. getVm only reads the stored
 * field; storing a new view model and scheduling a rebind is left to the subclass's setVm.
 */
package com.zenrelor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.account.BindEmailViewModel;
import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.common.widget.input.AutoClearContentEditText;

public abstract class ProfileActivityBindEmailBinding extends ViewDataBinding {

    @NonNull
    public final AppInputLayout AilEmail;
    @NonNull
    public final Button BtnSendVerification;
    @NonNull
    public final AutoClearContentEditText EtEmail;
    @NonNull
    public final TextView TvSendSuccess;
    @NonNull
    public final View includeToolbar;

    /**
     * Holds whatever setVm last received and stays null until then; the subclass reads it whenever
     * it rebinds.
     */
    @Bindable
    protected BindEmailViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable values the subclass may watch. The
     * views are stored exactly as passed, with no null checks.
     */
    protected ProfileActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppInputLayout ailEmail, Button btnSendVerification, AutoClearContentEditText etEmail, TextView tvSendSuccess, View includeToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AilEmail = ailEmail;
        this.BtnSendVerification = btnSendVerification;
        this.EtEmail = etEmail;
        this.TvSendSuccess = tvSendSuccess;
        this.includeToolbar = includeToolbar;
    }

    /**
     * The subclass stores vm in mVm and requests a rebind; null is accepted and leaves the email
     * field bound to null text.
     */
    public abstract void setVm(@Nullable BindEmailViewModel vm);

    @Nullable
    public BindEmailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ProfileActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies the default binding component to the four-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is expected to be the root inflated from profile_activity_bind_email, because the
     * result is cast to this type.
     */
    @Deprecated
    public static ProfileActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileActivityBindEmailBinding)ViewDataBinding.bind(component, view, R.layout.profile_activity_bind_email);
    }

    @Deprecated
    @NonNull
    public static ProfileActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileActivityBindEmailBinding>inflateInternal(inflater, R.layout.profile_activity_bind_email, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProfileActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is not attached and receives no
        // parent layout params.
        return ViewDataBinding.<ProfileActivityBindEmailBinding>inflateInternal(inflater, R.layout.profile_activity_bind_email, null, false, component);
    }

    public static ProfileActivityBindEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
