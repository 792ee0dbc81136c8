/*
 * Wraps the profile_dialog_transfer_confirm layout, whose root is a LinearLayout, and exposes a
 * TogglePasswordVisibilityEditText, a CircleLoadingView, an ImageView and three TextViews as final
 * fields. Callers get an instance through inflate or bind, and inflate always funnels into bind.
 * bind checks every required child before constructing, so a missing view surfaces as an exception
 * at creation rather than as a null later.
 */
package com.zenrelor.profile.databinding;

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

import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText;
import com.zenrelor.common.widget.loadingview.CircleLoadingView;
import com.zenrelor.profile.R;

public final class ProfileDialogTransferConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TogglePasswordVisibilityEditText etIpointPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleLoadingView loadingview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentIpoint;

  @NonNull
  public final TextView tvIpointCount;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private ProfileDialogTransferConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TogglePasswordVisibilityEditText etIpointPassword, @NonNull ImageView ivClose,
      @NonNull CircleLoadingView loadingview, @NonNull TextView tvConfirm,
      @NonNull TextView tvCurrentIpoint, @NonNull TextView tvIpointCount) {
    this.rootView = rootView;
    this.etIpointPassword = etIpointPassword;
    this.ivClose = ivClose;
    this.loadingview = loadingview;
    this.tvConfirm = tvConfirm;
    this.tvCurrentIpoint = tvCurrentIpoint;
    this.tvIpointCount = tvIpointCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater so the call returns the inflated root rather
    // than the parent; here parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.profile_dialog_transfer_confirm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogTransferConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: et_ipoint_password, iv_close, loadingview, tv_confirm,
    // tv_current_ipoint, tv_ipoint_count. id keeps the id being tried, so if tv_confirm and
    // tv_ipoint_count are both absent, the message names tv_confirm, the first failure.
    missingId: {
      id = R.id.et_ipoint_password;
      TogglePasswordVisibilityEditText etIpointPassword = ViewBindings.findChildViewById(rootView, id);
      if (etIpointPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingview;
      CircleLoadingView loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current_ipoint;
      TextView tvCurrentIpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIpoint == null) {
        break missingId;
      }

      id = R.id.tv_ipoint_count;
      TextView tvIpointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIpointCount == null) {
        break missingId;
      }

      return new ProfileDialogTransferConfirmBinding((LinearLayout) rootView, etIpointPassword,
          ivClose, loadingview, tvConfirm, tvCurrentIpoint, tvIpointCount);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
