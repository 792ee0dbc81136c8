/*
 * Binds store_layout_purchase_select_coupon, whose RelativeLayout root holds a title SuperTextView
 * and the rv_coupon RecyclerView. Either inflate overload produces the tree and delegates to bind.
 * bind returns a complete instance, or throws a NullPointerException carrying the resource name of
 * the first child it did not find.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreLayoutPurchaseSelectCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout RlSelectCoupon;

  @NonNull
  public final SuperTextView TvTitleSelectCoupon;

  @NonNull
  public final RecyclerView rvCoupon;

  private StoreLayoutPurchaseSelectCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RlSelectCoupon, @NonNull SuperTextView TvTitleSelectCoupon,
      @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.RlSelectCoupon = RlSelectCoupon;
    this.TvTitleSelectCoupon = TvTitleSelectCoupon;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutPurchaseSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutPurchaseSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.store_layout_purchase_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutPurchaseSelectCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs first and cannot break out, so a root of another type throws
      // ClassCastException before either lookup.
      RelativeLayout RlSelectCoupon = (RelativeLayout) rootView;

      id = R.id._tv_title_select_coupon;
      SuperTextView TvTitleSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleSelectCoupon == null) {
        break missingId;
      }

      // If the title was found but rv_coupon was not, id now holds R.id.rv_coupon and the message
      // names it.
      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      return new StoreLayoutPurchaseSelectCouponBinding((RelativeLayout) rootView, RlSelectCoupon,
          TvTitleSelectCoupon, rvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
