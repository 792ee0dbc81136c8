/*
 * Wraps the store_item_search_result_bind_device layout: a ConstraintLayout root with one
 * SuperTextView child under R.id.searchResultBind. inflate creates the tree and hands it to bind,
 * which looks up that single child and throws with its resource name if it is absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

/**
 * A view binding for the layout <code>store_item_search_result_bind_device.xml</code>.
 * This class contains references to the views defined in the XML layout.
 */
public final class StoreItemSearchResultBindDeviceBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child reference; set once in the constructor and non-null after bind.
     */
    @NonNull
    public final SuperTextView searchResultBind;

    private StoreItemSearchResultBindDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull SuperTextView searchResultBind) {
        this.rootView = rootView;
        this.searchResultBind = searchResultBind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemSearchResultBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemSearchResultBindDeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated root, not parent, is returned; parent,
        // if given, only supplies layout params.
        View root = inflater.inflate(R.layout.store_item_search_result_bind_device, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemSearchResultBindDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Only one lookup can fail here, so id always holds R.id.searchResultBind when the block
        // is left early.
        missingId:
        {
            id = R.id.searchResultBind;
            SuperTextView searchResultBind = ViewBindings.findChildViewById(rootView, id);
            if (searchResultBind == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout's root is not a ConstraintLayout.
            return new StoreItemSearchResultBindDeviceBinding((ConstraintLayout) rootView,
                    searchResultBind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
