/*
 * Wraps the activity_main layout, whose root is the only view exposed: bind checks for null, casts
 * the root to ConstraintLayout and stores it twice. Unlike the other bindings it does no child
 * lookup.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.common.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here, with
    // the parameter name as the message, before the cast would fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootContainer is the root itself, so both fields refer to one object. A root of another type
    // throws ClassCastException.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    return new ActivityMainBinding((ConstraintLayout) rootView, rootContainer);
  }
}
