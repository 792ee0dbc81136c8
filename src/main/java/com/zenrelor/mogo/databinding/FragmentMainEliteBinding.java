/*
 * Wraps the fragment_main_elite layout, whose root is a FragmentContainerView with no children to
 * look up. bind only checks for null and casts. The same root object then serves both as getRoot's
 * value and as the mainEliteFragment field.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.mogo.R;

public final class FragmentMainEliteBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * This is the same instance as rootView, since the root is itself the bound view.
   */
  @NonNull
  public final FragmentContainerView mainEliteFragment;

  private FragmentMainEliteBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView mainEliteFragment) {
    this.rootView = rootView;
    this.mainEliteFragment = mainEliteFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned. It is attached below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_elite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEliteBinding bind(@NonNull View rootView) {
    // The explicit check gives a message naming the argument. A root that is not a
    // FragmentContainerView fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView mainEliteFragment = (FragmentContainerView) rootView;

    return new FragmentMainEliteBinding((FragmentContainerView) rootView, mainEliteFragment);
  }
}
