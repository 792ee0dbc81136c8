/*
 * Binds a LinearLayout-rooted layout with a required FrameLayout and a TextView inside it. Both
 * inflate overloads hand the inflated root to bind, which finds the frame and then the text view
 * by id, in that order. If either is missing, bind throws with that view's resource name. The
 * holder keeps the root and both children as final references for its lifetime.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceLayoutEmptyMogosBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout LyBindCard;

    @NonNull
    public final TextView TvBindCard;

    private DeviceLayoutEmptyMogosBinding(@NonNull LinearLayout rootView,
                                          @NonNull FrameLayout LyBindCard, @NonNull TextView TvBindCard) {
        this.rootView = rootView;
        this.LyBindCard = LyBindCard;
        this.TvBindCard = TvBindCard;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceLayoutEmptyMogosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceLayoutEmptyMogosBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_layout_empty_mogos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceLayoutEmptyMogosBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The frame is checked first, so when both views are absent, the frame's id is the one
            // reported.
            id = R.id._ly_bind_card;
            FrameLayout LyBindCard = ViewBindings.findChildViewById(rootView, id);
            if (LyBindCard == null) {
                break missingId;
            }

            id = R.id._tv_bind_card;
            TextView TvBindCard = ViewBindings.findChildViewById(rootView, id);
            if (TvBindCard == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both children are found, so a root of the
            // wrong type fails with ClassCastException rather than a missing-view error.
            return new DeviceLayoutEmptyMogosBinding((LinearLayout) rootView, LyBindCard,
                    TvBindCard);
        }
        // The root's Resources turn the stored numeric id into a package:type/entry name, which
        // becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
