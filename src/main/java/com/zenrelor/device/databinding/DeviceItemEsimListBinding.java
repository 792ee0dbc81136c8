/*
 * Binds the device_item_esim_list layout: a FrameLayout row (its background is the eSIM card
 * image) holding the package name and flow TextViews and a note overlay on top. bind looks the
 * three children up in order and throws naming the first id that is absent.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

/**
 * Holds the row's three TextViews as final fields, all found once in bind so callers need no
 * findViewById.
 */
public final class DeviceItemEsimListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deviceEsimItemFlow;

  @NonNull
  public final TextView deviceEsimItemMask;

  @NonNull
  public final TextView deviceEsimItemName;

  /**
   * Private: instances come only from bind, directly or through inflate.
   */
  private DeviceItemEsimListBinding(@NonNull FrameLayout rootView, @NonNull TextView deviceEsimItemFlow,
      @NonNull TextView deviceEsimItemMask, @NonNull TextView deviceEsimItemName) {
    this.rootView = rootView;
    this.deviceEsimItemFlow = deviceEsimItemFlow;
    this.deviceEsimItemMask = deviceEsimItemMask;
    this.deviceEsimItemName = deviceEsimItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemEsimListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemEsimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching and then added here, so the parent still supplies
    // LayoutParams while the view returned is the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.device_item_esim_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemEsimListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first failed lookup with id still holding that view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.device_esim_item_flow;
      // findChildViewById searches below rootView, so the root's own id is never matched.
      TextView deviceEsimItemFlow = ViewBindings.findChildViewById(rootView, id);
      if (deviceEsimItemFlow == null) {
        break missingId;
      }

      id = R.id.device_esim_item_mask;
      TextView deviceEsimItemMask = ViewBindings.findChildViewById(rootView, id);
      if (deviceEsimItemMask == null) {
        break missingId;
      }

      id = R.id.device_esim_item_name;
      TextView deviceEsimItemName = ViewBindings.findChildViewById(rootView, id);
      if (deviceEsimItemName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new DeviceItemEsimListBinding((FrameLayout) rootView, deviceEsimItemFlow,
          deviceEsimItemMask, deviceEsimItemName);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
