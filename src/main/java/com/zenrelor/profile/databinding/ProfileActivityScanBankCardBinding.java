/*
 * Binds the bank-card scan layout to typed fields for its button, image preview, scan box, toolbar
 * parts and camera PreviewView. Both inflate overloads build profile_activity_scan_bank_card and
 * hand its root to bind, which checks seven children in order and throws, naming the first one
 * absent. The root is exposed twice, through getRoot() and through container, and both refer to
 * the same RelativeLayout.
 */
package com.zenrelor.profile.databinding;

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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;
import com.zenrelor.qrcode.core.ScanBoxView;

public final class ProfileActivityScanBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnScan;

  @NonNull
  public final ImageView IvPreview;

  @NonNull
  public final ScanBoxView ScanBox;

  /**
   * Not found by id: bind assigns the root view itself here, so container and getRoot() are the
   * same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private; bind calls it only after every lookup succeeded, passing the root for both rootView
   * and container.
   */
  private ProfileActivityScanBankCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnScan, @NonNull ImageView IvPreview, @NonNull ScanBoxView ScanBox,
      @NonNull RelativeLayout container, @NonNull LinearLayout llyToolbarCommon,
      @NonNull Toolbar toolbarCustom, @NonNull TextView tvToolbarTitle,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.BtnScan = BtnScan;
    this.IvPreview = IvPreview;
    this.ScanBox = ScanBox;
    this.container = container;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityScanBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityScanBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so the view handed
    // to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.profile_activity_scan_bank_card, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityScanBankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If _btn_scan and view_finder are both absent, the message names _btn_scan, since id still
    // holds it when the first check breaks.
    missingId: {
      id = R.id._btn_scan;
      Button BtnScan = ViewBindings.findChildViewById(rootView, id);
      if (BtnScan == null) {
        break missingId;
      }

      id = R.id._iv_preview;
      ImageView IvPreview = ViewBindings.findChildViewById(rootView, id);
      if (IvPreview == null) {
        break missingId;
      }

      id = R.id._scan_box;
      ScanBoxView ScanBox = ViewBindings.findChildViewById(rootView, id);
      if (ScanBox == null) {
        break missingId;
      }

      // Taken directly from rootView because findChildViewById searches only the root's
      // descendants; the cast throws ClassCastException if the root is not a RelativeLayout,
      // before the later lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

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

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ProfileActivityScanBankCardBinding((RelativeLayout) rootView, BtnScan, IvPreview,
          ScanBox, container, llyToolbarCommon, toolbarCustom, tvToolbarTitle, viewFinder);
    }
    // Reached only by a break; getResourceName converts the failing numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
