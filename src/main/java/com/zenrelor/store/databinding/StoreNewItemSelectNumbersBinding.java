/*
 * Binds store_new_item_select_numbers, a ConstraintLayout root with a CardView and a TextView, to
 * typed fields. Both inflate overloads end in bind. bind looks up CvContainer and then TvTitle,
 * and throws a NullPointerException naming the first one that is absent. The container field is
 * the root itself, not a separate child.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewItemSelectNumbersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView CvContainer;

    @NonNull
    public final TextView TvTitle;

    /**
     * The same ConstraintLayout that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout container;

    private StoreNewItemSelectNumbersBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CardView CvContainer, @NonNull TextView TvTitle,
                                             @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.CvContainer = CvContainer;
        this.TvTitle = TvTitle;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewItemSelectNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewItemSelectNumbersBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_new_item_select_numbers, parent, false);
        // If parent is null here, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewItemSelectNumbersBinding bind(@NonNull View rootView) {
        int id;
        // A break from either lookup leaves id at the missing ID for the message below.
        missingId: {
            id = R.id._cv_container;
            CardView CvContainer = ViewBindings.findChildViewById(rootView, id);
            if (CvContainer == null) {
                break missingId;
            }

            id = R.id._tv_title;
            TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
            if (TvTitle == null) {
                break missingId;
            }

            // Throws a ClassCastException if the view passed in is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new StoreNewItemSelectNumbersBinding((ConstraintLayout) rootView, CvContainer,
                    TvTitle, container);
        }
        // getResourceName gives the package:type/entry form of the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
