/*
 * Binds a row made of a logo ImageView and a name TextView under a ConstraintLayout root. inflate
 * builds R.layout.home_item_timezone and passes the root to bind, which requires both ids and
 * throws naming the first one that is absent.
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

public final class HomeItemTimezoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView homeItemTimezoneLogo;

    @NonNull
    public final TextView homeItemTimezoneName;

    /**
     * Private; only bind calls it, after confirming that both views exist.
     */
    private HomeItemTimezoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView homeItemTimezoneLogo, @NonNull TextView homeItemTimezoneName) {
        this.rootView = rootView;
        this.homeItemTimezoneLogo = homeItemTimezoneLogo;
        this.homeItemTimezoneName = homeItemTimezoneName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false keeps the root as the inflater's return value
        // while still letting parent produce its LayoutParams.
        View root = inflater.inflate(R.layout.home_item_timezone, parent, false);
        // Calls addView on parent directly, so a null parent with a true flag throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemTimezoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The logo is checked before the name, so the logo's id is the one reported when both
            // are missing.
            id = R.id.home_item_timezone_logo;
            ImageView homeItemTimezoneLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeItemTimezoneLogo == null) {
                break missingId;
            }

            id = R.id.home_item_timezone_name;
            TextView homeItemTimezoneName = ViewBindings.findChildViewById(rootView, id);
            if (homeItemTimezoneName == null) {
                break missingId;
            }

            // The cast assumes the row root is a ConstraintLayout.
            return new HomeItemTimezoneBinding((ConstraintLayout) rootView, homeItemTimezoneLogo,
                    homeItemTimezoneName);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
