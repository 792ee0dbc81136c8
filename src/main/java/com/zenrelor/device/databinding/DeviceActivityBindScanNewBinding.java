/*
 * Binds the bind-scan-new layout, a RelativeLayout root, to twenty typed views, including a
 * QRCodeView, a NestedScrollView and a Toolbar. inflate builds the view tree and passes its root
 * to bind. bind searches one id at a time in a fixed order and returns a binding only when every
 * search succeeds. Otherwise it throws an exception naming the first id it missed. rlContainer is
 * the root itself and is not searched for, so it always matches getRoot.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;
import com.zenrelor.qrcode.QRCodeView;

public final class DeviceActivityBindScanNewBinding implements ViewBinding {
  /**
   * The inflated root; bind also passes it in as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText etBindEdit;

  @NonNull
  public final ImageView ivDeleteBindEdit;

  @NonNull
  public final ImageView ivMogos1;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivToolbarFun;

  /**
   * Filled from the id iv_warning_, which has a trailing underscore, so the id is not simply the
   * field name in snake case.
   */
  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llBindEdit;

  @NonNull
  public final LinearLayout llyInputRequired;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final QRCodeView qrcodeView;

  /**
   * Same object as rootView, taken by casting the root, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvBindTips;

  @NonNull
  public final TextView tvEditBindTips;

  @NonNull
  public final TextView tvNoFoundBarcode;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Typed as plain View, so bind checks only that the id exists, not the view's class.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private DeviceActivityBindScanNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBind, @NonNull EditText etBindEdit, @NonNull ImageView ivDeleteBindEdit,
      @NonNull ImageView ivMogos1, @NonNull ImageView ivScan, @NonNull ImageView ivToolbarFun,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llBindEdit,
      @NonNull LinearLayout llyInputRequired, @NonNull LinearLayout llyToolbarCommon,
      @NonNull NestedScrollView nsvContent, @NonNull QRCodeView qrcodeView,
      @NonNull RelativeLayout rlContainer, @NonNull Toolbar toolbarCustom,
      @NonNull TextView tvBindTips, @NonNull TextView tvEditBindTips,
      @NonNull TextView tvNoFoundBarcode, @NonNull TextView tvToolbarTitle,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etBindEdit = etBindEdit;
    this.ivDeleteBindEdit = ivDeleteBindEdit;
    this.ivMogos1 = ivMogos1;
    this.ivScan = ivScan;
    this.ivToolbarFun = ivToolbarFun;
    this.ivWarning = ivWarning;
    this.llBindEdit = llBindEdit;
    this.llyInputRequired = llyInputRequired;
    this.llyToolbarCommon = llyToolbarCommon;
    this.nsvContent = nsvContent;
    this.qrcodeView = qrcodeView;
    this.rlContainer = rlContainer;
    this.toolbarCustom = toolbarCustom;
    this.tvBindTips = tvBindTips;
    this.tvEditBindTips = tvEditBindTips;
    this.tvNoFoundBarcode = tvNoFoundBarcode;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityBindScanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityBindScanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that LayoutInflater returns the new root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.device_activity_bind_scan_new, parent, false);
    if (attachToParent) {
      // Attaching by hand here means attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityBindScanNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step sets id before searching, so a null result breaks out of the block with id naming
    // that view, and the return below is skipped.
    missingId: {
      id = R.id.btn_bind;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // id. A view of the wrong class throws ClassCastException at this assignment rather than
      // taking the break.
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_bind_edit;
      EditText etBindEdit = ViewBindings.findChildViewById(rootView, id);
      if (etBindEdit == null) {
        break missingId;
      }

      id = R.id.iv_delete_bind_edit;
      ImageView ivDeleteBindEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBindEdit == null) {
        break missingId;
      }

      id = R.id.iv_mogos1;
      ImageView ivMogos1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMogos1 == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_fun;
      ImageView ivToolbarFun = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarFun == null) {
        break missingId;
      }

      id = R.id.iv_warning_;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_bind_edit;
      LinearLayout llBindEdit = ViewBindings.findChildViewById(rootView, id);
      if (llBindEdit == null) {
        break missingId;
      }

      id = R.id.lly_input_required;
      LinearLayout llyInputRequired = ViewBindings.findChildViewById(rootView, id);
      if (llyInputRequired == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_common;
      LinearLayout llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.qrcode_view;
      QRCodeView qrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeView == null) {
        break missingId;
      }

      // The root serves as the container, so this step never breaks out. A root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.toolbar_custom;
      Toolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.tv_bind_tips;
      TextView tvBindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTips == null) {
        break missingId;
      }

      id = R.id.tv_edit_bind_tips;
      TextView tvEditBindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBindTips == null) {
        break missingId;
      }

      id = R.id.tv_no_found_barcode;
      TextView tvNoFoundBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFoundBarcode == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all nineteen id lookups found their views.
      return new DeviceActivityBindScanNewBinding((RelativeLayout) rootView, btnBind, etBindEdit,
          ivDeleteBindEdit, ivMogos1, ivScan, ivToolbarFun, ivWarning, llBindEdit, llyInputRequired,
          llyToolbarCommon, nsvContent, qrcodeView, rlContainer, toolbarCustom, tvBindTips,
          tvEditBindTips, tvNoFoundBarcode, tvToolbarTitle, viewPlaceholder);
    }
    // Example: if only tv_no_found_barcode is absent, the lookups before it succeed and id is left
    // at that entry, so the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
