/*
 * Binds the manual variant of the second operator page to seven child views, among them a shimmer
 * container, an error frame and a wheel view. The page container passes this layout's included
 * root to bind, while the inflate methods reach the same bind for use on their own. The lookups
 * run in a fixed order and the holder is created only when every one succeeds, so no field is ever
 * null.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenrelor.device.R;
import com.zyyoona7.wheel.WheelView;

public final class DeviceDialogMogos2SelectOperatorP2ManualBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, unlike the automatic sibling page whose root is a
   * LinearLayout; a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnSaveProvider;

  @NonNull
  public final FrameLayout FlyError;

  @NonNull
  public final LinearLayout LySel;

  @NonNull
  public final ShimmerFrameLayout LyShimmer;

  @NonNull
  public final TextView TvDescSelOperator;

  @NonNull
  public final TextView TvTitleSelOperator2;

  @NonNull
  public final WheelView WvNetProvider;

  private DeviceDialogMogos2SelectOperatorP2ManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button BtnSaveProvider, @NonNull FrameLayout FlyError, @NonNull LinearLayout LySel,
      @NonNull ShimmerFrameLayout LyShimmer, @NonNull TextView TvDescSelOperator,
      @NonNull TextView TvTitleSelOperator2, @NonNull WheelView WvNetProvider) {
    this.rootView = rootView;
    this.BtnSaveProvider = BtnSaveProvider;
    this.FlyError = FlyError;
    this.LySel = LySel;
    this.LyShimmer = LyShimmer;
    this.TvDescSelOperator = TvDescSelOperator;
    this.TvTitleSelOperator2 = TvTitleSelOperator2;
    this.WvNetProvider = WvNetProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2ManualBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2ManualBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from the parent here; attaching happens through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_mogos2_select_operator_p2_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2ManualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the seven checks decides which id is reported: if both the button and the
      // wheel view were missing, the message would name _btn_save_provider, the first one checked.
      id = R.id._btn_save_provider;
      Button BtnSaveProvider = ViewBindings.findChildViewById(rootView, id);
      if (BtnSaveProvider == null) {
        break missingId;
      }

      id = R.id._fly_error;
      FrameLayout FlyError = ViewBindings.findChildViewById(rootView, id);
      if (FlyError == null) {
        break missingId;
      }

      id = R.id._ly_sel;
      LinearLayout LySel = ViewBindings.findChildViewById(rootView, id);
      if (LySel == null) {
        break missingId;
      }

      id = R.id._ly_shimmer;
      // The generic lookup infers ShimmerFrameLayout from the variable, so a view with this id of
      // another type throws a ClassCastException here instead of taking the missing-view path.
      ShimmerFrameLayout LyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (LyShimmer == null) {
        break missingId;
      }

      id = R.id._tv_desc_sel_operator;
      TextView TvDescSelOperator = ViewBindings.findChildViewById(rootView, id);
      if (TvDescSelOperator == null) {
        break missingId;
      }

      id = R.id._tv_title_sel_operator2;
      TextView TvTitleSelOperator2 = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleSelOperator2 == null) {
        break missingId;
      }

      id = R.id._wv_net_provider;
      WheelView WvNetProvider = ViewBindings.findChildViewById(rootView, id);
      if (WvNetProvider == null) {
        break missingId;
      }

      return new DeviceDialogMogos2SelectOperatorP2ManualBinding((ConstraintLayout) rootView,
          BtnSaveProvider, FlyError, LySel, LyShimmer, TvDescSelOperator, TvTitleSelOperator2,
          WvNetProvider);
    }
    // id still holds the failed lookup's id when control reaches here, and getResourceName renders
    // it as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
