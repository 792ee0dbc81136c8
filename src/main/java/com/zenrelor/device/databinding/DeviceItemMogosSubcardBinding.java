/*
 * Wraps a LinearLayout-rooted layout holding one ImageView and one TextView in a holder with
 * typed, final references to them. Both inflate overloads build the view tree and hand its root to
 * bind, which looks up each required child by id and throws if one is absent. bind can also be
 * called on a tree inflated elsewhere. getRoot returns that same root.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemMogosSubcardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCardCover;

    @NonNull
    public final TextView tvCardExpiryDate;

    private DeviceItemMogosSubcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardCover, @NonNull TextView tvCardExpiryDate) {
        this.rootView = rootView;
        this.ivCardCover = ivCardCover;
        this.tvCardExpiryDate = tvCardExpiryDate;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemMogosSubcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemMogosSubcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_item_mogos_subcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemMogosSubcardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup order fixes which id is reported when several children are missing: if
            // both are absent, the cover image's id is the one named.
            id = R.id.iv_card_cover;
            ImageView ivCardCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCardCover == null) {
                break missingId;
            }

            id = R.id.tv_card_expiry_date;
            TextView tvCardExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCardExpiryDate == null) {
                break missingId;
            }

            // The cast runs only after both children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-view
            // message.
            return new DeviceItemMogosSubcardBinding((LinearLayout) rootView, ivCardCover,
                    tvCardExpiryDate);
        }
        // getResourceName turns the numeric id kept in id into its readable package:type/entry
        // name, so the exception text names the view rather than showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
