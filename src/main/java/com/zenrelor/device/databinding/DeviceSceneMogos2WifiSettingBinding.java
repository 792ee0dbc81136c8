/*
 * Holds typed references to every view in the device_scene_mogos2_wifi_setting layout, whose root
 * is a NestedScrollView. Both inflate methods end in bind, and callers may also pass bind a view
 * they already inflated. bind looks up each required child by id and only then builds the object
 * through the private constructor. As a result every public field is non-null for the object's
 * lifetime. A tree lacking any of the ids fails inside bind with a NullPointerException naming the
 * first absent id, and no object is returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

/**
 * Layout/device_scene_mogos2_wifi_setting.xml
 */
public final class DeviceSceneMogos2WifiSettingBinding implements ViewBinding {
  /**
   * The root is the view handed to bind, cast to NestedScrollView, so it is the same object the
   * caller or inflate supplied.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds the child that bind found under the matching id; none can be
   * null, since the constructor runs only after every lookup succeeded.
   */
  @NonNull
  public final ConstraintLayout ClyMainSetting;

  @NonNull
  public final CardView CvConnectDeviceList;

  @NonNull
  public final CardView CvWifiSetting;

  @NonNull
  public final View Divider1;

  @NonNull
  public final View Divider2;

  @NonNull
  public final View Divider3;

  @NonNull
  public final ImageView IvWifiSettingMinimize;

  @NonNull
  public final LinearLayout LlyDeviceCount;

  @NonNull
  public final LinearLayout LlyWifiName;

  @NonNull
  public final LinearLayout LlyWifiPwd;

  @NonNull
  public final LinearLayout LlyWifiShare;

  /**
   * The binding only exposes this list and sets no adapter or layout manager on it; filling it is
   * left to the code that holds the binding.
   */
  @NonNull
  public final RecyclerView RcvDeviceList;

  @NonNull
  public final TextView TvDeviceCountTitle;

  @NonNull
  public final TextView TvDeviceCountValue;

  @NonNull
  public final TextView TvNameValue;

  @NonNull
  public final TextView TvPwdCopy;

  @NonNull
  public final TextView TvPwdValue;

  @NonNull
  public final TextView TvTitleConnectDevice;

  @NonNull
  public final TextView TvTitleWifiSetting;

  @NonNull
  public final TextView TvWifiNameTitle;

  @NonNull
  public final TextView TvWifiPwdTitle;

  @NonNull
  public final TextView TvWifiShare;

  /**
   * Its id is container, without the leading underscore the other ids carry; if the layout's id
   * and this lookup stop matching, bind fails.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so bind is the only path to an instance; it stores the references exactly as given
   * and checks nothing itself.
   */
  private DeviceSceneMogos2WifiSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ClyMainSetting, @NonNull CardView CvConnectDeviceList,
      @NonNull CardView CvWifiSetting, @NonNull View Divider1, @NonNull View Divider2,
      @NonNull View Divider3, @NonNull ImageView IvWifiSettingMinimize,
      @NonNull LinearLayout LlyDeviceCount, @NonNull LinearLayout LlyWifiName,
      @NonNull LinearLayout LlyWifiPwd, @NonNull LinearLayout LlyWifiShare,
      @NonNull RecyclerView RcvDeviceList, @NonNull TextView TvDeviceCountTitle,
      @NonNull TextView TvDeviceCountValue, @NonNull TextView TvNameValue,
      @NonNull TextView TvPwdCopy, @NonNull TextView TvPwdValue,
      @NonNull TextView TvTitleConnectDevice, @NonNull TextView TvTitleWifiSetting,
      @NonNull TextView TvWifiNameTitle, @NonNull TextView TvWifiPwdTitle,
      @NonNull TextView TvWifiShare, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ClyMainSetting = ClyMainSetting;
    this.CvConnectDeviceList = CvConnectDeviceList;
    this.CvWifiSetting = CvWifiSetting;
    this.Divider1 = Divider1;
    this.Divider2 = Divider2;
    this.Divider3 = Divider3;
    this.IvWifiSettingMinimize = IvWifiSettingMinimize;
    this.LlyDeviceCount = LlyDeviceCount;
    this.LlyWifiName = LlyWifiName;
    this.LlyWifiPwd = LlyWifiPwd;
    this.LlyWifiShare = LlyWifiShare;
    this.RcvDeviceList = RcvDeviceList;
    this.TvDeviceCountTitle = TvDeviceCountTitle;
    this.TvDeviceCountValue = TvDeviceCountValue;
    this.TvNameValue = TvNameValue;
    this.TvPwdCopy = TvPwdCopy;
    this.TvPwdValue = TvPwdValue;
    this.TvTitleConnectDevice = TvTitleConnectDevice;
    this.TvTitleWifiSetting = TvTitleWifiSetting;
    this.TvWifiNameTitle = TvWifiNameTitle;
    this.TvWifiPwdTitle = TvWifiPwdTitle;
    this.TvWifiShare = TvWifiShare;
    this.container = container;
  }

  /**
   * Returns the narrower NestedScrollView type allowed by ViewBinding, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have nothing to resolve against, so the
   * inflated root carries no layout params until it is added somewhere.
   */
  @NonNull
  public static DeviceSceneMogos2WifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the real parent lets the root get layout params from it; attachToParent only decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static DeviceSceneMogos2WifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: false makes inflate return the layout root itself
    // rather than the parent, and the add is done by hand below.
    View root = inflater.inflate(R.layout.device_scene_mogos2_wifi_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-three ids, however it was built; the lookup order
   * below fixes which id is reported when several are missing.
   */
  @NonNull
  public static DeviceSceneMogos2WifiSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The block can end normally only through the return at its bottom, so the code after it runs
    // only when a break fired and id holds the absent view's id.
    missingId: {
      id = R.id._cly_main_setting;
      // id is set before each search so that a break leaves the failing id behind; the generic
      // lookup takes its type from the variable, so a view of another class under this id throws
      // ClassCastException instead of giving null.
      ConstraintLayout ClyMainSetting = ViewBindings.findChildViewById(rootView, id);
      if (ClyMainSetting == null) {
        break missingId;
      }

      id = R.id._cv_connect_device_list;
      CardView CvConnectDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (CvConnectDeviceList == null) {
        break missingId;
      }

      id = R.id._cv_wifi_setting;
      CardView CvWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (CvWifiSetting == null) {
        break missingId;
      }

      id = R.id._divider1;
      View Divider1 = ViewBindings.findChildViewById(rootView, id);
      if (Divider1 == null) {
        break missingId;
      }

      id = R.id._divider2;
      View Divider2 = ViewBindings.findChildViewById(rootView, id);
      if (Divider2 == null) {
        break missingId;
      }

      id = R.id._divider3;
      View Divider3 = ViewBindings.findChildViewById(rootView, id);
      if (Divider3 == null) {
        break missingId;
      }

      id = R.id._iv_wifi_setting_minimize;
      ImageView IvWifiSettingMinimize = ViewBindings.findChildViewById(rootView, id);
      if (IvWifiSettingMinimize == null) {
        break missingId;
      }

      id = R.id._lly_device_count;
      LinearLayout LlyDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (LlyDeviceCount == null) {
        break missingId;
      }

      id = R.id._lly_wifi_name;
      LinearLayout LlyWifiName = ViewBindings.findChildViewById(rootView, id);
      if (LlyWifiName == null) {
        break missingId;
      }

      id = R.id._lly_wifi_pwd;
      LinearLayout LlyWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (LlyWifiPwd == null) {
        break missingId;
      }

      id = R.id._lly_wifi_share;
      LinearLayout LlyWifiShare = ViewBindings.findChildViewById(rootView, id);
      if (LlyWifiShare == null) {
        break missingId;
      }

      id = R.id._rcv_device_list;
      RecyclerView RcvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (RcvDeviceList == null) {
        break missingId;
      }

      id = R.id._tv_device_count_title;
      TextView TvDeviceCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvDeviceCountTitle == null) {
        break missingId;
      }

      id = R.id._tv_device_count_value;
      TextView TvDeviceCountValue = ViewBindings.findChildViewById(rootView, id);
      if (TvDeviceCountValue == null) {
        break missingId;
      }

      id = R.id._tv_name_value;
      TextView TvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (TvNameValue == null) {
        break missingId;
      }

      id = R.id._tv_pwd_copy;
      TextView TvPwdCopy = ViewBindings.findChildViewById(rootView, id);
      if (TvPwdCopy == null) {
        break missingId;
      }

      id = R.id._tv_pwd_value;
      TextView TvPwdValue = ViewBindings.findChildViewById(rootView, id);
      if (TvPwdValue == null) {
        break missingId;
      }

      id = R.id._tv_title_connect_device;
      TextView TvTitleConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleConnectDevice == null) {
        break missingId;
      }

      id = R.id._tv_title_wifi_setting;
      TextView TvTitleWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleWifiSetting == null) {
        break missingId;
      }

      id = R.id._tv_wifi_name_title;
      TextView TvWifiNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiNameTitle == null) {
        break missingId;
      }

      id = R.id._tv_wifi_pwd_title;
      TextView TvWifiPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiPwdTitle == null) {
        break missingId;
      }

      id = R.id._tv_wifi_share;
      TextView TvWifiShare = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiShare == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a NestedScrollView, even
      // after every child was found.
      return new DeviceSceneMogos2WifiSettingBinding((NestedScrollView) rootView, ClyMainSetting,
          CvConnectDeviceList, CvWifiSetting, Divider1, Divider2, Divider3, IvWifiSettingMinimize,
          LlyDeviceCount, LlyWifiName, LlyWifiPwd, LlyWifiShare, RcvDeviceList, TvDeviceCountTitle,
          TvDeviceCountValue, TvNameValue, TvPwdCopy, TvPwdValue, TvTitleConnectDevice,
          TvTitleWifiSetting, TvWifiNameTitle, TvWifiPwdTitle, TvWifiShare, container);
    }
    // Example: Divider1 found, Divider2 not, so id is R.id._divider2 and getResourceName gives a
    // package:type/entry name ending in id/_divider2, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
