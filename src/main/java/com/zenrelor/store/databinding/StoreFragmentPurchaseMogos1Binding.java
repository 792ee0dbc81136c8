/*
 * Binds the first variant of the purchase screen: a ConstraintLayout root holding plan details,
 * price and pay texts, a payment selector, and two included sections, a VIP banner and a coupon,
 * each exposed through its own binding object. inflate creates the view tree and hands it to bind.
 * bind finds the views in a fixed order, building the nested bindings as it goes, and either
 * returns a complete instance or throws naming the first missing id. The resulting object only
 * holds references set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

/**
 * The only constructor is private and called only from bind, so no instance exists with a null
 * field.
 */
public final class StoreFragmentPurchaseMogos1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view; the included layout's root is reached through its
   * own getRoot.
   */
  @NonNull
  public final StoreIncludePurchaseVipBannerBinding layoutVipBanner;

  /**
   * Same pattern as the banner: the coupon section is wrapped in its own binding, built from the
   * view found under purchase_mifi_coupon.
   */
  @NonNull
  public final StoreIncludePurchaseCouponBinding purchaseMifiCoupon;

  @NonNull
  public final TextView purchaseMifiIpoint;

  @NonNull
  public final TextView purchaseMifiPay;

  @NonNull
  public final ConstraintLayout purchaseMifiPayLayout;

  @NonNull
  public final TextView purchaseMifiPlanForDesc;

  @NonNull
  public final ImageView purchaseMifiPlanForIcon;

  @NonNull
  public final ConstraintLayout purchaseMifiPlanForLayout;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline purchaseMifiPlanForLine;

  @NonNull
  public final TextView purchaseMifiPlanForName;

  @NonNull
  public final TextView purchaseMifiPlanForTitle;

  @NonNull
  public final TextView purchaseMifiUsd;

  /**
   * A LinearLayout beneath the root, not the root itself; getRoot returns rootView, which is the
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout purchaseMogos1Root;

  @NonNull
  public final TextView purchaseOnePayWithTitle;

  @NonNull
  public final SuperTextView stvSelectPayment;

  private StoreFragmentPurchaseMogos1Binding(@NonNull ConstraintLayout rootView,
      @NonNull StoreIncludePurchaseVipBannerBinding layoutVipBanner,
      @NonNull StoreIncludePurchaseCouponBinding purchaseMifiCoupon,
      @NonNull TextView purchaseMifiIpoint, @NonNull TextView purchaseMifiPay,
      @NonNull ConstraintLayout purchaseMifiPayLayout, @NonNull TextView purchaseMifiPlanForDesc,
      @NonNull ImageView purchaseMifiPlanForIcon,
      @NonNull ConstraintLayout purchaseMifiPlanForLayout,
      @NonNull Guideline purchaseMifiPlanForLine, @NonNull TextView purchaseMifiPlanForName,
      @NonNull TextView purchaseMifiPlanForTitle, @NonNull TextView purchaseMifiUsd,
      @NonNull LinearLayout purchaseMogos1Root, @NonNull TextView purchaseOnePayWithTitle,
      @NonNull SuperTextView stvSelectPayment) {
    this.rootView = rootView;
    this.layoutVipBanner = layoutVipBanner;
    this.purchaseMifiCoupon = purchaseMifiCoupon;
    this.purchaseMifiIpoint = purchaseMifiIpoint;
    this.purchaseMifiPay = purchaseMifiPay;
    this.purchaseMifiPayLayout = purchaseMifiPayLayout;
    this.purchaseMifiPlanForDesc = purchaseMifiPlanForDesc;
    this.purchaseMifiPlanForIcon = purchaseMifiPlanForIcon;
    this.purchaseMifiPlanForLayout = purchaseMifiPlanForLayout;
    this.purchaseMifiPlanForLine = purchaseMifiPlanForLine;
    this.purchaseMifiPlanForName = purchaseMifiPlanForName;
    this.purchaseMifiPlanForTitle = purchaseMifiPlanForTitle;
    this.purchaseMifiUsd = purchaseMifiUsd;
    this.purchaseMogos1Root = purchaseMogos1Root;
    this.purchaseOnePayWithTitle = purchaseOnePayWithTitle;
    this.stvSelectPayment = stvSelectPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentPurchaseMogos1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentPurchaseMogos1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here so a non-null parent is used only to generate layout
    // params; attaching happens separately below.
    View root = inflater.inflate(R.layout.store_fragment_purchase_mogos1, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing any required id fails at inflate
    // time too.
    return bind(root);
  }

  @NonNull
  public static StoreFragmentPurchaseMogos1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path below while id keeps the id
    // that failed.
    missingId: {
      id = R.id.layout_vip_banner;
      // Included layouts are found as plain View; their concrete type is left to the nested
      // binding's bind.
      View layoutVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBanner == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id is tried, and an exception it throws is
      // not caught here, so it leaves this method unchanged.
      StoreIncludePurchaseVipBannerBinding binding_layoutVipBanner = StoreIncludePurchaseVipBannerBinding.bind(layoutVipBanner);

      id = R.id.purchase_mifi_coupon;
      View purchaseMifiCoupon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiCoupon == null) {
        break missingId;
      }
      // Built the same way as the banner binding above, and before the plain TextView lookups that
      // follow.
      StoreIncludePurchaseCouponBinding binding_purchaseMifiCoupon = StoreIncludePurchaseCouponBinding.bind(purchaseMifiCoupon);

      id = R.id.purchase_mifi_ipoint;
      TextView purchaseMifiIpoint = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiIpoint == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_pay;
      TextView purchaseMifiPay = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiPay == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_pay_layout;
      ConstraintLayout purchaseMifiPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiPayLayout == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_plan_for_desc;
      TextView purchaseMifiPlanForDesc = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiPlanForDesc == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_plan_for_icon;
      ImageView purchaseMifiPlanForIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiPlanForIcon == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_plan_for_layout;
      ConstraintLayout purchaseMifiPlanForLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiPlanForLayout == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_plan_for_line;
      Guideline purchaseMifiPlanForLine = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiPlanForLine == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_plan_for_name;
      TextView purchaseMifiPlanForName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiPlanForName == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_plan_for_title;
      TextView purchaseMifiPlanForTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiPlanForTitle == null) {
        break missingId;
      }

      id = R.id.purchase_mifi_usd;
      TextView purchaseMifiUsd = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMifiUsd == null) {
        break missingId;
      }

      id = R.id.purchase_mogos1_root;
      LinearLayout purchaseMogos1Root = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMogos1Root == null) {
        break missingId;
      }

      id = R.id.purchase_one_pay_with_title;
      TextView purchaseOnePayWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOnePayWithTitle == null) {
        break missingId;
      }

      id = R.id.stv_select_payment;
      SuperTextView stvSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (stvSelectPayment == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast throws ClassCastException
      // if the bound root is not a ConstraintLayout.
      return new StoreFragmentPurchaseMogos1Binding((ConstraintLayout) rootView,
          binding_layoutVipBanner, binding_purchaseMifiCoupon, purchaseMifiIpoint, purchaseMifiPay,
          purchaseMifiPayLayout, purchaseMifiPlanForDesc, purchaseMifiPlanForIcon,
          purchaseMifiPlanForLayout, purchaseMifiPlanForLine, purchaseMifiPlanForName,
          purchaseMifiPlanForTitle, purchaseMifiUsd, purchaseMogos1Root, purchaseOnePayWithTitle,
          stvSelectPayment);
    }
    // Only reachable through a break, so id is the first required view that was absent. For
    // example, if purchase_mifi_pay is missing, the message ends with that entry's full resource
    // name and none of the later ids is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
