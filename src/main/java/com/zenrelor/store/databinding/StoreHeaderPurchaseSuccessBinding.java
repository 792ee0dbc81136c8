/*
 * Binds the store_header_purchase_success layout: a LinearLayout root that doubles as
 * llCardSuccess, plus a SuperTextView and two TextViews. inflate ends in bind. bind reuses the
 * root for llCardSuccess, looks up the other three children, and throws with the first missing id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreHeaderPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout llCardSuccess;

  @NonNull
  public final SuperTextView tvCardSuccess;

  @NonNull
  public final TextView tvPayIpoint;

  @NonNull
  public final TextView tvUserIpoint;

  private StoreHeaderPurchaseSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardSuccess, @NonNull SuperTextView tvCardSuccess,
      @NonNull TextView tvPayIpoint, @NonNull TextView tvUserIpoint) {
    this.rootView = rootView;
    this.llCardSuccess = llCardSuccess;
    this.tvCardSuccess = tvCardSuccess;
    this.tvPayIpoint = tvPayIpoint;
    this.tvUserIpoint = tvUserIpoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_header_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderPurchaseSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so llCardSuccess can never be reported missing. A
      // non-LinearLayout root throws ClassCastException here before any lookup, and no break
      // happens before id is first assigned.
      LinearLayout llCardSuccess = (LinearLayout) rootView;

      id = R.id.tv_card_success;
      // A view with this id that is not a SuperTextView throws ClassCastException instead of
      // taking the missing-view path.
      SuperTextView tvCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSuccess == null) {
        break missingId;
      }

      id = R.id.tv_pay_ipoint;
      TextView tvPayIpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayIpoint == null) {
        break missingId;
      }

      id = R.id.tv_user_ipoint;
      TextView tvUserIpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIpoint == null) {
        break missingId;
      }

      return new StoreHeaderPurchaseSuccessBinding((LinearLayout) rootView, llCardSuccess,
          tvCardSuccess, tvPayIpoint, tvUserIpoint);
    }
    // Names only the first missing id in lookup order: tv_card_success, then tv_pay_ipoint, then
    // tv_user_ipoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
