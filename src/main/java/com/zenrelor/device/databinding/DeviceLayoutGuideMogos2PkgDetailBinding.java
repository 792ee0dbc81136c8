/*
 * Binds the device_layout_guide_mogos2_pkg_detail layout: a ConstraintLayout root with two
 * ImageViews, a LinearLayout and a TextView, all required. inflate inflates the layout and passes
 * the root to bind. bind checks the four ids in declaration order and builds the holder only when
 * all are found; otherwise it throws with the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceLayoutGuideMogos2PkgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvPointTop;

  @NonNull
  public final ImageView IvRect1;

  @NonNull
  public final LinearLayout LyDesc;

  @NonNull
  public final TextView TvGuideCardContent;

  /**
   * Reached only from bind, so every argument is a lookup that already succeeded.
   */
  private DeviceLayoutGuideMogos2PkgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvPointTop, @NonNull ImageView IvRect1, @NonNull LinearLayout LyDesc,
      @NonNull TextView TvGuideCardContent) {
    this.rootView = rootView;
    this.IvPointTop = IvPointTop;
    this.IvRect1 = IvRect1;
    this.LyDesc = LyDesc;
    this.TvGuideCardContent = TvGuideCardContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGuideMogos2PkgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2PkgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If given, parent only supplies layout params here. The root joins it through addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.device_layout_guide_mogos2_pkg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutGuideMogos2PkgDetailBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its resource id kept in `id`.
    int id;
    // Example: if _iv_point_top and _iv_rect1 are found but _ly_desc is not, the break leaves id
    // equal to R.id._ly_desc and _tv_guide_card_content is never looked up.
    missingId: {
      id = R.id._iv_point_top;
      ImageView IvPointTop = ViewBindings.findChildViewById(rootView, id);
      if (IvPointTop == null) {
        break missingId;
      }

      id = R.id._iv_rect1;
      ImageView IvRect1 = ViewBindings.findChildViewById(rootView, id);
      if (IvRect1 == null) {
        break missingId;
      }

      id = R.id._ly_desc;
      LinearLayout LyDesc = ViewBindings.findChildViewById(rootView, id);
      if (LyDesc == null) {
        break missingId;
      }

      id = R.id._tv_guide_card_content;
      TextView TvGuideCardContent = ViewBindings.findChildViewById(rootView, id);
      if (TvGuideCardContent == null) {
        break missingId;
      }

      return new DeviceLayoutGuideMogos2PkgDetailBinding((ConstraintLayout) rootView, IvPointTop,
          IvRect1, LyDesc, TvGuideCardContent);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
