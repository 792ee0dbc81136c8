/*
 * Binds the store_new_item_mogos_titles layout, a FrameLayout root holding one TextView, to a
 * typed object. Both inflate overloads end in bind. bind looks up the single child by ID and
 * throws a NullPointerException naming that ID if it is absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewItemMogosTitlesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView TvTitle;

    private StoreNewItemMogosTitlesBinding(@NonNull FrameLayout rootView, @NonNull TextView TvTitle) {
        this.rootView = rootView;
        this.TvTitle = TvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewItemMogosTitlesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewItemMogosTitlesBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_new_item_mogos_titles, parent, false);
        // If attachToParent is true and parent is null, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewItemMogosTitlesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id._tv_title;
            TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
            if (TvTitle == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the bound view is not a FrameLayout.
            return new StoreNewItemMogosTitlesBinding((FrameLayout) rootView, TvTitle);
        }
        // Reached only through the break above, with id still holding the ID that was searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
