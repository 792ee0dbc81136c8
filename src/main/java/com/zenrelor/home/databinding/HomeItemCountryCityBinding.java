/*
 * Binds a list row with a name TextView and an arrow ImageView inside a ConstraintLayout root. It
 * follows the same inflate-then-bind path as the other bindings: it inflates
 * R.layout.home_item_country_city, looks up both ids, and throws if either is missing.
 */
package com.zenrelor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.home.R;

public final class HomeItemCountryCityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView homeItemCountryCityArrow;

    @NonNull
    public final TextView homeItemCountryCityName;

    /**
     * Private, so bind is the only place that produces a fully populated instance.
     */
    private HomeItemCountryCityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView homeItemCountryCityArrow,
            @NonNull TextView homeItemCountryCityName) {
        this.rootView = rootView;
        this.homeItemCountryCityArrow = homeItemCountryCityArrow;
        this.homeItemCountryCityName = homeItemCountryCityName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemCountryCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemCountryCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. Attaching happens below so that bind gets the
        // row root rather than the parent.
        View root = inflater.inflate(R.layout.home_item_country_city, parent, false);
        // A true flag with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemCountryCityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The arrow is checked first, so if both views are missing, the reported id is the
            // arrow's.
            id = R.id.home_item_country_city_arrow;
            ImageView homeItemCountryCityArrow = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCountryCityArrow == null) {
                break missingId;
            }

            id = R.id.home_item_country_city_name;
            TextView homeItemCountryCityName = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCountryCityName == null) {
                break missingId;
            }

            // The cast requires the row root to be a ConstraintLayout.
            return new HomeItemCountryCityBinding((ConstraintLayout) rootView, homeItemCountryCityArrow,
                    homeItemCountryCityName);
        }
        // id still holds whichever lookup failed and is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
