/*
 * Wraps a layout whose root is a RelativeLayout and exposes no child views. Binding needs only the
 * root and never looks anything up by id.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogo.R;

public final class LayoutGuidepageCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutGuidepageCardBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidepageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidepageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit add below runs when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guidepage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidepageCardBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is caught here directly instead of through a failed
    // lookup. A non-null root that is not a RelativeLayout throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGuidepageCardBinding((RelativeLayout) rootView);
  }
}
