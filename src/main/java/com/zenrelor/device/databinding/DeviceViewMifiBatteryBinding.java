/*
 * Binds the device_view_mifi_battery layout, a LinearLayout root holding one image and one text
 * view, through the same inflate-then-bind path with lookups by id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceViewMifiBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvBattery;

  @NonNull
  public final TextView TvBattery;

  /**
   * Private; only bind builds an instance, once both children were found.
   */
  private DeviceViewMifiBatteryBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvBattery,
      @NonNull TextView TvBattery) {
    this.rootView = rootView;
    this.IvBattery = IvBattery;
    this.TvBattery = TvBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewMifiBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewMifiBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout root; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.device_view_mifi_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewMifiBatteryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // IvBattery is checked before TvBattery, so when both are missing the error names _iv_battery.
    missingId: {
      id = R.id._iv_battery;
      ImageView IvBattery = ViewBindings.findChildViewById(rootView, id);
      if (IvBattery == null) {
        break missingId;
      }

      id = R.id._tv_battery;
      TextView TvBattery = ViewBindings.findChildViewById(rootView, id);
      if (TvBattery == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DeviceViewMifiBatteryBinding((LinearLayout) rootView, IvBattery, TvBattery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
