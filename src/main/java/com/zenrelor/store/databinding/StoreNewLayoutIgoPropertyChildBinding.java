/*
 * Binds store_new_layout_igo_property_child, a CardView root with one TextView, to typed fields.
 * Its fields and bind steps match those of StoreNewItemPkgTagBinding. bind casts the root to
 * CardView first, then finds the single child by ID or throws a NullPointerException naming it.
 * Both inflate overloads end in bind.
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

public final class StoreNewLayoutIgoPropertyChildBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The root CardView itself, identical to getRoot().
     */
    @NonNull
    public final CardView Cardview;

    @NonNull
    public final TextView TvTag;

    private StoreNewLayoutIgoPropertyChildBinding(@NonNull CardView rootView,
                                                  @NonNull CardView Cardview, @NonNull TextView TvTag) {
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
    public static StoreNewLayoutIgoPropertyChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewLayoutIgoPropertyChildBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_new_layout_igo_property_child, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewLayoutIgoPropertyChildBinding bind(@NonNull View rootView) {
        // If the root is not a CardView, the ClassCastException comes before the ID check.
        CardView Cardview = (CardView) rootView;

        int id;
        missingId: {
            id = R.id._tv_tag;
            TextView TvTag = ViewBindings.findChildViewById(rootView, id);
            if (TvTag == null) {
                break missingId;
            }

            // Reached only when _tv_tag was found, so every field of the new instance is non-null.
            return new StoreNewLayoutIgoPropertyChildBinding((CardView) rootView, Cardview, TvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
