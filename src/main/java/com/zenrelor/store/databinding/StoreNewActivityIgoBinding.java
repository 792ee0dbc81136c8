/*
 * Wraps the store_new_activity_igo layout so callers get its LinearLayout root and the FrameLayout
 * with id _fragment_container as typed fields. Both inflate overloads end in bind, which looks the
 * child up once and builds the instance, so later reads of the fields need no further view
 * lookups.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewActivityIgoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout FragmentContainer;

    private StoreNewActivityIgoBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout FragmentContainer) {
        this.rootView = rootView;
        this.FragmentContainer = FragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewActivityIgoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewActivityIgoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout parameters apply to the root, but attaching is left
        // to the step below; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.store_new_activity_igo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewActivityIgoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block leaves id holding the lookup that failed, so the
        // exception below can name that view.
        missingId: {
            id = R.id._fragment_container;
            FrameLayout FragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (FragmentContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new StoreNewActivityIgoBinding((LinearLayout) rootView, FragmentContainer);
        }
        // getResourceName gives the package:type/entry form, so the message ends in something like
        // the package followed by id/_fragment_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
