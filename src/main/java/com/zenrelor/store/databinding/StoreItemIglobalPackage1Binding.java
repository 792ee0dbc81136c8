/*
 * Provides the days, name and price text views of a store_item_iglobal_package_1 card so the
 * caller can fill in a package without its own findViewById calls. Both inflate overloads end in
 * bind, and bind builds the binding only after all three children are found; otherwise it throws.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * @see androidx.cardview.widget.CardView Base class: androidx.cardview.widget.CardView
 */
public final class StoreItemIglobalPackage1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPackageDays;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  private StoreItemIglobalPackage1Binding(@NonNull CardView rootView,
      @NonNull TextView tvPackageDays, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePrice) {
    this.rootView = rootView;
    this.tvPackageDays = tvPackageDays;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemIglobalPackage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned card is standalone, and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemIglobalPackage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching, when requested, is
    // the explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.store_item_iglobal_package_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemIglobalPackage1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // Checked in order days, name, price; the first missing one is the one reported, and later
    // ones are not looked up.
    missingId: {
      id = R.id.tv_package_days;
      TextView tvPackageDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDays == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      // The cast requires the card root to be a CardView.
      return new StoreItemIglobalPackage1Binding((CardView) rootView, tvPackageDays, tvPackageName,
          tvPackagePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
