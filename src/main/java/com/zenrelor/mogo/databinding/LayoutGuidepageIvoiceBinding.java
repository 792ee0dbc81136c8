/*
 * Wraps a layout rooted at a RelativeLayout with no bound children. bind never searches by id; it
 * only rejects a null root and casts the rest.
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

public final class LayoutGuidepageIvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutGuidepageIvoiceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidepageIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidepageIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching is deferred to the explicit add
    // below.
    View root = inflater.inflate(R.layout.layout_guidepage_ivoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidepageIvoiceBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup exists to catch a null root. A root that is not
    // a RelativeLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGuidepageIvoiceBinding((RelativeLayout) rootView);
  }
}
