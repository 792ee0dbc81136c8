/*
 * Wraps the root of the commit-order address layout and exposes no child views, so binding does no
 * lookups and only checks and casts the root.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

public final class StoreDialogMogosCardCommitOrderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StoreDialogMogosCardCommitOrderAddressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_dialog_mogos_card_commit_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderAddressBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null is caught here with a named
    // NullPointerException instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
    return new StoreDialogMogosCardCommitOrderAddressBinding((ConstraintLayout) rootView);
  }
}
