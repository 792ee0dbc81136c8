/*
 * Wraps the store_bottom_dialog_apn_list layout, whose root LinearLayout is the only view it
 * exposes. inflate builds the tree and passes it to bind, which performs no id lookups and just
 * casts the root. The root and llContent therefore always refer to the same object.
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

public final class StoreBottomDialogApnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  private StoreBottomDialogApnListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBottomDialogApnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBottomDialogApnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_bottom_dialog_apn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomDialogApnListBinding bind(@NonNull View rootView) {
    // This is the only failure path about the argument itself; there are no child ids here that
    // could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llContent is the root itself, not a child, so content added through it goes straight into
    // the root LinearLayout. A root of any other type throws ClassCastException here.
    LinearLayout llContent = (LinearLayout) rootView;

    // The same reference fills both fields.
    return new StoreBottomDialogApnListBinding((LinearLayout) rootView, llContent);
  }
}
