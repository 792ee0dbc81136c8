/*
 * Holds typed references to the views of the layout
 * profile_activity_mogos_card_renewal_order_detail and follows the same inflate-then-bind path:
 * inflate builds the tree, and bind finds each required id beneath the root in a fixed order. bind
 * then hands the results to a private constructor. A missing id aborts binding with a
 * NullPointerException that names it, so a constructed instance never holds a null view. There is
 * no field for the root apart from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;

/**
 * The class holds seventeen child views plus the root. Each field is set once in the constructor
 * and never reassigned.
 */
public final class ProfileActivityMogosCardRenewalOrderDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CardReceipt;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final ImageView IvTopLogo;

  @NonNull
  public final LinearLayout LlyBuyTime;

  @NonNull
  public final LinearLayout LlyPayMethod;

  /**
   * This field is typed as CommonLoadingView, so bind throws ClassCastException if the view under
   * _loading_view is of another class.
   */
  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final TextView TvBuyTime;

  @NonNull
  public final TextView TvCardName;

  @NonNull
  public final TextView TvNewExpirationDate;

  @NonNull
  public final TextView TvOrderCode;

  @NonNull
  public final TextView TvOriginalExpirationDate;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPackageTips;

  @NonNull
  public final TextView TvPayMethod;

  @NonNull
  public final TextView TvPaymentIpoint;

  @NonNull
  public final TextView TvUseAccount;

  @NonNull
  public final LinearLayout llPackageInfo;

  /**
   * bind is the only caller of this constructor. The argument order must match the call in bind,
   * because many parameters share the TextView type and a swap would still compile.
   */
  private ProfileActivityMogosCardRenewalOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CardReceipt, @NonNull ImageView IvBack, @NonNull ImageView IvTopLogo,
      @NonNull LinearLayout LlyBuyTime, @NonNull LinearLayout LlyPayMethod,
      @NonNull CommonLoadingView LoadingView, @NonNull TextView TvBuyTime,
      @NonNull TextView TvCardName, @NonNull TextView TvNewExpirationDate,
      @NonNull TextView TvOrderCode, @NonNull TextView TvOriginalExpirationDate,
      @NonNull TextView TvPackageName, @NonNull TextView TvPackageTips,
      @NonNull TextView TvPayMethod, @NonNull TextView TvPaymentIpoint,
      @NonNull TextView TvUseAccount, @NonNull LinearLayout llPackageInfo) {
    this.rootView = rootView;
    this.CardReceipt = CardReceipt;
    this.IvBack = IvBack;
    this.IvTopLogo = IvTopLogo;
    this.LlyBuyTime = LlyBuyTime;
    this.LlyPayMethod = LlyPayMethod;
    this.LoadingView = LoadingView;
    this.TvBuyTime = TvBuyTime;
    this.TvCardName = TvCardName;
    this.TvNewExpirationDate = TvNewExpirationDate;
    this.TvOrderCode = TvOrderCode;
    this.TvOriginalExpirationDate = TvOriginalExpirationDate;
    this.TvPackageName = TvPackageName;
    this.TvPackageTips = TvPackageTips;
    this.TvPayMethod = TvPayMethod;
    this.TvPaymentIpoint = TvPaymentIpoint;
    this.TvUseAccount = TvUseAccount;
    this.llPackageInfo = llPackageInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityMogosCardRenewalOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityMogosCardRenewalOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout's own root. parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.profile_activity_mogos_card_renewal_order_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here. The view is added before bind, so it
      // stays in parent even if bind then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any tree of this layout. The root is cast to RelativeLayout only after all
   * lookups succeed, so a wrong root type shows up as ClassCastException only when every id is
   * present.
   */
  @NonNull
  public static ProfileActivityMogosCardRenewalOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // The order of checks decides which id is reported. If _iv_back and _tv_use_account are both
    // absent, the break at _iv_back fires first and only that id is named.
    missingId: {
      id = R.id._card_receipt;
      // The lookup returns null when no descendant of rootView has this id. A view of another
      // class under the id fails with ClassCastException at this assignment instead.
      CardView CardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (CardReceipt == null) {
        break missingId;
      }

      id = R.id._iv_back;
      ImageView IvBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id._iv_top_logo;
      ImageView IvTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvTopLogo == null) {
        break missingId;
      }

      id = R.id._lly_buy_time;
      LinearLayout LlyBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyBuyTime == null) {
        break missingId;
      }

      id = R.id._lly_pay_method;
      LinearLayout LlyPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlyPayMethod == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._tv_buy_time;
      TextView TvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (TvBuyTime == null) {
        break missingId;
      }

      id = R.id._tv_card_name;
      TextView TvCardName = ViewBindings.findChildViewById(rootView, id);
      if (TvCardName == null) {
        break missingId;
      }

      id = R.id._tv_new_expiration_date;
      TextView TvNewExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (TvNewExpirationDate == null) {
        break missingId;
      }

      id = R.id._tv_order_code;
      TextView TvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderCode == null) {
        break missingId;
      }

      id = R.id._tv_original_expiration_date;
      TextView TvOriginalExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (TvOriginalExpirationDate == null) {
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

      id = R.id._tv_use_account;
      TextView TvUseAccount = ViewBindings.findChildViewById(rootView, id);
      if (TvUseAccount == null) {
        break missingId;
      }

      id = R.id.ll_package_info;
      LinearLayout llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups returned views.
      return new ProfileActivityMogosCardRenewalOrderDetailBinding((RelativeLayout) rootView,
          CardReceipt, IvBack, IvTopLogo, LlyBuyTime, LlyPayMethod, LoadingView, TvBuyTime,
          TvCardName, TvNewExpirationDate, TvOrderCode, TvOriginalExpirationDate, TvPackageName,
          TvPackageTips, TvPayMethod, TvPaymentIpoint, TvUseAccount, llPackageInfo);
    }
    // getResourceName turns the int id into its resource name, for example one ending in
    // id/_tv_card_name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
