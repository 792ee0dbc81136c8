/*
 * Maps one inflated layout onto typed, final references to its views, so callers can reach each
 * view without searching by ID themselves. The path is inflate, which creates the view tree and
 * may attach it to a parent, then bind, which looks up every required child and hands them all to
 * the private constructor. bind is the only place an instance is built, so every field is non-null
 * once an object exists. A missing child, or a root that is not a RelativeLayout, stops binding
 * with an exception instead of returning a partly filled object.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;

/**
 * Immutable after construction: every reference is final and set once, and all of them come from
 * the same root inside bind, so one holder never mixes views from different inflations.
 */
public final class ProfileActivityMogosSpeedOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CardReceipt;

  @NonNull
  public final CardView CardRelatedPackage;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final ImageView IvSmallLogo;

  @NonNull
  public final ImageView IvTopLogo;

  @NonNull
  public final LinearLayout LlLowData;

  @NonNull
  public final LinearLayout LlyActiveTime;

  @NonNull
  public final LinearLayout LlyBuyTime;

  @NonNull
  public final LinearLayout LlyEndTime;

  @NonNull
  public final LinearLayout LlyPayMethod;

  @NonNull
  public final ConstraintLayout LlyPayment;

  @NonNull
  public final CommonLoadingView LoadingView;

  /**
   * StvPackageName and TvPackageName are distinct views, bound from _stv_package_name and
   * _tv_package_name respectively, and are of different types.
   */
  @NonNull
  public final SuperTextView StvOrderStatus;

  @NonNull
  public final SuperTextView StvPackageName;

  @NonNull
  public final TextView TvActiveTime;

  @NonNull
  public final TextView TvBuyTime;

  @NonNull
  public final TextView TvBuyTimeTip;

  @NonNull
  public final TextView TvEndTime;

  @NonNull
  public final TextView TvHighData;

  @NonNull
  public final TextView TvLowData;

  @NonNull
  public final TextView TvOrderCode;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPackageTips;

  @NonNull
  public final TextView TvPayMethod;

  @NonNull
  public final TextView TvPaymentIpoint;

  @NonNull
  public final TextView TvPaymentTip;

  @NonNull
  public final TextView TvPaymentUsd;

  @NonNull
  public final LinearLayout llPackageInfo;

  /**
   * Refers to the very same object as rootView; bind fills it with a cast of the root instead of a
   * lookup, so both names reach one view.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final TextView tvRelatedPackage;

  /**
   * Only bind calls this, after every lookup has succeeded; it copies the references without
   * checking them, which is why it stays private.
   */
  private ProfileActivityMogosSpeedOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CardReceipt, @NonNull CardView CardRelatedPackage,
      @NonNull ImageView IvBack, @NonNull ImageView IvSmallLogo, @NonNull ImageView IvTopLogo,
      @NonNull LinearLayout LlLowData, @NonNull LinearLayout LlyActiveTime,
      @NonNull LinearLayout LlyBuyTime, @NonNull LinearLayout LlyEndTime,
      @NonNull LinearLayout LlyPayMethod, @NonNull ConstraintLayout LlyPayment,
      @NonNull CommonLoadingView LoadingView, @NonNull SuperTextView StvOrderStatus,
      @NonNull SuperTextView StvPackageName, @NonNull TextView TvActiveTime,
      @NonNull TextView TvBuyTime, @NonNull TextView TvBuyTimeTip, @NonNull TextView TvEndTime,
      @NonNull TextView TvHighData, @NonNull TextView TvLowData, @NonNull TextView TvOrderCode,
      @NonNull TextView TvPackageName, @NonNull TextView TvPackageTips, @NonNull TextView TvPayMethod,
      @NonNull TextView TvPaymentIpoint, @NonNull TextView TvPaymentTip,
      @NonNull TextView TvPaymentUsd, @NonNull LinearLayout llPackageInfo,
      @NonNull RelativeLayout mRootView, @NonNull TextView tvRelatedPackage) {
    this.rootView = rootView;
    this.CardReceipt = CardReceipt;
    this.CardRelatedPackage = CardRelatedPackage;
    this.IvBack = IvBack;
    this.IvSmallLogo = IvSmallLogo;
    this.IvTopLogo = IvTopLogo;
    this.LlLowData = LlLowData;
    this.LlyActiveTime = LlyActiveTime;
    this.LlyBuyTime = LlyBuyTime;
    this.LlyEndTime = LlyEndTime;
    this.LlyPayMethod = LlyPayMethod;
    this.LlyPayment = LlyPayment;
    this.LoadingView = LoadingView;
    this.StvOrderStatus = StvOrderStatus;
    this.StvPackageName = StvPackageName;
    this.TvActiveTime = TvActiveTime;
    this.TvBuyTime = TvBuyTime;
    this.TvBuyTimeTip = TvBuyTimeTip;
    this.TvEndTime = TvEndTime;
    this.TvHighData = TvHighData;
    this.TvLowData = TvLowData;
    this.TvOrderCode = TvOrderCode;
    this.TvPackageName = TvPackageName;
    this.TvPackageTips = TvPackageTips;
    this.TvPayMethod = TvPayMethod;
    this.TvPaymentIpoint = TvPaymentIpoint;
    this.TvPaymentTip = TvPaymentTip;
    this.TvPaymentUsd = TvPaymentUsd;
    this.llPackageInfo = llPackageInfo;
    this.mRootView = mRootView;
    this.tvRelatedPackage = tvRelatedPackage;
  }

  /**
   * Returns the RelativeLayout that bind received, the single view a caller attaches or displays.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element get no parent LayoutParams
   * and the tree is left detached.
   */
  @NonNull
  public static ProfileActivityMogosSpeedOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMogosSpeedOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching stays
    // false here because the inflater would then return the parent, and bind needs the inflated
    // root itself.
    View root = inflater.inflate(R.layout.profile_activity_mogos_speed_order_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree that carries the expected IDs, not only one made by inflate; the root
   * must be a RelativeLayout.
   */
  @NonNull
  public static ProfileActivityMogosSpeedOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id and then breaks out of this block on null, so after
    // the block id names the first absent view in this fixed order. Example: if _card_receipt and
    // _card_related_package are found but _iv_back is not, the break leaves id equal to
    // R.id._iv_back and none of the later lookups run.
    missingId: {
      id = R.id._card_receipt;
      // The search covers the children of rootView and their descendants, not rootView itself.
      CardView CardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (CardReceipt == null) {
        break missingId;
      }

      id = R.id._card_related_package;
      CardView CardRelatedPackage = ViewBindings.findChildViewById(rootView, id);
      if (CardRelatedPackage == null) {
        break missingId;
      }

      id = R.id._iv_back;
      ImageView IvBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id._iv_small_logo;
      ImageView IvSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvSmallLogo == null) {
        break missingId;
      }

      id = R.id._iv_top_logo;
      ImageView IvTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvTopLogo == null) {
        break missingId;
      }

      id = R.id._ll_low_data;
      LinearLayout LlLowData = ViewBindings.findChildViewById(rootView, id);
      if (LlLowData == null) {
        break missingId;
      }

      id = R.id._lly_active_time;
      LinearLayout LlyActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyActiveTime == null) {
        break missingId;
      }

      id = R.id._lly_buy_time;
      LinearLayout LlyBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyBuyTime == null) {
        break missingId;
      }

      id = R.id._lly_end_time;
      LinearLayout LlyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyEndTime == null) {
        break missingId;
      }

      id = R.id._lly_pay_method;
      LinearLayout LlyPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlyPayMethod == null) {
        break missingId;
      }

      id = R.id._lly_payment;
      ConstraintLayout LlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (LlyPayment == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._stv_order_status;
      SuperTextView StvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (StvOrderStatus == null) {
        break missingId;
      }

      id = R.id._stv_package_name;
      SuperTextView StvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (StvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_active_time;
      TextView TvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (TvActiveTime == null) {
        break missingId;
      }

      id = R.id._tv_buy_time;
      TextView TvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (TvBuyTime == null) {
        break missingId;
      }

      id = R.id._tv_buy_time_tip;
      TextView TvBuyTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (TvBuyTimeTip == null) {
        break missingId;
      }

      id = R.id._tv_end_time;
      TextView TvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (TvEndTime == null) {
        break missingId;
      }

      id = R.id._tv_high_data;
      TextView TvHighData = ViewBindings.findChildViewById(rootView, id);
      if (TvHighData == null) {
        break missingId;
      }

      id = R.id._tv_low_data;
      TextView TvLowData = ViewBindings.findChildViewById(rootView, id);
      if (TvLowData == null) {
        break missingId;
      }

      id = R.id._tv_order_code;
      TextView TvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderCode == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_package_tips;
      TextView TvPackageTips = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageTips == null) {
        break missingId;
      }

      id = R.id._tv_pay_method;
      TextView TvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (TvPayMethod == null) {
        break missingId;
      }

      id = R.id._tv_payment_ipoint;
      TextView TvPaymentIpoint = ViewBindings.findChildViewById(rootView, id);
      if (TvPaymentIpoint == null) {
        break missingId;
      }

      id = R.id._tv_payment_tip;
      TextView TvPaymentTip = ViewBindings.findChildViewById(rootView, id);
      if (TvPaymentTip == null) {
        break missingId;
      }

      id = R.id._tv_payment_usd;
      TextView TvPaymentUsd = ViewBindings.findChildViewById(rootView, id);
      if (TvPaymentUsd == null) {
        break missingId;
      }

      id = R.id.ll_package_info;
      LinearLayout llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search never matches rootView
      // itself; a root of another type throws ClassCastException here, before tvRelatedPackage is
      // checked.
      RelativeLayout mRootView = (RelativeLayout) rootView;

      id = R.id.tv_related_package;
      TextView tvRelatedPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedPackage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is passed twice, once as rootView
      // and once as mRootView.
      return new ProfileActivityMogosSpeedOrderDetailBinding((RelativeLayout) rootView, CardReceipt,
          CardRelatedPackage, IvBack, IvSmallLogo, IvTopLogo, LlLowData, LlyActiveTime, LlyBuyTime,
          LlyEndTime, LlyPayMethod, LlyPayment, LoadingView, StvOrderStatus, StvPackageName,
          TvActiveTime, TvBuyTime, TvBuyTimeTip, TvEndTime, TvHighData, TvLowData, TvOrderCode,
          TvPackageName, TvPackageTips, TvPayMethod, TvPaymentIpoint, TvPaymentTip, TvPaymentUsd,
          llPackageInfo, mRootView, tvRelatedPackage);
    }
    // Reachable only through a break, so id always holds one of the IDs above; getResourceName
    // turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing hard keeps the non-null guarantee of every field, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
