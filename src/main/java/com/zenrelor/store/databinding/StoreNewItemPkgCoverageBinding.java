/*
 * Binds the store_new_item_pkg_coverage layout, a LinearLayout root with three TextViews, to typed
 * fields. The inflate overloads inflate the layout and hand its root to bind. bind can also be
 * called directly on a view inflated elsewhere. It looks up Tv1, Tv2 and Tv3 in that order and
 * reports only the first one that is missing.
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

public final class StoreNewItemPkgCoverageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView Tv1;

    @NonNull
    public final TextView Tv2;

    @NonNull
    public final TextView Tv3;

    private StoreNewItemPkgCoverageBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
                                           @NonNull TextView Tv2, @NonNull TextView Tv3) {
        this.rootView = rootView;
        this.Tv1 = Tv1;
        this.Tv2 = Tv2;
        this.Tv3 = Tv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewItemPkgCoverageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewItemPkgCoverageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value. Attaching is done by hand
        // below, so bind receives the root rather than the parent.
        View root = inflater.inflate(R.layout.store_new_item_pkg_coverage, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewItemPkgCoverageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id left at the missing ID. For example,
        // if only _tv2 is absent, id is R.id._tv2 and that name appears in the exception.
        missingId: {
            id = R.id._tv1;
            TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
            if (Tv1 == null) {
                break missingId;
            }

            id = R.id._tv2;
            TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
            if (Tv2 == null) {
                break missingId;
            }

            id = R.id._tv3;
            TextView Tv3 = ViewBindings.findChildViewById(rootView, id);
            if (Tv3 == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a LinearLayout.
            return new StoreNewItemPkgCoverageBinding((LinearLayout) rootView, Tv1, Tv2, Tv3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
