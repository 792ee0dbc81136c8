/*
 * Binds the purchase coupon layout, whose root is a LinearLayout, to typed references for its
 * nineteen children: text views, image views, one plain View and two ConstraintLayout Groups. The
 * inflate overloads build the tree and hand its root to bind. bind looks up each child by id and
 * either passes them all to the private constructor or throws a NullPointerException naming the
 * first absent id. Every field is final and set once, so a binding always points at the tree it
 * was made from; a new inflation needs a new binding.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreIncludePurchaseCouponBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a tree whose top is another type fails with a
   * ClassCastException, not with the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View purchaseCouponLine;

  @NonNull
  public final TextView purchaseCouponShippingFee;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * hiding it hides those views together.
   */
  @NonNull
  public final Group purchaseCouponShippingFeeFailLayout;

  @NonNull
  public final TextView purchaseCouponShippingFeeFailRetry;

  @NonNull
  public final TextView purchaseCouponShippingFeeFailText;

  @NonNull
  public final TextView purchaseCouponShippingFeeValue;

  @NonNull
  public final TextView purchaseCouponSubtotal;

  @NonNull
  public final TextView purchaseCouponSubtotalValue;

  @NonNull
  public final TextView purchaseCouponTip;

  @NonNull
  public final TextView purchaseCouponTitle;

  @NonNull
  public final TextView purchaseCouponTotal;

  @NonNull
  public final TextView purchaseCouponTotalValue;

  /**
   * Like the Group above, this must exist for bind to succeed, even if it is meant to stay hidden.
   */
  @NonNull
  public final Group purchaseCouponVipLayout;

  @NonNull
  public final TextView purchaseCouponVipTitle;

  @NonNull
  public final TextView purchaseCouponVipValue;

  @NonNull
  public final TextView purchaseCouponVouchers;

  @NonNull
  public final ImageView purchaseCouponVouchersIcon;

  @NonNull
  public final ImageView purchaseCouponVouchersUp;

  @NonNull
  public final TextView purchaseCouponVouchersValue;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure none of these
   * arguments is null.
   */
  private StoreIncludePurchaseCouponBinding(@NonNull LinearLayout rootView,
      @NonNull View purchaseCouponLine, @NonNull TextView purchaseCouponShippingFee,
      @NonNull Group purchaseCouponShippingFeeFailLayout,
      @NonNull TextView purchaseCouponShippingFeeFailRetry,
      @NonNull TextView purchaseCouponShippingFeeFailText,
      @NonNull TextView purchaseCouponShippingFeeValue, @NonNull TextView purchaseCouponSubtotal,
      @NonNull TextView purchaseCouponSubtotalValue, @NonNull TextView purchaseCouponTip,
      @NonNull TextView purchaseCouponTitle, @NonNull TextView purchaseCouponTotal,
      @NonNull TextView purchaseCouponTotalValue, @NonNull Group purchaseCouponVipLayout,
      @NonNull TextView purchaseCouponVipTitle, @NonNull TextView purchaseCouponVipValue,
      @NonNull TextView purchaseCouponVouchers, @NonNull ImageView purchaseCouponVouchersIcon,
      @NonNull ImageView purchaseCouponVouchersUp, @NonNull TextView purchaseCouponVouchersValue) {
    this.rootView = rootView;
    this.purchaseCouponLine = purchaseCouponLine;
    this.purchaseCouponShippingFee = purchaseCouponShippingFee;
    this.purchaseCouponShippingFeeFailLayout = purchaseCouponShippingFeeFailLayout;
    this.purchaseCouponShippingFeeFailRetry = purchaseCouponShippingFeeFailRetry;
    this.purchaseCouponShippingFeeFailText = purchaseCouponShippingFeeFailText;
    this.purchaseCouponShippingFeeValue = purchaseCouponShippingFeeValue;
    this.purchaseCouponSubtotal = purchaseCouponSubtotal;
    this.purchaseCouponSubtotalValue = purchaseCouponSubtotalValue;
    this.purchaseCouponTip = purchaseCouponTip;
    this.purchaseCouponTitle = purchaseCouponTitle;
    this.purchaseCouponTotal = purchaseCouponTotal;
    this.purchaseCouponTotalValue = purchaseCouponTotalValue;
    this.purchaseCouponVipLayout = purchaseCouponVipLayout;
    this.purchaseCouponVipTitle = purchaseCouponVipTitle;
    this.purchaseCouponVipValue = purchaseCouponVipValue;
    this.purchaseCouponVouchers = purchaseCouponVouchers;
    this.purchaseCouponVouchersIcon = purchaseCouponVouchersIcon;
    this.purchaseCouponVouchersUp = purchaseCouponVouchersUp;
    this.purchaseCouponVouchersValue = purchaseCouponVouchersValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreIncludePurchaseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout_ attributes have no container to become
    // layout params, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreIncludePurchaseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. A non-null parent only
    // supplies layout params; adding the view is the next step.
    View root = inflater.inflate(R.layout.store_include_purchase_coupon, parent, false);
    if (attachToParent) {
      // attachToParent true needs a parent. A null one throws a NullPointerException here, after
      // inflation.
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so the binding's root is this layout's own
    // LinearLayout whether or not it was attached.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as its top is a LinearLayout with all
   * nineteen ids somewhere below it.
   */
  @NonNull
  public static StoreIncludePurchaseCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out to the error code below, skipping the return, so only a full
    // set of nineteen views reaches the constructor.
    missingId: {
      // The order of the checks decides which id is reported. If purchase_coupon_tip and
      // purchase_coupon_total are both missing, id stops at purchase_coupon_tip because it comes
      // first, and the total is never looked up.
      id = R.id.purchase_coupon_line;
      View purchaseCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponLine == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_shipping_fee;
      TextView purchaseCouponShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponShippingFee == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_shipping_fee_fail_layout;
      // Groups are found by id like any other child, so a layout without this Group fails binding
      // just as a missing TextView would.
      Group purchaseCouponShippingFeeFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponShippingFeeFailLayout == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_shipping_fee_fail_retry;
      TextView purchaseCouponShippingFeeFailRetry = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponShippingFeeFailRetry == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_shipping_fee_fail_text;
      TextView purchaseCouponShippingFeeFailText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponShippingFeeFailText == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_shipping_fee_value;
      TextView purchaseCouponShippingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponShippingFeeValue == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_subtotal;
      TextView purchaseCouponSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponSubtotal == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_subtotal_value;
      TextView purchaseCouponSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponSubtotalValue == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_tip;
      TextView purchaseCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponTip == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_title;
      TextView purchaseCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponTitle == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_total;
      TextView purchaseCouponTotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponTotal == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_total_value;
      TextView purchaseCouponTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponTotalValue == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vip_layout;
      Group purchaseCouponVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVipLayout == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vip_title;
      TextView purchaseCouponVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVipTitle == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vip_value;
      TextView purchaseCouponVipValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVipValue == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vouchers;
      TextView purchaseCouponVouchers = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVouchers == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vouchers_icon;
      ImageView purchaseCouponVouchersIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVouchersIcon == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vouchers_up;
      ImageView purchaseCouponVouchersUp = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVouchersUp == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vouchers_value;
      TextView purchaseCouponVouchersValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVouchersValue == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup has succeeded, so a missing
      // id is reported before a wrong root type would be.
      return new StoreIncludePurchaseCouponBinding((LinearLayout) rootView, purchaseCouponLine,
          purchaseCouponShippingFee, purchaseCouponShippingFeeFailLayout,
          purchaseCouponShippingFeeFailRetry, purchaseCouponShippingFeeFailText,
          purchaseCouponShippingFeeValue, purchaseCouponSubtotal, purchaseCouponSubtotalValue,
          purchaseCouponTip, purchaseCouponTitle, purchaseCouponTotal, purchaseCouponTotalValue,
          purchaseCouponVipLayout, purchaseCouponVipTitle, purchaseCouponVipValue,
          purchaseCouponVouchers, purchaseCouponVouchersIcon, purchaseCouponVouchersUp,
          purchaseCouponVouchersValue);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
