/*
 * Binds the device_layout_header_mogo_detail_expired layout, a LinearLayout root holding an
 * ImageView, a SuperTextView and a TextView. Either inflate overload inflates the layout and calls
 * bind. bind requires iv_icon, stv_renewal and tv_tip_card_expired in that order and throws naming
 * the first one absent. The three public fields are final and never null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.device.R;

public final class DeviceLayoutHeaderMogoDetailExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SuperTextView stvRenewal;

  @NonNull
  public final TextView tvTipCardExpired;

  private DeviceLayoutHeaderMogoDetailExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull SuperTextView stvRenewal,
      @NonNull TextView tvTipCardExpired) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.stvRenewal = stvRenewal;
    this.tvTipCardExpired = tvTipCardExpired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutHeaderMogoDetailExpiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutHeaderMogoDetailExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the addView below does the attaching and requires parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.device_layout_header_mogo_detail_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutHeaderMogoDetailExpiredBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its resource id kept in `id`.
    int id;
    // Example: if iv_icon is found but stv_renewal is not, id equals R.id.stv_renewal at the break
    // and tv_tip_card_expired is not searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.stv_renewal;
      SuperTextView stvRenewal = ViewBindings.findChildViewById(rootView, id);
      if (stvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_tip_card_expired;
      TextView tvTipCardExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCardExpired == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new DeviceLayoutHeaderMogoDetailExpiredBinding((LinearLayout) rootView, ivIcon,
          stvRenewal, tvTipCardExpired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
