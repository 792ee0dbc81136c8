/*
 * Binds the device_activity_mogos_detail layout, whose root is a CoordinatorLayout, to a small
 * object with three typed children. inflate creates the tree and passes the root to bind, which
 * finds the children by id and either returns the binding or throws with the first missing id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceActivityMogosDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout FragmentContainer;

  @NonNull
  public final ImageView IvCardCover;

  @NonNull
  public final Toolbar Toolbar;

  private DeviceActivityMogosDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout FragmentContainer, @NonNull ImageView IvCardCover,
      @NonNull Toolbar Toolbar) {
    this.rootView = rootView;
    this.FragmentContainer = FragmentContainer;
    this.IvCardCover = IvCardCover;
    this.Toolbar = Toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityMogosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityMogosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. A parent, if given, is
    // still used to build layout params, and the view is added after inflation when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.device_activity_mogos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityMogosDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and only search below the root. With the fragment container and
      // the toolbar both missing, the error names the fragment container.
      id = R.id._fragment_container;
      FrameLayout FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainer == null) {
        break missingId;
      }

      id = R.id._iv_card_cover;
      ImageView IvCardCover = ViewBindings.findChildViewById(rootView, id);
      if (IvCardCover == null) {
        break missingId;
      }

      id = R.id._toolbar;
      Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root class throws a
      // ClassCastException here.
      return new DeviceActivityMogosDetailBinding((CoordinatorLayout) rootView, FragmentContainer,
          IvCardCover, Toolbar);
    }
    // Converts the failing id to its resource name so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
