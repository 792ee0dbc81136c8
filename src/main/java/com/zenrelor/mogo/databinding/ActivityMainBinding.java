/*
 * Wraps the main activity layout in typed final fields: a ConstraintLayout root, four groups of
 * Iv, Tv and Lly views, VpMain, VProfileRedPoint, three FrameLayout placeholders and llBottomBar.
 * Both inflate methods build the tree and end in bind, and a tree built elsewhere can go straight
 * to bind. bind looks up each child by id in a fixed order, stops at the first one that is absent
 * and throws. A binding that is returned therefore has every field set. The private constructor
 * sets every field once, so the references never change for the life of the binding.
 */
package com.zenrelor.mogo.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.iapp.R;
import com.zenrelor.mogosdk.widget.viewpager.NoSwipeViewPager;

/**
 * Only bind can create instances because the constructor is private, so no instance exists with a
 * view left unset.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree, which getRoot returns. bind stores this same object
     * in LlyHome as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView IvBarElite;

    @NonNull
    public final ImageView IvBarHome;

    @NonNull
    public final ImageView IvBarProfile;

    @NonNull
    public final ImageView IvBarStore;

    /**
     * LlyHome is not a separate child. bind assigns the root itself here, so LlyHome and getRoot()
     * are the same object.
     */
    @NonNull
    public final ConstraintLayout LlyHome;

    @NonNull
    public final LinearLayout LlyMainElite;

    @NonNull
    public final LinearLayout LlyMainHome;

    @NonNull
    public final RelativeLayout LlyMainProfile;

    @NonNull
    public final LinearLayout LlyMainStore;

    @NonNull
    public final TextView TvBarElite;

    @NonNull
    public final TextView TvBarHome;

    @NonNull
    public final TextView TvBarProfile;

    @NonNull
    public final TextView TvBarStore;

    /**
     * VProfileRedPoint is typed as a plain View, so any view class placed under this id passes the
     * lookup without a cast failure.
     */
    @NonNull
    public final View VProfileRedPoint;

    /**
     * The lookup result is cast to NoSwipeViewPager when it is assigned in bind. If the view under
     * that id has another class, bind throws ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final NoSwipeViewPager VpMain;

    @NonNull
    public final FrameLayout homeElite1Placeholder;

    @NonNull
    public final FrameLayout homeElite2Placeholder;

    @NonNull
    public final FrameLayout homeNotificationPlaceholder;

    @NonNull
    public final LinearLayout llBottomBar;

    /**
     * The constructor stores references only. bind, its only caller, has already checked every
     * argument for null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IvBarElite,
                                @NonNull ImageView IvBarHome, @NonNull ImageView IvBarProfile,
                                @NonNull ImageView IvBarStore, @NonNull ConstraintLayout LlyHome,
                                @NonNull LinearLayout LlyMainElite, @NonNull LinearLayout LlyMainHome,
                                @NonNull RelativeLayout LlyMainProfile, @NonNull LinearLayout LlyMainStore,
                                @NonNull TextView TvBarElite, @NonNull TextView TvBarHome,
                                @NonNull TextView TvBarProfile, @NonNull TextView TvBarStore,
                                @NonNull View VProfileRedPoint, @NonNull NoSwipeViewPager VpMain,
                                @NonNull FrameLayout homeElite1Placeholder,
                                @NonNull FrameLayout homeElite2Placeholder,
                                @NonNull FrameLayout homeNotificationPlaceholder,
                                @NonNull LinearLayout llBottomBar) {
        this.rootView = rootView;
        this.IvBarElite = IvBarElite;
        this.IvBarHome = IvBarHome;
        this.IvBarProfile = IvBarProfile;
        this.IvBarStore = IvBarStore;
        this.LlyHome = LlyHome;
        this.LlyMainElite = LlyMainElite;
        this.LlyMainHome = LlyMainHome;
        this.LlyMainProfile = LlyMainProfile;
        this.LlyMainStore = LlyMainStore;
        this.TvBarElite = TvBarElite;
        this.TvBarHome = TvBarHome;
        this.TvBarProfile = TvBarProfile;
        this.TvBarStore = TvBarStore;
        this.VProfileRedPoint = VProfileRedPoint;
        this.VpMain = VpMain;
        this.homeElite1Placeholder = homeElite1Placeholder;
        this.homeElite2Placeholder = homeElite2Placeholder;
        this.homeNotificationPlaceholder = homeNotificationPlaceholder;
        this.llBottomBar = llBottomBar;
    }

    /**
     * Returns the root that was passed to bind, so a parent or layout params set on it during
     * inflate are visible through this reference.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no parent against which to resolve the root's
     * layout_* attributes. The root therefore carries default layout params until the caller adds
     * it somewhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build the root's layout params from it, while attachToRoot
     * stays false and attaching is done by hand. When attachToParent is true, parent must not be
     * null, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.zenrelor.mogo.R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the manual attach. If a required view is missing, the exception comes
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. The cast at LlyHome's assignment throws
     * ClassCastException otherwise, but only after the first four lookups have succeeded.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id, which is reported below.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the failing
        // resource. This lets a single error path serve all eighteen views.
        missingId:
        {
            // Lookups run in field order, and the first absent id is the one reported. Example: if
            // _iv_bar_elite and _iv_bar_home are found but _iv_bar_profile is not, the block is
            // left with id equal to R.id._iv_bar_profile, and the later lookups never run.
            id = R.id._iv_bar_elite;
            ImageView IvBarElite = ViewBindings.findChildViewById(rootView, id);
            if (IvBarElite == null) {
                break missingId;
            }

            id = R.id._iv_bar_home;
            ImageView IvBarHome = ViewBindings.findChildViewById(rootView, id);
            if (IvBarHome == null) {
                break missingId;
            }

            id = R.id._iv_bar_profile;
            ImageView IvBarProfile = ViewBindings.findChildViewById(rootView, id);
            if (IvBarProfile == null) {
                break missingId;
            }

            id = R.id._iv_bar_store;
            ImageView IvBarStore = ViewBindings.findChildViewById(rootView, id);
            if (IvBarStore == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the root's children, not the root itself.
            // The root's own view is therefore taken by cast here instead of by lookup.
            ConstraintLayout LlyHome = (ConstraintLayout) rootView;

            id = R.id._lly_main_elite;
            LinearLayout LlyMainElite = ViewBindings.findChildViewById(rootView, id);
            if (LlyMainElite == null) {
                break missingId;
            }

            id = R.id._lly_main_home;
            LinearLayout LlyMainHome = ViewBindings.findChildViewById(rootView, id);
            if (LlyMainHome == null) {
                break missingId;
            }

            id = R.id._lly_main_profile;
            RelativeLayout LlyMainProfile = ViewBindings.findChildViewById(rootView, id);
            if (LlyMainProfile == null) {
                break missingId;
            }

            id = R.id._lly_main_store;
            LinearLayout LlyMainStore = ViewBindings.findChildViewById(rootView, id);
            if (LlyMainStore == null) {
                break missingId;
            }

            id = R.id._tv_bar_elite;
            TextView TvBarElite = ViewBindings.findChildViewById(rootView, id);
            if (TvBarElite == null) {
                break missingId;
            }

            id = R.id._tv_bar_home;
            TextView TvBarHome = ViewBindings.findChildViewById(rootView, id);
            if (TvBarHome == null) {
                break missingId;
            }

            id = R.id._tv_bar_profile;
            TextView TvBarProfile = ViewBindings.findChildViewById(rootView, id);
            if (TvBarProfile == null) {
                break missingId;
            }

            id = R.id._tv_bar_store;
            TextView TvBarStore = ViewBindings.findChildViewById(rootView, id);
            if (TvBarStore == null) {
                break missingId;
            }

            id = com.zenrelor.mogo.R.id._v_profile_red_point;
            View VProfileRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (VProfileRedPoint == null) {
                break missingId;
            }

            id = R.id._vp_main;
            NoSwipeViewPager VpMain = ViewBindings.findChildViewById(rootView, id);
            if (VpMain == null) {
                break missingId;
            }

            id = com.zenrelor.mogo.R.id.home_elite1_placeholder;
            FrameLayout homeElite1Placeholder = ViewBindings.findChildViewById(rootView, id);
            if (homeElite1Placeholder == null) {
                break missingId;
            }

            id = com.zenrelor.mogo.R.id.home_elite2_placeholder;
            FrameLayout homeElite2Placeholder = ViewBindings.findChildViewById(rootView, id);
            if (homeElite2Placeholder == null) {
                break missingId;
            }

            id = com.zenrelor.mogo.R.id.home_notification_placeholder;
            FrameLayout homeNotificationPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (homeNotificationPlaceholder == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            // This line is reached only when all eighteen child lookups returned non-null. The
            // root is passed twice, once as rootView and once as LlyHome.
            return new ActivityMainBinding((ConstraintLayout) rootView, IvBarElite, IvBarHome,
                    IvBarProfile, IvBarStore, LlyHome, LlyMainElite, LlyMainHome, LlyMainProfile,
                    LlyMainStore, TvBarElite, TvBarHome, TvBarProfile, TvBarStore,
                    VProfileRedPoint, VpMain, homeElite1Placeholder, homeElite2Placeholder,
                    homeNotificationPlaceholder, llBottomBar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a plain NullPointerException for an incomplete layout, so catching it around
        // inflate or bind is the only way they can tell a view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
