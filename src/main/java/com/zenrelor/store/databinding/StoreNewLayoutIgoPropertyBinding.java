/*
 * Binds store_new_layout_igo_property, a LinearLayout root containing a FlowLayout and a TextView,
 * to typed fields. bind finds FlyOption1, takes LlyOptions as the root itself, and then finds
 * TvOption1. A missing child ends in a NullPointerException naming its ID. The inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;
import com.zenrelor.store.view.widget.FlowLayout;

public final class StoreNewLayoutIgoPropertyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlowLayout FlyOption1;

    /**
     * The same LinearLayout that getRoot() returns.
     */
    @NonNull
    public final LinearLayout LlyOptions;

    @NonNull
    public final TextView TvOption1;

    private StoreNewLayoutIgoPropertyBinding(@NonNull LinearLayout rootView,
                                             @NonNull FlowLayout FlyOption1, @NonNull LinearLayout LlyOptions,
                                             @NonNull TextView TvOption1) {
        this.rootView = rootView;
        this.FlyOption1 = FlyOption1;
        this.LlyOptions = LlyOptions;
        this.TvOption1 = TvOption1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewLayoutIgoPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewLayoutIgoPropertyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root, which bind expects; the view is attached below
        // only when asked.
        View root = inflater.inflate(R.layout.store_new_layout_igo_property, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewLayoutIgoPropertyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id._fly_option1;
            FlowLayout FlyOption1 = ViewBindings.findChildViewById(rootView, id);
            if (FlyOption1 == null) {
                break missingId;
            }

            // This cast sits between the two lookups. A missing _fly_option1 is reported before a
            // wrong root type, and a wrong root type is reported before a missing _tv_option1.
            LinearLayout LlyOptions = (LinearLayout) rootView;

            id = R.id._tv_option1;
            TextView TvOption1 = ViewBindings.findChildViewById(rootView, id);
            if (TvOption1 == null) {
                break missingId;
            }

            return new StoreNewLayoutIgoPropertyBinding((LinearLayout) rootView, FlyOption1,
                    LlyOptions, TvOption1);
        }
        // id holds whichever of the two IDs failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
