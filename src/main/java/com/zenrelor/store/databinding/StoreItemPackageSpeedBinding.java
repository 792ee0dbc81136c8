/*
 * Binds the store_item_package_speed layout: a RelativeLayout root holding the ImageView iv_select
 * and the TextView tv_package_name. Callers get an instance from inflate or bind, and bind is the
 * single place that resolves the children, either returning a fully populated holder or throwing
 * when one is absent.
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

public final class StoreItemPackageSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPackageName;

  private StoreItemPackageSpeedBinding(@NonNull RelativeLayout rootView,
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
  public static StoreItemPackageSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent manually rather than by the inflater; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static StoreItemPackageSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_package_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPackageSpeedBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups run iv_select first, then tv_package_name; id tracks whichever is being searched so
    // the error path can name it.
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

      // Cast to RelativeLayout, so a different root type in the layout fails here with
      // ClassCastException.
      return new StoreItemPackageSpeedBinding((RelativeLayout) rootView, ivSelect, tvPackageName);
    }
    // getResourceName yields the full package:id/entry form, e.g. a missing tv_package_name is
    // reported with the package prefix and id/tv_package_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
