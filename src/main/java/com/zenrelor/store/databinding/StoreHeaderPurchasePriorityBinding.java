/*
 * Binds the store_header_purchase_priority layout: a LinearLayout root with a required Button,
 * BtnPrioritySet, and a TextView, TvPriorityPackage. inflate always passes the new view to bind.
 * bind looks up both views before constructing the object and throws with the missing id if either
 * is absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreHeaderPurchasePriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnPrioritySet;

  @NonNull
  public final TextView TvPriorityPackage;

  private StoreHeaderPurchasePriorityBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnPrioritySet, @NonNull TextView TvPriorityPackage) {
    this.rootView = rootView;
    this.BtnPrioritySet = BtnPrioritySet;
    this.TvPriorityPackage = TvPriorityPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderPurchasePriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderPurchasePriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.store_header_purchase_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderPurchasePriorityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The button is looked up first, so when both views are missing only _btn_priority_set is
    // named in the message.
    missingId: {
      id = R.id._btn_priority_set;
      Button BtnPrioritySet = ViewBindings.findChildViewById(rootView, id);
      if (BtnPrioritySet == null) {
        break missingId;
      }

      id = R.id._tv_priority_package;
      TextView TvPriorityPackage = ViewBindings.findChildViewById(rootView, id);
      if (TvPriorityPackage == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException,
      // not with a missing-id error.
      return new StoreHeaderPurchasePriorityBinding((LinearLayout) rootView, BtnPrioritySet,
          TvPriorityPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
