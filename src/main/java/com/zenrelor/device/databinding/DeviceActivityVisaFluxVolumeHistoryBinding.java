/*
 * Binds the device_activity_visa_flux_volume_history tree, a LinearLayout root holding a list and
 * a SmartRefreshLayout, to typed fields. inflate loads the layout and passes its root to bind,
 * which can also be called on an existing root. bind finds both views or throws, naming the first
 * one absent.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DeviceActivityVisaFluxVolumeHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView RcvList;

    @NonNull
    public final SmartRefreshLayout RefreshLayout;

    private DeviceActivityVisaFluxVolumeHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView RcvList, @NonNull SmartRefreshLayout RefreshLayout) {
        this.rootView = rootView;
        this.RcvList = RcvList;
        this.RefreshLayout = RefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityVisaFluxVolumeHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityVisaFluxVolumeHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout root, not the parent.
        // Attachment happens manually below.
        View root = inflater.inflate(R.layout.device_activity_visa_flux_volume_history, parent, false);
        // With attachToParent true, parent must be non-null or parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityVisaFluxVolumeHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The two lookups run in order, RcvList first. If both views are absent, only _rcv_list is
        // reported.
        missingId: {
            id = R.id._rcv_list;
            // findChildViewById searches below rootView and returns null on a miss, which sends
            // control to the throw.
            RecyclerView RcvList = ViewBindings.findChildViewById(rootView, id);
            if (RcvList == null) {
                break missingId;
            }

            id = R.id._refresh_layout;
            SmartRefreshLayout RefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (RefreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DeviceActivityVisaFluxVolumeHistoryBinding((LinearLayout) rootView, RcvList,
                    RefreshLayout);
        }
        // Names the missing view by its resource name rather than its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
