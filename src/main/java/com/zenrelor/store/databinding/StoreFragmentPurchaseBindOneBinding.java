/*
 * Holds typed references to the views of the store_fragment_purchase_bind_one layout, whose root
 * is a NestedScrollView, so callers need no findViewById calls of their own. Both inflate
 * overloads end in bind, and a caller may also pass an already inflated root to bind directly.
 * bind looks up every required child by id and wraps the two included sub-layouts in their own
 * binding classes. It then builds the instance through the private constructor, and any missing
 * view aborts with an exception naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreFragmentPurchaseBindOneBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding object for the included banner layout rather than a View; its own fields and
   * getRoot reach the included views.
   */
  @NonNull
  public final StoreIncludePurchaseVipBannerBinding layoutVipBanner;

  @NonNull
  public final LinearLayout llyVipRenewTip;

  /**
   * Like layoutVipBanner, a nested binding object bound from the same view tree, not a View.
   */
  @NonNull
  public final StoreIncludePurchaseCouponBinding purchaseOneCoupon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View purchaseOneMask;

  @NonNull
  public final TextView purchaseOnePayWithTitle;

  @NonNull
  public final TextView purchaseOnePlanForDesc;

  @NonNull
  public final ImageView purchaseOnePlanForIcon;

  @NonNull
  public final ConstraintLayout purchaseOnePlanForLayout;

  @NonNull
  public final Guideline purchaseOnePlanForLine;

  @NonNull
  public final TextView purchaseOnePlanForName;

  @NonNull
  public final TextView purchaseOnePlanForTitle;

  @NonNull
  public final LinearLayout purchaseOneRoot;

  @NonNull
  public final SuperTextView stvRenewal;

  @NonNull
  public final SuperTextView stvSelectPayment;

  @NonNull
  public final TextView tvVipRenewTip;

  /**
   * Private so instances only come from bind, which has already found every argument; the
   * constructor itself only stores references and checks nothing.
   */
  private StoreFragmentPurchaseBindOneBinding(@NonNull NestedScrollView rootView,
      @NonNull StoreIncludePurchaseVipBannerBinding layoutVipBanner,
      @NonNull LinearLayout llyVipRenewTip, @NonNull StoreIncludePurchaseCouponBinding purchaseOneCoupon,
      @NonNull View purchaseOneMask, @NonNull TextView purchaseOnePayWithTitle,
      @NonNull TextView purchaseOnePlanForDesc, @NonNull ImageView purchaseOnePlanForIcon,
      @NonNull ConstraintLayout purchaseOnePlanForLayout, @NonNull Guideline purchaseOnePlanForLine,
      @NonNull TextView purchaseOnePlanForName, @NonNull TextView purchaseOnePlanForTitle,
      @NonNull LinearLayout purchaseOneRoot, @NonNull SuperTextView stvRenewal,
      @NonNull SuperTextView stvSelectPayment, @NonNull TextView tvVipRenewTip) {
    this.rootView = rootView;
    this.layoutVipBanner = layoutVipBanner;
    this.llyVipRenewTip = llyVipRenewTip;
    this.purchaseOneCoupon = purchaseOneCoupon;
    this.purchaseOneMask = purchaseOneMask;
    this.purchaseOnePayWithTitle = purchaseOnePayWithTitle;
    this.purchaseOnePlanForDesc = purchaseOnePlanForDesc;
    this.purchaseOnePlanForIcon = purchaseOnePlanForIcon;
    this.purchaseOnePlanForLayout = purchaseOnePlanForLayout;
    this.purchaseOnePlanForLine = purchaseOnePlanForLine;
    this.purchaseOnePlanForName = purchaseOnePlanForName;
    this.purchaseOnePlanForTitle = purchaseOnePlanForTitle;
    this.purchaseOneRoot = purchaseOneRoot;
    this.stvRenewal = stvRenewal;
    this.stvSelectPayment = stvSelectPayment;
    this.tvVipRenewTip = tvVipRenewTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentPurchaseBindOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentPurchaseBindOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so inflate returns this layout's own root rather than
    // the parent; a given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.store_fragment_purchase_bind_one, parent, false);
    // Attaching is done by hand after inflation, so with attachToParent true the parent must be
    // non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, so the lookups search only this layout's tree and not the
    // parent's other children.
    return bind(root);
  }

  @NonNull
  public static StoreFragmentPurchaseBindOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    // Each step assigns id before its lookup, so after any break id holds exactly the lookup that
    // failed. The checks run in a fixed order, so if both layout_vip_banner and stv_renewal were
    // missing, only layout_vip_banner would be reported.
    missingId: {
      id = R.id.layout_vip_banner;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id is never matched here.
      View layoutVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBanner == null) {
        break missingId;
      }
      // The included layout is bound at once, so any exception from that binding's bind propagates
      // from here before the remaining ids are checked.
      StoreIncludePurchaseVipBannerBinding binding_layoutVipBanner = StoreIncludePurchaseVipBannerBinding.bind(layoutVipBanner);

      id = R.id.lly_vip_renew_tip;
      LinearLayout llyVipRenewTip = ViewBindings.findChildViewById(rootView, id);
      if (llyVipRenewTip == null) {
        break missingId;
      }

      id = R.id.purchase_one_coupon;
      View purchaseOneCoupon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOneCoupon == null) {
        break missingId;
      }
      StoreIncludePurchaseCouponBinding binding_purchaseOneCoupon = StoreIncludePurchaseCouponBinding.bind(purchaseOneCoupon);

      id = R.id.purchase_one_mask;
      View purchaseOneMask = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOneMask == null) {
        break missingId;
      }

      id = R.id.purchase_one_pay_with_title;
      TextView purchaseOnePayWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePayWithTitle == null) {
        break missingId;
      }

      id = R.id.purchase_one_plan_for_desc;
      TextView purchaseOnePlanForDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePlanForDesc == null) {
        break missingId;
      }

      id = R.id.purchase_one_plan_for_icon;
      ImageView purchaseOnePlanForIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePlanForIcon == null) {
        break missingId;
      }

      id = R.id.purchase_one_plan_for_layout;
      ConstraintLayout purchaseOnePlanForLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePlanForLayout == null) {
        break missingId;
      }

      id = R.id.purchase_one_plan_for_line;
      Guideline purchaseOnePlanForLine = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePlanForLine == null) {
        break missingId;
      }

      id = R.id.purchase_one_plan_for_name;
      TextView purchaseOnePlanForName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePlanForName == null) {
        break missingId;
      }

      id = R.id.purchase_one_plan_for_title;
      TextView purchaseOnePlanForTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePlanForTitle == null) {
        break missingId;
      }

      id = R.id.purchase_one_root;
      LinearLayout purchaseOneRoot = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOneRoot == null) {
        break missingId;
      }

      id = R.id.stv_renewal;
      SuperTextView stvRenewal = ViewBindings.findChildViewById(rootView, id);
      if (stvRenewal == null) {
        break missingId;
      }

      id = R.id.stv_select_payment;
      SuperTextView stvSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (stvSelectPayment == null) {
        break missingId;
      }

      id = R.id.tv_vip_renew_tip;
      TextView tvVipRenewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewTip == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView; any other root throws
      // ClassCastException here, and only after every child was found.
      return new StoreFragmentPurchaseBindOneBinding((NestedScrollView) rootView,
          binding_layoutVipBanner, llyVipRenewTip, binding_purchaseOneCoupon, purchaseOneMask,
          purchaseOnePayWithTitle, purchaseOnePlanForDesc, purchaseOnePlanForIcon,
          purchaseOnePlanForLayout, purchaseOnePlanForLine, purchaseOnePlanForName,
          purchaseOnePlanForTitle, purchaseOneRoot, stvRenewal, stvSelectPayment, tvVipRenewTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception needs no catch in callers of bind or inflate, and a
    // half-filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
