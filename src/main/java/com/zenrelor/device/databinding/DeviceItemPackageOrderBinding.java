/*
 * Holds typed references into a layout whose root is a CardView with two images and two text
 * views. Inflation through either inflate overload ends in bind, which checks the four children in
 * a fixed order. It stops at the first one missing and reports its resource name. getRoot returns
 * the CardView bind was given, typed as CardView rather than View.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemPackageOrderBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView IvGo;

    @NonNull
    public final ImageView IvPackage;

    @NonNull
    public final TextView TvExpireTime;

    @NonNull
    public final TextView TvPackageName;

    private DeviceItemPackageOrderBinding(@NonNull CardView rootView, @NonNull ImageView IvGo,
                                          @NonNull ImageView IvPackage, @NonNull TextView TvExpireTime, @NonNull TextView TvPackageName) {
        this.rootView = rootView;
        this.IvGo = IvGo;
        this.IvPackage = IvPackage;
        this.TvExpireTime = TvExpireTime;
        this.TvPackageName = TvPackageName;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemPackageOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemPackageOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_item_package_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemPackageOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Children are checked in the order go image, package image, expire time, package
            // name; the first null ends the block with id still set to that view's id.
            id = R.id._iv_go;
            ImageView IvGo = ViewBindings.findChildViewById(rootView, id);
            if (IvGo == null) {
                break missingId;
            }

            id = R.id._iv_package;
            ImageView IvPackage = ViewBindings.findChildViewById(rootView, id);
            if (IvPackage == null) {
                break missingId;
            }

            id = R.id._tv_expire_time;
            TextView TvExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (TvExpireTime == null) {
                break missingId;
            }

            id = R.id._tv_package_name;
            TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (TvPackageName == null) {
                break missingId;
            }

            // Casting to CardView after the lookups means a root of another type surfaces as
            // ClassCastException, not as a missing-view error.
            return new DeviceItemPackageOrderBinding((CardView) rootView, IvGo, IvPackage,
                    TvExpireTime, TvPackageName);
        }
        // The numeric id is converted through the root's Resources into a full resource name,
        // which is appended to the message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
