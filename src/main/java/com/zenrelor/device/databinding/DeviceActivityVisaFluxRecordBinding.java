/*
 * Gives typed access to ten descendant views of the device_activity_visa_flux_record tree, rooted
 * at a RelativeLayout. Some are custom views from the common and device widget packages. Either
 * inflate overload loads the layout and passes the root to bind, which can also be called on an
 * existing root. bind checks every view in a fixed order and constructs the instance only when all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;
import com.zenrelor.device.widget.CircularStatisticsView;

public final class DeviceActivityVisaFluxRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonLoadingView LoadingView;

    /**
     * RcvAreaBelong and RcvHistory share a type, so only the ids used in bind tell them apart.
     * Swapping those ids would still compile and run.
     */
    @NonNull
    public final RecyclerView RcvAreaBelong;

    @NonNull
    public final RecyclerView RcvHistory;

    @NonNull
    public final NestedScrollView Scrollview;

    @NonNull
    public final TextView ShowAllHistory;

    @NonNull
    public final CircularStatisticsView StatView;

    /**
     * Declared as plain View, so any view class under _toolbar is accepted; callers cast when they
     * need more.
     */
    @NonNull
    public final View Toolbar;

    @NonNull
    public final TextView TvTipFieldCost;

    @NonNull
    public final TextView TvTotalCost;

    @NonNull
    public final TextView TvUseHistory;

    /**
     * Called only from bind once every lookup succeeded, which keeps all fields non-null.
     */
    private DeviceActivityVisaFluxRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonLoadingView LoadingView, @NonNull RecyclerView RcvAreaBelong,
            @NonNull RecyclerView RcvHistory, @NonNull NestedScrollView Scrollview,
            @NonNull TextView ShowAllHistory, @NonNull CircularStatisticsView StatView,
            @NonNull View Toolbar, @NonNull TextView TvTipFieldCost,
            @NonNull TextView TvTotalCost, @NonNull TextView TvUseHistory) {
        this.rootView = rootView;
        this.LoadingView = LoadingView;
        this.RcvAreaBelong = RcvAreaBelong;
        this.RcvHistory = RcvHistory;
        this.Scrollview = Scrollview;
        this.ShowAllHistory = ShowAllHistory;
        this.StatView = StatView;
        this.Toolbar = Toolbar;
        this.TvTipFieldCost = TvTipFieldCost;
        this.TvTotalCost = TvTotalCost;
        this.TvUseHistory = TvUseHistory;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityVisaFluxRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityVisaFluxRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the layout root rather than the parent.
        // Attaching is done by hand below, while parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.device_activity_visa_flux_record, parent, false);
        // A true flag with a null parent fails with NullPointerException at parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityVisaFluxRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so the break leaves id on the first view not found.
        // If _stat_view is absent, id stays R.id._stat_view and the last four lookups never run.
        missingId: {
            id = R.id._loading_view;
            // findChildViewById looks only at descendants of rootView and returns null when
            // nothing carries the id.
            CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
            if (LoadingView == null) {
                break missingId;
            }

            id = R.id._rcv_area_belong;
            RecyclerView RcvAreaBelong = ViewBindings.findChildViewById(rootView, id);
            if (RcvAreaBelong == null) {
                break missingId;
            }

            id = R.id._rcv_history;
            RecyclerView RcvHistory = ViewBindings.findChildViewById(rootView, id);
            if (RcvHistory == null) {
                break missingId;
            }

            id = R.id._scrollview;
            NestedScrollView Scrollview = ViewBindings.findChildViewById(rootView, id);
            if (Scrollview == null) {
                break missingId;
            }

            id = R.id._show_all_history;
            TextView ShowAllHistory = ViewBindings.findChildViewById(rootView, id);
            if (ShowAllHistory == null) {
                break missingId;
            }

            id = R.id._stat_view;
            // The view under _stat_view must be a CircularStatisticsView or a subclass; otherwise
            // this assignment throws ClassCastException.
            CircularStatisticsView StatView = ViewBindings.findChildViewById(rootView, id);
            if (StatView == null) {
                break missingId;
            }

            id = R.id._toolbar;
            View Toolbar = ViewBindings.findChildViewById(rootView, id);
            if (Toolbar == null) {
                break missingId;
            }

            id = R.id._tv_tip_field_cost;
            TextView TvTipFieldCost = ViewBindings.findChildViewById(rootView, id);
            if (TvTipFieldCost == null) {
                break missingId;
            }

            id = R.id._tv_total_cost;
            TextView TvTotalCost = ViewBindings.findChildViewById(rootView, id);
            if (TvTotalCost == null) {
                break missingId;
            }

            id = R.id._tv_use_history;
            TextView TvUseHistory = ViewBindings.findChildViewById(rootView, id);
            if (TvUseHistory == null) {
                break missingId;
            }

            // All ten lookups succeeded. The cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new DeviceActivityVisaFluxRecordBinding((RelativeLayout) rootView, LoadingView,
                    RcvAreaBelong, RcvHistory, Scrollview, ShowAllHistory, StatView, Toolbar,
                    TvTipFieldCost, TvTotalCost, TvUseHistory);
        }
        // Converts the id left by the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
