/*
 * Binds the device_bottom_sheet_vbuy_subscribe_detail layout to typed, final view fields, so
 * callers need no repeated id lookups. Control runs from inflate to bind and then to the private
 * constructor. inflate builds the view tree. bind finds every required child by id and either
 * returns a fully populated instance or throws. getRoot hands back the top RelativeLayout for
 * display. Instances hold only these view references, and every field is non-null once an instance
 * exists.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceBottomSheetVbuySubscribeDetailBinding implements ViewBinding {
  /**
   * The inflated top view; the very same object is also exposed as RlBottomSheet.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox CheckboxAgree;

  @NonNull
  public final ImageView IvPackageDown;

  @NonNull
  public final RelativeLayout RlBottomSheet;

  @NonNull
  public final TextView TvAgreeContract;

  @NonNull
  public final TextView TvTitleSubscribe;

  @NonNull
  public final TextView TvVbuyDays;

  @NonNull
  public final TextView TvVbuyHighSpeed;

  @NonNull
  public final TextView TvVbuyType;

  @NonNull
  public final LinearLayout llVbuyDays;

  @NonNull
  public final LinearLayout llVbuyHighSpeed;

  @NonNull
  public final LinearLayout llVbuyType;

  /**
   * Private so instances come only from bind, which passes each argument only after confirming it
   * is non-null.
   */
  private DeviceBottomSheetVbuySubscribeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox CheckboxAgree, @NonNull ImageView IvPackageDown,
      @NonNull RelativeLayout RlBottomSheet, @NonNull TextView TvAgreeContract,
      @NonNull TextView TvTitleSubscribe, @NonNull TextView TvVbuyDays,
      @NonNull TextView TvVbuyHighSpeed, @NonNull TextView TvVbuyType,
      @NonNull LinearLayout llVbuyDays, @NonNull LinearLayout llVbuyHighSpeed,
      @NonNull LinearLayout llVbuyType) {
    this.rootView = rootView;
    this.CheckboxAgree = CheckboxAgree;
    this.IvPackageDown = IvPackageDown;
    this.RlBottomSheet = RlBottomSheet;
    this.TvAgreeContract = TvAgreeContract;
    this.TvTitleSubscribe = TvTitleSubscribe;
    this.TvVbuyDays = TvVbuyDays;
    this.TvVbuyHighSpeed = TvVbuyHighSpeed;
    this.TvVbuyType = TvVbuyType;
    this.llVbuyDays = llVbuyDays;
    this.llVbuyHighSpeed = llVbuyHighSpeed;
    this.llVbuyType = llVbuyType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBottomSheetVbuySubscribeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBottomSheetVbuySubscribeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.device_bottom_sheet_vbuy_subscribe_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBottomSheetVbuySubscribeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Checks run in this fixed order, so when several views are absent only the earliest in this
      // sequence is reported; id always holds the id tried last.
      id = R.id._checkbox_agree;
      AppCompatCheckBox CheckboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (CheckboxAgree == null) {
        break missingId;
      }

      id = R.id._iv_package_down;
      ImageView IvPackageDown = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageDown == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is taken by
      // cast; a root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-id error.
      RelativeLayout RlBottomSheet = (RelativeLayout) rootView;

      id = R.id._tv_agree_contract;
      TextView TvAgreeContract = ViewBindings.findChildViewById(rootView, id);
      if (TvAgreeContract == null) {
        break missingId;
      }

      id = R.id._tv_title_subscribe;
      TextView TvTitleSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleSubscribe == null) {
        break missingId;
      }

      id = R.id._tv_vbuy_days;
      TextView TvVbuyDays = ViewBindings.findChildViewById(rootView, id);
      if (TvVbuyDays == null) {
        break missingId;
      }

      id = R.id._tv_vbuy_high_speed;
      TextView TvVbuyHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (TvVbuyHighSpeed == null) {
        break missingId;
      }

      id = R.id._tv_vbuy_type;
      TextView TvVbuyType = ViewBindings.findChildViewById(rootView, id);
      if (TvVbuyType == null) {
        break missingId;
      }

      id = R.id.ll_vbuy_days;
      LinearLayout llVbuyDays = ViewBindings.findChildViewById(rootView, id);
      if (llVbuyDays == null) {
        break missingId;
      }

      id = R.id.ll_vbuy_high_speed;
      LinearLayout llVbuyHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llVbuyHighSpeed == null) {
        break missingId;
      }

      id = R.id.ll_vbuy_type;
      LinearLayout llVbuyType = ViewBindings.findChildViewById(rootView, id);
      if (llVbuyType == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new DeviceBottomSheetVbuySubscribeDetailBinding((RelativeLayout) rootView,
          CheckboxAgree, IvPackageDown, RlBottomSheet, TvAgreeContract, TvTitleSubscribe,
          TvVbuyDays, TvVbuyHighSpeed, TvVbuyType, llVbuyDays, llVbuyHighSpeed, llVbuyType);
    }
    // Example: if only _tv_vbuy_days is absent, the first four lookups succeed, id is
    // R.id._tv_vbuy_days at the break, and the message ends with the full resource name,
    // package:id/_tv_vbuy_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
