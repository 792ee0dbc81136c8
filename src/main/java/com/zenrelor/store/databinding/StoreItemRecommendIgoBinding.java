/*
 * Binds the five child views of the store_item_recommend_igo layout, whose root is a
 * ConstraintLayout, to typed final fields. The inflate overloads create the tree and delegate to
 * bind. bind finds each child by id in declaration order and either builds the object or throws,
 * naming the first id not found.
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
 * A view binding for the layout <code>store_item_recommend_igo.xml</code>.
 * This class contains references to the views defined in the XML layout.
 */
public final class StoreItemRecommendIgoBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView igoRecommendItemCover;
    /**
     * Declared as a plain View, so bind accepts any view type under igo_recommend_item_line
     * without a cast failure.
     */
    @NonNull
    public final View igoRecommendItemLine;
    @NonNull
    public final TextView igoRecommendItemName;
    @NonNull
    public final TextView igoRecommendItemOriginPrice;
    @NonNull
    public final TextView igoRecommendItemSellPrice;

    /**
     * Called only from bind once all five lookups have returned non-null views.
     */
    private StoreItemRecommendIgoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView igoRecommendItemCover,
            @NonNull View igoRecommendItemLine,
            @NonNull TextView igoRecommendItemName,
            @NonNull TextView igoRecommendItemOriginPrice,
            @NonNull TextView igoRecommendItemSellPrice) {
        this.rootView = rootView;
        this.igoRecommendItemCover = igoRecommendItemCover;
        this.igoRecommendItemLine = igoRecommendItemLine;
        this.igoRecommendItemName = igoRecommendItemName;
        this.igoRecommendItemOriginPrice = igoRecommendItemOriginPrice;
        this.igoRecommendItemSellPrice = igoRecommendItemSellPrice;
    }

    /**
     * Returns the root cast in bind; the declared ConstraintLayout type lets callers use it
     * without a further cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemRecommendIgoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemRecommendIgoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the returned View is the inflated root; with true, inflate would return
        // parent, and bind would then receive parent instead of the inflated root.
        View root = inflater.inflate(R.layout.store_item_recommend_igo, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemRecommendIgoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks here with id left at the failing id, jumping past the return to
        // the exception.
        missingId:
        {
            id = R.id.igo_recommend_item_cover;
            ImageView igoRecommendItemCover = ViewBindings.findChildViewById(rootView, id);
            if (igoRecommendItemCover == null) {
                break missingId;
            }

            id = R.id.igo_recommend_item_line;
            View igoRecommendItemLine = ViewBindings.findChildViewById(rootView, id);
            if (igoRecommendItemLine == null) {
                break missingId;
            }

            id = R.id.igo_recommend_item_name;
            TextView igoRecommendItemName = ViewBindings.findChildViewById(rootView, id);
            if (igoRecommendItemName == null) {
                break missingId;
            }

            id = R.id.igo_recommend_item_origin_price;
            TextView igoRecommendItemOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (igoRecommendItemOriginPrice == null) {
                break missingId;
            }

            id = R.id.igo_recommend_item_sell_price;
            TextView igoRecommendItemSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (igoRecommendItemSellPrice == null) {
                break missingId;
            }

            // The root itself is never looked up; casting it to ConstraintLayout throws
            // ClassCastException if the layout's root is of another type.
            return new StoreItemRecommendIgoBinding((ConstraintLayout) rootView,
                    igoRecommendItemCover, igoRecommendItemLine, igoRecommendItemName,
                    igoRecommendItemOriginPrice, igoRecommendItemSellPrice);
        }
        // Resolves the numeric id to its resource name so the message is readable, e.g. the name
        // of igo_recommend_item_name when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
