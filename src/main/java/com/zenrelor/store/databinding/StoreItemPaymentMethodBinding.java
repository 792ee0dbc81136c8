/*
 * Binds the store_item_payment_method layout, whose root is a CardView holding three ImageViews
 * and the TextView tv_save_card_code. bind resolves the children in a fixed order and either
 * builds the holder through the private constructor or throws a NullPointerException naming the
 * first ID it could not find; both inflate overloads go through bind, so the same check applies
 * however the view is created.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled in bind from R.id._iv_arrow; IvStatus below comes from R.id._iv_status.
   */
  @NonNull
  public final ImageView IvArrow;

  @NonNull
  public final ImageView IvStatus;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSaveCardCode;

  private StoreItemPaymentMethodBinding(@NonNull CardView rootView, @NonNull ImageView IvArrow,
      @NonNull ImageView IvStatus, @NonNull ImageView ivLogo, @NonNull TextView tvSaveCardCode) {
    this.rootView = rootView;
    this.IvArrow = IvArrow;
    this.IvStatus = IvStatus;
    this.ivLogo = ivLogo;
    this.tvSaveCardCode = tvSaveCardCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false goes to the inflater and addView is called separately, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static StoreItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPaymentMethodBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // Order is _iv_arrow, _iv_status, iv_logo, tv_save_card_code; id is reassigned before every
    // search so the break carries the failing one.
    missingId: {
      id = R.id._iv_arrow;
      ImageView IvArrow = ViewBindings.findChildViewById(rootView, id);
      if (IvArrow == null) {
        break missingId;
      }

      id = R.id._iv_status;
      ImageView IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (IvStatus == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_save_card_code;
      TextView tvSaveCardCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCardCode == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout must keep a CardView at its top or this throws
      // ClassCastException.
      return new StoreItemPaymentMethodBinding((CardView) rootView, IvArrow, IvStatus, ivLogo,
          tvSaveCardCode);
    }
    // Example: _iv_arrow and iv_logo present but _iv_status absent stops at the second lookup, so
    // _iv_status is reported and iv_logo is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
