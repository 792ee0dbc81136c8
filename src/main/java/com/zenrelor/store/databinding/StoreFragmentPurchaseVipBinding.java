/*
 * Wraps a purchase layout whose root is a ConstraintLayout and exposes no child views, so getRoot
 * is the only access point. inflate creates the view tree and passes it to bind, which only checks
 * and casts the root.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

/**
 * A generated class to hold a reference to one of the layout XML files, and
 * provide a standard way to get all of the Views. Instances should be created
 * from one of the static <code>inflate</code> methods.
 */
public final class StoreFragmentPurchaseVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StoreFragmentPurchaseVipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentPurchaseVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here; attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_fragment_purchase_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentPurchaseVipBinding bind(@NonNull View rootView) {
    // No child lookups are made, so a null root here and a non-ConstraintLayout root at the cast
    // below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoreFragmentPurchaseVipBinding((ConstraintLayout) rootView);
  }
}
