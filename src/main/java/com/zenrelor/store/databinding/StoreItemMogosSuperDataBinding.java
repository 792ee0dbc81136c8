/*
 * Holds the store_item_mogos_super_data layout's RelativeLayout root and four children, iv_select,
 * ll_package, tv_package_name1 and tv_package_name2, as final fields. inflate builds the view tree
 * and hands it to bind, which looks the children up in a fixed order and calls the private
 * constructor only when all four are found, otherwise throwing a NullPointerException that names
 * the first absent ID.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreItemMogosSuperDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final TextView tvPackageName1;

  @NonNull
  public final TextView tvPackageName2;

  private StoreItemMogosSuperDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llPackage,
      @NonNull TextView tvPackageName1, @NonNull TextView tvPackageName2) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llPackage = llPackage;
    this.tvPackageName1 = tvPackageName1;
    this.tvPackageName2 = tvPackageName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemMogosSuperDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches afterwards; parent still drives layout params and
   * must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static StoreItemMogosSuperDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_mogos_super_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemMogosSuperDataBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // Each step sets id before searching, so when a break leaves the block id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_package;
      LinearLayout llPackage = ViewBindings.findChildViewById(rootView, id);
      if (llPackage == null) {
        break missingId;
      }

      id = R.id.tv_package_name1;
      TextView tvPackageName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName1 == null) {
        break missingId;
      }

      id = R.id.tv_package_name2;
      TextView tvPackageName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName2 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new StoreItemMogosSuperDataBinding((RelativeLayout) rootView, ivSelect, llPackage,
          tvPackageName1, tvPackageName2);
    }
    // If ll_package and tv_package_name2 are both missing, the break at ll_package comes first, so
    // only ll_package is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
