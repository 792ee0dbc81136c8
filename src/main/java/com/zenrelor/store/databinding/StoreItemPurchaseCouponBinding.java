/*
 * Holds typed references to the views of the purchase coupon row, whose root is a RelativeLayout
 * containing a CouponsView and four TextViews. inflate creates the layout from its resource and
 * hands the root to bind. bind looks up each required child in turn and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.coupons.CouponsView;
import com.zenrelor.store.R;

public final class StoreItemPurchaseCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CouponsView couponView;

  /**
   * Holds the root itself, so rlCoupon and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponValidateDay;

  @NonNull
  public final TextView tvUseNow;

  private StoreItemPurchaseCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull CouponsView couponView, @NonNull RelativeLayout rlCoupon,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponValidateDay, @NonNull TextView tvUseNow) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.rlCoupon = rlCoupon;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvCouponValidateDay = tvCouponValidateDay;
    this.tvUseNow = tvUseNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPurchaseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPurchaseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_item_purchase_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPurchaseCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.coupon_view;
      // coupon_view is the first lookup, so a layout lacking it fails here before the root is even
      // cast to RelativeLayout.
      CouponsView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      // The cast sits between lookups: a root of another type throws ClassCastException only once
      // coupon_view has been found.
      RelativeLayout rlCoupon = (RelativeLayout) rootView;

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_validate_day;
      TextView tvCouponValidateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidateDay == null) {
        break missingId;
      }

      id = R.id.tv_use_now;
      TextView tvUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNow == null) {
        break missingId;
      }

      // Reached only when the CouponsView and all four TextViews were found, so every field of the
      // new binding is non-null.
      return new StoreItemPurchaseCouponBinding((RelativeLayout) rootView, couponView, rlCoupon,
          tvCouponDesc, tvCouponName, tvCouponValidateDay, tvUseNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
