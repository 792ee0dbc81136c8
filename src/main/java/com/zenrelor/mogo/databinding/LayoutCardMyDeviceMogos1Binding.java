/*
 * Gives typed references to the views of R.layout.layout_card_my_device_mogos1, whose root must be
 * a SwipeMenuLayout. Either inflate method builds the tree and hands it to bind, or a caller
 * passes an existing root to bind directly. bind resolves each required child by id in a fixed
 * order and constructs the binding only if all of them exist; otherwise it throws with the first
 * missing id's name. Several ids, such as btn_buy_package, cv_bind, traffic_bar and tv_title, also
 * appear in the iglobal card binding, but each binding searches only the tree it was given. After
 * construction the fields never change and no views are looked up again.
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

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.common.widget.TrafficBar;
import com.zenrelor.mogo.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The private
 * constructor leaves bind as the only way to create an instance.
 */
public final class LayoutCardMyDeviceMogos1Binding implements ViewBinding {
    /**
     * The inflated root. It is the same object as SwipeLayout, because bind casts rootView for
     * both fields.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    /**
     * Filled by casting the root, not by an id lookup, so it always equals getRoot() for a binding
     * built by bind.
     */
    @NonNull
    public final SwipeMenuLayout SwipeLayout;

    @NonNull
    public final Button btnBuyPackage;

    @NonNull
    public final Button btnReloadHighSpeed;

    @NonNull
    public final CardView cvBind;

    /**
     * One of three ConstraintLayout Groups here, with groupHighSpeedError and groupNotUsePackage.
     * Setting a group's visibility applies to all the views it references, so callers switch whole
     * sections through these fields.
     */
    @NonNull
    public final Group groupEmptyPackage;

    @NonNull
    public final Group groupHighSpeedError;

    @NonNull
    public final Group groupNotUsePackage;

    /**
     * A ConstraintLayout Guideline only positions other views through constraints and draws
     * nothing. It is bound like every other view that has an id.
     */
    @NonNull
    public final Guideline guideLineLogoCenter;

    @NonNull
    public final ImageView ivLoading;

    /**
     * Its id comes from com.zenrelor.im.R rather than this module's R, yet bind still requires
     * it to exist inside this layout's tree.
     */
    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMainMyDevice;

    @NonNull
    public final LinearLayout llLittleHighSpeed;

    @NonNull
    public final LinearLayout llUsingPackage;

    @NonNull
    public final TrafficBar trafficBar;

    /**
     * Typed as SuperTextView from the com.coorchice library, so the layout must declare that class
     * for this id. Any other class fails with ClassCastException in bind.
     */
    @NonNull
    public final SuperTextView tvBoostNow;

    @NonNull
    public final TextView tvHighSpeedError;

    @NonNull
    public final TextView tvLittleHighSpeed;

    @NonNull
    public final TextView tvLowSpeed;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvNotSupportHighSpeed;

    @NonNull
    public final TextView tvNotUseStatus;

    @NonNull
    public final TextView tvPackageDesc;

    @NonNull
    public final TextView tvRemainingHighSpeed;

    @NonNull
    public final TextView tvTipEmpty;

    @NonNull
    public final TextView tvTipNotUsePackage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUsingExpireTime;

    @NonNull
    public final View viewPlaceholder;

    /**
     * Called only from bind, after all 27 lookups succeeded, so every argument is non-null.
     * rootView and SwipeLayout receive the same object.
     */
    private LayoutCardMyDeviceMogos1Binding(@NonNull SwipeMenuLayout rootView,
                                            @NonNull SwipeMenuLayout SwipeLayout, @NonNull Button btnBuyPackage,
                                            @NonNull Button btnReloadHighSpeed, @NonNull CardView cvBind,
                                            @NonNull Group groupEmptyPackage, @NonNull Group groupHighSpeedError,
                                            @NonNull Group groupNotUsePackage, @NonNull Guideline guideLineLogoCenter,
                                            @NonNull ImageView ivLoading, @NonNull ImageView ivLogo,
                                            @NonNull ImageView ivMainMyDevice, @NonNull LinearLayout llLittleHighSpeed,
                                            @NonNull LinearLayout llUsingPackage, @NonNull TrafficBar trafficBar,
                                            @NonNull SuperTextView tvBoostNow, @NonNull TextView tvHighSpeedError,
                                            @NonNull TextView tvLittleHighSpeed, @NonNull TextView tvLowSpeed,
                                            @NonNull TextView tvMore, @NonNull TextView tvNotSupportHighSpeed,
                                            @NonNull TextView tvNotUseStatus, @NonNull TextView tvPackageDesc,
                                            @NonNull TextView tvRemainingHighSpeed, @NonNull TextView tvTipEmpty,
                                            @NonNull TextView tvTipNotUsePackage, @NonNull TextView tvTitle,
                                            @NonNull TextView tvUsingExpireTime, @NonNull View viewPlaceholder) {
        this.rootView = rootView;
        this.SwipeLayout = SwipeLayout;
        this.btnBuyPackage = btnBuyPackage;
        this.btnReloadHighSpeed = btnReloadHighSpeed;
        this.cvBind = cvBind;
        this.groupEmptyPackage = groupEmptyPackage;
        this.groupHighSpeedError = groupHighSpeedError;
        this.groupNotUsePackage = groupNotUsePackage;
        this.guideLineLogoCenter = guideLineLogoCenter;
        this.ivLoading = ivLoading;
        this.ivLogo = ivLogo;
        this.ivMainMyDevice = ivMainMyDevice;
        this.llLittleHighSpeed = llLittleHighSpeed;
        this.llUsingPackage = llUsingPackage;
        this.trafficBar = trafficBar;
        this.tvBoostNow = tvBoostNow;
        this.tvHighSpeedError = tvHighSpeedError;
        this.tvLittleHighSpeed = tvLittleHighSpeed;
        this.tvLowSpeed = tvLowSpeed;
        this.tvMore = tvMore;
        this.tvNotSupportHighSpeed = tvNotSupportHighSpeed;
        this.tvNotUseStatus = tvNotUseStatus;
        this.tvPackageDesc = tvPackageDesc;
        this.tvRemainingHighSpeed = tvRemainingHighSpeed;
        this.tvTipEmpty = tvTipEmpty;
        this.tvTipNotUsePackage = tvTipNotUsePackage;
        this.tvTitle = tvTitle;
        this.tvUsingExpireTime = tvUsingExpireTime;
        this.viewPlaceholder = viewPlaceholder;
    }

    /**
     * Returns the root already typed as SwipeMenuLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the root gets no layout params from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static LayoutCardMyDeviceMogos1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplies parent only so the inflater can build matching layout params. Attachment is done
     * separately below. If attachToParent is true while parent is null, addView throws
     * NullPointerException.
     */
    @NonNull
    public static LayoutCardMyDeviceMogos1Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root. With true it would return parent, and
        // bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.layout_card_my_device_mogos1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is written to id before its lookup, so the break leaves id naming the view that
     * failed. With several views absent, only the first in this order, starting from
     * btn_buy_package, is reported.
     */
    @NonNull
    public static LayoutCardMyDeviceMogos1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a SwipeMenuLayout fails with
            // ClassCastException before any missing id can be reported.
            SwipeMenuLayout _swipeLayout = (SwipeMenuLayout) rootView;

            id = R.id.btn_buy_package;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // return type means a view of the wrong class fails at this assignment with
            // ClassCastException.
            Button btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyPackage == null) {
                break missingId;
            }

            id = R.id.btn_reload_high_speed;
            Button btnReloadHighSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnReloadHighSpeed == null) {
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

            id = R.id.group_high_speed_error;
            Group groupHighSpeedError = ViewBindings.findChildViewById(rootView, id);
            if (groupHighSpeedError == null) {
                break missingId;
            }

            id = R.id.group_not_use_package;
            Group groupNotUsePackage = ViewBindings.findChildViewById(rootView, id);
            if (groupNotUsePackage == null) {
                break missingId;
            }

            id = R.id.guide_line_logo_center;
            Guideline guideLineLogoCenter = ViewBindings.findChildViewById(rootView, id);
            if (guideLineLogoCenter == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            // Uses the R class of the com.zenrelor.im package. The integer it yields must still
            // match a view inside this inflated layout, or bind reports iv_logo as missing.
            id = com.zenrelor.im.R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_main_my_device;
            ImageView ivMainMyDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivMainMyDevice == null) {
                break missingId;
            }

            id = R.id.ll_little_high_speed;
            LinearLayout llLittleHighSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llLittleHighSpeed == null) {
                break missingId;
            }

            id = R.id.ll_using_package;
            LinearLayout llUsingPackage = ViewBindings.findChildViewById(rootView, id);
            if (llUsingPackage == null) {
                break missingId;
            }

            id = R.id.traffic_bar;
            TrafficBar trafficBar = ViewBindings.findChildViewById(rootView, id);
            if (trafficBar == null) {
                break missingId;
            }

            id = R.id.tv_boost_now;
            // Fails with ClassCastException, not the missing-id exception, if tv_boost_now exists
            // but is not a SuperTextView.
            SuperTextView tvBoostNow = ViewBindings.findChildViewById(rootView, id);
            if (tvBoostNow == null) {
                break missingId;
            }

            id = R.id.tv_high_speed_error;
            TextView tvHighSpeedError = ViewBindings.findChildViewById(rootView, id);
            if (tvHighSpeedError == null) {
                break missingId;
            }

            id = R.id.tv_little_high_speed;
            TextView tvLittleHighSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvLittleHighSpeed == null) {
                break missingId;
            }

            id = R.id.tv_low_speed;
            TextView tvLowSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvLowSpeed == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_not_support_high_speed;
            TextView tvNotSupportHighSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvNotSupportHighSpeed == null) {
                break missingId;
            }

            id = R.id.tv_not_use_status;
            TextView tvNotUseStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNotUseStatus == null) {
                break missingId;
            }

            id = R.id.tv_package_desc;
            TextView tvPackageDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageDesc == null) {
                break missingId;
            }

            id = R.id.tv_remaining_high_speed;
            TextView tvRemainingHighSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingHighSpeed == null) {
                break missingId;
            }

            id = R.id.tv_tip_empty;
            TextView tvTipEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvTipEmpty == null) {
                break missingId;
            }

            id = R.id.tv_tip_not_use_package;
            TextView tvTipNotUsePackage = ViewBindings.findChildViewById(rootView, id);
            if (tvTipNotUsePackage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_using_expire_time;
            TextView tvUsingExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUsingExpireTime == null) {
                break missingId;
            }

            id = R.id.view_placeholder;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. The second cast of rootView
            // gives the same object already held in _swipeLayout.
            return new LayoutCardMyDeviceMogos1Binding((SwipeMenuLayout) rootView, _swipeLayout,
                    btnBuyPackage, btnReloadHighSpeed, cvBind, groupEmptyPackage,
                    groupHighSpeedError, groupNotUsePackage, guideLineLogoCenter, ivLoading, ivLogo,
                    ivMainMyDevice, llLittleHighSpeed, llUsingPackage, trafficBar, tvBoostNow,
                    tvHighSpeedError, tvLittleHighSpeed, tvLowSpeed, tvMore, tvNotSupportHighSpeed,
                    tvNotUseStatus, tvPackageDesc, tvRemainingHighSpeed, tvTipEmpty,
                    tvTipNotUsePackage, tvTitle, tvUsingExpireTime, viewPlaceholder);
        }
        // Runs only after a break. id holds the failed lookup's value, including the
        // com.zenrelor.im id for iv_logo, and getResourceName turns it into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced. Callers learn
        // which view is missing only from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
