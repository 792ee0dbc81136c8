/*
 * Gives typed references to the six child views of layout device_layout_mogos2_using_unable: three
 * LinearLayout containers and three TextViews. inflate builds the tree and calls bind, which looks
 * up each id in turn. bind either returns an instance with every field non-null or throws, naming
 * the first missing id. The root is a FrameLayout, reached through getRoot.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceLayoutMogos2UsingUnableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LlyNoLocation;

  @NonNull
  public final LinearLayout LlyNoPkg;

  @NonNull
  public final LinearLayout LyNoArrival;

  @NonNull
  public final TextView TvAreaNoPkg;

  @NonNull
  public final TextView TvGobuyNoLocation;

  @NonNull
  public final TextView TvGobuyNoPkg;

  /**
   * Private and unchecked; bind calls it only after all six lookups returned non-null views.
   */
  private DeviceLayoutMogos2UsingUnableBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LlyNoLocation, @NonNull LinearLayout LlyNoPkg,
      @NonNull LinearLayout LyNoArrival, @NonNull TextView TvAreaNoPkg,
      @NonNull TextView TvGobuyNoLocation, @NonNull TextView TvGobuyNoPkg) {
    this.rootView = rootView;
    this.LlyNoLocation = LlyNoLocation;
    this.LlyNoPkg = LlyNoPkg;
    this.LyNoArrival = LyNoArrival;
    this.TvAreaNoPkg = TvAreaNoPkg;
    this.TvGobuyNoLocation = TvGobuyNoLocation;
    this.TvGobuyNoPkg = TvGobuyNoPkg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutMogos2UsingUnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutMogos2UsingUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent. Attaching happens on the next
    // lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.device_layout_mogos2_using_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutMogos2UsingUnableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and each null breaks out of this block with id holding the failed
    // id. If both _ly_no_arrival and _tv_gobuy_no_pkg are absent, the message names
    // _ly_no_arrival.
    missingId: {
      id = R.id._lly_no_location;
      LinearLayout LlyNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoLocation == null) {
        break missingId;
      }

      id = R.id._lly_no_pkg;
      LinearLayout LlyNoPkg = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoPkg == null) {
        break missingId;
      }

      id = R.id._ly_no_arrival;
      LinearLayout LyNoArrival = ViewBindings.findChildViewById(rootView, id);
      if (LyNoArrival == null) {
        break missingId;
      }

      id = R.id._tv_area_no_pkg;
      TextView TvAreaNoPkg = ViewBindings.findChildViewById(rootView, id);
      if (TvAreaNoPkg == null) {
        break missingId;
      }

      id = R.id._tv_gobuy_no_location;
      TextView TvGobuyNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvGobuyNoLocation == null) {
        break missingId;
      }

      id = R.id._tv_gobuy_no_pkg;
      TextView TvGobuyNoPkg = ViewBindings.findChildViewById(rootView, id);
      if (TvGobuyNoPkg == null) {
        break missingId;
      }

      return new DeviceLayoutMogos2UsingUnableBinding((FrameLayout) rootView, LlyNoLocation,
          LlyNoPkg, LyNoArrival, TvAreaNoPkg, TvGobuyNoLocation, TvGobuyNoPkg);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
