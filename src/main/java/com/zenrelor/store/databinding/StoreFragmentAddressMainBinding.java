/*
 * Binds the store_fragment_address_main layout, whose root view is also its only field, a
 * FragmentContainerView. bind does no child lookups; it only checks for null and casts the root.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

public final class StoreFragmentAddressMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView AddressMainFragmentContainer;

  private StoreFragmentAddressMainBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView AddressMainFragmentContainer) {
    this.rootView = rootView;
    this.AddressMainFragmentContainer = AddressMainFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentAddressMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentAddressMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so the root passed to bind is the container
    // itself rather than parent.
    View root = inflater.inflate(R.layout.store_fragment_address_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentAddressMainBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail on null, so this explicit check is the only guard;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the exposed container are the same object; a root view of any other class
    // throws ClassCastException here.
    FragmentContainerView AddressMainFragmentContainer = (FragmentContainerView) rootView;

    return new StoreFragmentAddressMainBinding((FragmentContainerView) rootView,
        AddressMainFragmentContainer);
  }
}
