/*
 * Binds the store_purchase_renew_item layout, whose whole tree is a single TextView. inflate
 * builds the tree and passes it to bind, which does no id lookup. getRoot and PurchaseRenewItem
 * return the same TextView.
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

public final class StorePurchaseRenewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView PurchaseRenewItem;

  private StorePurchaseRenewItemBinding(@NonNull TextView rootView,
      @NonNull TextView PurchaseRenewItem) {
    this.rootView = rootView;
    this.PurchaseRenewItem = PurchaseRenewItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePurchaseRenewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePurchaseRenewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_purchase_renew_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePurchaseRenewItemBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView" rather than a resource name, because there is
    // no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView PurchaseRenewItem = (TextView) rootView;

    return new StorePurchaseRenewItemBinding((TextView) rootView, PurchaseRenewItem);
  }
}
