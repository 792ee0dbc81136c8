/*
 * Wraps a layout whose whole content is one Button, so the binding has no child fields and exposes
 * only that Button through getRoot. inflate builds the layout, and bind only checks the root and
 * casts it.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

public final class StoreHeadIglobalTopupBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private StoreHeadIglobalTopupBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeadIglobalTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeadIglobalTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_head_iglobal_topup, parent, false);
    // Adding after inflation means bind receives the Button itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeadIglobalTopupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root that is not a Button throws ClassCastException.
    return new StoreHeadIglobalTopupBinding((Button) rootView);
  }
}
