/*
 * Binds the subscribe-success layout, a RelativeLayout root, to seven typed child views found once
 * at bind time. inflate builds the view tree and hands its root to bind. bind searches the tree
 * one id at a time in a fixed order. It either returns a binding that holds every view or throws
 * an exception naming the first id it could not find. The binding keeps no other state, so each
 * bind call gives its own set of references into the tree it was given.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceActivityAutobuySubscribeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvAutoService;

  @NonNull
  public final LinearLayout LlySuccessDetail;

  @NonNull
  public final TextView TvAutoServiceTitle;

  @NonNull
  public final TextView TvDateOfSubscribe;

  @NonNull
  public final TextView TvPayMethod;

  /**
   * Typed only as View, so bind checks that a view with this id exists but not its class.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final LinearLayout llCardSuccess;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DeviceActivityAutobuySubscribeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvAutoService, @NonNull LinearLayout LlySuccessDetail,
      @NonNull TextView TvAutoServiceTitle, @NonNull TextView TvDateOfSubscribe,
      @NonNull TextView TvPayMethod, @NonNull View includeToolbar,
      @NonNull LinearLayout llCardSuccess) {
    this.rootView = rootView;
    this.IvAutoService = IvAutoService;
    this.LlySuccessDetail = LlySuccessDetail;
    this.TvAutoServiceTitle = TvAutoServiceTitle;
    this.TvDateOfSubscribe = TvDateOfSubscribe;
    this.TvPayMethod = TvPayMethod;
    this.includeToolbar = includeToolbar;
    this.llCardSuccess = llCardSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityAutobuySubscribeSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAutobuySubscribeSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent still supplies layout
    // params, while attaching here would make LayoutInflater return the parent instead of the new
    // root. The root is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_autobuy_subscribe_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAutobuySubscribeSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step sets id before its search, so a break leaves id at the view that failed. Example:
    // if both _tv_pay_method and ll_card_success are absent, _tv_pay_method is checked first and
    // is the one reported.
    missingId: {
      id = R.id._iv_auto_service;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. A view of another class under this id throws ClassCastException at this assignment
      // rather than taking the break.
      ImageView IvAutoService = ViewBindings.findChildViewById(rootView, id);
      if (IvAutoService == null) {
        break missingId;
      }

      id = R.id._lly_success_detail;
      LinearLayout LlySuccessDetail = ViewBindings.findChildViewById(rootView, id);
      if (LlySuccessDetail == null) {
        break missingId;
      }

      id = R.id._tv_auto_service_title;
      TextView TvAutoServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvAutoServiceTitle == null) {
        break missingId;
      }

      id = R.id._tv_date_of_subscribe;
      TextView TvDateOfSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (TvDateOfSubscribe == null) {
        break missingId;
      }

      id = R.id._tv_pay_method;
      TextView TvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (TvPayMethod == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.ll_card_success;
      LinearLayout llCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llCardSuccess == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new DeviceActivityAutobuySubscribeSuccessBinding((RelativeLayout) rootView,
          IvAutoService, LlySuccessDetail, TvAutoServiceTitle, TvDateOfSubscribe, TvPayMethod,
          includeToolbar, llCardSuccess);
    }
    // getResourceName returns the full package:type/entry name of the failing id, and the message
    // ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
