/*
 * Typed holder for the store_item_search_result_ivoice layout: a ConstraintLayout root with two
 * ImageViews, a SuperTextView, a TextView and a LinearLayout. The inflate overloads produce the
 * tree and forward its root to bind. bind resolves each child by id in field order and either
 * constructs the binding or throws, naming the first missing id. Once built, the binding's fields
 * are final and never null.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

/**
 * A view binding for the layout <code>store_item_search_result_ivoice.xml</code>.
 * This class contains references to the views defined in the XML layout.
 */
public final class StoreItemSearchResultIvoiceBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView searchResultIVoiceMask;
    /**
     * A SuperTextView from com.coorchice.library rather than a platform TextView; bind assigns the
     * lookup result to that type, so a plain TextView under this id would fail the cast.
     */
    @NonNull
    public final SuperTextView searchResultIVoicePrice;
    @NonNull
    public final ImageView searchResultItemIVoiceBg;
    @NonNull
    public final TextView searchResultItemIVoiceName;
    @NonNull
    public final LinearLayout searchResultTagGroup;

    /**
     * Reached only from bind, once all five lookups have succeeded.
     */
    private StoreItemSearchResultIvoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView searchResultIVoiceMask,
            @NonNull SuperTextView searchResultIVoicePrice,
            @NonNull ImageView searchResultItemIVoiceBg,
            @NonNull TextView searchResultItemIVoiceName,
            @NonNull LinearLayout searchResultTagGroup) {
        this.rootView = rootView;
        this.searchResultIVoiceMask = searchResultIVoiceMask;
        this.searchResultIVoicePrice = searchResultIVoicePrice;
        this.searchResultItemIVoiceBg = searchResultItemIVoiceBg;
        this.searchResultItemIVoiceName = searchResultItemIVoiceName;
        this.searchResultTagGroup = searchResultTagGroup;
    }

    /**
     * Returns the root as the ConstraintLayout that bind cast it to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemSearchResultIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemSearchResultIvoiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root; passing parent still lets the
        // root's layout params be created for that container.
        View root = inflater.inflate(R.layout.store_item_search_result_ivoice, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemSearchResultIvoiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // On a failed lookup, control leaves this block with id naming that view and reaches the
        // throw.
        missingId:
        {
            id = R.id.searchResultIVoiceMask;
            ImageView searchResultIVoiceMask = ViewBindings.findChildViewById(rootView, id);
            if (searchResultIVoiceMask == null) {
                break missingId;
            }

            id = R.id.searchResultIVoicePrice;
            SuperTextView searchResultIVoicePrice = ViewBindings.findChildViewById(rootView, id);
            if (searchResultIVoicePrice == null) {
                break missingId;
            }

            id = R.id.searchResultItemIVoiceBg;
            ImageView searchResultItemIVoiceBg = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemIVoiceBg == null) {
                break missingId;
            }

            id = R.id.searchResultItemIVoiceName;
            TextView searchResultItemIVoiceName = ViewBindings.findChildViewById(rootView, id);
            if (searchResultItemIVoiceName == null) {
                break missingId;
            }

            id = R.id.searchResultTagGroup;
            LinearLayout searchResultTagGroup = ViewBindings.findChildViewById(rootView, id);
            if (searchResultTagGroup == null) {
                break missingId;
            }

            // The root view itself is cast, not looked up; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new StoreItemSearchResultIvoiceBinding((ConstraintLayout) rootView,
                    searchResultIVoiceMask, searchResultIVoicePrice, searchResultItemIVoiceBg,
                    searchResultItemIVoiceName, searchResultTagGroup);
        }
        // Example: if searchResultItemIVoiceBg is absent, the mask and price lookups pass, the
        // third breaks out, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
