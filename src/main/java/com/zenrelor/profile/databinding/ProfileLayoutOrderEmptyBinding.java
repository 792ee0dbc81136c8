/*
 * Wraps the profile_layout_order_empty layout, whose only referenced view is its LinearLayout
 * root. bind does no child lookups, so it cannot fail on a missing id; it only checks for null and
 * casts.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.profile.R;

public final class ProfileLayoutOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout LayoutEmpty;

  private ProfileLayoutOrderEmptyBinding(@NonNull LinearLayout rootView,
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
  public static ProfileLayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_layout_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutOrderEmptyBinding bind(@NonNull View rootView) {
    // A null argument would pass both casts and be stored, so this guard is what keeps getRoot and
    // LayoutEmpty non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout LayoutEmpty = (LinearLayout) rootView;

    return new ProfileLayoutOrderEmptyBinding((LinearLayout) rootView, LayoutEmpty);
  }
}
