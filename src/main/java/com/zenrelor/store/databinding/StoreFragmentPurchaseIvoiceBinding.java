/*
 * Binds the views of another purchase layout to typed public fields, following the same flow: both
 * inflate overloads end in bind. bind looks up each required id below the given root, wraps the
 * included coupon layout in its own binding, and only then builds the instance. A single missing
 * view stops construction with an exception naming that view, so a returned object always has
 * every field set.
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
 * Instances come only from bind, through the private constructor.
 */
public final class StoreFragmentPurchaseIvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same coupon binding type as the other purchase layout, so code that fills in the
   * coupon section can be given either screen's field.
   */
  @NonNull
  public final StoreIncludePurchaseCouponBinding purchaseIvoiceCoupon;

  @NonNull
  public final TextView purchaseIvoiceDiscount;

  @NonNull
  public final TextView purchaseIvoiceIpoint;

  @NonNull
  public final ConstraintLayout purchaseIvoiceIpointLayout;

  @NonNull
  public final TextView purchaseIvoicePay;

  @NonNull
  public final ImageView purchaseIvoicePayIcon;

  @NonNull
  public final ConstraintLayout purchaseIvoicePayLayout;

  @NonNull
  public final TextView purchaseIvoicePayTip;

  @NonNull
  public final TextView purchaseIvoicePayTopUp;

  @NonNull
  public final TextView purchaseIvoicePayWith;

  @NonNull
  public final TextView purchaseIvoicePayWithTitle;

  /**
   * Found by a lookup among rootView's descendants, so this is an inner ConstraintLayout, separate
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout purchaseIvoiceRoot;

  @NonNull
  public final TextView purchaseIvoiceUsd;

  /**
   * Only copies references; all null checks have already been done in bind.
   */
  private StoreFragmentPurchaseIvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoreIncludePurchaseCouponBinding purchaseIvoiceCoupon,
      @NonNull TextView purchaseIvoiceDiscount, @NonNull TextView purchaseIvoiceIpoint,
      @NonNull ConstraintLayout purchaseIvoiceIpointLayout, @NonNull TextView purchaseIvoicePay,
      @NonNull ImageView purchaseIvoicePayIcon, @NonNull ConstraintLayout purchaseIvoicePayLayout,
      @NonNull TextView purchaseIvoicePayTip, @NonNull TextView purchaseIvoicePayTopUp,
      @NonNull TextView purchaseIvoicePayWith, @NonNull TextView purchaseIvoicePayWithTitle,
      @NonNull ConstraintLayout purchaseIvoiceRoot, @NonNull TextView purchaseIvoiceUsd) {
    this.rootView = rootView;
    this.purchaseIvoiceCoupon = purchaseIvoiceCoupon;
    this.purchaseIvoiceDiscount = purchaseIvoiceDiscount;
    this.purchaseIvoiceIpoint = purchaseIvoiceIpoint;
    this.purchaseIvoiceIpointLayout = purchaseIvoiceIpointLayout;
    this.purchaseIvoicePay = purchaseIvoicePay;
    this.purchaseIvoicePayIcon = purchaseIvoicePayIcon;
    this.purchaseIvoicePayLayout = purchaseIvoicePayLayout;
    this.purchaseIvoicePayTip = purchaseIvoicePayTip;
    this.purchaseIvoicePayTopUp = purchaseIvoicePayTopUp;
    this.purchaseIvoicePayWith = purchaseIvoicePayWith;
    this.purchaseIvoicePayWithTitle = purchaseIvoicePayWithTitle;
    this.purchaseIvoiceRoot = purchaseIvoiceRoot;
    this.purchaseIvoiceUsd = purchaseIvoiceUsd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentPurchaseIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentPurchaseIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so that the returned view is the layout's own root, which
    // bind needs; the parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.store_fragment_purchase_ivoice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentPurchaseIvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that failed.
    // Reaching the code after this block always means a required view was missing.
    missingId: {
      id = R.id.purchase_ivoice_coupon;
      View purchaseIvoiceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceCoupon == null) {
        break missingId;
      }
      // The coupon binding checks its own views and can throw before the remaining ids here are
      // looked up.
      StoreIncludePurchaseCouponBinding binding_purchaseIvoiceCoupon = StoreIncludePurchaseCouponBinding.bind(purchaseIvoiceCoupon);

      id = R.id.purchase_ivoice_discount;
      TextView purchaseIvoiceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceDiscount == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_ipoint;
      TextView purchaseIvoiceIpoint = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceIpoint == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_ipoint_layout;
      // A view with this id that is not a ConstraintLayout fails the implicit cast on assignment
      // with ClassCastException, not with the missing-view exception.
      ConstraintLayout purchaseIvoiceIpointLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceIpointLayout == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_pay;
      TextView purchaseIvoicePay = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePay == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_pay_icon;
      ImageView purchaseIvoicePayIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePayIcon == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_pay_layout;
      ConstraintLayout purchaseIvoicePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePayLayout == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_pay_tip;
      TextView purchaseIvoicePayTip = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePayTip == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_pay_top_up;
      TextView purchaseIvoicePayTopUp = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePayTopUp == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_pay_with;
      TextView purchaseIvoicePayWith = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePayWith == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_pay_with_title;
      TextView purchaseIvoicePayWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoicePayWithTitle == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_root;
      ConstraintLayout purchaseIvoiceRoot = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceRoot == null) {
        break missingId;
      }

      id = R.id.purchase_ivoice_usd;
      TextView purchaseIvoiceUsd = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIvoiceUsd == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups pass. rootView must itself be a ConstraintLayout,
      // otherwise this cast throws ClassCastException.
      return new StoreFragmentPurchaseIvoiceBinding((ConstraintLayout) rootView,
          binding_purchaseIvoiceCoupon, purchaseIvoiceDiscount, purchaseIvoiceIpoint,
          purchaseIvoiceIpointLayout, purchaseIvoicePay, purchaseIvoicePayIcon,
          purchaseIvoicePayLayout, purchaseIvoicePayTip, purchaseIvoicePayTopUp,
          purchaseIvoicePayWith, purchaseIvoicePayWithTitle, purchaseIvoiceRoot, purchaseIvoiceUsd);
    }
    // For example, if purchase_ivoice_pay_tip were missing, id would still hold that id here and
    // the message would end with its resource name; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
