/*
 * Binds the item_exchange_rate layout, a ConstraintLayout row with a guideline, a logo, a
 * selection image and a currency label. inflate creates the row and hands the root to bind, which
 * finds the four children in order, casts the root and returns them as fields. The ids come from
 * three different R classes, so the layout must use those exact ids.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class ItemExchangeRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCurrency;

  private ItemExchangeRateBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSelected, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivLogo = ivLogo;
    this.ivSelected = ivSelected;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Guideline is looked up like any other child and is required too; removing it from the
      // layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.zenrelor.im.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // iv_selected is read from com.zenrelor.iapp.R and iv_logo from com.zenrelor.im.R, while
      // guideline and tv_currency use this module's R.
      id = com.zenrelor.iapp.R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new ItemExchangeRateBinding((ConstraintLayout) rootView, guideline, ivLogo, ivSelected,
          tvCurrency);
    }
    // Only reached when a lookup returned null; the message names the first missing id among
    // guideline, iv_logo, iv_selected and tv_currency, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
