/*
 * Binds device_header_set_card_face, whose only required child is the ImageView iv_warning, to a
 * typed field. inflate builds the view and passes it to bind, which checks the child and is the
 * only caller of the private constructor.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceHeaderSetCardFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  private DeviceHeaderSetCardFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWarning) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceHeaderSetCardFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root keeps no layout params from its XML until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceHeaderSetCardFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout root itself; attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.device_header_set_card_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHeaderSetCardFaceBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and its resource name is reported below.
    int id;
    missingId: {
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DeviceHeaderSetCardFaceBinding((RelativeLayout) rootView, ivWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, in the
    // package:id/iv_warning form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
