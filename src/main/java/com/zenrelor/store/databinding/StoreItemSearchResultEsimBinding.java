/*
 * Gives typed access to the store_item_search_result_esim layout: a ConstraintLayout root holding
 * an ImageView and a TextView. The inflate overloads build the tree and pass its root to bind.
 * bind looks up the icon first and then the text, and throws with the name of the first missing id
 * instead of building a partial binding.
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
 * A view binding for the layout <code>store_item_search_result_esim.xml</code>.
 * This class contains references to the views defined in the XML layout.
 */
public final class StoreItemSearchResultEsimBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView searchResultItemIcon;
    @NonNull
    public final TextView searchResultItemText;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private StoreItemSearchResultEsimBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView searchResultItemIcon,
            @NonNull TextView searchResultItemText) {
        this.rootView = rootView;
        this.searchResultItemIcon = searchResultItemIcon;
        this.searchResultItemText = searchResultItemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is neither attached nor given layout params from a container.
     */
    @NonNull
    public static StoreItemSearchResultEsimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemSearchResultEsimBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value as the inflated root; attaching, if requested, happens in
        // the next step.
        View root = inflater.inflate(R.layout.store_item_search_result_esim, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemSearchResultEsimBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out leaves id at the failing lookup; if both views are missing, the message
        // names searchResultItemIcon because that lookup runs first.
        missingId:
        {
            id = R.id.searchResultItemIcon;
            ImageView searchResultItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemIcon == null) {
                break missingId;
            }

            id = R.id.searchResultItemText;
            TextView searchResultItemText = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemText == null) {
                break missingId;
            }

            return new StoreItemSearchResultEsimBinding((ConstraintLayout) rootView,
                    searchResultItemIcon, searchResultItemText);
        }
        // getResourceName turns the int id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
