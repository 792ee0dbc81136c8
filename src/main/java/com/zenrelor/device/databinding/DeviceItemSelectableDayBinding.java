/*
 * Binds a layout whose root is a LinearLayout and whose only other required view is a count
 * TextView. The root serves twice, both as rootView and as LlyContent. bind needs to find only the
 * TextView by id before building the holder, and both inflate overloads pass through it.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemSelectableDayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout LlyContent;

    @NonNull
    public final TextView TvCount;

    private DeviceItemSelectableDayBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout LlyContent, @NonNull TextView TvCount) {
        this.rootView = rootView;
        this.LlyContent = LlyContent;
        this.TvCount = TvCount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemSelectableDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemSelectableDayBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_item_selectable_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemSelectableDayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // LlyContent is the root itself, not a child found by id, so LlyContent and getRoot
            // always return the same object. The cast also runs before the count lookup, so a root
            // that is not a LinearLayout throws ClassCastException before any missing-id check.
            LinearLayout LlyContent = (LinearLayout) rootView;
            id = R.id._tv_count;
            TextView TvCount = ViewBindings.findChildViewById(rootView, id);
            if (TvCount == null) {
                break missingId;
            }

            // rootView is cast a second time here; both casts act on the same object, so the two
            // fields are always the same view.
            return new DeviceItemSelectableDayBinding((LinearLayout) rootView, LlyContent, TvCount);
        }
        // Only the count view can be missing, so when this line runs, id always holds the count
        // view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
