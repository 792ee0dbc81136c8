/*
 * Wraps the ShimmerFrameLayout root of R.layout.store_dialog_address_loading_2 without exposing
 * any children; both inflate and bind lead to the same single-field object.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenrelor.store.R;

public final class StoreDialogAddressLoading2Binding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private StoreDialogAddressLoading2Binding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogAddressLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogAddressLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_dialog_address_loading_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogAddressLoading2Binding bind(@NonNull View rootView) {
    // This bind has no children to search, so it checks the root itself; null yields
    // NullPointerException with the message "rootView" instead of a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new StoreDialogAddressLoading2Binding((ShimmerFrameLayout) rootView);
  }
}
