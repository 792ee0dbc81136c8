/*
 * Binds a CardView-rooted layout with two required TextViews, one for a time and one for a volume.
 * The inflate overloads inflate the tree without attaching it, optionally add it to a parent, and
 * then run bind. bind finds both text views by id, builds the holder, and throws naming the first
 * view it could not find.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemVisaBuyDeductionBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView TvTime;

    @NonNull
    public final TextView TvVolume;

    private DeviceItemVisaBuyDeductionBinding(@NonNull CardView rootView, @NonNull TextView TvTime,
                                              @NonNull TextView TvVolume) {
        this.rootView = rootView;
        this.TvTime = TvTime;
        this.TvVolume = TvVolume;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemVisaBuyDeductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemVisaBuyDeductionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_item_visa_buy_deduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemVisaBuyDeductionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Time is looked up before volume; with both absent, the error names the time view's
            // id.
            id = R.id._tv_time;
            TextView TvTime = ViewBindings.findChildViewById(rootView, id);
            if (TvTime == null) {
                break missingId;
            }

            id = R.id._tv_volume;
            TextView TvVolume = ViewBindings.findChildViewById(rootView, id);
            if (TvVolume == null) {
                break missingId;
            }

            // The CardView cast is deferred until both text views are found, so a wrong root type
            // shows up as ClassCastException only when the children exist.
            return new DeviceItemVisaBuyDeductionBinding((CardView) rootView, TvTime, TvVolume);
        }
        // The id left in id is turned into a full resource name through the root's Resources and
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
