/*
 * Shows the progress of a fingerprint authentication in a retained dialog whose status line
 * switches between hint, success and error states. The owner must call setController and
 * setDescription before the dialog is shown. On resume the controller starts authenticating, and
 * on pause it is cancelled. A temporary error posts this dialog, as a Runnable, on the status
 * view, so that run() restores the hint after a delay. showSuccess and showError remove that
 * pending post so their state is not overwritten.
 */
package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A dialog showing the state of a fingerprint authentication.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class FingerprintDialog extends DialogFragment implements View.OnClickListener, Runnable {
    /**
     * A callback that can be set on the dialog.
     */
    interface DialogCallback {
    }

    /**
     * The view fields are assigned in onCreateView, so the state methods below only work once the
     * view exists.
     */
    private ImageView iconView;
    private TextView descriptionView;
    private TextView statusView;
    /**
     * This value is copied into descriptionView only in onCreateView, so a later setDescription
     * does not change the text already shown.
     */
    private String description;

    private FingerprintAuthenticator controller;

    /**
     * Posting and removing must use this same object, because removeCallbacks matches by identity.
     */
    private Runnable hintRunnable = this;

    /**
     * Retains the instance and applies the Material light dialog theme.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the controller and description set through setters across
        // activity recreation.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fingerprint_dialog_container, container);

        getDialog().setTitle(getString(R.string.vco_fingerprint_sign_in));

        ((Button)v.findViewById(R.id.cancel_button)).setOnClickListener(this);
        iconView = v.findViewById(R.id.fingerprint_icon);
        descriptionView = v.findViewById(R.id.fingerprint_description);
        descriptionView.setText(description);
        statusView = v.findViewById(R.id.fingerprint_status);

        return v;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This pairs with startAuthentication in onResume, so a sensor request is active only
        // while the dialog is in the foreground.
        controller.cancelAuthentication();
    }

    @Override
    public final void onResume() {
        super.onResume();
        controller.startAuthentication();
    }

    @Override
    public final void run() {
        // This getColor overload with a theme argument needs API 23, which matches the class-level
        // target.
        statusView.setTextColor(statusView.getResources().getColor(R.color.hint_color, null));
        statusView.setText(statusView.getResources().getString(R.string.vco_fingerprint_hint));
        iconView.setImageResource(R.drawable.ic_fp_40px);
    }

    /**
     * Shows the success state.
     */
    public final void showSuccess() {
        // This cancels a pending hint restore so the success state stays on screen.
        statusView.removeCallbacks(hintRunnable);
        iconView.setImageResource(R.drawable.ic_fingerprint_success);
        statusView.setTextColor(statusView.getResources().getColor(R.color.success_color, null));
        statusView.setText(statusView.getResources().getString(R.string.vco_fingerprint_success));
    }

    /**
     * Sets the controller which is started on resume and cancelled on pause.
     *
     * @param controller Event handler.
     */
    public final void setController(FingerprintAuthenticator controller) {
        this.controller = controller;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    private DialogCallback callback;

    /**
     * Sets the callback of the dialog.
     *
     * @param callback Who gets notified of events.
     */
    public final void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    private void setErrorState(CharSequence error) {
        iconView.setImageResource(R.drawable.ic_fingerprint_error);
        statusView.setText(error);
        statusView.setTextColor(statusView.getResources().getColor(R.color.warning_color, null));
    }

    /**
     * Shows the error state and restores the hint after a delay.
     *
     * @param error The message.
     */
    public final void showErrorTemporarily(CharSequence error) {
        setErrorState(error);
        // After 1600 ms, run() puts back the hint text, colour and icon.
        statusView.postDelayed(hintRunnable, 1600L);
    }

    public final void showError(CharSequence error) {
        setErrorState(error);
        // The error is set first and then any pending hint is cancelled, so this error stays
        // shown.
        statusView.removeCallbacks(hintRunnable);
    }

    @Override
    public final void onClick(View v) {
        // Dismissing removes the fragment, which passes through onPause and so cancels
        // authentication.
        dismiss();
    }
}
