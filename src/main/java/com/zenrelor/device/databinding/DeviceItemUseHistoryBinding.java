/*
 * Binds a CardView-rooted layout with two required TextViews, one for an end time and one for a
 * package name. Either inflate overload inflates the tree and passes the root to bind, which finds
 * both text views by id or throws naming the first missing one. getRoot hands back the CardView so
 * callers can add or attach the whole item.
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

public final class DeviceItemUseHistoryBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView TvEndTime;

    @NonNull
    public final TextView TvPackageName;

    private DeviceItemUseHistoryBinding(@NonNull CardView rootView, @NonNull TextView TvEndTime,
                                        @NonNull TextView TvPackageName) {
        this.rootView = rootView;
        this.TvEndTime = TvEndTime;
        this.TvPackageName = TvPackageName;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemUseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemUseHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_item_use_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemUseHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The end-time view is checked first, so if both text views are missing, its id is the
            // one reported.
            id = R.id._tv_end_time;
            TextView TvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (TvEndTime == null) {
                break missingId;
            }

            id = R.id._tv_package_name;
            TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (TvPackageName == null) {
                break missingId;
            }

            // Only after both lookups succeed is the root cast to CardView; a root of another type
            // fails with ClassCastException at this point.
            return new DeviceItemUseHistoryBinding((CardView) rootView, TvEndTime, TvPackageName);
        }
        // getResourceName resolves the stored id against the root's Resources, producing the
        // readable name used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
