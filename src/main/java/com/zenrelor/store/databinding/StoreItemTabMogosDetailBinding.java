/*
 * Wraps a tab item layout whose root is a single SuperTextView, so getRoot and stvTab both refer
 * to that one view. inflate creates store_item_tab_mogos_detail and passes the result to bind,
 * which only checks for null and casts.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreItemTabMogosDetailBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView stvTab;

  private StoreItemTabMogosDetailBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView stvTab) {
    this.rootView = rootView;
    this.stvTab = stvTab;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemTabMogosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemTabMogosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies matching layout params; attachment is left to the addView below, so the
    // inflated view is what gets bound.
    View root = inflater.inflate(R.layout.store_item_tab_mogos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemTabMogosDetailBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check is what turns a null argument into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SuperTextView throws ClassCastException here.
    SuperTextView stvTab = (SuperTextView) rootView;

    return new StoreItemTabMogosDetailBinding((SuperTextView) rootView, stvTab);
  }
}
