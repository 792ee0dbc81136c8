/*
 * Holds typed references to eight descendant views of one inflated view tree, so callers can use
 * them without repeated lookups. Either inflate overload loads the device_activity_switch_location
 * layout and hands its root to bind. Callers may also call bind directly on a root they already
 * have. bind resolves every view in a fixed order and throws on the first one that is absent. The
 * constructor is private, so every instance comes from bind with all fields non-null.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.CommonSearchEditText;
import com.zenrelor.device.R;

public final class DeviceActivitySwitchLocationBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView CardviewList;

    @NonNull
    public final CommonSearchEditText EtSearch;

    @NonNull
    public final RecyclerView RcvArea;

    /**
     * Typed as plain View, so bind accepts any view class under _toolbar; callers must cast it to
     * reach subclass methods.
     */
    @NonNull
    public final View Toolbar;

    @NonNull
    public final TextView TvField;

    @NonNull
    public final TextView TvTipArea;

    /**
     * Both Guideline children are required: bind throws if either is absent, just as for the
     * visible views.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so the NonNull fields
     * hold for every instance.
     */
    private DeviceActivitySwitchLocationBinding(@NonNull LinearLayout rootView,
            @NonNull CardView CardviewList, @NonNull CommonSearchEditText EtSearch,
            @NonNull RecyclerView RcvArea, @NonNull View Toolbar, @NonNull TextView TvField,
            @NonNull TextView TvTipArea, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2) {
        this.rootView = rootView;
        this.CardviewList = CardviewList;
        this.EtSearch = EtSearch;
        this.RcvArea = RcvArea;
        this.Toolbar = Toolbar;
        this.TvField = TvField;
        this.TvTipArea = TvTipArea;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceActivitySwitchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated without parent layout params and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceActivitySwitchLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, even when attaching. With true, LayoutInflater would
        // return the parent rather than the layout root, and bind needs the root. Passing parent
        // still builds the root's layout params for that parent.
        View root = inflater.inflate(R.layout.device_activity_switch_location, parent, false);
        // attachToParent true with a null parent ends in a NullPointerException from
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceActivitySwitchLocationBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one shared failure path. Each lookup stores its id before
        // searching, so a break leaves id naming the first absent view. If _et_search is missing,
        // id stays R.id._et_search and the six later lookups never run.
        missingId: {
            id = R.id._cardview_list;
            // findChildViewById searches below rootView, not rootView itself. It returns null on a
            // miss, and also when rootView is not a ViewGroup.
            CardView CardviewList = ViewBindings.findChildViewById(rootView, id);
            if (CardviewList == null) {
                break missingId;
            }

            id = R.id._et_search;
            CommonSearchEditText EtSearch = ViewBindings.findChildViewById(rootView, id);
            if (EtSearch == null) {
                break missingId;
            }

            id = R.id._rcv_area;
            RecyclerView RcvArea = ViewBindings.findChildViewById(rootView, id);
            if (RcvArea == null) {
                break missingId;
            }

            id = R.id._toolbar;
            View Toolbar = ViewBindings.findChildViewById(rootView, id);
            if (Toolbar == null) {
                break missingId;
            }

            id = R.id._tv_field;
            TextView TvField = ViewBindings.findChildViewById(rootView, id);
            if (TvField == null) {
                break missingId;
            }

            id = R.id._tv_tip_area;
            TextView TvTipArea = ViewBindings.findChildViewById(rootView, id);
            if (TvTipArea == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            // Reached only when all eight views were found. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DeviceActivitySwitchLocationBinding((LinearLayout) rootView, CardviewList,
                    EtSearch, RcvArea, Toolbar, TvField, TvTipArea, guideline1, guideline2);
        }
        // getResourceName turns the saved id into its package:type/entry name, so the message
        // names the view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
