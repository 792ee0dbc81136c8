/*
 * Binds the store_new_fragment_mogos_list_data layout, a FrameLayout root holding a RecyclerView
 * and a margin view. The inflate overloads create the root and hand it to bind, which looks both
 * children up by id and throws, naming the missing id, if either is absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewFragmentMogosListDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView RcvData;

  /**
   * Typed as a plain View, so any view class at this id is accepted without a ClassCastException.
   */
  @NonNull
  public final View VMargin;

  private StoreNewFragmentMogosListDataBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView RcvData, @NonNull View VMargin) {
    this.rootView = rootView;
    this.RcvData = RcvData;
    this.VMargin = VMargin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewFragmentMogosListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewFragmentMogosListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_new_fragment_mogos_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewFragmentMogosListDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; when both views are absent, the message names R.id._rcv_data,
    // the first id checked.
    missingId: {
      id = R.id._rcv_data;
      RecyclerView RcvData = ViewBindings.findChildViewById(rootView, id);
      if (RcvData == null) {
        break missingId;
      }

      id = R.id._v_margin;
      View VMargin = ViewBindings.findChildViewById(rootView, id);
      if (VMargin == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new StoreNewFragmentMogosListDataBinding((FrameLayout) rootView, RcvData, VMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
