/*
 * Binds the first operator page's layout to its next button, title text and wheel view. It can be
 * used on its own through inflate, or, as the operator dialog does, by passing an included page's
 * root to bind. bind resolves the three children in order and fails on the first one missing.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;
import com.zyyoona7.wheel.WheelView;

public final class DeviceDialogMogos2SelectOperatorP1Binding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the page's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnNext;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final WheelView WvSelType;

  private DeviceDialogMogos2SelectOperatorP1Binding(@NonNull LinearLayout rootView,
      @NonNull Button BtnNext, @NonNull TextView TvTitle, @NonNull WheelView WvSelType) {
    this.rootView = rootView;
    this.BtnNext = BtnNext;
    this.TvTitle = TvTitle;
    this.WvSelType = WvSelType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root the right layout params; attaching is left to the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_mogos2_select_operator_p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._btn_next;
      Button BtnNext = ViewBindings.findChildViewById(rootView, id);
      if (BtnNext == null) {
        break missingId;
      }

      // The _tv_title id is also looked up by other layouts here, but findChildViewById searches
      // only below this root, so each page resolves its own title view.
      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._wv_sel_type;
      WheelView WvSelType = ViewBindings.findChildViewById(rootView, id);
      if (WvSelType == null) {
        break missingId;
      }

      return new DeviceDialogMogos2SelectOperatorP1Binding((LinearLayout) rootView, BtnNext,
          TvTitle, WvSelType);
    }
    // Reached only after a break, with id holding the first unresolved view; a missing button, for
    // instance, reports R.id._btn_next even if the others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
