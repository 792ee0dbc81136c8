/*
 * Binds R.layout.dialog_bottom_selector, a LinearLayout holding a RecyclerView and a cancel text.
 * inflate produces the tree and hands it to bind, which requires both children and returns them as
 * final fields.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class DialogBottomSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound without an adapter or layout manager; this class only hands the RecyclerView out.
   */
  @NonNull
  public final RecyclerView rcvRouteApp;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvRouteApp, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rcvRouteApp = rcvRouteApp;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-based layout params,
    // yet still returns the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_bottom_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The RecyclerView is searched first, so if both children are missing the exception names
    // rcv_route_app.
    missingId: {
      id = R.id.rcv_route_app;
      RecyclerView rcvRouteApp = ViewBindings.findChildViewById(rootView, id);
      if (rcvRouteApp == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogBottomSelectorBinding((LinearLayout) rootView, rcvRouteApp, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
