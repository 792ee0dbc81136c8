/*
 * Binds store_new_item_regional_plan, a LinearLayout root holding an ImageView and two TextViews,
 * to typed fields. Callers either inflate through one of the overloads or bind an existing view,
 * and both routes go through bind. bind finds IvMap, TvPrice and TvRegionName in that order and
 * throws a NullPointerException naming the first ID not found. The container field is not looked
 * up; it is the root itself.
 */
package com.zenrelor.store.databinding;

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

import com.zenrelor.store.R;

public final class StoreNewItemRegionalPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView IvMap;

    @NonNull
    public final TextView TvPrice;

    @NonNull
    public final TextView TvRegionName;

    /**
     * The same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout container;

    private StoreNewItemRegionalPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvMap,
                                            @NonNull TextView TvPrice, @NonNull TextView TvRegionName,
                                            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.IvMap = IvMap;
        this.TvPrice = TvPrice;
        this.TvRegionName = TvRegionName;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewItemRegionalPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the root's layout params are not built for any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewItemRegionalPlanBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params, because attachToParent is
        // applied by hand below.
        View root = inflater.inflate(R.layout.store_new_item_regional_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewItemRegionalPlanBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out here with id holding the ID that was searched, so the
        // message names exactly one view even when several are missing.
        missingId: {
            id = R.id._iv_map;
            ImageView IvMap = ViewBindings.findChildViewById(rootView, id);
            if (IvMap == null) {
                break missingId;
            }

            id = R.id._tv_price;
            TextView TvPrice = ViewBindings.findChildViewById(rootView, id);
            if (TvPrice == null) {
                break missingId;
            }

            id = R.id._tv_region_name;
            TextView TvRegionName = ViewBindings.findChildViewById(rootView, id);
            if (TvRegionName == null) {
                break missingId;
            }

            // Throws a ClassCastException when the bound view is not a LinearLayout. This is
            // reached only after all three lookups succeed.
            LinearLayout container = (LinearLayout) rootView;

            return new StoreNewItemRegionalPlanBinding((LinearLayout) rootView, IvMap, TvPrice,
                    TvRegionName, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
