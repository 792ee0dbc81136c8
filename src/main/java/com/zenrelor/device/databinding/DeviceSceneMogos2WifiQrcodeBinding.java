/*
 * Holds typed references to the views of the device_scene_mogos2_wifi_qrcode layout, whose root is
 * a ConstraintLayout. Both inflate methods end in bind, which looks up eight required children by
 * id in a fixed order. If any of them is missing, bind throws a NullPointerException naming the
 * first one not found. The field container is not a child but the root itself, so container and
 * getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

/**
 * Created only by bind through the private constructor, so every field is non-null.
 */
public final class DeviceSceneMogos2WifiQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvClose;

  @NonNull
  public final ImageView IvWifiQrcode;

  @NonNull
  public final LinearLayout LlyContent;

  @NonNull
  public final LinearLayout LyConnectedMax;

  @NonNull
  public final TextView TvModifySetting;

  @NonNull
  public final TextView TvRemainConnectableCount;

  @NonNull
  public final TextView TvWifiName;

  @NonNull
  public final TextView TvWifiPwd;

  /**
   * The root view itself, bound by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  private DeviceSceneMogos2WifiQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvClose, @NonNull ImageView IvWifiQrcode,
      @NonNull LinearLayout LlyContent, @NonNull LinearLayout LyConnectedMax,
      @NonNull TextView TvModifySetting, @NonNull TextView TvRemainConnectableCount,
      @NonNull TextView TvWifiName, @NonNull TextView TvWifiPwd,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.IvClose = IvClose;
    this.IvWifiQrcode = IvWifiQrcode;
    this.LlyContent = LlyContent;
    this.LyConnectedMax = LyConnectedMax;
    this.TvModifySetting = TvModifySetting;
    this.TvRemainConnectableCount = TvRemainConnectableCount;
    this.TvWifiName = TvWifiName;
    this.TvWifiPwd = TvWifiPwd;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static DeviceSceneMogos2WifiQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the root, not parent, comes back for binding, while a
   * non-null parent still supplies layout params. If attachToParent is true and parent is null,
   * addView throws a NullPointerException.
   */
  @NonNull
  public static DeviceSceneMogos2WifiQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_scene_mogos2_wifi_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSceneMogos2WifiQrcodeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if _tv_wifi_name is missing, the first six lookups succeed, id becomes
    // R.id._tv_wifi_name, the break fires, and _tv_wifi_pwd is never checked.
    missingId: {
      id = R.id._iv_close;
      ImageView IvClose = ViewBindings.findChildViewById(rootView, id);
      if (IvClose == null) {
        break missingId;
      }

      id = R.id._iv_wifi_qrcode;
      ImageView IvWifiQrcode = ViewBindings.findChildViewById(rootView, id);
      if (IvWifiQrcode == null) {
        break missingId;
      }

      id = R.id._lly_content;
      LinearLayout LlyContent = ViewBindings.findChildViewById(rootView, id);
      if (LlyContent == null) {
        break missingId;
      }

      id = R.id._ly_connected_max;
      LinearLayout LyConnectedMax = ViewBindings.findChildViewById(rootView, id);
      if (LyConnectedMax == null) {
        break missingId;
      }

      id = R.id._tv_modify_setting;
      TextView TvModifySetting = ViewBindings.findChildViewById(rootView, id);
      if (TvModifySetting == null) {
        break missingId;
      }

      id = R.id._tv_remain_connectable_count;
      TextView TvRemainConnectableCount = ViewBindings.findChildViewById(rootView, id);
      if (TvRemainConnectableCount == null) {
        break missingId;
      }

      id = R.id._tv_wifi_name;
      TextView TvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiName == null) {
        break missingId;
      }

      id = R.id._tv_wifi_pwd;
      TextView TvWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiPwd == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById only searches below rootView. A root
      // that is not a ConstraintLayout throws a ClassCastException here, after all eight lookups
      // have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DeviceSceneMogos2WifiQrcodeBinding((ConstraintLayout) rootView, IvClose,
          IvWifiQrcode, LlyContent, LyConnectedMax, TvModifySetting, TvRemainConnectableCount,
          TvWifiName, TvWifiPwd, container);
    }
    // Reached only through a break; the resource name makes the message identify the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
