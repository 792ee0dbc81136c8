/*
 * Binds the views of the store_new_item_ivoice_pkg_main layout, whose root is a FrameLayout, to
 * typed public fields. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated view straight to bind. bind looks up each child by resource ID in a fixed order. It
 * stops at the first one that is absent and throws a NullPointerException naming that ID. The
 * instance holds only final references, so it reflects the view tree as it was when bind ran.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreNewItemIvoicePkgMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView IvLoading;

    @NonNull
    public final LinearLayout LltTip;

    @NonNull
    public final SuperTextView TvTip1;

    @NonNull
    public final SuperTextView TvTip2;

    /**
     * Not looked up by ID: bind casts the root view itself, so this field and getRoot() return the
     * same FrameLayout.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivPackageLogo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final SuperTextView tvPrice;

    private StoreNewItemIvoicePkgMainBinding(@NonNull FrameLayout rootView,
                                             @NonNull ImageView IvLoading, @NonNull LinearLayout LltTip,
                                             @NonNull SuperTextView TvTip1, @NonNull SuperTextView TvTip2,
                                             @NonNull FrameLayout flContent, @NonNull ImageView ivPackageLogo,
                                             @NonNull TextView tvName, @NonNull SuperTextView tvPrice) {
        this.rootView = rootView;
        this.IvLoading = IvLoading;
        this.LltTip = LltTip;
        this.TvTip1 = TvTip1;
        this.TvTip2 = TvTip2;
        this.flContent = flContent;
        this.ivPackageLogo = ivPackageLogo;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewItemIvoicePkgMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewItemIvoicePkgMainBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below, so the value returned is the layout
        // root, which bind requires, not the parent. When a parent is given, it is still used to
        // build the root's layout params.
        View root = inflater.inflate(R.layout.store_new_item_ivoice_pkg_main, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewItemIvoicePkgMainBinding bind(@NonNull View rootView) {
        int id;
        // If any lookup fails, the code breaks out of this block with id still holding the ID
        // being searched, and the code after the block uses it for the error message. The lookup
        // order only decides which ID is reported when several are missing.
        missingId: {
            id = R.id._iv_loading;
            ImageView IvLoading = ViewBindings.findChildViewById(rootView, id);
            if (IvLoading == null) {
                break missingId;
            }

            id = R.id._llt_tip;
            LinearLayout LltTip = ViewBindings.findChildViewById(rootView, id);
            if (LltTip == null) {
                break missingId;
            }

            id = R.id._tv_tip1;
            SuperTextView TvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (TvTip1 == null) {
                break missingId;
            }

            id = R.id._tv_tip2;
            SuperTextView TvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (TvTip2 == null) {
                break missingId;
            }

            // Throws a ClassCastException if the view passed to bind is not a FrameLayout.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.iv_package_logo;
            ImageView ivPackageLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPackageLogo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            SuperTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            return new StoreNewItemIvoicePkgMainBinding((FrameLayout) rootView, IvLoading, LltTip, TvTip1,
                    TvTip2, flContent, ivPackageLogo, tvName, tvPrice);
        }
        // getResourceName gives the full package:type/entry name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
