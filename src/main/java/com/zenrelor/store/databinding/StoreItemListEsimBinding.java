/*
 * Gives typed access to the store_item_list_esim layout: a ConstraintLayout root holding the
 * package's flag logo, its name and its starting price. bind looks up the three views in that
 * order and throws with the name of the first missing id.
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
 * A view binding for the layout <code>store_item_list_esim.xml</code>.
 */
public final class StoreItemListEsimBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView storeItemListEsimLogo;
    @NonNull
    public final TextView storeItemListEsimPackageName;
    @NonNull
    public final TextView storeItemListEsimPackagePrice;

    /**
     * The constructor is private, so it is reached only from bind, once all three views have been
     * found.
     */
    private StoreItemListEsimBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView storeItemListEsimLogo,
            @NonNull TextView storeItemListEsimPackageName,
            @NonNull TextView storeItemListEsimPackagePrice) {
        this.rootView = rootView;
        this.storeItemListEsimLogo = storeItemListEsimLogo;
        this.storeItemListEsimPackageName = storeItemListEsimPackageName;
        this.storeItemListEsimPackagePrice = storeItemListEsimPackagePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemListEsimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemListEsimBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, because an attached inflate returns the parent rather than
        // the item root that bind expects.
        View root = inflater.inflate(R.layout.store_item_list_esim, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since only this branch uses
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemListEsimBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw below can name the view that failed.
        int id;
        // Lookups run logo, name, then price, and each null breaks out at once. If both the name
        // and the price are absent, only the name id is reported.
        missingId:
        {
            id = R.id.store_item_list_esim_logo;
            // findChildViewById looks among rootView's descendants, not at rootView itself.
            ImageView storeItemListEsimLogo = ViewBindings.findChildViewById(rootView, id);
            if (storeItemListEsimLogo == null) {
                break missingId;
            }

            id = R.id.store_item_list_esim_package_name;
            TextView storeItemListEsimPackageName = ViewBindings.findChildViewById(rootView, id);
            if (storeItemListEsimPackageName == null) {
                break missingId;
            }

            id = R.id.store_item_list_esim_package_price;
            TextView storeItemListEsimPackagePrice = ViewBindings.findChildViewById(rootView, id);
            if (storeItemListEsimPackagePrice == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here instead of the missing-id message.
            return new StoreItemListEsimBinding((ConstraintLayout) rootView,
                    storeItemListEsimLogo, storeItemListEsimPackageName, storeItemListEsimPackagePrice);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
