/*
 * Binds the timezone-selection screen's layout to typed references: inflate creates the view tree
 * from R.layout.home_fragment_select_timezone, and bind then finds twenty-two child views by id
 * and passes them to the private constructor. The result holds one final field per child plus the
 * root, so callers reach views through fields and do not repeat findViewById lookups. The process
 * is all-or-nothing: if any required id is absent, bind throws before a binding exists. Both
 * inflate overloads end in bind, so every instance passes the same checks whichever entry point is
 * used.
 */
package com.zenrelor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.home.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * Instances come only from bind, because the constructor is private, and all view references are
 * fixed once bind succeeds. To add a view, add a field, a constructor parameter and a lookup in
 * bind, in matching positions.
 */
public final class HomeFragmentSelectTimezoneBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is typed as ConstraintLayout because bind casts
     * the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper and also a View subclass, so it is found and checked
     * like any other child.
     */
    @NonNull
    public final Barrier homeSelectTimezoneBarrier;

    @NonNull
    public final ImageView homeSelectTimezoneErrorGpsIcon;

    @NonNull
    public final TextView homeSelectTimezoneErrorGpsOpen;

    @NonNull
    public final TextView homeSelectTimezoneErrorGpsTip;

    @NonNull
    public final ImageView homeSelectTimezoneErrorRequestIcon;

    @NonNull
    public final TextView homeSelectTimezoneErrorRequestOpen;

    @NonNull
    public final TextView homeSelectTimezoneErrorRequestTip;

    /**
     * IndexBar is the imported index library widget, held here with its exact type so callers can
     * use its own API.
     */
    @NonNull
    public final IndexBar homeSelectTimezoneIndexBar;

    /**
     * Declared as a plain View, so the lookup accepts any view class under that id.
     */
    @NonNull
    public final View homeSelectTimezoneLine;

    @NonNull
    public final RecyclerView homeSelectTimezoneList;

    @NonNull
    public final CommonLoadingView homeSelectTimezoneLoading;

    @NonNull
    public final ImageView homeSelectTimezoneLoadingIcon;

    @NonNull
    public final TextView homeSelectTimezoneLoadingTip;

    @NonNull
    public final TextView homeSelectTimezoneLocationCountry;

    /**
     * This and the next three fields are ConstraintLayout containers nested inside the root. Each
     * is found by its own id and is a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout homeSelectTimezoneLocationErrorGps;

    @NonNull
    public final ConstraintLayout homeSelectTimezoneLocationErrorRequest;

    @NonNull
    public final ConstraintLayout homeSelectTimezoneLocationInfo;

    @NonNull
    public final ConstraintLayout homeSelectTimezoneLocationLoading;

    @NonNull
    public final ImageView homeSelectTimezoneLocationLogo;

    /**
     * CommonSearchEditText is the custom widget imported from the common module, held with its
     * exact type.
     */
    @NonNull
    public final CommonSearchEditText homeSelectTimezoneSearch;

    @NonNull
    public final TextView homeSelectTimezoneSearchNoResult;

    @NonNull
    public final TextView homeSelectTimezoneTitle;

    /**
     * The only caller is bind, which passes the views in this exact order. Many parameters share a
     * type, such as TextView or ConstraintLayout, so swapping two arguments would still compile
     * but would bind the wrong views.
     */
    private HomeFragmentSelectTimezoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier homeSelectTimezoneBarrier,
            @NonNull ImageView homeSelectTimezoneErrorGpsIcon,
            @NonNull TextView homeSelectTimezoneErrorGpsOpen,
            @NonNull TextView homeSelectTimezoneErrorGpsTip,
            @NonNull ImageView homeSelectTimezoneErrorRequestIcon,
            @NonNull TextView homeSelectTimezoneErrorRequestOpen,
            @NonNull TextView homeSelectTimezoneErrorRequestTip,
            @NonNull IndexBar homeSelectTimezoneIndexBar, @NonNull View homeSelectTimezoneLine,
            @NonNull RecyclerView homeSelectTimezoneList,
            @NonNull CommonLoadingView homeSelectTimezoneLoading,
            @NonNull ImageView homeSelectTimezoneLoadingIcon,
            @NonNull TextView homeSelectTimezoneLoadingTip,
            @NonNull TextView homeSelectTimezoneLocationCountry,
            @NonNull ConstraintLayout homeSelectTimezoneLocationErrorGps,
            @NonNull ConstraintLayout homeSelectTimezoneLocationErrorRequest,
            @NonNull ConstraintLayout homeSelectTimezoneLocationInfo,
            @NonNull ConstraintLayout homeSelectTimezoneLocationLoading,
            @NonNull ImageView homeSelectTimezoneLocationLogo,
            @NonNull CommonSearchEditText homeSelectTimezoneSearch,
            @NonNull TextView homeSelectTimezoneSearchNoResult,
            @NonNull TextView homeSelectTimezoneTitle) {
        // No null checks are made here; non-null values rely entirely on bind having rejected any
        // missing view first.
        this.rootView = rootView;
        this.homeSelectTimezoneBarrier = homeSelectTimezoneBarrier;
        this.homeSelectTimezoneErrorGpsIcon = homeSelectTimezoneErrorGpsIcon;
        this.homeSelectTimezoneErrorGpsOpen = homeSelectTimezoneErrorGpsOpen;
        this.homeSelectTimezoneErrorGpsTip = homeSelectTimezoneErrorGpsTip;
        this.homeSelectTimezoneErrorRequestIcon = homeSelectTimezoneErrorRequestIcon;
        this.homeSelectTimezoneErrorRequestOpen = homeSelectTimezoneErrorRequestOpen;
        this.homeSelectTimezoneErrorRequestTip = homeSelectTimezoneErrorRequestTip;
        this.homeSelectTimezoneIndexBar = homeSelectTimezoneIndexBar;
        this.homeSelectTimezoneLine = homeSelectTimezoneLine;
        this.homeSelectTimezoneList = homeSelectTimezoneList;
        this.homeSelectTimezoneLoading = homeSelectTimezoneLoading;
        this.homeSelectTimezoneLoadingIcon = homeSelectTimezoneLoadingIcon;
        this.homeSelectTimezoneLoadingTip = homeSelectTimezoneLoadingTip;
        this.homeSelectTimezoneLocationCountry = homeSelectTimezoneLocationCountry;
        this.homeSelectTimezoneLocationErrorGps = homeSelectTimezoneLocationErrorGps;
        this.homeSelectTimezoneLocationErrorRequest = homeSelectTimezoneLocationErrorRequest;
        this.homeSelectTimezoneLocationInfo = homeSelectTimezoneLocationInfo;
        this.homeSelectTimezoneLocationLoading = homeSelectTimezoneLocationLoading;
        this.homeSelectTimezoneLocationLogo = homeSelectTimezoneLocationLogo;
        this.homeSelectTimezoneSearch = homeSelectTimezoneSearch;
        this.homeSelectTimezoneSearchNoResult = homeSelectTimezoneSearchNoResult;
        this.homeSelectTimezoneTitle = homeSelectTimezoneTitle;
    }

    /**
     * Returns the same root object on every call, typed as ConstraintLayout rather than the plain
     * View that ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams against, so the root's
     * layout_ attributes are not turned into params until the root is later added somewhere.
     */
    @NonNull
    public static HomeFragmentSelectTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static HomeFragmentSelectTimezoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, so parent is used only to build the root's LayoutParams.
        // Passing true would make the inflater return the parent instead of the inflated root, and
        // bind would then search the wrong view.
        View root = inflater.inflate(R.layout.home_fragment_select_timezone, parent, false);
        // Attaching is done by hand after inflation, so the returned binding still wraps the
        // inflated root in either case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after attaching, so a missing id throws even though the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere, provided its root is a ConstraintLayout and
     * it contains every id below.
     */
    @NonNull
    public static HomeFragmentSelectTimezoneBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the last attempted id is still readable after a
        // break.
        int id;
        // Each failed check breaks out of this block to the throw after it. Only a full run of
        // successful lookups reaches the return inside.
        missingId: {
            // Lookups stop at the first missing view, so the order decides which id gets reported.
            // For example, if both the barrier and the title are missing, id still holds the
            // barrier's id and the exception names it.
            id = R.id.home_select_timezone_barrier;
            // findChildViewById returns null when no view below rootView has this id. Its generic
            // result is cast to the variable's type on assignment, so an id used by a different
            // view class throws ClassCastException instead of returning null.
            Barrier homeSelectTimezoneBarrier = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneBarrier == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_error_gps_icon;
            ImageView homeSelectTimezoneErrorGpsIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneErrorGpsIcon == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_error_gps_open;
            TextView homeSelectTimezoneErrorGpsOpen = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneErrorGpsOpen == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_error_gps_tip;
            TextView homeSelectTimezoneErrorGpsTip = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneErrorGpsTip == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_error_request_icon;
            ImageView homeSelectTimezoneErrorRequestIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneErrorRequestIcon == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_error_request_open;
            TextView homeSelectTimezoneErrorRequestOpen = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneErrorRequestOpen == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_error_request_tip;
            TextView homeSelectTimezoneErrorRequestTip = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneErrorRequestTip == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_index_bar;
            IndexBar homeSelectTimezoneIndexBar = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneIndexBar == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_line;
            View homeSelectTimezoneLine = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLine == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_list;
            RecyclerView homeSelectTimezoneList = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneList == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_loading;
            CommonLoadingView homeSelectTimezoneLoading = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLoading == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_loading_icon;
            ImageView homeSelectTimezoneLoadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLoadingIcon == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_loading_tip;
            TextView homeSelectTimezoneLoadingTip = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLoadingTip == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_location_country;
            TextView homeSelectTimezoneLocationCountry = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLocationCountry == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_location_error_gps;
            ConstraintLayout homeSelectTimezoneLocationErrorGps = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLocationErrorGps == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_location_error_request;
            ConstraintLayout homeSelectTimezoneLocationErrorRequest = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLocationErrorRequest == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_location_info;
            ConstraintLayout homeSelectTimezoneLocationInfo = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLocationInfo == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_location_loading;
            ConstraintLayout homeSelectTimezoneLocationLoading = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLocationLoading == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_location_logo;
            ImageView homeSelectTimezoneLocationLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneLocationLogo == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_search;
            CommonSearchEditText homeSelectTimezoneSearch = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneSearch == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_search_no_result;
            TextView homeSelectTimezoneSearchNoResult = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneSearchNoResult == null) {
                break missingId;
            }

            id = R.id.home_select_timezone_title;
            TextView homeSelectTimezoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeSelectTimezoneTitle == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; any other root class
            // throws ClassCastException here, even though every child lookup succeeded.
            return new HomeFragmentSelectTimezoneBinding((ConstraintLayout) rootView,
                    homeSelectTimezoneBarrier, homeSelectTimezoneErrorGpsIcon,
                    homeSelectTimezoneErrorGpsOpen, homeSelectTimezoneErrorGpsTip,
                    homeSelectTimezoneErrorRequestIcon, homeSelectTimezoneErrorRequestOpen,
                    homeSelectTimezoneErrorRequestTip, homeSelectTimezoneIndexBar,
                    homeSelectTimezoneLine, homeSelectTimezoneList, homeSelectTimezoneLoading,
                    homeSelectTimezoneLoadingIcon, homeSelectTimezoneLoadingTip,
                    homeSelectTimezoneLocationCountry, homeSelectTimezoneLocationErrorGps,
                    homeSelectTimezoneLocationErrorRequest, homeSelectTimezoneLocationInfo,
                    homeSelectTimezoneLocationLoading, homeSelectTimezoneLocationLogo,
                    homeSelectTimezoneSearch, homeSelectTimezoneSearchNoResult,
                    homeSelectTimezoneTitle);
        }
        // Reached only through a break, with id set to the first lookup that returned null.
        // getResourceName turns it into the readable package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as an unchecked NullPointerException whose message ends with
        // that resource name, so callers get no partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
