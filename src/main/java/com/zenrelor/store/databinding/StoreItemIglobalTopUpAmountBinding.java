/*
 * Binds store_item_iglobal_top_up_amount, a RelativeLayout row with a selection icon and an amount
 * text view, giving callers typed access to both. Inflating a new view and binding an existing one
 * both end in bind, which throws rather than return a binding missing either child.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * @see android.widget.RelativeLayout Base class: android.widget.RelativeLayout
 */
public final class StoreItemIglobalTopUpAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTopupAmount;

  private StoreItemIglobalTopUpAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvTopupAmount) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTopupAmount = tvTopupAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemIglobalTopUpAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemIglobalTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is done by the addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_item_iglobal_top_up_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemIglobalTopUpAmountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // iv_select is checked before tv_topup_amount; if both are absent, only iv_select is named in
    // the exception.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_topup_amount;
      TextView tvTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupAmount == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; other root types throw ClassCastException here.
      return new StoreItemIglobalTopUpAmountBinding((RelativeLayout) rootView, ivSelect,
          tvTopupAmount);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
