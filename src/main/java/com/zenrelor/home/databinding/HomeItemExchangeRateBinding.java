/*
 * Binds a row showing a logo image, a name and a unit text, held in a ConstraintLayout. inflate
 * builds R.layout.home_item_exchange_rate and hands the root to bind, which looks up the three
 * children in order and either returns a complete binding or throws naming the first id it could
 * not find.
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

public final class HomeItemExchangeRateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView homeItemExchangeRateLogo;

    @NonNull
    public final TextView homeItemExchangeRateName;

    @NonNull
    public final TextView homeItemExchangeRateUnit;

    /**
     * Private; parameters arrive from bind in the order logo, name, unit. The last two are both
     * TextView, so swapping them would compile silently.
     */
    private HomeItemExchangeRateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView homeItemExchangeRateLogo, @NonNull TextView homeItemExchangeRateName,
            @NonNull TextView homeItemExchangeRateUnit) {
        this.rootView = rootView;
        this.homeItemExchangeRateLogo = homeItemExchangeRateLogo;
        this.homeItemExchangeRateName = homeItemExchangeRateName;
        this.homeItemExchangeRateUnit = homeItemExchangeRateUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root, not the parent, is what bind receives. parent
        // still shapes the root's LayoutParams when it is non-null.
        View root = inflater.inflate(R.layout.home_item_exchange_rate, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemExchangeRateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order logo, name, unit sets which id is reported when several are missing:
            // the earliest one wins.
            id = R.id.home_item_exchange_rate_logo;
            ImageView homeItemExchangeRateLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeItemExchangeRateLogo == null) {
                break missingId;
            }

            id = R.id.home_item_exchange_rate_name;
            TextView homeItemExchangeRateName = ViewBindings.findChildViewById(rootView, id);
            if (homeItemExchangeRateName == null) {
                break missingId;
            }

            // The id is spelled with a double underscore, unlike the field name, so the layout
            // must declare exactly this spelling or this lookup returns null.
            id = R.id.home_item_exchange_rate__unit;
            TextView homeItemExchangeRateUnit = ViewBindings.findChildViewById(rootView, id);
            if (homeItemExchangeRateUnit == null) {
                break missingId;
            }

            // Throws ClassCastException if the row root is not a ConstraintLayout.
            return new HomeItemExchangeRateBinding((ConstraintLayout) rootView, homeItemExchangeRateLogo,
                    homeItemExchangeRateName, homeItemExchangeRateUnit);
        }
        // Only reached by a break, with id left at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
