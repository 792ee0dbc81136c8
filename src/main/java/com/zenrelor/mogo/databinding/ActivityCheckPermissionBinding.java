/*
 * Binds a permission-check layout whose root is a LinearLayout holding an ImageView and a
 * TextView. The inflate overloads inflate the layout unattached, optionally add it to the parent,
 * then pass the root to bind. bind looks up both children by id and either builds the binding or
 * throws an exception naming the missing view.
 */
package com.zenrelor.mogo.databinding;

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

import com.zenrelor.mogo.R;

public final class ActivityCheckPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvCheckPermission;

  @NonNull
  public final TextView TvAllowPermission;

  private ActivityCheckPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvCheckPermission, @NonNull TextView TvAllowPermission) {
    this.rootView = rootView;
    this.IvCheckPermission = IvCheckPermission;
    this.TvAllowPermission = TvAllowPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so addView is never reached on the null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root itself, which bind needs; when
    // attachToParent is true the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_check_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id._iv_check_permission;
      ImageView IvCheckPermission = ViewBindings.findChildViewById(rootView, id);
      if (IvCheckPermission == null) {
        break missingId;
      }

      id = com.zenrelor.iapp.R.id._tv_allow_permission;
      TextView TvAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (TvAllowPermission == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityCheckPermissionBinding((LinearLayout) rootView, IvCheckPermission,
          TvAllowPermission);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
