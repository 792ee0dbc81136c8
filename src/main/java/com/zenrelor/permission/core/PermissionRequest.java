/*
 * Entry points of the permission core. PermissionBuilder.show opens the app-settings prompt in
 * AppSettingsDialogHolderActivity and hands it the owner to tell when the user comes back.
 */
package com.zenrelor.permission.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import callback.PageStatsOwner;

import com.zenrelor.permission.setting.AppSettingsDialogHolderActivity;

/**
 * Holds only the nested builder; the private constructor keeps it from being instantiated.
 */
public final class PermissionRequest {
    private PermissionRequest() {
    }

    public static final class PermissionBuilder {
        private PermissionBuilder() {
        }

        /** Shows the settings prompt with [message]; [owner] hears onSettingsReturned. */
        public static void show(Activity activity, String message, final PageStatsOwner owner) {
            // Returns without registering anything or starting the prompt when the activity is not
            // a FragmentActivity or is already finishing, so the owner is never told in that case.
            if (!(activity instanceof FragmentActivity) || activity.isFinishing()) return;
            final Application app = activity.getApplication();
            // The listener is registered before the holder activity is started, so it is already
            // in place when that activity is created.
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity a, @Nullable Bundle state) {
                    // The first AppSettingsDialogHolderActivity created anywhere in the app
                    // receives the owner. Until one is created, this listener stays registered on
                    // the Application.
                    if (a instanceof AppSettingsDialogHolderActivity) {
                        ((AppSettingsDialogHolderActivity) a).setOwner(owner);
                        // Removing the listener from inside its own callback makes it one-shot, so
                        // later holder instances do not get this owner.
                        app.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override public void onActivityStarted(@NonNull Activity a) { }
                @Override public void onActivityResumed(@NonNull Activity a) { }
                @Override public void onActivityPaused(@NonNull Activity a) { }
                @Override public void onActivityStopped(@NonNull Activity a) { }
                @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle out) { }
                @Override public void onActivityDestroyed(@NonNull Activity a) { }
            });
            // The cast holds because of the instanceof check at the top of the method.
            AppSettingsDialogHolderActivity.start((FragmentActivity) activity, message);
        }
    }
}
