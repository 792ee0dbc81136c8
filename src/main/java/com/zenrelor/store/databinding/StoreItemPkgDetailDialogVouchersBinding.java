/*
 * Binds the store_item_pkg_detail_dialog_vouchers layout, a FrameLayout root holding sixteen
 * required children: a HoleCardView, a FrameLayout, two ImageViews, two LinearLayouts, a
 * ProgressBar and nine TextViews. inflate creates the tree and calls bind, which resolves each
 * child in turn and passes all sixteen to the private constructor in a fixed positional order. Any
 * absent child stops bind with a NullPointerException naming it, so a holder is never partly
 * filled. Every field is final and set once in the constructor.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.HoleCardView;
import com.zenrelor.store.R;

public final class StoreItemPkgDetailDialogVouchersBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the children below are all found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as HoleCardView from com.zenrelor.common.widget; a view with this ID of another type
   * fails in bind with ClassCastException at the assignment.
   */
  @NonNull
  public final HoleCardView CvVoucher;

  @NonNull
  public final FrameLayout FlyDiscount;

  @NonNull
  public final ImageView IvBg1;

  @NonNull
  public final ImageView IvUnableStatus;

  /**
   * LlyCurrencyDiscount and LlyPercentDiscount are both required, so dropping either from the
   * layout makes bind throw.
   */
  @NonNull
  public final LinearLayout LlyCurrencyDiscount;

  @NonNull
  public final LinearLayout LlyPercentDiscount;

  /**
   * Found in bind under R.id._loading_receive like the other children; absence is treated the same
   * as for any TextView.
   */
  @NonNull
  public final ProgressBar LoadingReceive;

  @NonNull
  public final TextView TvAvailableFor;

  @NonNull
  public final TextView TvCollect;

  @NonNull
  public final TextView TvCurrency;

  @NonNull
  public final TextView TvCurrencyValue;

  @NonNull
  public final TextView TvMinDiscount;

  @NonNull
  public final TextView TvPercentUnit;

  @NonNull
  public final TextView TvPercentValue;

  @NonNull
  public final TextView TvValidityTime;

  @NonNull
  public final TextView TvVoucherName;

  /**
   * Nine parameters share the TextView type, so the argument order in bind must match this list
   * exactly; a swap would compile and silently wire the wrong view.
   */
  private StoreItemPkgDetailDialogVouchersBinding(@NonNull FrameLayout rootView,
      @NonNull HoleCardView CvVoucher, @NonNull FrameLayout FlyDiscount,
      @NonNull ImageView IvBg1, @NonNull ImageView IvUnableStatus,
      @NonNull LinearLayout LlyCurrencyDiscount, @NonNull LinearLayout LlyPercentDiscount,
      @NonNull ProgressBar LoadingReceive, @NonNull TextView TvAvailableFor,
      @NonNull TextView TvCollect, @NonNull TextView TvCurrency, @NonNull TextView TvCurrencyValue,
      @NonNull TextView TvMinDiscount, @NonNull TextView TvPercentUnit,
      @NonNull TextView TvPercentValue, @NonNull TextView TvValidityTime,
      @NonNull TextView TvVoucherName) {
    this.rootView = rootView;
    this.CvVoucher = CvVoucher;
    this.FlyDiscount = FlyDiscount;
    this.IvBg1 = IvBg1;
    this.IvUnableStatus = IvUnableStatus;
    this.LlyCurrencyDiscount = LlyCurrencyDiscount;
    this.LlyPercentDiscount = LlyPercentDiscount;
    this.LoadingReceive = LoadingReceive;
    this.TvAvailableFor = TvAvailableFor;
    this.TvCollect = TvCollect;
    this.TvCurrency = TvCurrency;
    this.TvCurrencyValue = TvCurrencyValue;
    this.TvMinDiscount = TvMinDiscount;
    this.TvPercentUnit = TvPercentUnit;
    this.TvPercentValue = TvPercentValue;
    this.TvValidityTime = TvValidityTime;
    this.TvVoucherName = TvVoucherName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is detached and gets no parent-derived layout params.
   */
  @NonNull
  public static StoreItemPkgDetailDialogVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; addView runs only for attachToParent true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static StoreItemPkgDetailDialogVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_pkg_detail_dialog_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPkgDetailDialogVouchersBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // The sixteen lookups run sorted by resource name; id is reassigned before each, so a break
    // leaves it holding the first one that returned null.
    missingId: {
      id = R.id._cv_voucher;
      // findChildViewById is generic, so the cast to HoleCardView happens at this assignment.
      HoleCardView CvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (CvVoucher == null) {
        break missingId;
      }

      id = R.id._fly_discount;
      FrameLayout FlyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (FlyDiscount == null) {
        break missingId;
      }

      id = R.id._iv_bg_1;
      ImageView IvBg1 = ViewBindings.findChildViewById(rootView, id);
      if (IvBg1 == null) {
        break missingId;
      }

      id = R.id._iv_unable_status;
      ImageView IvUnableStatus = ViewBindings.findChildViewById(rootView, id);
      if (IvUnableStatus == null) {
        break missingId;
      }

      id = R.id._lly_currency_discount;
      LinearLayout LlyCurrencyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (LlyCurrencyDiscount == null) {
        break missingId;
      }

      id = R.id._lly_percent_discount;
      LinearLayout LlyPercentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (LlyPercentDiscount == null) {
        break missingId;
      }

      id = R.id._loading_receive;
      // A view found here but not a ProgressBar throws ClassCastException rather than taking the
      // missing-view path.
      ProgressBar LoadingReceive = ViewBindings.findChildViewById(rootView, id);
      if (LoadingReceive == null) {
        break missingId;
      }

      id = R.id._tv_available_for;
      // The nine TextView lookups that follow are checked one by one; a null at any of them skips
      // all later searches.
      TextView TvAvailableFor = ViewBindings.findChildViewById(rootView, id);
      if (TvAvailableFor == null) {
        break missingId;
      }

      id = R.id._tv_collect;
      TextView TvCollect = ViewBindings.findChildViewById(rootView, id);
      if (TvCollect == null) {
        break missingId;
      }

      id = R.id._tv_currency;
      TextView TvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (TvCurrency == null) {
        break missingId;
      }

      id = R.id._tv_currency_value;
      TextView TvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (TvCurrencyValue == null) {
        break missingId;
      }

      id = R.id._tv_min_discount;
      TextView TvMinDiscount = ViewBindings.findChildViewById(rootView, id);
      if (TvMinDiscount == null) {
        break missingId;
      }

      id = R.id._tv_percent_unit;
      TextView TvPercentUnit = ViewBindings.findChildViewById(rootView, id);
      if (TvPercentUnit == null) {
        break missingId;
      }

      id = R.id._tv_percent_value;
      TextView TvPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (TvPercentValue == null) {
        break missingId;
      }

      id = R.id._tv_validity_time;
      TextView TvValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (TvValidityTime == null) {
        break missingId;
      }

      id = R.id._tv_voucher_name;
      TextView TvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (TvVoucherName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a FrameLayout.
      return new StoreItemPkgDetailDialogVouchersBinding((FrameLayout) rootView, CvVoucher,
          FlyDiscount, IvBg1, IvUnableStatus, LlyCurrencyDiscount, LlyPercentDiscount,
          LoadingReceive, TvAvailableFor, TvCollect, TvCurrency, TvCurrencyValue, TvMinDiscount,
          TvPercentUnit, TvPercentValue, TvValidityTime, TvVoucherName);
    }
    // Example: _tv_collect and _tv_voucher_name both absent stops at _tv_collect, the ninth
    // lookup, so only _tv_collect is named and the last seven are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
