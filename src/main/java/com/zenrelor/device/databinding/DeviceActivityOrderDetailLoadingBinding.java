/*
 * Binds the device_activity_order_detail_loading layout, a LinearLayout root with a loading view
 * and a toolbar child. inflate builds the tree and passes the root to bind. bind either returns a
 * binding holding both children or throws naming the missing id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceActivityOrderDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonLoadingView Loadingview;

  /**
   * Held as a plain View, so whatever class sits under this id satisfies the lookup without a
   * class check.
   */
  @NonNull
  public final View Toolbar;

  private DeviceActivityOrderDetailLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLoadingView Loadingview, @NonNull View Toolbar) {
    this.rootView = rootView;
    this.Loadingview = Loadingview;
    this.Toolbar = Toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityOrderDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityOrderDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's root. Adding to the parent,
    // when requested, happens after inflation.
    View root = inflater.inflate(R.layout.device_activity_order_detail_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityOrderDetailLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._loadingview;
      CommonLoadingView Loadingview = ViewBindings.findChildViewById(rootView, id);
      if (Loadingview == null) {
        break missingId;
      }

      id = R.id._toolbar;
      // Typed as View, this lookup can fail only by absence, never by a ClassCastException.
      View Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new DeviceActivityOrderDetailLoadingBinding((LinearLayout) rootView, Loadingview,
          Toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
