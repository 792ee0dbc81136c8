/*
 * Binds the store_purchase_result_items layout to four typed children of a ConstraintLayout root:
 * one ImageView and three TextViews. inflate builds the tree and passes its root to bind. bind
 * looks up the children in a fixed order and returns an instance only when all four exist, so no
 * field is ever null.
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

public final class StorePurchaseResultItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PurchaseResultItemDesc;

  @NonNull
  public final ImageView PurchaseResultItemIcon;

  @NonNull
  public final TextView PurchaseResultItemTip;

  @NonNull
  public final TextView PurchaseResultItemTitle;

  /**
   * The constructor is private, so bind is its only caller and the check that all four views are
   * present cannot be skipped.
   */
  private StorePurchaseResultItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PurchaseResultItemDesc, @NonNull ImageView PurchaseResultItemIcon,
      @NonNull TextView PurchaseResultItemTip, @NonNull TextView PurchaseResultItemTitle) {
    this.rootView = rootView;
    this.PurchaseResultItemDesc = PurchaseResultItemDesc;
    this.PurchaseResultItemIcon = PurchaseResultItemIcon;
    this.PurchaseResultItemTip = PurchaseResultItemTip;
    this.PurchaseResultItemTitle = PurchaseResultItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePurchaseResultItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePurchaseResultItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root. When attachToParent is
    // true, the root is added with addView before bind runs, so a failed bind leaves it attached.
    View root = inflater.inflate(R.layout.store_purchase_result_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePurchaseResultItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id._purchase_result_item_desc;
      // A view found under this id but of another class throws ClassCastException here instead of
      // taking the missing-id path.
      TextView PurchaseResultItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultItemDesc == null) {
        break missingId;
      }

      id = R.id._purchase_result_item_icon;
      ImageView PurchaseResultItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultItemIcon == null) {
        break missingId;
      }

      id = R.id._purchase_result_item_tip;
      TextView PurchaseResultItemTip = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultItemTip == null) {
        break missingId;
      }

      id = R.id._purchase_result_item_title;
      TextView PurchaseResultItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseResultItemTitle == null) {
        break missingId;
      }

      // Three of the four arguments are TextViews, so swapping desc, tip and title would still
      // compile; the order must follow the constructor.
      return new StorePurchaseResultItemsBinding((ConstraintLayout) rootView,
          PurchaseResultItemDesc, PurchaseResultItemIcon, PurchaseResultItemTip,
          PurchaseResultItemTitle);
    }
    // For example, if only the tip view is absent, desc and icon are found, id is left at the tip
    // id, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
