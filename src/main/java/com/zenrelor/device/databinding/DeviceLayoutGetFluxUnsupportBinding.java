/*
 * Wraps a LinearLayout-rooted layout that has no id-bound children, so the holder carries nothing
 * but its root. The inflate overloads create and optionally attach the tree, and bind only checks
 * the root for null and casts it. Callers get the root back through getRoot.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.device.R;

public final class DeviceLayoutGetFluxUnsupportBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private DeviceLayoutGetFluxUnsupportBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceLayoutGetFluxUnsupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceLayoutGetFluxUnsupportBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_layout_get_flux_unsupport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceLayoutGetFluxUnsupportBinding bind(@NonNull View rootView) {
        // With no child lookups to catch a bad root, this explicit check reports a null root by
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new DeviceLayoutGetFluxUnsupportBinding((LinearLayout) rootView);
    }
}
