/*
 * Holds typed references to the views of the layout profile_activity_mogos2_speed_order_detail, so
 * callers can reach them without their own id lookups. Either inflate overload builds the view
 * tree and passes it to bind, or a caller hands bind an existing tree. bind looks up every
 * required id beneath the root in a fixed order and, if all are found, passes them to the private
 * constructor, which stores them in public final fields. If any lookup returns null, no instance
 * is created and a NullPointerException naming the missing id is thrown instead. The root must be
 * a RelativeLayout, and it is exposed both through getRoot and through mRootView.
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
 * Instances come only from bind, so every field below is non-null for the life of the object. The
 * binding keeps no state beyond these references.
 */
public final class ProfileActivityMogos2SpeedOrderDetailBinding implements ViewBinding {
  /**
   * This is the very view given to bind, cast to RelativeLayout, and getRoot returns it.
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
  public final LinearLayout LlyExpiryTime;

  @NonNull
  public final LinearLayout LlyLatestUseTime;

  @NonNull
  public final LinearLayout LlyPayMethod;

  /**
   * This field is typed as ConstraintLayout, unlike the other Lly fields, which are LinearLayouts.
   * Code that casts it or reads its layout params must treat it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout LlyPayment;

  @NonNull
  public final CommonLoadingView LoadingView;

  /**
   * This field is typed as SuperTextView rather than a plain TextView. The assignment in bind
   * checks the class, so a view of another class under _stv_order_status fails there with
   * ClassCastException.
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
  public final TextView TvEndTime;

  @NonNull
  public final TextView TvExpiryTime;

  @NonNull
  public final TextView TvHighData;

  @NonNull
  public final TextView TvLatestUseTime;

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
   * bind never looks this up by id. It assigns the root view itself, so mRootView and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final TextView tvRelatedPackage;

  /**
   * The constructor is private, so bind is its only caller. It only stores the arguments, and
   * rootView and mRootView arrive as the same object.
   */
  private ProfileActivityMogos2SpeedOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CardReceipt, @NonNull CardView CardRelatedPackage,
      @NonNull ImageView IvBack, @NonNull ImageView IvSmallLogo, @NonNull ImageView IvTopLogo,
      @NonNull LinearLayout LlLowData, @NonNull LinearLayout LlyActiveTime,
      @NonNull LinearLayout LlyBuyTime, @NonNull LinearLayout LlyEndTime,
      @NonNull LinearLayout LlyExpiryTime, @NonNull LinearLayout LlyLatestUseTime,
      @NonNull LinearLayout LlyPayMethod, @NonNull ConstraintLayout LlyPayment,
      @NonNull CommonLoadingView LoadingView, @NonNull SuperTextView StvOrderStatus,
      @NonNull SuperTextView StvPackageName, @NonNull TextView TvActiveTime,
      @NonNull TextView TvBuyTime, @NonNull TextView TvEndTime, @NonNull TextView TvExpiryTime,
      @NonNull TextView TvHighData, @NonNull TextView TvLatestUseTime, @NonNull TextView TvLowData,
      @NonNull TextView TvOrderCode, @NonNull TextView TvPackageName, @NonNull TextView TvPackageTips,
      @NonNull TextView TvPayMethod, @NonNull TextView TvPaymentIpoint,
      @NonNull TextView TvPaymentTip, @NonNull TextView TvPaymentUsd,
      @NonNull LinearLayout llPackageInfo, @NonNull RelativeLayout mRootView,
      @NonNull TextView tvRelatedPackage) {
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
    this.LlyExpiryTime = LlyExpiryTime;
    this.LlyLatestUseTime = LlyLatestUseTime;
    this.LlyPayMethod = LlyPayMethod;
    this.LlyPayment = LlyPayment;
    this.LoadingView = LoadingView;
    this.StvOrderStatus = StvOrderStatus;
    this.StvPackageName = StvPackageName;
    this.TvActiveTime = TvActiveTime;
    this.TvBuyTime = TvBuyTime;
    this.TvEndTime = TvEndTime;
    this.TvExpiryTime = TvExpiryTime;
    this.TvHighData = TvHighData;
    this.TvLatestUseTime = TvLatestUseTime;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityMogos2SpeedOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and nothing is attached. The
    // caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMogos2SpeedOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only to build layout params for the root.
    // Attaching happens separately below, which keeps the returned view as the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.profile_activity_mogos2_speed_order_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws before bind runs.
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the inflated root stays in parent
    // even though the exception propagates.
    return bind(root);
  }

  /**
   * bind also works on a tree inflated elsewhere, not only one from inflate. rootView must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ProfileActivityMogos2SpeedOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // The checks run in this order, so the first absent id in the sequence is the only one
    // reported. For example, with both _iv_back and _tv_order_code absent, the message names
    // _iv_back.
    missingId: {
      id = R.id._card_receipt;
      // findChildViewById returns null when no view among rootView's descendants has this id, and
      // a null result is the only failure this block tests.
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

      id = R.id._lly_expiry_time;
      LinearLayout LlyExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyExpiryTime == null) {
        break missingId;
      }

      id = R.id._lly_latest_use_time;
      LinearLayout LlyLatestUseTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyLatestUseTime == null) {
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

      id = R.id._tv_end_time;
      TextView TvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (TvEndTime == null) {
        break missingId;
      }

      id = R.id._tv_expiry_time;
      TextView TvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (TvExpiryTime == null) {
        break missingId;
      }

      id = R.id._tv_high_data;
      TextView TvHighData = ViewBindings.findChildViewById(rootView, id);
      if (TvHighData == null) {
        break missingId;
      }

      id = R.id._tv_latest_use_time;
      TextView TvLatestUseTime = ViewBindings.findChildViewById(rootView, id);
      if (TvLatestUseTime == null) {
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

      // mRootView comes from rootView directly, so it can never be missing and needs no null
      // check. The cast throws ClassCastException for a non-RelativeLayout root before the
      // tv_related_package lookup runs.
      RelativeLayout mRootView = (RelativeLayout) rootView;

      id = R.id.tv_related_package;
      TextView tvRelatedPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedPackage == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. Its cast repeats the one made for
      // mRootView, so both fields refer to one view.
      return new ProfileActivityMogos2SpeedOrderDetailBinding((RelativeLayout) rootView,
          CardReceipt, CardRelatedPackage, IvBack, IvSmallLogo, IvTopLogo, LlLowData,
          LlyActiveTime, LlyBuyTime, LlyEndTime, LlyExpiryTime, LlyLatestUseTime, LlyPayMethod,
          LlyPayment, LoadingView, StvOrderStatus, StvPackageName, TvActiveTime, TvBuyTime,
          TvEndTime, TvExpiryTime, TvHighData, TvLatestUseTime, TvLowData, TvOrderCode,
          TvPackageName, TvPackageTips, TvPayMethod, TvPaymentIpoint, TvPaymentTip, TvPaymentUsd,
          llPackageInfo, mRootView, tvRelatedPackage);
    }
    // getResourceName gives the full package:type/entry form rather than the raw integer. The
    // message therefore ends in something like id/_card_receipt, which identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time, instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
