/*
 * Binds the device_dialog_mogos2_modify_wifi_setting layout, whose root is a LinearLayout, to six
 * typed views: a plain View, a Button, two EditText fields and two AppInputLayout containers.
 * inflate builds the tree and passes it to bind. bind resolves each id in turn and either
 * constructs the binding with all six present or throws, naming the first missing id.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.input.AppInputLayout;
import com.zenrelor.device.R;

public final class DeviceDialogMogos2ModifyWifiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View Bar;

  @NonNull
  public final Button BtnConfirmModify;

  @NonNull
  public final EditText EtWifiPwd;

  @NonNull
  public final EditText EtWifiSsid;

  @NonNull
  public final AppInputLayout LyPwd;

  @NonNull
  public final AppInputLayout LySsid;

  /**
   * Private. EtWifiPwd and EtWifiSsid share a type, as do LyPwd and LySsid, so swapping them in
   * the call from bind would still compile but bind the wrong views.
   */
  private DeviceDialogMogos2ModifyWifiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View Bar, @NonNull Button BtnConfirmModify, @NonNull EditText EtWifiPwd,
      @NonNull EditText EtWifiSsid, @NonNull AppInputLayout LyPwd,
      @NonNull AppInputLayout LySsid) {
    this.rootView = rootView;
    this.Bar = Bar;
    this.BtnConfirmModify = BtnConfirmModify;
    this.EtWifiPwd = EtWifiPwd;
    this.EtWifiSsid = EtWifiSsid;
    this.LyPwd = LyPwd;
    this.LySsid = LySsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogMogos2ModifyWifiSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogMogos2ModifyWifiSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the LinearLayout root, not parent, is returned and can be cast
    // in bind.
    View root = inflater.inflate(R.layout.device_dialog_mogos2_modify_wifi_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogMogos2ModifyWifiSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id._bar;
      View Bar = ViewBindings.findChildViewById(rootView, id);
      if (Bar == null) {
        break missingId;
      }

      id = R.id._btn_confirm_modify;
      Button BtnConfirmModify = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirmModify == null) {
        break missingId;
      }

      id = R.id._et_wifi_pwd;
      EditText EtWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (EtWifiPwd == null) {
        break missingId;
      }

      id = R.id._et_wifi_ssid;
      EditText EtWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (EtWifiSsid == null) {
        break missingId;
      }

      id = R.id._ly_pwd;
      // The generic lookup casts to AppInputLayout at this assignment, so a view of another class
      // under _ly_pwd throws ClassCastException rather than the missing-id error.
      AppInputLayout LyPwd = ViewBindings.findChildViewById(rootView, id);
      if (LyPwd == null) {
        break missingId;
      }

      id = R.id._ly_ssid;
      AppInputLayout LySsid = ViewBindings.findChildViewById(rootView, id);
      if (LySsid == null) {
        break missingId;
      }

      return new DeviceDialogMogos2ModifyWifiSettingBinding((LinearLayout) rootView, Bar,
          BtnConfirmModify, EtWifiPwd, EtWifiSsid, LyPwd, LySsid);
    }
    // Example: with _et_wifi_ssid absent, Bar, BtnConfirmModify and EtWifiPwd are found first, so
    // id is R.id._et_wifi_ssid here and the message ends with package:id/_et_wifi_ssid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
