/*
 * Wraps the store_item_search_result_margin layout, whose root is bound as a plain View with no
 * child references. inflate creates the root and optionally attaches it, then bind only checks for
 * null and stores it.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

/**
 * A view binding for the layout <code>store_item_search_result_margin.xml</code>.
 * This class contains references to the views defined in the XML layout.
 */
public final class StoreItemSearchResultMarginBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Holds nothing but the root; getRoot returns it unchanged.
     */
    private StoreItemSearchResultMarginBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemSearchResultMarginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemSearchResultMarginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflated root as the return value; attaching to parent follows, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.store_item_search_result_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemSearchResultMarginBinding bind(@NonNull View rootView) {
        // No child lookups are needed, so this null check is the only way bind can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new StoreItemSearchResultMarginBinding(rootView);
    }
}
