/*
 * Holds typed references to the views of the profile_activity_i_voice_number_order_detail layout
 * so callers can reach them without repeated id lookups. Either inflate builds the view tree and
 * passes it to bind, or a caller that already has the tree calls bind directly. bind finds all
 * twenty-six required children by id, and only when every one is present does it call the private
 * constructor, which stores them in final fields. A missing child ends the process with a
 * NullPointerException naming that id, so a finished binding never holds a null view.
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
 * The class is final and its constructor private, so instances come only from bind or the inflate
 * overloads, and getRoot satisfies the ViewBinding contract.
 */
public final class ProfileActivityIVoiceNumberOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's outermost view must stay a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CardReceipt;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final ImageView IvSmallLogo;

  @NonNull
  public final ImageView IvTopLogo;

  @NonNull
  public final LinearLayout LlGiftList;

  @NonNull
  public final LinearLayout LlyBuyTime;

  @NonNull
  public final LinearLayout LlyEndTime;

  @NonNull
  public final LinearLayout LlyPayMethod;

  /**
   * Typed as ConstraintLayout although the neighbouring Lly fields are LinearLayout; the type must
   * match the view the layout declares under this id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout LlyPayment;

  @NonNull
  public final LinearLayout LlyRenewalTime;

  @NonNull
  public final CommonLoadingView LoadingView;

  /**
   * SuperTextView rather than plain TextView, as is StvPackageName, so callers get that class's
   * API on these two views.
   */
  @NonNull
  public final SuperTextView StvOrderStatus;

  @NonNull
  public final SuperTextView StvPackageName;

  @NonNull
  public final TextView TvBuyTime;

  @NonNull
  public final TextView TvEndTime;

  @NonNull
  public final TextView TvGiftList;

  @NonNull
  public final TextView TvNumber;

  @NonNull
  public final TextView TvOrderCode;

  @NonNull
  public final TextView TvOrderDay;

  @NonNull
  public final TextView TvPayMethod;

  @NonNull
  public final TextView TvPaymentIpoint;

  @NonNull
  public final TextView TvPaymentTip;

  @NonNull
  public final TextView TvPaymentUsd;

  @NonNull
  public final TextView TvRenewalTime;

  @NonNull
  public final TextView TvSupport;

  @NonNull
  public final LinearLayout llPackageInfo;

  /**
   * Arguments arrive in the order bind passes them; most are TextViews, so two swapped arguments
   * would still compile but store the wrong view in a field.
   */
  private ProfileActivityIVoiceNumberOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CardReceipt, @NonNull ImageView IvBack, @NonNull ImageView IvSmallLogo,
      @NonNull ImageView IvTopLogo, @NonNull LinearLayout LlGiftList,
      @NonNull LinearLayout LlyBuyTime, @NonNull LinearLayout LlyEndTime,
      @NonNull LinearLayout LlyPayMethod, @NonNull ConstraintLayout LlyPayment,
      @NonNull LinearLayout LlyRenewalTime, @NonNull CommonLoadingView LoadingView,
      @NonNull SuperTextView StvOrderStatus, @NonNull SuperTextView StvPackageName,
      @NonNull TextView TvBuyTime, @NonNull TextView TvEndTime, @NonNull TextView TvGiftList,
      @NonNull TextView TvNumber, @NonNull TextView TvOrderCode, @NonNull TextView TvOrderDay,
      @NonNull TextView TvPayMethod, @NonNull TextView TvPaymentIpoint,
      @NonNull TextView TvPaymentTip, @NonNull TextView TvPaymentUsd,
      @NonNull TextView TvRenewalTime, @NonNull TextView TvSupport,
      @NonNull LinearLayout llPackageInfo) {
    this.rootView = rootView;
    this.CardReceipt = CardReceipt;
    this.IvBack = IvBack;
    this.IvSmallLogo = IvSmallLogo;
    this.IvTopLogo = IvTopLogo;
    this.LlGiftList = LlGiftList;
    this.LlyBuyTime = LlyBuyTime;
    this.LlyEndTime = LlyEndTime;
    this.LlyPayMethod = LlyPayMethod;
    this.LlyPayment = LlyPayment;
    this.LlyRenewalTime = LlyRenewalTime;
    this.LoadingView = LoadingView;
    this.StvOrderStatus = StvOrderStatus;
    this.StvPackageName = StvPackageName;
    this.TvBuyTime = TvBuyTime;
    this.TvEndTime = TvEndTime;
    this.TvGiftList = TvGiftList;
    this.TvNumber = TvNumber;
    this.TvOrderCode = TvOrderCode;
    this.TvOrderDay = TvOrderDay;
    this.TvPayMethod = TvPayMethod;
    this.TvPaymentIpoint = TvPaymentIpoint;
    this.TvPaymentTip = TvPaymentTip;
    this.TvPaymentUsd = TvPaymentUsd;
    this.TvRenewalTime = TvRenewalTime;
    this.TvSupport = TvSupport;
    this.llPackageInfo = llPackageInfo;
  }

  /**
   * Returns the RelativeLayout that inflate created or that bind was given, the view to show or
   * add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build LayoutParams from the root's layout_ attributes,
   * so whoever adds getRoot() to a container decides its size.
   */
  @NonNull
  public static ProfileActivityIVoiceNumberOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static ProfileActivityIVoiceNumberOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: given a parent it still builds the root's
    // LayoutParams, and with false it returns the inflated root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.profile_activity_i_voice_number_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ProfileActivityIVoiceNumberOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id in the shared local before the lookup, so a null result breaks out
      // with id holding exactly the id that failed.
      id = R.id._card_receipt;
      // The result is cast to the declared local type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      CardView CardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (CardReceipt == null) {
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

      id = R.id._ll_gift_list;
      LinearLayout LlGiftList = ViewBindings.findChildViewById(rootView, id);
      if (LlGiftList == null) {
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

      id = R.id._lly_renewal_time;
      LinearLayout LlyRenewalTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyRenewalTime == null) {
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

      id = R.id._tv_gift_list;
      TextView TvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (TvGiftList == null) {
        break missingId;
      }

      id = R.id._tv_number;
      TextView TvNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvNumber == null) {
        break missingId;
      }

      id = R.id._tv_order_code;
      TextView TvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderCode == null) {
        break missingId;
      }

      id = R.id._tv_order_day;
      TextView TvOrderDay = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderDay == null) {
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

      id = R.id._tv_renewal_time;
      TextView TvRenewalTime = ViewBindings.findChildViewById(rootView, id);
      if (TvRenewalTime == null) {
        break missingId;
      }

      id = R.id._tv_support;
      TextView TvSupport = ViewBindings.findChildViewById(rootView, id);
      if (TvSupport == null) {
        break missingId;
      }

      id = R.id.ll_package_info;
      LinearLayout llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast of rootView is checked only
      // now and throws ClassCastException if it is not a RelativeLayout.
      return new ProfileActivityIVoiceNumberOrderDetailBinding((RelativeLayout) rootView,
          CardReceipt, IvBack, IvSmallLogo, IvTopLogo, LlGiftList, LlyBuyTime, LlyEndTime,
          LlyPayMethod, LlyPayment, LlyRenewalTime, LoadingView, StvOrderStatus, StvPackageName,
          TvBuyTime, TvEndTime, TvGiftList, TvNumber, TvOrderCode, TvOrderDay, TvPayMethod,
          TvPaymentIpoint, TvPaymentTip, TvPaymentUsd, TvRenewalTime, TvSupport, llPackageInfo);
    }
    // getResourceName turns the integer id into its full resource name, for example one ending in
    // id/_iv_back, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same for every missing view; only this message text tells which
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
