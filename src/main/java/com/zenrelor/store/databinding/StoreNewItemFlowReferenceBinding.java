/*
 * Binds the store_new_item_flow_reference layout, which exposes no child views: the binding only
 * holds the root LinearLayout returned by getRoot.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

public final class StoreNewItemFlowReferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StoreNewItemFlowReferenceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewItemFlowReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemFlowReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; any attachment is left to addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.store_new_item_flow_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemFlowReferenceBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null argument,
    // and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new StoreNewItemFlowReferenceBinding((LinearLayout) rootView);
  }
}
