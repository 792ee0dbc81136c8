/*
 * Binds the item_home_im layout, whose FrameLayout root is also exposed as FlMessageContainer.
 * inflate builds the layout and passes it to bind, which needs no child lookups and only checks
 * the root for null before casting.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogo.R;

public final class ItemHomeImBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FlMessageContainer;

  private ItemHomeImBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FlMessageContainer) {
    this.rootView = rootView;
    this.FlMessageContainer = FlMessageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would stop a null root from being stored, so it is rejected
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // FlMessageContainer and rootView end up as the same FrameLayout; the cast throws
    // ClassCastException for any other root type.
    FrameLayout FlMessageContainer = (FrameLayout) rootView;

    return new ItemHomeImBinding((FrameLayout) rootView, FlMessageContainer);
  }
}
