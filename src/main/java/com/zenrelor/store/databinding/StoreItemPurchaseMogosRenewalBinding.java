/*
 * Gives typed access to the views of the Mogos renewal package row: a RelativeLayout root holding
 * an ImageView, a LinearLayout and two TextViews. inflate loads the layout and forwards the root
 * to bind. bind looks up the four children in a fixed order and returns a binding only when all
 * are found, otherwise throwing with the first missing id.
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

public final class StoreItemPurchaseMogosRenewalBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only accessor for this RelativeLayout.
   */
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

  private StoreItemPurchaseMogosRenewalBinding(@NonNull RelativeLayout rootView,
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
  public static StoreItemPurchaseMogosRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemPurchaseMogosRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.store_item_purchase_mogos_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPurchaseMogosRenewalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_select;
      // Lookups go iv_select, ll_package, tv_package_name1, then tv_package_name2. If ll_package
      // and tv_package_name2 were both absent, the exception would name only ll_package.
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

      // The root is cast only here, after all four children exist. A root that is not a
      // RelativeLayout then fails with ClassCastException.
      return new StoreItemPurchaseMogosRenewalBinding((RelativeLayout) rootView, ivSelect, llPackage,
          tvPackageName1, tvPackageName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
