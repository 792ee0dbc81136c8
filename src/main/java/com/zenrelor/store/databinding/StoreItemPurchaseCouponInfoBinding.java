/*
 * Gives typed access to the coupon info card: a HoleCardView root and the sixteen views beneath
 * it, namely a plain View, a SuperTextView, a ConstraintLayout Barrier and Guideline, an
 * ImageView, two LinearLayouts and nine TextViews. inflate loads the layout and passes the new
 * root to bind, which resolves every child by id in alphabetical order. All of these views are
 * required, including the barrier and guideline, so the binding is built only when each lookup
 * succeeds. Otherwise bind throws a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.HoleCardView;
import com.zenrelor.store.R;

public final class StoreItemPurchaseCouponInfoBinding implements ViewBinding {
  @NonNull
  private final HoleCardView rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it. Any view with the id
   * bottom_line satisfies bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final SuperTextView couponExpireTip;

  /**
   * Barrier and Guideline are ConstraintLayout layout helpers, but they are still required here,
   * so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier discountBarrier;

  @NonNull
  public final Guideline glDivider;

  /**
   * Not a separate child: bind stores the root in this field as well, so holeCardView and getRoot
   * refer to one object.
   */
  @NonNull
  public final HoleCardView holeCardView;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final LinearLayout llyCurrencyDiscount;

  @NonNull
  public final LinearLayout llyPercentDiscount;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvAvailableFor;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyValue;

  @NonNull
  public final TextView tvMinDiscount;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentValue;

  @NonNull
  public final TextView tvValidityTime;

  @NonNull
  public final TextView tvVoucherName;

  private StoreItemPurchaseCouponInfoBinding(@NonNull HoleCardView rootView,
      @NonNull View bottomLine, @NonNull SuperTextView couponExpireTip,
      @NonNull Barrier discountBarrier, @NonNull Guideline glDivider,
      @NonNull HoleCardView holeCardView, @NonNull ImageView ivBg1,
      @NonNull LinearLayout llyCurrencyDiscount, @NonNull LinearLayout llyPercentDiscount,
      @NonNull TextView tvApply, @NonNull TextView tvAvailableFor, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyValue, @NonNull TextView tvMinDiscount,
      @NonNull TextView tvPercent, @NonNull TextView tvPercentValue,
      @NonNull TextView tvValidityTime, @NonNull TextView tvVoucherName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.couponExpireTip = couponExpireTip;
    this.discountBarrier = discountBarrier;
    this.glDivider = glDivider;
    this.holeCardView = holeCardView;
    this.ivBg1 = ivBg1;
    this.llyCurrencyDiscount = llyCurrencyDiscount;
    this.llyPercentDiscount = llyPercentDiscount;
    this.tvApply = tvApply;
    this.tvAvailableFor = tvAvailableFor;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyValue = tvCurrencyValue;
    this.tvMinDiscount = tvMinDiscount;
    this.tvPercent = tvPercent;
    this.tvPercentValue = tvPercentValue;
    this.tvValidityTime = tvValidityTime;
    this.tvVoucherName = tvVoucherName;
  }

  @Override
  @NonNull
  public HoleCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPurchaseCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPurchaseCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the card while leaving it
    // detached. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.store_item_purchase_coupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPurchaseCouponInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // bottom_line is checked before the root is cast, so the error a caller sees depends on
      // order. A root that is not a HoleCardView and also lacks bottom_line reports the missing id
      // rather than a ClassCastException.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.coupon_expire_tip;
      SuperTextView couponExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (couponExpireTip == null) {
        break missingId;
      }

      id = R.id.discount_barrier;
      Barrier discountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (discountBarrier == null) {
        break missingId;
      }

      id = R.id.gl_divider;
      Guideline glDivider = ViewBindings.findChildViewById(rootView, id);
      if (glDivider == null) {
        break missingId;
      }

      // Reached only after bottom_line, coupon_expire_tip, discount_barrier and gl_divider were
      // all found. A root of another type then fails here with ClassCastException, before the
      // remaining lookups run.
      HoleCardView holeCardView = (HoleCardView) rootView;

      id = R.id.iv_bg_1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.lly_currency_discount;
      LinearLayout llyCurrencyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llyCurrencyDiscount == null) {
        break missingId;
      }

      id = R.id.lly_percent_discount;
      LinearLayout llyPercentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llyPercentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      // The lookups run in sequence and stop at the first failure. A layout missing both tv_apply
      // and tv_voucher_name stops here at tv_apply and never reaches tv_voucher_name, so restoring
      // one missing id can reveal the next.
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_available_for;
      TextView tvAvailableFor = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableFor == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_value;
      TextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tv_min_discount;
      TextView tvMinDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDiscount == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_value;
      TextView tvPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentValue == null) {
        break missingId;
      }

      id = R.id.tv_validity_time;
      TextView tvValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTime == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as holeCardView, and both are the same
      // HoleCardView.
      return new StoreItemPurchaseCouponInfoBinding((HoleCardView) rootView, bottomLine,
          couponExpireTip, discountBarrier, glDivider, holeCardView, ivBg1, llyCurrencyDiscount,
          llyPercentDiscount, tvApply, tvAvailableFor, tvCurrency, tvCurrencyValue, tvMinDiscount,
          tvPercent, tvPercentValue, tvValidityTime, tvVoucherName);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports
    // exactly that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
