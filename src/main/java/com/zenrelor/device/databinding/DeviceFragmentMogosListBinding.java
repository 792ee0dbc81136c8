/*
 * Binds the device_fragment_mogos_list layout, whose NestedScrollView root holds a loading view
 * and the device RecyclerView. inflate builds the tree and delegates to bind. bind finds the two
 * children by id, throws on the first absent one and otherwise returns a binding whose fields are
 * all non-null.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceFragmentMogosListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final RecyclerView rcvDeviceList;

  /**
   * Not a child view: bind assigns the root itself here, so it is the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollview;

  private DeviceFragmentMogosListBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonLoadingView loadingView, @NonNull RecyclerView rcvDeviceList,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcvDeviceList = rcvDeviceList;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentMogosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentMogosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root that bind needs; the
    // manual addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_fragment_mogos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentMogosListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to its resource id.
    int id;
    missingId: {
      id = R.id.loading_view;
      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcv_device_list;
      RecyclerView rcvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeviceList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById only looks at
      // descendants. A root that is not a NestedScrollView throws ClassCastException, but only
      // after both lookups have succeeded.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      return new DeviceFragmentMogosListBinding((NestedScrollView) rootView, loadingView,
          rcvDeviceList, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
