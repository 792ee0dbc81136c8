/*
 * Binds the store_item_search_result_igo layout, a ConstraintLayout root with one ImageView and
 * three TextViews, to final typed fields. Callers either use inflate, which creates the view tree
 * and forwards it to bind, or call bind on an existing tree. bind checks each id in field order
 * and aborts with a NullPointerException naming the first one not found.
 */
package com.zenrelor.store.databinding;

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

import com.zenrelor.store.R;

/**
 * A view binding for the layout <code>store_item_search_result_igo.xml</code>.
 * This class contains references to the views defined in the XML layout.
 */
public final class StoreItemSearchResultIgoBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView searchResultItemIGoImage;
    @NonNull
    public final TextView searchResultItemIGoName;
    @NonNull
    public final TextView searchResultItemIGoOriginPrice;
    @NonNull
    public final TextView searchResultItemIGoSellPrice;

    /**
     * Private, so a binding exists only after bind has found all four views.
     */
    private StoreItemSearchResultIgoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView searchResultItemIGoImage,
            @NonNull TextView searchResultItemIGoName,
            @NonNull TextView searchResultItemIGoOriginPrice,
            @NonNull TextView searchResultItemIGoSellPrice) {
        this.rootView = rootView;
        this.searchResultItemIGoImage = searchResultItemIGoImage;
        this.searchResultItemIGoName = searchResultItemIGoName;
        this.searchResultItemIGoOriginPrice = searchResultItemIGoOriginPrice;
        this.searchResultItemIGoSellPrice = searchResultItemIGoSellPrice;
    }

    /**
     * Returns the same ConstraintLayout that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemSearchResultIgoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false); the caller must add the returned root to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemSearchResultIgoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent when one is passed, but attaching is deferred to the step
        // below so that bind receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.store_item_search_result_igo, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemSearchResultIgoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every early break carries the failing id out of this block to the throw after it.
        missingId:
        {
            id = R.id.searchResultItemIGoImage;
            ImageView searchResultItemIGoImage = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemIGoImage == null) {
                break missingId;
            }

            id = R.id.searchResultItemIGoName;
            TextView searchResultItemIGoName = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemIGoName == null) {
                break missingId;
            }

            id = R.id.searchResultItemIGoOriginPrice;
            TextView searchResultItemIGoOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemIGoOriginPrice == null) {
                break missingId;
            }

            id = R.id.searchResultItemIGoSellPrice;
            TextView searchResultItemIGoSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemIGoSellPrice == null) {
                break missingId;
            }

            // The root needs no id lookup, but casting it to ConstraintLayout fails with
            // ClassCastException if the layout root has another type.
            return new StoreItemSearchResultIgoBinding((ConstraintLayout) rootView,
                    searchResultItemIGoImage, searchResultItemIGoName, searchResultItemIGoOriginPrice,
                    searchResultItemIGoSellPrice);
        }
        // Example: if only searchResultItemIGoSellPrice is missing, the first three lookups pass,
        // id ends as that id, and the message reports its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
