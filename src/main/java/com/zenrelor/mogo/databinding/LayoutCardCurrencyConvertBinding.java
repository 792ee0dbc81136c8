/*
 * Binds layout_card_currency_convert, a SwipeMenuLayout card with two ExchangeRateEditText inputs,
 * region icons, labels and containers, an add-currency row, a divider, a logo and two text views.
 * inflate builds the card and calls bind, which resolves fourteen children one by one. It builds
 * the binding only when all are found, and the first missing id aborts with a NullPointerException
 * naming it. SwipeLayout is the root itself, and ivLogo is resolved through com.zenrelor.im.R.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.mogo.R;
import com.zenrelor.mogo.widget.ExchangeRateEditText;

public final class LayoutCardCurrencyConvertBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Typed as the custom ExchangeRateEditText. findChildViewById returns whatever view carries the
   * id, so a view of another class under _et_input1 fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ExchangeRateEditText EtInput1;

  @NonNull
  public final ExchangeRateEditText EtInput2;

  @NonNull
  public final ImageView IvRegion1;

  @NonNull
  public final ImageView IvRegion2;

  @NonNull
  public final LinearLayout LlyAddCurrency;

  @NonNull
  public final LinearLayout LlyCurrency1;

  @NonNull
  public final LinearLayout LlyCurrency2;

  /**
   * Same object as rootView; bind assigns it by cast and never looks it up by id.
   */
  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final TextView TvAddCurrency;

  @NonNull
  public final TextView TvRegion1;

  @NonNull
  public final TextView TvRegion2;

  /**
   * Typed as plain View, so a view of any class with the divider1 id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCardName;

  /**
   * tvUpdateDate is the last lookup in bind, so it is reported only when every earlier child was
   * found.
   */
  @NonNull
  public final TextView tvUpdateDate;

  private LayoutCardCurrencyConvertBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ExchangeRateEditText EtInput1, @NonNull ExchangeRateEditText EtInput2,
      @NonNull ImageView IvRegion1, @NonNull ImageView IvRegion2,
      @NonNull LinearLayout LlyAddCurrency, @NonNull LinearLayout LlyCurrency1,
      @NonNull LinearLayout LlyCurrency2, @NonNull SwipeMenuLayout SwipeLayout,
      @NonNull TextView TvAddCurrency, @NonNull TextView TvRegion1, @NonNull TextView TvRegion2,
      @NonNull View divider1, @NonNull ImageView ivLogo, @NonNull TextView tvCardName,
      @NonNull TextView tvUpdateDate) {
    this.rootView = rootView;
    this.EtInput1 = EtInput1;
    this.EtInput2 = EtInput2;
    this.IvRegion1 = IvRegion1;
    this.IvRegion2 = IvRegion2;
    this.LlyAddCurrency = LlyAddCurrency;
    this.LlyCurrency1 = LlyCurrency1;
    this.LlyCurrency2 = LlyCurrency2;
    this.SwipeLayout = SwipeLayout;
    this.TvAddCurrency = TvAddCurrency;
    this.TvRegion1 = TvRegion1;
    this.TvRegion2 = TvRegion2;
    this.divider1 = divider1;
    this.ivLogo = ivLogo;
    this.tvCardName = tvCardName;
    this.tvUpdateDate = tvUpdateDate;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardCurrencyConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardCurrencyConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params; the card is attached below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_card_currency_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardCurrencyConvertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order: the seven underscored inputs, icons and containers come first.
      // For example, if _et_input2 and _tv_region1 are both missing, only _et_input2 is reported,
      // because it is checked first.
      ExchangeRateEditText EtInput1 = ViewBindings.findChildViewById(rootView, R.id._et_input1);
      if (EtInput1 == null) {
        id = R.id._et_input1;
        break missingId;
      }

      ExchangeRateEditText EtInput2 = ViewBindings.findChildViewById(rootView, R.id._et_input2);
      if (EtInput2 == null) {
        id = R.id._et_input2;
        break missingId;
      }

      ImageView IvRegion1 = ViewBindings.findChildViewById(rootView, R.id._iv_region1);
      if (IvRegion1 == null) {
        id = R.id._iv_region1;
        break missingId;
      }

      ImageView IvRegion2 = ViewBindings.findChildViewById(rootView, R.id._iv_region2);
      if (IvRegion2 == null) {
        id = R.id._iv_region2;
        break missingId;
      }

      LinearLayout LlyAddCurrency = ViewBindings.findChildViewById(rootView, R.id._lly_add_currency);
      if (LlyAddCurrency == null) {
        id = R.id._lly_add_currency;
        break missingId;
      }

      LinearLayout LlyCurrency1 = ViewBindings.findChildViewById(rootView, R.id._lly_currency1);
      if (LlyCurrency1 == null) {
        id = R.id._lly_currency1;
        break missingId;
      }

      LinearLayout LlyCurrency2 = ViewBindings.findChildViewById(rootView, R.id._lly_currency2);
      if (LlyCurrency2 == null) {
        id = R.id._lly_currency2;
        break missingId;
      }

      // The cast sits between lookups in field order. A root that is not a SwipeMenuLayout throws
      // ClassCastException only after the seven earlier children were found; if any of those is
      // missing, the NullPointerException comes first.
      SwipeMenuLayout SwipeLayout = (SwipeMenuLayout) rootView;

      TextView TvAddCurrency = ViewBindings.findChildViewById(rootView, R.id._tv_add_currency);
      if (TvAddCurrency == null) {
        id = R.id._tv_add_currency;
        break missingId;
      }

      TextView TvRegion1 = ViewBindings.findChildViewById(rootView, R.id._tv_region1);
      if (TvRegion1 == null) {
        id = R.id._tv_region1;
        break missingId;
      }

      TextView TvRegion2 = ViewBindings.findChildViewById(rootView, R.id._tv_region2);
      if (TvRegion2 == null) {
        id = R.id._tv_region2;
        break missingId;
      }

      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
      if (divider1 == null) {
        id = R.id.divider1;
        break missingId;
      }

      // This id is taken from com.zenrelor.im.R, not from the imported com.zenrelor.mogo.R
      // that the other lookups use.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, com.zenrelor.im.R.id.iv_logo);
      if (ivLogo == null) {
        id = com.zenrelor.im.R.id.iv_logo;
        break missingId;
      }

      TextView tvCardName = ViewBindings.findChildViewById(rootView, R.id.tv_card_name);
      if (tvCardName == null) {
        id = R.id.tv_card_name;
        break missingId;
      }

      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, R.id.tv_update_date);
      if (tvUpdateDate == null) {
        id = R.id.tv_update_date;
        break missingId;
      }

      // rootView is passed twice, as the root and as SwipeLayout, so both fields hold the same
      // SwipeMenuLayout.
      return new LayoutCardCurrencyConvertBinding((SwipeMenuLayout) rootView, EtInput1, EtInput2,
          IvRegion1, IvRegion2, LlyAddCurrency, LlyCurrency1, LlyCurrency2, SwipeLayout,
          TvAddCurrency, TvRegion1, TvRegion2, divider1, ivLogo, tvCardName, tvUpdateDate);
    }
    // Reached only through a break, so id holds the first missing child, and the message carries
    // its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
