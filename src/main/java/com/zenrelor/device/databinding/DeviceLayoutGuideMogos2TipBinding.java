/*
 * Binds the device_layout_guide_mogos2_tip layout, whose root is a FrameLayout rather than a
 * ConstraintLayout and holds two ImageViews and a TextView. inflate passes the inflated root to
 * bind. bind requires all three ids and casts the root to FrameLayout, which is the type getRoot
 * returns.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceLayoutGuideMogos2TipBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the layout's root; getRoot narrows its return type to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView IvRect1;

  @NonNull
  public final ImageView IvRect2;

  @NonNull
  public final TextView TvGuideTipContent;

  private DeviceLayoutGuideMogos2TipBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView IvRect1, @NonNull ImageView IvRect2,
      @NonNull TextView TvGuideTipContent) {
    this.rootView = rootView;
    this.IvRect1 = IvRect1;
    this.IvRect2 = IvRect2;
    this.TvGuideTipContent = TvGuideTipContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGuideMogos2TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2TipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, and parent is needed only when attachToParent is true,
    // for the addView below.
    View root = inflater.inflate(R.layout.device_layout_guide_mogos2_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2TipBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its resource id kept in `id`.
    int id;
    // Lookups run as _iv_rect1, _iv_rect2, then _tv_guide_tip_content; the first one missing ends
    // the block with id set to it.
    missingId: {
      id = R.id._iv_rect1;
      ImageView IvRect1 = ViewBindings.findChildViewById(rootView, id);
      if (IvRect1 == null) {
        break missingId;
      }

      id = R.id._iv_rect2;
      ImageView IvRect2 = ViewBindings.findChildViewById(rootView, id);
      if (IvRect2 == null) {
        break missingId;
      }

      id = R.id._tv_guide_tip_content;
      TextView TvGuideTipContent = ViewBindings.findChildViewById(rootView, id);
      if (TvGuideTipContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, even after all
      // three lookups succeeded.
      return new DeviceLayoutGuideMogos2TipBinding((FrameLayout) rootView, IvRect1, IvRect2,
          TvGuideTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
