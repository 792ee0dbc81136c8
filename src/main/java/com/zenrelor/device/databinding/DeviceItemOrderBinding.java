/*
 * Gives typed access to a LinearLayout-rooted layout with two ImageViews and four TextViews, all
 * of which must be present. The inflate overloads create the tree and always route it through
 * bind. bind resolves the six children one by one, and only if all are found does it call the
 * private constructor. The fields are final, so a holder keeps pointing at the views it was built
 * from for its whole life; a fresh holder needs a new bind call.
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

public final class DeviceItemOrderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView IvCover;

    @NonNull
    public final ImageView IvDetail;

    @NonNull
    public final TextView TvPackageDay;

    @NonNull
    public final TextView TvPackageName;

    @NonNull
    public final TextView TvPayAmount;

    @NonNull
    public final TextView TvPayUsd;

    /**
     * Private, so bind is the only way to build a holder, and every field is therefore known to be
     * non-null.
     */
    private DeviceItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvCover,
                                   @NonNull ImageView IvDetail, @NonNull TextView TvPackageDay, @NonNull TextView TvPackageName,
                                   @NonNull TextView TvPayAmount, @NonNull TextView TvPayUsd) {
        this.rootView = rootView;
        this.IvCover = IvCover;
        this.IvDetail = IvDetail;
        this.TvPackageDay = TvPackageDay;
        this.TvPackageName = TvPackageName;
        this.TvPayAmount = TvPayAmount;
        this.TvPayUsd = TvPayUsd;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step stores the id in id before searching for it, so after a break id still
            // names the view that failed. For example, if the detail image and the pay text are
            // both absent, the error names the detail image's id, because it is checked first.
            id = R.id._iv_cover;
            ImageView IvCover = ViewBindings.findChildViewById(rootView, id);
            if (IvCover == null) {
                break missingId;
            }

            id = R.id._iv_detail;
            ImageView IvDetail = ViewBindings.findChildViewById(rootView, id);
            if (IvDetail == null) {
                break missingId;
            }

            id = R.id._tv_package_day;
            TextView TvPackageDay = ViewBindings.findChildViewById(rootView, id);
            if (TvPackageDay == null) {
                break missingId;
            }

            id = R.id._tv_package_name;
            TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (TvPackageName == null) {
                break missingId;
            }

            id = R.id._tv_pay_amount;
            TextView TvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (TvPayAmount == null) {
                break missingId;
            }

            id = R.id._tv_pay_usd;
            TextView TvPayUsd = ViewBindings.findChildViewById(rootView, id);
            if (TvPayUsd == null) {
                break missingId;
            }

            // The LinearLayout cast is the last step, so a wrong root type is reported only when
            // all six children were found.
            return new DeviceItemOrderBinding((LinearLayout) rootView, IvCover, IvDetail,
                    TvPackageDay, TvPackageName, TvPayAmount, TvPayUsd);
        }
        // Resolving the name needs the root's Resources; an id unknown to them makes
        // getResourceName throw its own exception in place of this one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
