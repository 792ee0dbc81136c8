/*
 * Binds a failure layout rooted at a RelativeLayout to typed fields for a background image, a tip
 * text view, a no-network text view and the root itself. inflate can add the new view to a parent
 * and then delegates to bind. bind returns a binding only when all three child ids are found, and
 * otherwise throws NullPointerException with the missing id.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.mogo.R;

public final class LayoutDataAllFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvBg;

  /**
   * Typed as TextView, so a view with R.id._iv_tip of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView IvTip;

  /**
   * This is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout RlHomeCardFailure;

  @NonNull
  public final TextView tvHomeNoNetwork;

  private LayoutDataAllFailureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IvBg,
      @NonNull TextView IvTip, @NonNull RelativeLayout RlHomeCardFailure,
      @NonNull TextView tvHomeNoNetwork) {
    this.rootView = rootView;
    this.IvBg = IvBg;
    this.IvTip = IvTip;
    this.RlHomeCardFailure = RlHomeCardFailure;
    this.tvHomeNoNetwork = tvHomeNoNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataAllFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataAllFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit add below runs only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_data_all_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataAllFailureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id._iv_bg;
      ImageView IvBg = ViewBindings.findChildViewById(rootView, id);
      if (IvBg == null) {
        break missingId;
      }

      id = R.id._iv_tip;
      TextView IvTip = ViewBindings.findChildViewById(rootView, id);
      if (IvTip == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the image and tip lookups
      // have already passed.
      RelativeLayout RlHomeCardFailure = (RelativeLayout) rootView;

      id = R.id.tv_home_no_network;
      TextView tvHomeNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoNetwork == null) {
        break missingId;
      }

      return new LayoutDataAllFailureBinding((RelativeLayout) rootView, IvBg, IvTip,
          RlHomeCardFailure, tvHomeNoNetwork);
    }
    // Reached only by a break, with id naming the first absent view. For example, it is
    // R.id.tv_home_no_network when both _iv_bg and _iv_tip were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
