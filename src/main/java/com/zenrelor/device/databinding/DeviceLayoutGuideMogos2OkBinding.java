/*
 * Binds the device_layout_guide_mogos2_ok layout, whose ConstraintLayout root holds a single
 * required SuperTextView. Both inflate overloads end in bind, which either finds that view and
 * returns the holder or throws naming its resource id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.device.R;

public final class DeviceLayoutGuideMogos2OkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView TvOkGuide;

  private DeviceLayoutGuideMogos2OkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView TvOkGuide) {
    this.rootView = rootView;
    this.TvOkGuide = TvOkGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGuideMogos2OkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2OkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; with attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.device_layout_guide_mogos2_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2OkBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its resource id kept in `id`.
    int id;
    missingId: {
      // With only one lookup, a failure here always reports R.id._tv_ok_guide.
      id = R.id._tv_ok_guide;
      SuperTextView TvOkGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvOkGuide == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DeviceLayoutGuideMogos2OkBinding((ConstraintLayout) rootView, TvOkGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
