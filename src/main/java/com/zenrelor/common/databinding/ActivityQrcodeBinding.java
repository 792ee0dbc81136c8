/*
 * Wraps the activity_qrcode layout in an object holding typed references to its views. inflate
 * builds the tree detached and attaches it by hand when asked. bind then finds six required
 * children under the root and passes them to the private constructor together with the root cast
 * to RelativeLayout. If any view is absent, no binding is made and bind throws a
 * NullPointerException naming the first absent id. The fields are final, so the references fixed
 * at bind time never change.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;
import com.zenrelor.qrcode.QRCodeView;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnSelectLocal;

  @NonNull
  public final ImageView IvToolbarFun;

  /**
   * QRCodeView is found and cast like any other child; bind gives it no setup of its own.
   */
  @NonNull
  public final QRCodeView QrcodeView;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnSelectLocal,
      @NonNull ImageView IvToolbarFun, @NonNull QRCodeView QrcodeView,
      @NonNull LinearLayout llyToolbarCommon, @NonNull Toolbar toolbarCustom,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.BtnSelectLocal = BtnSelectLocal;
    this.IvToolbarFun = IvToolbarFun;
    this.QrcodeView = QrcodeView;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout's own root even when a
    // parent is given. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Six lookups in a fixed order, from the button down to the title text. If, for example, both
    // _iv_toolbar_fun and tv_toolbar_title are missing, the message names only _iv_toolbar_fun.
    missingId: {
      id = R.id._btn_select_local;
      Button BtnSelectLocal = ViewBindings.findChildViewById(rootView, id);
      if (BtnSelectLocal == null) {
        break missingId;
      }

      id = R.id._iv_toolbar_fun;
      ImageView IvToolbarFun = ViewBindings.findChildViewById(rootView, id);
      if (IvToolbarFun == null) {
        break missingId;
      }

      id = R.id._qrcode_view;
      QRCodeView QrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (QrcodeView == null) {
        break missingId;
      }

      // The toolbar views are looked up under the root like the others, so they only need to exist
      // somewhere in the inflated tree.
      id = R.id.lly_toolbar_common;
      LinearLayout llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      id = R.id.toolbar_custom;
      Toolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new ActivityQrcodeBinding((RelativeLayout) rootView, BtnSelectLocal, IvToolbarFun,
          QrcodeView, llyToolbarCommon, toolbarCustom, tvToolbarTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
