/*
 * Binds the device_bottom_dialog_business_rules tree, a LinearLayout root holding a
 * NestedScrollView and a TextView, to typed fields. Either inflate overload loads the layout and
 * hands the root to bind. bind can also be called directly on an existing root. bind looks up both
 * views in order and builds the instance only if both exist. Otherwise it throws, naming the first
 * missing id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceBottomDialogBusinessRulesBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * Looked up separately from nsvContent; bind does not check that this text view sits inside
     * the scroll view.
     */
    @NonNull
    public final TextView tvBusinessRules;

    private DeviceBottomDialogBusinessRulesBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView nsvContent, @NonNull TextView tvBusinessRules) {
        this.rootView = rootView;
        this.nsvContent = nsvContent;
        this.tvBusinessRules = tvBusinessRules;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBottomDialogBusinessRulesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Null parent and false: the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBottomDialogBusinessRulesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false always goes to the inflater so it returns the layout root rather than the parent.
        // parent still supplies layout params, and attaching is done below.
        View root = inflater.inflate(R.layout.device_bottom_dialog_business_rules, parent, false);
        // When true, parent must be non-null or parent.addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBottomDialogBusinessRulesBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so the break leaves it on the first view not found. If
        // both are missing, the message names nsv_content.
        missingId: {
            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.tv_business_rules;
            TextView tvBusinessRules = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessRules == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new DeviceBottomDialogBusinessRulesBinding((LinearLayout) rootView, nsvContent,
                    tvBusinessRules);
        }
        // Turns the stored id into its resource name so the exception identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
