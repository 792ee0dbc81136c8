/*
 * Binds store_new_item_pkg_tag, whose root is a CardView containing a TextView, to typed fields.
 * bind first casts the root to CardView and then looks up the one child by ID. The inflate
 * overloads only inflate the layout and pass its root to bind.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewItemPkgTagBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The root CardView itself, the same object as getRoot().
     */
    @NonNull
    public final CardView Cardview;

    @NonNull
    public final TextView TvTag;

    private StoreNewItemPkgTagBinding(@NonNull CardView rootView, @NonNull CardView Cardview,
                                      @NonNull TextView TvTag) {
        this.rootView = rootView;
        this.Cardview = Cardview;
        this.TvTag = TvTag;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewItemPkgTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewItemPkgTagBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_new_item_pkg_tag, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewItemPkgTagBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CardView fails with a
        // ClassCastException before the missing-ID check.
        CardView Cardview = (CardView) rootView;

        int id;
        missingId: {
            id = R.id._tv_tag;
            TextView TvTag = ViewBindings.findChildViewById(rootView, id);
            if (TvTag == null) {
                break missingId;
            }

            return new StoreNewItemPkgTagBinding((CardView) rootView, Cardview, TvTag);
        }
        // Builds the error from the full resource name of the only ID searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
