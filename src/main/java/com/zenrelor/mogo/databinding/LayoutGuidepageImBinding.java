/*
 * Wraps a layout rooted at a RelativeLayout that has no bound children. bind only checks the root
 * for null and casts it, so every lookup-related failure mode is absent.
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

public final class LayoutGuidepageImBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutGuidepageImBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidepageImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidepageImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guidepage_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidepageImBinding bind(@NonNull View rootView) {
    // A null root throws here by name, since there is no child lookup to report it. A root of
    // another type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGuidepageImBinding((RelativeLayout) rootView);
  }
}
