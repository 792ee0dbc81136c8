/*
 * Wraps a layout whose root is a single DotsIndicator, so getRoot and BannerIndicator are the same
 * object. inflate creates store_layout_dot_indicator and hands it to bind, which does no child
 * lookup, only a null check and a cast.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class StoreLayoutDotIndicatorBinding implements ViewBinding {
  @NonNull
  private final DotsIndicator rootView;

  @NonNull
  public final DotsIndicator BannerIndicator;

  private StoreLayoutDotIndicatorBinding(@NonNull DotsIndicator rootView,
      @NonNull DotsIndicator BannerIndicator) {
    this.rootView = rootView;
    this.BannerIndicator = BannerIndicator;
  }

  @Override
  @NonNull
  public DotsIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutDotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the inflated view itself is returned and bound;
    // addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.store_layout_dot_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutDotIndicatorBinding bind(@NonNull View rootView) {
    // Annotations are not checked at runtime, so this gives a null argument a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a DotsIndicator throws ClassCastException here.
    DotsIndicator BannerIndicator = (DotsIndicator) rootView;

    return new StoreLayoutDotIndicatorBinding((DotsIndicator) rootView, BannerIndicator);
  }
}
