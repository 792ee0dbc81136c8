/*
 * Binds the device_layout_guide_mogos2_point_right layout, a ConstraintLayout root holding one
 * required ImageView. inflate builds the view tree and delegates to bind, which returns the holder
 * when _iv_point_right is found and otherwise throws naming that id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceLayoutGuideMogos2PointRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvPointRight;

  private DeviceLayoutGuideMogos2PointRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvPointRight) {
    this.rootView = rootView;
    this.IvPointRight = IvPointRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGuideMogos2PointRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2PointRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_layout_guide_mogos2_point_right, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2PointRightBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its resource id kept in `id`.
    int id;
    missingId: {
      id = R.id._iv_point_right;
      ImageView IvPointRight = ViewBindings.findChildViewById(rootView, id);
      if (IvPointRight == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DeviceLayoutGuideMogos2PointRightBinding((ConstraintLayout) rootView, IvPointRight);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
