/*
 * Binds the layout_empty_ivoice_number layout, whose root is a LinearLayout with no child IDs to
 * resolve. bind performs no lookups, so it cannot fail on a missing view, only on a null root or a
 * root that is not a LinearLayout.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.common.R;

public final class LayoutEmptyIvoiceNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutEmpty;

  private LayoutEmptyIvoiceNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutEmpty) {
    this.rootView = rootView;
    this.LayoutEmpty = LayoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyIvoiceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyIvoiceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_ivoice_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyIvoiceNumberBinding bind(@NonNull View rootView) {
    // This is a runtime check, because the annotation alone does not stop null, and there is no ID
    // lookup here whose failure would report the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // LayoutEmpty is the root itself, so the field and getRoot return the same object.
    LinearLayout LayoutEmpty = (LinearLayout) rootView;

    return new LayoutEmptyIvoiceNumberBinding((LinearLayout) rootView, LayoutEmpty);
  }
}
