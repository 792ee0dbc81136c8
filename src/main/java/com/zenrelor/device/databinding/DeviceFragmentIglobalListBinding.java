/*
 * Binds a FrameLayout root to two required children, a CommonLoadingView and a RecyclerView. Both
 * inflate paths pass the root to bind, which looks up the two children in order. bind either
 * builds the immutable holder or throws naming the absent child.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceFragmentIglobalListBinding implements ViewBinding {
  /**
   * This is the object given to bind, exposed through getRoot as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final RecyclerView RcvDeviceList;

  private DeviceFragmentIglobalListBinding(@NonNull FrameLayout rootView,
      @NonNull CommonLoadingView LoadingView, @NonNull RecyclerView RcvDeviceList) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.RcvDeviceList = RcvDeviceList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentIglobalListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned this way has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentIglobalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.device_fragment_iglobal_list, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentIglobalListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If _loading_view is absent, the break leaves id at that resource and _rcv_device_list is
    // never checked.
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._rcv_device_list;
      RecyclerView RcvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (RcvDeviceList == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException
      // here.
      return new DeviceFragmentIglobalListBinding((FrameLayout) rootView, LoadingView, RcvDeviceList
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
