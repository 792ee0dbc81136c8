/*
 * Binds the second variant of the purchase screen: a ConstraintLayout root with a
 * NestedScrollView, plan details, price and pay texts, a payment selector, and included VIP banner
 * and coupon sections held as nested bindings. The inflate overloads create the view tree, and
 * both pass it to bind. bind checks each required id in turn and either constructs an instance
 * with every reference set or throws naming the first id it could not find. Apart from those final
 * references the class keeps no state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

/**
 * Instances exist only after bind has found every view, so callers can use each field without a
 * null check.
 */
public final class StoreFragmentPurchaseMogos2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included banner, created inside bind from the view found under
   * layout_vip_banner.
   */
  @NonNull
  public final StoreIncludePurchaseVipBannerBinding layoutVipBanner;

  @NonNull
  public final NestedScrollView purchaseMogos2Nested;

  @NonNull
  public final TextView purchaseOnePayWithTitle;

  /**
   * The coupon section's binding, built from the view found under purchase_s2_coupon.
   */
  @NonNull
  public final StoreIncludePurchaseCouponBinding purchaseS2Coupon;

  @NonNull
  public final TextView purchaseS2Ipoint;

  @NonNull
  public final TextView purchaseS2Pay;

  @NonNull
  public final ConstraintLayout purchaseS2PayLayout;

  @NonNull
  public final TextView purchaseS2PlanForDesc;

  @NonNull
  public final ImageView purchaseS2PlanForIcon;

  @NonNull
  public final ConstraintLayout purchaseS2PlanForLayout;

  @NonNull
  public final TextView purchaseS2PlanForName;

  @NonNull
  public final TextView purchaseS2PlanForTitle;

  /**
   * purchaseS2Root is a LinearLayout inside the layout, separate from the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout purchaseS2Root;

  @NonNull
  public final TextView purchaseS2Usd;

  @NonNull
  public final SuperTextView stvSelectPayment;

  private StoreFragmentPurchaseMogos2Binding(@NonNull ConstraintLayout rootView,
      @NonNull StoreIncludePurchaseVipBannerBinding layoutVipBanner,
      @NonNull NestedScrollView purchaseMogos2Nested, @NonNull TextView purchaseOnePayWithTitle,
      @NonNull StoreIncludePurchaseCouponBinding purchaseS2Coupon,
      @NonNull TextView purchaseS2Ipoint, @NonNull TextView purchaseS2Pay,
      @NonNull ConstraintLayout purchaseS2PayLayout, @NonNull TextView purchaseS2PlanForDesc,
      @NonNull ImageView purchaseS2PlanForIcon,
      @NonNull ConstraintLayout purchaseS2PlanForLayout, @NonNull TextView purchaseS2PlanForName,
      @NonNull TextView purchaseS2PlanForTitle, @NonNull LinearLayout purchaseS2Root,
      @NonNull TextView purchaseS2Usd, @NonNull SuperTextView stvSelectPayment) {
    this.rootView = rootView;
    this.layoutVipBanner = layoutVipBanner;
    this.purchaseMogos2Nested = purchaseMogos2Nested;
    this.purchaseOnePayWithTitle = purchaseOnePayWithTitle;
    this.purchaseS2Coupon = purchaseS2Coupon;
    this.purchaseS2Ipoint = purchaseS2Ipoint;
    this.purchaseS2Pay = purchaseS2Pay;
    this.purchaseS2PayLayout = purchaseS2PayLayout;
    this.purchaseS2PlanForDesc = purchaseS2PlanForDesc;
    this.purchaseS2PlanForIcon = purchaseS2PlanForIcon;
    this.purchaseS2PlanForLayout = purchaseS2PlanForLayout;
    this.purchaseS2PlanForName = purchaseS2PlanForName;
    this.purchaseS2PlanForTitle = purchaseS2PlanForTitle;
    this.purchaseS2Root = purchaseS2Root;
    this.purchaseS2Usd = purchaseS2Usd;
    this.stvSelectPayment = stvSelectPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentPurchaseMogos2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-generated layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentPurchaseMogos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a non-null parent only shapes the root's
    // layout params at this point.
    View root = inflater.inflate(R.layout.store_fragment_purchase_mogos2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Any layout lacking one of the ids below fails here, not later when a field is first used.
    return bind(root);
  }

  @NonNull
  public static StoreFragmentPurchaseMogos2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each failed lookup control breaks to the code after this block, and id still holds the id
    // of the view that was absent.
    missingId: {
      id = R.id.layout_vip_banner;
      // Looked up as plain View because the nested binding's own bind receives it.
      View layoutVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBanner == null) {
        break missingId;
      }
      // Created before the next lookup, so a failure inside the nested bind ends this method
      // before any later id is checked.
      StoreIncludePurchaseVipBannerBinding binding_layoutVipBanner = StoreIncludePurchaseVipBannerBinding.bind(layoutVipBanner);

      id = R.id.purchase_mogos2_nested;
      NestedScrollView purchaseMogos2Nested = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMogos2Nested == null) {
        break missingId;
      }

      id = R.id.purchase_one_pay_with_title;
      TextView purchaseOnePayWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePayWithTitle == null) {
        break missingId;
      }

      id = R.id.purchase_s2_coupon;
      View purchaseS2Coupon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2Coupon == null) {
        break missingId;
      }
      // As with the banner, the coupon binding is built straight away, in the middle of the lookup
      // order.
      StoreIncludePurchaseCouponBinding binding_purchaseS2Coupon = StoreIncludePurchaseCouponBinding.bind(purchaseS2Coupon);

      id = R.id.purchase_s2_ipoint;
      TextView purchaseS2Ipoint = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2Ipoint == null) {
        break missingId;
      }

      id = R.id.purchase_s2_pay;
      TextView purchaseS2Pay = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2Pay == null) {
        break missingId;
      }

      id = R.id.purchase_s2_pay_layout;
      ConstraintLayout purchaseS2PayLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2PayLayout == null) {
        break missingId;
      }

      id = R.id.purchase_s2_plan_for_desc;
      TextView purchaseS2PlanForDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2PlanForDesc == null) {
        break missingId;
      }

      id = R.id.purchase_s2_plan_for_icon;
      ImageView purchaseS2PlanForIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2PlanForIcon == null) {
        break missingId;
      }

      id = R.id.purchase_s2_plan_for_layout;
      ConstraintLayout purchaseS2PlanForLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2PlanForLayout == null) {
        break missingId;
      }

      id = R.id.purchase_s2_plan_for_name;
      TextView purchaseS2PlanForName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2PlanForName == null) {
        break missingId;
      }

      id = R.id.purchase_s2_plan_for_title;
      TextView purchaseS2PlanForTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2PlanForTitle == null) {
        break missingId;
      }

      id = R.id.purchase_s2_root;
      LinearLayout purchaseS2Root = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2Root == null) {
        break missingId;
      }

      id = R.id.purchase_s2_usd;
      TextView purchaseS2Usd = ViewBindings.findChildViewById(rootView, id);
      if (purchaseS2Usd == null) {
        break missingId;
      }

      id = R.id.stv_select_payment;
      SuperTextView stvSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (stvSelectPayment == null) {
        break missingId;
      }

      // Arguments match the constructor's order; the cast fails with ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new StoreFragmentPurchaseMogos2Binding((ConstraintLayout) rootView,
          binding_layoutVipBanner, purchaseMogos2Nested, purchaseOnePayWithTitle,
          binding_purchaseS2Coupon, purchaseS2Ipoint, purchaseS2Pay, purchaseS2PayLayout,
          purchaseS2PlanForDesc, purchaseS2PlanForIcon, purchaseS2PlanForLayout,
          purchaseS2PlanForName, purchaseS2PlanForTitle, purchaseS2Root, purchaseS2Usd,
          stvSelectPayment);
    }
    // Reached only after a break. For example, if purchase_s2_usd is the first missing id, every
    // earlier lookup succeeded, stv_select_payment is never searched, and the message names
    // purchase_s2_usd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
