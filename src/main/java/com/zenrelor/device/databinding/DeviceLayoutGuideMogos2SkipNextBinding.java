/*
 * Binds the device_layout_guide_mogos2_skip_next layout, a ConstraintLayout root with two required
 * SuperTextViews, TvJumpGuide and TvNextGuide. Both inflate overloads go through bind, which looks
 * up _tv_jump_guide and then _tv_next_guide and builds the holder only if both exist.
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

public final class DeviceLayoutGuideMogos2SkipNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView TvJumpGuide;

  @NonNull
  public final SuperTextView TvNextGuide;

  private DeviceLayoutGuideMogos2SkipNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView TvJumpGuide, @NonNull SuperTextView TvNextGuide) {
    this.rootView = rootView;
    this.TvJumpGuide = TvJumpGuide;
    this.TvNextGuide = TvNextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGuideMogos2SkipNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2SkipNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and then parent must not be null.
    View root = inflater.inflate(R.layout.device_layout_guide_mogos2_skip_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2SkipNextBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its resource id kept in `id`.
    int id;
    // If _tv_jump_guide is missing, id still holds it and _tv_next_guide is never searched. If
    // only _tv_next_guide is missing, id was reassigned to it before the break. Either way, the
    // message names the first absent view.
    missingId: {
      id = R.id._tv_jump_guide;
      SuperTextView TvJumpGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvJumpGuide == null) {
        break missingId;
      }

      id = R.id._tv_next_guide;
      SuperTextView TvNextGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvNextGuide == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DeviceLayoutGuideMogos2SkipNextBinding((ConstraintLayout) rootView, TvJumpGuide,
          TvNextGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
