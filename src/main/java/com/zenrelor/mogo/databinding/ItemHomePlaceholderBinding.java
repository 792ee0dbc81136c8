/*
 * Wraps the item_home_placeholder layout, which exposes no child views, only its LinearLayout
 * root. inflate builds the tree and hands it to bind, which does no child lookups. It can
 * therefore fail only on a null root or a root that is not a LinearLayout.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogo.R;

public final class ItemHomePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomePlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; the view is added afterwards if
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePlaceholderBinding bind(@NonNull View rootView) {
    // This explicit guard runs despite the annotation, so a null root fails here with the message
    // rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomePlaceholderBinding((LinearLayout) rootView);
  }
}
