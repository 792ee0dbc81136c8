/*
 * Gives typed references to the views of R.layout.layout_card_my_device_iglobal, whose root must
 * be a SwipeMenuLayout. Callers either let an inflate method build the tree or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every required child by id and
 * only then calls the private constructor. Because bind throws when any id is absent, a returned
 * binding has every field filled, and all fields point into the one view tree returned by getRoot.
 * The binding keeps no other state and never looks views up again after construction.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.common.widget.TrafficBar;
import com.zenrelor.mogo.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class LayoutCardMyDeviceIglobalBinding implements ViewBinding {
    /**
     * The inflated layout root. The same object is also exposed as SwipeLayout, because bind casts
     * rootView itself for that field instead of searching for a child.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final ImageView IvIconBalance;

    @NonNull
    public final ImageView IvIconCall;

    @NonNull
    public final ImageView IvIconSms;

    /**
     * Not a separate child view. bind fills this with the cast root, so SwipeLayout and getRoot()
     * are the same object for any binding that bind builds.
     */
    @NonNull
    public final SwipeMenuLayout SwipeLayout;

    @NonNull
    public final TextView TvBalanceUnit;

    @NonNull
    public final TextView TvBalanceValue;

    @NonNull
    public final TextView TvCallUnit;

    @NonNull
    public final TextView TvCallValue;

    @NonNull
    public final TextView TvSmsUnit;

    @NonNull
    public final TextView TvSmsValue;

    @NonNull
    public final Button btnBuyPackage;

    @NonNull
    public final CardView cvBind;

    /**
     * A ConstraintLayout Group. Changing its visibility applies to every view it references, so
     * this and groupUsingPackage switch whole sets of views at once rather than each member.
     */
    @NonNull
    public final Group groupEmptyPackage;

    @NonNull
    public final Group groupUsingPackage;

    /**
     * A ConstraintLayout Guideline is never drawn and only anchors constraints. It is bound
     * because it carries an id in the layout, like every other field here.
     */
    @NonNull
    public final Guideline guideLineLogoCenter;

    @NonNull
    public final ImageView ivLogoEmpty;

    @NonNull
    public final ImageView ivLogoUsing;

    @NonNull
    public final ImageView ivMainMyDevice;

    @NonNull
    public final LinearLayout llOrderDetail;

    @NonNull
    public final TrafficBar trafficBar;

    @NonNull
    public final TextView tvDataBalance;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTipEmpty;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewPlaceholder;

    /**
     * Private, so only bind calls it, and only after every lookup has returned non-null. rootView
     * and SwipeLayout always receive the same object.
     */
    private LayoutCardMyDeviceIglobalBinding(@NonNull SwipeMenuLayout rootView,
                                             @NonNull ImageView IvIconBalance, @NonNull ImageView IvIconCall, @NonNull ImageView IvIconSms,
                                             @NonNull SwipeMenuLayout SwipeLayout, @NonNull TextView TvBalanceUnit,
                                             @NonNull TextView TvBalanceValue, @NonNull TextView TvCallUnit, @NonNull TextView TvCallValue,
                                             @NonNull TextView TvSmsUnit, @NonNull TextView TvSmsValue, @NonNull Button btnBuyPackage,
                                             @NonNull CardView cvBind, @NonNull Group groupEmptyPackage, @NonNull Group groupUsingPackage,
                                             @NonNull Guideline guideLineLogoCenter, @NonNull ImageView ivLogoEmpty, @NonNull ImageView ivLogoUsing,
                                             @NonNull ImageView ivMainMyDevice, @NonNull LinearLayout llOrderDetail,
                                             @NonNull TrafficBar trafficBar, @NonNull TextView tvDataBalance, @NonNull TextView tvMore,
                                             @NonNull TextView tvTipEmpty, @NonNull TextView tvTitle, @NonNull View viewPlaceholder) {
        this.rootView = rootView;
        this.IvIconBalance = IvIconBalance;
        this.IvIconCall = IvIconCall;
        this.IvIconSms = IvIconSms;
        this.SwipeLayout = SwipeLayout;
        this.TvBalanceUnit = TvBalanceUnit;
        this.TvBalanceValue = TvBalanceValue;
        this.TvCallUnit = TvCallUnit;
        this.TvCallValue = TvCallValue;
        this.TvSmsUnit = TvSmsUnit;
        this.TvSmsValue = TvSmsValue;
        this.btnBuyPackage = btnBuyPackage;
        this.cvBind = cvBind;
        this.groupEmptyPackage = groupEmptyPackage;
        this.groupUsingPackage = groupUsingPackage;
        this.guideLineLogoCenter = guideLineLogoCenter;
        this.ivLogoEmpty = ivLogoEmpty;
        this.ivLogoUsing = ivLogoUsing;
        this.ivMainMyDevice = ivMainMyDevice;
        this.llOrderDetail = llOrderDetail;
        this.trafficBar = trafficBar;
        this.tvDataBalance = tvDataBalance;
        this.tvMore = tvMore;
        this.tvTipEmpty = tvTipEmpty;
        this.tvTitle = tvTitle;
        this.viewPlaceholder = viewPlaceholder;
    }

    /**
     * Narrows ViewBinding's View return type to SwipeMenuLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container. The caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static LayoutCardMyDeviceIglobalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, the root's layout params come from it. If attachToParent is true,
     * parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static LayoutCardMyDeviceIglobalBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here and attaches by hand below. With true, inflate would return
        // parent instead of the layout root, and bind needs the SwipeMenuLayout itself.
        View root = inflater.inflate(R.layout.layout_card_my_device_iglobal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so when several views are absent only the earliest one in that
     * order is reported. findChildViewById is generic, so a view whose class does not match its
     * local variable fails with ClassCastException at the assignment, not with the missing-id
     * exception.
     */
    @NonNull
    public static LayoutCardMyDeviceIglobalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        missingId: {
            id = R.id._iv_icon_balance;
            // findChildViewById searches only below rootView, so an id placed on the root view
            // itself would not be found by these lookups.
            ImageView _ivIconBalance = ViewBindings.findChildViewById(rootView, id);
            if (_ivIconBalance == null) {
                break missingId;
            }

            id = R.id._iv_icon_call;
            ImageView _ivIconCall = ViewBindings.findChildViewById(rootView, id);
            if (_ivIconCall == null) {
                break missingId;
            }

            id = R.id._iv_icon_sms;
            ImageView _ivIconSms = ViewBindings.findChildViewById(rootView, id);
            if (_ivIconSms == null) {
                break missingId;
            }

            // The cast happens after the first three lookups. Given a root of the wrong type, a
            // missing _iv_icon_balance, _iv_icon_call or _iv_icon_sms is therefore reported as a
            // missing id rather than as ClassCastException.
            SwipeMenuLayout _swipeLayout = (SwipeMenuLayout) rootView;

            id = R.id._tv_balance_unit;
            TextView _tvBalanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (_tvBalanceUnit == null) {
                break missingId;
            }

            id = R.id._tv_balance_value;
            TextView _tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (_tvBalanceValue == null) {
                break missingId;
            }

            id = R.id._tv_call_unit;
            TextView _tvCallUnit = ViewBindings.findChildViewById(rootView, id);
            if (_tvCallUnit == null) {
                break missingId;
            }

            id = R.id._tv_call_value;
            TextView _tvCallValue = ViewBindings.findChildViewById(rootView, id);
            if (_tvCallValue == null) {
                break missingId;
            }

            id = R.id._tv_sms_unit;
            TextView _tvSmsUnit = ViewBindings.findChildViewById(rootView, id);
            if (_tvSmsUnit == null) {
                break missingId;
            }

            id = R.id._tv_sms_value;
            TextView _tvSmsValue = ViewBindings.findChildViewById(rootView, id);
            if (_tvSmsValue == null) {
                break missingId;
            }

            id = R.id.btn_buy_package;
            Button btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyPackage == null) {
                break missingId;
            }

            id = R.id.cv_bind;
            CardView cvBind = ViewBindings.findChildViewById(rootView, id);
            if (cvBind == null) {
                break missingId;
            }

            id = R.id.group_empty_package;
            Group groupEmptyPackage = ViewBindings.findChildViewById(rootView, id);
            if (groupEmptyPackage == null) {
                break missingId;
            }

            id = R.id.group_using_package;
            Group groupUsingPackage = ViewBindings.findChildViewById(rootView, id);
            if (groupUsingPackage == null) {
                break missingId;
            }

            id = R.id.guide_line_logo_center;
            Guideline guideLineLogoCenter = ViewBindings.findChildViewById(rootView, id);
            if (guideLineLogoCenter == null) {
                break missingId;
            }

            id = R.id.iv_logo_empty;
            ImageView ivLogoEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoEmpty == null) {
                break missingId;
            }

            id = R.id.iv_logo_using;
            ImageView ivLogoUsing = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoUsing == null) {
                break missingId;
            }

            id = R.id.iv_main_my_device;
            ImageView ivMainMyDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivMainMyDevice == null) {
                break missingId;
            }

            id = R.id.ll_order_detail;
            LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (llOrderDetail == null) {
                break missingId;
            }

            id = R.id.traffic_bar;
            TrafficBar trafficBar = ViewBindings.findChildViewById(rootView, id);
            if (trafficBar == null) {
                break missingId;
            }

            id = R.id.tv_data_balance;
            TextView tvDataBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvDataBalance == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_tip_empty;
            TextView tvTipEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvTipEmpty == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_placeholder;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded. The root is cast again for the rootView
            // argument, which yields the same object as _swipeLayout.
            return new LayoutCardMyDeviceIglobalBinding((SwipeMenuLayout) rootView, _ivIconBalance,
                    _ivIconCall, _ivIconSms, _swipeLayout, _tvBalanceUnit, _tvBalanceValue,
                    _tvCallUnit, _tvCallValue, _tvSmsUnit, _tvSmsValue, btnBuyPackage, cvBind,
                    groupEmptyPackage, groupUsingPackage, guideLineLogoCenter, ivLogoEmpty,
                    ivLogoUsing, ivMainMyDevice, llOrderDetail, trafficBar, tvDataBalance, tvMore,
                    tvTipEmpty, tvTitle, viewPlaceholder);
        }
        // Reached only through a break, with id still holding the failed lookup's value.
        // getResourceName turns that integer into its full resource name, so the message names the
        // view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced. The
        // message, not the type, identifies which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
