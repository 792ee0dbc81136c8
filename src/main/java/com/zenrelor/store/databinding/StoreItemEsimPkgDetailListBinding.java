/*
 * Holds typed references to the title, description and mask image in the
 * store_item_esim_pkg_detail_list layout, rooted at a ConstraintLayout. Callers either inflate a
 * fresh view or bind one already inflated; both paths end in bind, which resolves the three
 * children in one pass. A binding is only ever built when every child is found, so its fields
 * never need null checks.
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
 * @see androidx.constraintlayout.widget.ConstraintLayout Base class: androidx.constraintlayout.widget.ConstraintLayout
 */
public final class StoreItemEsimPkgDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeItemEsimPkgDetailListDesc;

  @NonNull
  public final ImageView storeItemEsimPkgDetailListMask;

  @NonNull
  public final TextView storeItemEsimPkgDetailListTitle;

  private StoreItemEsimPkgDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeItemEsimPkgDetailListDesc,
      @NonNull ImageView storeItemEsimPkgDetailListMask,
      @NonNull TextView storeItemEsimPkgDetailListTitle) {
    this.rootView = rootView;
    this.storeItemEsimPkgDetailListDesc = storeItemEsimPkgDetailListDesc;
    this.storeItemEsimPkgDetailListMask = storeItemEsimPkgDetailListMask;
    this.storeItemEsimPkgDetailListTitle = storeItemEsimPkgDetailListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemEsimPkgDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemEsimPkgDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.store_item_esim_pkg_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemEsimPkgDetailListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // Checks go desc, mask, title; the first absent one ends the block with id still set to it, so
    // a layout missing both mask and title reports only the mask.
    missingId: {
      id = R.id.store_item_esim_pkg_detail_list_desc;
      TextView storeItemEsimPkgDetailListDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeItemEsimPkgDetailListDesc == null) {
        break missingId;
      }

      id = R.id.store_item_esim_pkg_detail_list_mask;
      ImageView storeItemEsimPkgDetailListMask = ViewBindings.findChildViewById(rootView, id);
      if (storeItemEsimPkgDetailListMask == null) {
        break missingId;
      }

      id = R.id.store_item_esim_pkg_detail_list_title;
      TextView storeItemEsimPkgDetailListTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeItemEsimPkgDetailListTitle == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new StoreItemEsimPkgDetailListBinding((ConstraintLayout) rootView,
          storeItemEsimPkgDetailListDesc, storeItemEsimPkgDetailListMask,
          storeItemEsimPkgDetailListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
