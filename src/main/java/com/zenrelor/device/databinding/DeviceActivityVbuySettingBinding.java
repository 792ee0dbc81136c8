/*
 * Gives typed access to thirteen descendant views of the device_activity_vbuy_setting tree, plus
 * its CoordinatorLayout root. Either inflate overload loads the layout and forwards the root to
 * bind, and bind may also be called on an existing root. bind checks each view in declaration
 * order and builds the instance only when all are present. Otherwise it throws, naming the first
 * absent id. Every field is final and set once by the private constructor, so an instance never
 * changes which views it points to.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.device.R;

public final class DeviceActivityVbuySettingBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the very same object as mRootView.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout AppBarLayout;

    @NonNull
    public final FrameLayout FragmentContainer;

    @NonNull
    public final ImageView IvBarBack;

    @NonNull
    public final ImageView IvCardCover;

    @NonNull
    public final LinearLayout LlySubscribe;

    @NonNull
    public final RelativeLayout RlHeader;

    @NonNull
    public final RelativeLayout RlTopBar;

    /**
     * Typed as the appcompat Toolbar imported above, not android.widget.Toolbar. A view of any
     * other class under _tool_bar makes bind throw ClassCastException.
     */
    @NonNull
    public final Toolbar ToolBar;

    /**
     * ToolbarLayout and ToolBar are different views with different types. Only their ids in bind
     * decide which view lands in which field.
     */
    @NonNull
    public final CollapsingToolbarLayout ToolbarLayout;

    @NonNull
    public final TextView TvBarTitle;

    @NonNull
    public final TextView TvSubscribe;

    @NonNull
    public final TextView TvVbuyTip1;

    @NonNull
    public final TextView TvVbuyTip2;

    /**
     * Same reference as rootView, exposed publicly under this name. It comes from casting the
     * root, not from an id lookup, so no missing-view check applies to it.
     */
    @NonNull
    public final CoordinatorLayout mRootView;

    /**
     * Only bind calls this, with fifteen non-null views; the first and last arguments are the same
     * root object.
     */
    private DeviceActivityVbuySettingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout AppBarLayout, @NonNull FrameLayout FragmentContainer,
            @NonNull ImageView IvBarBack, @NonNull ImageView IvCardCover,
            @NonNull LinearLayout LlySubscribe, @NonNull RelativeLayout RlHeader,
            @NonNull RelativeLayout RlTopBar, @NonNull Toolbar ToolBar,
            @NonNull CollapsingToolbarLayout ToolbarLayout, @NonNull TextView TvBarTitle,
            @NonNull TextView TvSubscribe, @NonNull TextView TvVbuyTip1,
            @NonNull TextView TvVbuyTip2, @NonNull CoordinatorLayout mRootView) {
        this.rootView = rootView;
        this.AppBarLayout = AppBarLayout;
        this.FragmentContainer = FragmentContainer;
        this.IvBarBack = IvBarBack;
        this.IvCardCover = IvCardCover;
        this.LlySubscribe = LlySubscribe;
        this.RlHeader = RlHeader;
        this.RlTopBar = RlTopBar;
        this.ToolBar = ToolBar;
        this.ToolbarLayout = ToolbarLayout;
        this.TvBarTitle = TvBarTitle;
        this.TvSubscribe = TvSubscribe;
        this.TvVbuyTip1 = TvVbuyTip1;
        this.TvVbuyTip2 = TvVbuyTip2;
        this.mRootView = mRootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivityVbuySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivityVbuySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, because with true it would return the parent instead of
        // the layout root that bind needs. Passing parent still sizes the root's layout params for
        // it.
        View root = inflater.inflate(R.layout.device_activity_vbuy_setting, parent, false);
        // Passing true together with a null parent throws NullPointerException from
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivityVbuySettingBinding bind(@NonNull View rootView) {
        int id;
        // All failed lookups break to the same throw below. Each step assigns id before searching,
        // so the error names the first missing view. If _iv_card_cover is absent, id stays
        // R.id._iv_card_cover and the nine lookups after it are skipped.
        missingId: {
            id = R.id._app_bar_layout;
            // findChildViewById searches only below rootView. Its generic result is narrowed to
            // the local's type, so an id on a view of another class throws ClassCastException
            // rather than breaking out.
            AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (AppBarLayout == null) {
                break missingId;
            }

            id = R.id._fragment_container;
            FrameLayout FragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (FragmentContainer == null) {
                break missingId;
            }

            id = R.id._iv_bar_back;
            ImageView IvBarBack = ViewBindings.findChildViewById(rootView, id);
            if (IvBarBack == null) {
                break missingId;
            }

            id = R.id._iv_card_cover;
            ImageView IvCardCover = ViewBindings.findChildViewById(rootView, id);
            if (IvCardCover == null) {
                break missingId;
            }

            id = R.id._lly_subscribe;
            LinearLayout LlySubscribe = ViewBindings.findChildViewById(rootView, id);
            if (LlySubscribe == null) {
                break missingId;
            }

            id = R.id._rl_header;
            RelativeLayout RlHeader = ViewBindings.findChildViewById(rootView, id);
            if (RlHeader == null) {
                break missingId;
            }

            id = R.id._rl_top_bar;
            RelativeLayout RlTopBar = ViewBindings.findChildViewById(rootView, id);
            if (RlTopBar == null) {
                break missingId;
            }

            id = R.id._tool_bar;
            Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
            if (ToolBar == null) {
                break missingId;
            }

            id = R.id._toolbar_layout;
            CollapsingToolbarLayout ToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (ToolbarLayout == null) {
                break missingId;
            }

            id = R.id._tv_bar_title;
            TextView TvBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (TvBarTitle == null) {
                break missingId;
            }

            id = R.id._tv_subscribe;
            TextView TvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (TvSubscribe == null) {
                break missingId;
            }

            id = R.id._tv_vbuy_tip1;
            TextView TvVbuyTip1 = ViewBindings.findChildViewById(rootView, id);
            if (TvVbuyTip1 == null) {
                break missingId;
            }

            id = R.id._tv_vbuy_tip2;
            TextView TvVbuyTip2 = ViewBindings.findChildViewById(rootView, id);
            if (TvVbuyTip2 == null) {
                break missingId;
            }

            // The root is taken by cast because findChildViewById never returns rootView itself. A
            // root that is not a CoordinatorLayout throws ClassCastException here.
            CoordinatorLayout mRootView = (CoordinatorLayout) rootView;

            // The same cast result fills both rootView and mRootView.
            return new DeviceActivityVbuySettingBinding((CoordinatorLayout) rootView, AppBarLayout,
                    FragmentContainer, IvBarBack, IvCardCover, LlySubscribe, RlHeader, RlTopBar,
                    ToolBar, ToolbarLayout, TvBarTitle, TvSubscribe, TvVbuyTip1, TvVbuyTip2,
                    mRootView);
        }
        // Runs only after a break. It turns the stored id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
