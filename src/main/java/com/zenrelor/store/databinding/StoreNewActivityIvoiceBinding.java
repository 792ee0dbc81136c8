/*
 * Wraps the store_new_activity_ivoice layout, exposing its LinearLayout root and the
 * CommonLoadingView with id _loading_view. Callers use an inflate overload or hand bind an already
 * inflated view, and bind does the single lookup that fills the field. If the loading view is
 * absent, no binding is created and a NullPointerException naming the id is thrown.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreNewActivityIvoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonLoadingView LoadingView;

    private StoreNewActivityIvoiceBinding(@NonNull LinearLayout rootView,
            @NonNull CommonLoadingView LoadingView) {
        this.rootView = rootView;
        this.LoadingView = LoadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewActivityIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewActivityIvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards keeps the returned
        // view as the layout root rather than the parent; a null parent is only allowed when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.store_new_activity_ivoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewActivityIvoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Any id left here when the block is exited is the one reported in the exception
            // below.
            id = R.id._loading_view;
            CommonLoadingView LoadingView = (CommonLoadingView) ViewBindings.findChildViewById(rootView, id);
            if (LoadingView == null) {
                break missingId;
            }

            // Only reached once the loading view was found; the root cast fails with
            // ClassCastException if the layout root is not a LinearLayout.
            return new StoreNewActivityIvoiceBinding((LinearLayout) rootView, LoadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
