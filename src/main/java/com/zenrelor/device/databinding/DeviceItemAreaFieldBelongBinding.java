/*
 * Binds the two TextViews of the device_item_area_field_belong layout, TvFieldName and
 * TvFluxValue, to fields. Instances come only from bind, reached directly or through inflate, so
 * both children are checked non-null before construction, and a missing one ends in a
 * NullPointerException naming its id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemAreaFieldBelongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvFieldName;

  @NonNull
  public final TextView TvFluxValue;

  private DeviceItemAreaFieldBelongBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvFieldName, @NonNull TextView TvFluxValue) {
    this.rootView = rootView;
    this.TvFieldName = TvFieldName;
    this.TvFluxValue = TvFluxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemAreaFieldBelongBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no layout params from the XML; whichever container adds it
    // supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemAreaFieldBelongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here; attaching happens below so that bind gets
    // the inflated root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.device_item_area_field_belong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemAreaFieldBelongBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // _tv_field_name is checked before _tv_flux_value, so with both absent the message names
    // _tv_field_name.
    missingId: {
      id = R.id._tv_field_name;
      TextView TvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (TvFieldName == null) {
        break missingId;
      }

      id = R.id._tv_flux_value;
      TextView TvFluxValue = ViewBindings.findChildViewById(rootView, id);
      if (TvFluxValue == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other class throws ClassCastException.
      return new DeviceItemAreaFieldBelongBinding((LinearLayout) rootView, TvFieldName, TvFluxValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
