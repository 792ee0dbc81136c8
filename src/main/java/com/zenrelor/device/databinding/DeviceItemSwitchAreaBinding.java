/*
 * Gives typed access to a ConstraintLayout-rooted layout with two images, two text views and two
 * Guideline views. bind treats all six as required, including the guidelines, which appear only as
 * layout anchors, so a layout lacking either guideline fails to bind. Both inflate overloads
 * produce the tree and delegate to bind, and the private constructor is reached only after every
 * lookup succeeds.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemSwitchAreaBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView IvFlag;

    @NonNull
    public final ImageView IvSelStatus;

    @NonNull
    public final TextView TvAreaBelong;

    @NonNull
    public final TextView TvCountryName;

    /**
     * The guidelines are exposed like any other child, so code can read or adjust them through the
     * holder instead of looking them up again.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    private DeviceItemSwitchAreaBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView IvFlag, @NonNull ImageView IvSelStatus, @NonNull TextView TvAreaBelong,
                                        @NonNull TextView TvCountryName, @NonNull Guideline guideline1,
                                        @NonNull Guideline guideline2) {
        this.rootView = rootView;
        this.IvFlag = IvFlag;
        this.IvSelStatus = IvSelStatus;
        this.TvAreaBelong = TvAreaBelong;
        this.TvCountryName = TvCountryName;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemSwitchAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemSwitchAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_item_switch_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemSwitchAreaBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run flag, selection status, area, country name, guideline1, guideline2; that
            // order decides which id is named when more than one is missing.
            id = R.id._iv_flag;
            ImageView IvFlag = ViewBindings.findChildViewById(rootView, id);
            if (IvFlag == null) {
                break missingId;
            }

            id = R.id._iv_sel_status;
            ImageView IvSelStatus = ViewBindings.findChildViewById(rootView, id);
            if (IvSelStatus == null) {
                break missingId;
            }

            id = R.id._tv_area_belong;
            TextView TvAreaBelong = ViewBindings.findChildViewById(rootView, id);
            if (TvAreaBelong == null) {
                break missingId;
            }

            id = R.id._tv_country_name;
            TextView TvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (TvCountryName == null) {
                break missingId;
            }

            // The guidelines are checked last, so a layout missing a guideline and a text view
            // reports the text view.
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all six children exist; a different
            // root type throws ClassCastException at this point.
            return new DeviceItemSwitchAreaBinding((ConstraintLayout) rootView, IvFlag, IvSelStatus,
                    TvAreaBelong, TvCountryName, guideline1, guideline2);
        }
        // id still holds the value set just before the failed lookup, and getResourceName maps it
        // to a package:type/entry string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
