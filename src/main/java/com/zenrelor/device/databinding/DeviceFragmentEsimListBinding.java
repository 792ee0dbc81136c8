/*
 * Binds a ConstraintLayout root to three required children: a FrameLayout, a RecyclerView and a
 * CommonLoadingView. inflate reads the layout and passes the root to bind. Callers with an
 * existing root call bind directly. bind returns only a fully populated instance and otherwise
 * throws, naming the first view it could not find.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceFragmentEsimListBinding implements ViewBinding {
  /**
   * This is the view passed to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout deviceEsimBuyNew;

  @NonNull
  public final RecyclerView deviceEsimList;

  @NonNull
  public final CommonLoadingView deviceEsimLoading;

  private DeviceFragmentEsimListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout deviceEsimBuyNew, @NonNull RecyclerView deviceEsimList,
      @NonNull CommonLoadingView deviceEsimLoading) {
    this.rootView = rootView;
    this.deviceEsimBuyNew = deviceEsimBuyNew;
    this.deviceEsimList = deviceEsimList;
    this.deviceEsimLoading = deviceEsimLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentEsimListBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a root with no parent layout parameters that is not yet attached to any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentEsimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off, so the returned view is the layout root that bind needs. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.device_fragment_esim_list, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentEsimListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out with id naming the absent view. For example, if device_esim_list is
    // absent, the message names it and device_esim_loading is never looked up.
    missingId: {
      id = R.id.device_esim_buy_new;
      FrameLayout deviceEsimBuyNew = ViewBindings.findChildViewById(rootView, id);
      if (deviceEsimBuyNew == null) {
        break missingId;
      }

      id = R.id.device_esim_list;
      RecyclerView deviceEsimList = ViewBindings.findChildViewById(rootView, id);
      if (deviceEsimList == null) {
        break missingId;
      }

      id = R.id.device_esim_loading;
      CommonLoadingView deviceEsimLoading = ViewBindings.findChildViewById(rootView, id);
      if (deviceEsimLoading == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeviceFragmentEsimListBinding((ConstraintLayout) rootView, deviceEsimBuyNew,
          deviceEsimList, deviceEsimLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
