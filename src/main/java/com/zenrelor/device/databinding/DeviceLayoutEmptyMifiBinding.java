/*
 * Wraps a layout that exposes no child views, only its LinearLayout root. The inflate overloads
 * inflate and optionally attach it, then bind wraps the root. No lookups by id happen, so bind can
 * fail only on a null root or a root that is not a LinearLayout.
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

public final class DeviceLayoutEmptyMifiBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private DeviceLayoutEmptyMifiBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceLayoutEmptyMifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceLayoutEmptyMifiBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_layout_empty_mifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceLayoutEmptyMifiBinding bind(@NonNull View rootView) {
        // No child lookups exist here, so this null check stands in for them and gives a named
        // error instead of failing later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new DeviceLayoutEmptyMifiBinding((LinearLayout) rootView);
    }
}
