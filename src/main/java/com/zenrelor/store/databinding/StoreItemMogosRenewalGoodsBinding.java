/*
 * Wraps the store_item_mogos_renewal_goods layout so callers reach its RelativeLayout root, the
 * ImageView iv_select and the TextView tv_package_name through final fields instead of repeated
 * lookups. Both inflate overloads end in bind, which finds each child once and only then calls the
 * private constructor, so an instance either has every view set or is never created.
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

public final class StoreItemMogosRenewalGoodsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPackageName;

  private StoreItemMogosRenewalGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemMogosRenewalGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent only supplies layout params; the view is added by
   * hand when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static StoreItemMogosRenewalGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_mogos_renewal_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemMogosRenewalGoodsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new StoreItemMogosRenewalGoodsBinding((RelativeLayout) rootView, ivSelect,
          tvPackageName);
    }
    // Example: iv_select found but tv_package_name absent leaves id at R.id.tv_package_name, so
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
