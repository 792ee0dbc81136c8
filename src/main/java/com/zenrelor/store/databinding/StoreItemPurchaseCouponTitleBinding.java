/*
 * Binds a layout made of one TextView root with no children, so getRoot is the only accessor;
 * inflate creates that view and bind wraps it without any lookups.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

public final class StoreItemPurchaseCouponTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StoreItemPurchaseCouponTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPurchaseCouponTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPurchaseCouponTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_purchase_coupon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPurchaseCouponTitleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime. This test makes a null argument fail at
    // once with the message rootView rather than produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new StoreItemPurchaseCouponTitleBinding((TextView) rootView);
  }
}
