/*
 * Binds the store_purchase_mogos2_auto_boost_item layout, whose root is a RelativeLayout with two
 * TextView children. inflate builds the tree and passes its root to bind. bind finds the two text
 * views by id in order, and if one is absent it throws and names the first one missing. The root
 * is exposed twice, through getRoot and through the RlAutoSpeed field.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StorePurchaseMogos2AutoBoostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PurchaseMogos2AutoBoostSpeedName;

  @NonNull
  public final TextView PurchaseMogos2AutoBoostSpeedPrice;

  /**
   * This field refers to the same object as rootView, not to a child view.
   */
  @NonNull
  public final RelativeLayout RlAutoSpeed;

  private StorePurchaseMogos2AutoBoostItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PurchaseMogos2AutoBoostSpeedName,
      @NonNull TextView PurchaseMogos2AutoBoostSpeedPrice, @NonNull RelativeLayout RlAutoSpeed) {
    this.rootView = rootView;
    this.PurchaseMogos2AutoBoostSpeedName = PurchaseMogos2AutoBoostSpeedName;
    this.PurchaseMogos2AutoBoostSpeedPrice = PurchaseMogos2AutoBoostSpeedPrice;
    this.RlAutoSpeed = RlAutoSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePurchaseMogos2AutoBoostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePurchaseMogos2AutoBoostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root; the parent only
    // supplies LayoutParams, and attaching is left to addView.
    View root = inflater.inflate(R.layout.store_purchase_mogos2_auto_boost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePurchaseMogos2AutoBoostItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id._purchase_mogos2_auto_boost_speed_name;
      TextView PurchaseMogos2AutoBoostSpeedName = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseMogos2AutoBoostSpeedName == null) {
        break missingId;
      }

      id = R.id._purchase_mogos2_auto_boost_speed_price;
      TextView PurchaseMogos2AutoBoostSpeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseMogos2AutoBoostSpeedPrice == null) {
        break missingId;
      }

      // RlAutoSpeed is the root itself, so there is no lookup and no null check. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout RlAutoSpeed = (RelativeLayout) rootView;

      return new StorePurchaseMogos2AutoBoostItemBinding((RelativeLayout) rootView,
          PurchaseMogos2AutoBoostSpeedName, PurchaseMogos2AutoBoostSpeedPrice, RlAutoSpeed);
    }
    // For example, if the name view is absent, id still holds the name view's id, the price lookup
    // never runs, and only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
