/*
 * Binds the three views of the store_dialog_purchase_coupon_select layout, whose root is a
 * LinearLayout, to final fields. inflate creates the layout and passes its root to bind, which
 * finds the list, the title and the top line in that order and throws if any of them is missing.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreDialogPurchaseCouponSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView purchaseCouponSelectList;

  @NonNull
  public final TextView purchaseCouponSelectTitle;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View purchaseCouponSelectTopLine;

  private StoreDialogPurchaseCouponSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView purchaseCouponSelectList,
      @NonNull TextView purchaseCouponSelectTitle,
      @NonNull View purchaseCouponSelectTopLine) {
    this.rootView = rootView;
    this.purchaseCouponSelectList = purchaseCouponSelectList;
    this.purchaseCouponSelectTitle = purchaseCouponSelectTitle;
    this.purchaseCouponSelectTopLine = purchaseCouponSelectTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogPurchaseCouponSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogPurchaseCouponSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_dialog_purchase_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id of the three; id then still holds that id, and the code after
   * the block reports it.
   */
  @NonNull
  public static StoreDialogPurchaseCouponSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // If the list is absent, bind fails here and never looks for the title or the top line.
      id = R.id.purchase_coupon_select_list;
      RecyclerView purchaseCouponSelectList = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponSelectList == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_select_title;
      TextView purchaseCouponSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponSelectTitle == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_select_top_line;
      View purchaseCouponSelectTopLine = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponSelectTopLine == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all three children were found.
      return new StoreDialogPurchaseCouponSelectBinding((LinearLayout) rootView,
          purchaseCouponSelectList, purchaseCouponSelectTitle, purchaseCouponSelectTopLine);
    }
    // Turns the failing id into its resource name so the NullPointerException states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
