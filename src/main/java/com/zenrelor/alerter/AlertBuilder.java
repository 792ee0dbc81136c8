/*
 * Builds a top Alert for an activity from a content layout: create(activity, layoutId), then the
 * set... calls, then build() and show(). Only one alert is on screen at a time: showing a new one
 * hides the one before.
 */
package com.zenrelor.alerter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public class AlertBuilder {

    private static WeakReference<Alert> current;

    private final Activity activity;
    private final Alert alert;

    private AlertBuilder(Activity activity, int layoutId) {
        this.activity = activity;
        this.alert = new Alert(activity, layoutId);
    }

    public static AlertBuilder create(Activity activity, int layoutId) {
        return new AlertBuilder(activity, layoutId);
    }

    public View getLayoutContainer() {
        return alert.getLayoutContainer();
    }

    public Alert getAlert() {
        return alert;
    }

    public AlertBuilder setBackgroundDrawable(Drawable drawable) {
        alert.setAlertBackground(drawable);
        return this;
    }

    public AlertBuilder setDuration(long milliseconds) {
        alert.setDuration(milliseconds);
        return this;
    }

    public AlertBuilder setOnClickListener(View.OnClickListener listener) {
        alert.setOnClickListener(listener);
        return this;
    }

    public AlertBuilder setOnHideListener(OnHideAlertListener listener) {
        alert.setOnHideListener(listener);
        return this;
    }

    public AlertBuilder setOnSwipeListener(IntCallback listener) {
        alert.setOnSwipeListener(listener);
        return this;
    }

    public AlertBuilder setOnShowListener(ShowCallback listener) {
        alert.setOnShowListener(listener);
        return this;
    }

    public AlertBuilder build() {
        return this;
    }

    public Alert show() {
        if (activity.isFinishing()) return alert;
        Alert previous = current != null ? current.get() : null;
        if (previous != null) previous.hide();
        current = new WeakReference<>(alert);
        alert.show(activity);
        return alert;
    }
}
