/*
 * Holds typed references to the views of the device_scene_mogos2_main layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and callers can also pass bind a tree that
 * was already inflated. bind looks up every required child by id in a fixed order and hands the
 * results to the private constructor. The first lookup that returns null stops the search, and
 * bind throws a NullPointerException naming that id's resource name. Once built, the object holds
 * only final references and does no further lookups, so it stays tied to the one view tree it was
 * bound to.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance is returned.
 */
public final class DeviceSceneMogos2MainBinding implements ViewBinding {
  /**
   * The same object as SvMain; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout ClyNetStatus;

  @NonNull
  public final CardView CvConnectDeviceList;

  @NonNull
  public final CardView CvDeviceInfo;

  @NonNull
  public final CardView CvPkgHistory;

  @NonNull
  public final CardView CvSupport;

  @NonNull
  public final CardView CvWifiManage;

  @NonNull
  public final CardView CvWifiSetting;

  @NonNull
  public final CardView CvWifiStatus;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so callers can show or hide those views in one step.
   */
  @NonNull
  public final Group GroupS2Info;

  @NonNull
  public final ImageView IvAutoConnect;

  @NonNull
  public final ImageView IvDownload;

  @NonNull
  public final ImageView IvShareWifi;

  @NonNull
  public final ImageView IvUpload;

  @NonNull
  public final CardView LyTipConnect;

  @NonNull
  public final NestedScrollView SvMain;

  @NonNull
  public final TextView TvCannotConnect;

  @NonNull
  public final TextView TvDownloadData;

  @NonNull
  public final TextView TvGoSystemSetting;

  @NonNull
  public final TextView TvNetProvider;

  @NonNull
  public final AppCompatTextView TvTitlePkgHistory;

  @NonNull
  public final AppCompatTextView TvTitleWifiStatus;

  @NonNull
  public final TextView TvUploadData;

  @NonNull
  public final TextView TvWifiConnect;

  @NonNull
  public final TextView TvWifiNameValue;

  @NonNull
  public final TextView TvWifiPwdValue;

  @NonNull
  public final AppCompatTextView TvWifiSetting;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not a view but the binding of the included layout found under container_pkg_detail; callers
   * reach that layout's children through this binding's own fields, not through this class.
   */
  @NonNull
  public final DeviceFragmentMogos2UsingDetailBinding containerPkgDetail;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guideline0;

  /**
   * Only bind calls this, and only after every lookup has succeeded; the references are stored
   * without further checks.
   */
  private DeviceSceneMogos2MainBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ClyNetStatus, @NonNull CardView CvConnectDeviceList,
      @NonNull CardView CvDeviceInfo, @NonNull CardView CvPkgHistory,
      @NonNull CardView CvSupport, @NonNull CardView CvWifiManage, @NonNull CardView CvWifiSetting,
      @NonNull CardView CvWifiStatus, @NonNull Group GroupS2Info, @NonNull ImageView IvAutoConnect,
      @NonNull ImageView IvDownload, @NonNull ImageView IvShareWifi, @NonNull ImageView IvUpload,
      @NonNull CardView LyTipConnect, @NonNull NestedScrollView SvMain,
      @NonNull TextView TvCannotConnect, @NonNull TextView TvDownloadData,
      @NonNull TextView TvGoSystemSetting, @NonNull TextView TvNetProvider,
      @NonNull AppCompatTextView TvTitlePkgHistory, @NonNull AppCompatTextView TvTitleWifiStatus,
      @NonNull TextView TvUploadData, @NonNull TextView TvWifiConnect,
      @NonNull TextView TvWifiNameValue, @NonNull TextView TvWifiPwdValue,
      @NonNull AppCompatTextView TvWifiSetting, @NonNull ConstraintLayout container,
      @NonNull DeviceFragmentMogos2UsingDetailBinding containerPkgDetail,
      @NonNull View guideline0) {
    this.rootView = rootView;
    this.ClyNetStatus = ClyNetStatus;
    this.CvConnectDeviceList = CvConnectDeviceList;
    this.CvDeviceInfo = CvDeviceInfo;
    this.CvPkgHistory = CvPkgHistory;
    this.CvSupport = CvSupport;
    this.CvWifiManage = CvWifiManage;
    this.CvWifiSetting = CvWifiSetting;
    this.CvWifiStatus = CvWifiStatus;
    this.GroupS2Info = GroupS2Info;
    this.IvAutoConnect = IvAutoConnect;
    this.IvDownload = IvDownload;
    this.IvShareWifi = IvShareWifi;
    this.IvUpload = IvUpload;
    this.LyTipConnect = LyTipConnect;
    this.SvMain = SvMain;
    this.TvCannotConnect = TvCannotConnect;
    this.TvDownloadData = TvDownloadData;
    this.TvGoSystemSetting = TvGoSystemSetting;
    this.TvNetProvider = TvNetProvider;
    this.TvTitlePkgHistory = TvTitlePkgHistory;
    this.TvTitleWifiStatus = TvTitleWifiStatus;
    this.TvUploadData = TvUploadData;
    this.TvWifiConnect = TvWifiConnect;
    this.TvWifiNameValue = TvWifiNameValue;
    this.TvWifiPwdValue = TvWifiPwdValue;
    this.TvWifiSetting = TvWifiSetting;
    this.container = container;
    this.containerPkgDetail = containerPkgDetail;
    this.guideline0 = guideline0;
  }

  /**
   * Returns the inflated NestedScrollView, which is the view callers attach or return as the
   * screen's content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds it where needed.
   */
  @NonNull
  public static DeviceSceneMogos2MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so inflate returns the layout's own root rather than
   * parent, while a non-null parent still supplies layout params for that root. When
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DeviceSceneMogos2MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_scene_mogos2_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before binding does not change the result, because bind searches only below root.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. rootView must be a NestedScrollView, or the cast
   * for SvMain throws a ClassCastException partway through the lookups.
   */
  @NonNull
  public static DeviceSceneMogos2MainBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if _cv_support is absent, the lookups from _cly_net_status through _cv_pkg_history
    // succeed, id becomes R.id._cv_support, the break fires, and none of the later ids are
    // checked, so only the first missing view is ever reported.
    missingId: {
      id = R.id._cly_net_status;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      ConstraintLayout ClyNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ClyNetStatus == null) {
        break missingId;
      }

      id = R.id._cv_connect_device_list;
      CardView CvConnectDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (CvConnectDeviceList == null) {
        break missingId;
      }

      id = R.id._cv_device_info;
      CardView CvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (CvDeviceInfo == null) {
        break missingId;
      }

      id = R.id._cv_pkg_history;
      CardView CvPkgHistory = ViewBindings.findChildViewById(rootView, id);
      if (CvPkgHistory == null) {
        break missingId;
      }

      id = R.id._cv_support;
      CardView CvSupport = ViewBindings.findChildViewById(rootView, id);
      if (CvSupport == null) {
        break missingId;
      }

      id = R.id._cv_wifi_manage;
      CardView CvWifiManage = ViewBindings.findChildViewById(rootView, id);
      if (CvWifiManage == null) {
        break missingId;
      }

      id = R.id._cv_wifi_setting;
      CardView CvWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (CvWifiSetting == null) {
        break missingId;
      }

      id = R.id._cv_wifi_status;
      CardView CvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (CvWifiStatus == null) {
        break missingId;
      }

      id = R.id._group_s2_info;
      Group GroupS2Info = ViewBindings.findChildViewById(rootView, id);
      if (GroupS2Info == null) {
        break missingId;
      }

      id = R.id._iv_auto_connect;
      ImageView IvAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (IvAutoConnect == null) {
        break missingId;
      }

      id = R.id._iv_download;
      ImageView IvDownload = ViewBindings.findChildViewById(rootView, id);
      if (IvDownload == null) {
        break missingId;
      }

      id = R.id._iv_share_wifi;
      ImageView IvShareWifi = ViewBindings.findChildViewById(rootView, id);
      if (IvShareWifi == null) {
        break missingId;
      }

      id = R.id._iv_upload;
      ImageView IvUpload = ViewBindings.findChildViewById(rootView, id);
      if (IvUpload == null) {
        break missingId;
      }

      id = R.id._ly_tip_connect;
      CardView LyTipConnect = ViewBindings.findChildViewById(rootView, id);
      if (LyTipConnect == null) {
        break missingId;
      }

      // Not looked up: findChildViewById never matches the root, so the root itself is cast and
      // used, and SvMain and getRoot return the same object.
      NestedScrollView SvMain = (NestedScrollView) rootView;

      id = R.id._tv_cannot_connect;
      TextView TvCannotConnect = ViewBindings.findChildViewById(rootView, id);
      if (TvCannotConnect == null) {
        break missingId;
      }

      id = R.id._tv_download_data;
      TextView TvDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (TvDownloadData == null) {
        break missingId;
      }

      id = R.id._tv_go_system_setting;
      TextView TvGoSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (TvGoSystemSetting == null) {
        break missingId;
      }

      id = R.id._tv_net_provider;
      TextView TvNetProvider = ViewBindings.findChildViewById(rootView, id);
      if (TvNetProvider == null) {
        break missingId;
      }

      id = R.id._tv_title_pkg_history;
      AppCompatTextView TvTitlePkgHistory = ViewBindings.findChildViewById(rootView, id);
      if (TvTitlePkgHistory == null) {
        break missingId;
      }

      id = R.id._tv_title_wifi_status;
      AppCompatTextView TvTitleWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleWifiStatus == null) {
        break missingId;
      }

      id = R.id._tv_upload_data;
      TextView TvUploadData = ViewBindings.findChildViewById(rootView, id);
      if (TvUploadData == null) {
        break missingId;
      }

      id = R.id._tv_wifi_connect;
      TextView TvWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiConnect == null) {
        break missingId;
      }

      id = R.id._tv_wifi_name_value;
      TextView TvWifiNameValue = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiNameValue == null) {
        break missingId;
      }

      id = R.id._tv_wifi_pwd_value;
      TextView TvWifiPwdValue = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiPwdValue == null) {
        break missingId;
      }

      id = R.id._tv_wifi_setting;
      AppCompatTextView TvWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiSetting == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_pkg_detail;
      // Typed as View because only its presence is checked here; the next line wraps it in the
      // included layout's binding.
      View containerPkgDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerPkgDetail == null) {
        break missingId;
      }
      DeviceFragmentMogos2UsingDetailBinding binding_containerPkgDetail = DeviceFragmentMogos2UsingDetailBinding.bind(containerPkgDetail);

      id = R.id.guideline0;
      View guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
        break missingId;
      }

      // The cast of rootView for the root field cannot fail at this point, because the same cast
      // for SvMain already succeeded.
      return new DeviceSceneMogos2MainBinding((NestedScrollView) rootView, ClyNetStatus,
          CvConnectDeviceList, CvDeviceInfo, CvPkgHistory, CvSupport, CvWifiManage, CvWifiSetting,
          CvWifiStatus, GroupS2Info, IvAutoConnect, IvDownload, IvShareWifi, IvUpload, LyTipConnect,
          SvMain, TvCannotConnect, TvDownloadData, TvGoSystemSetting, TvNetProvider,
          TvTitlePkgHistory, TvTitleWifiStatus, TvUploadData, TvWifiConnect, TvWifiNameValue,
          TvWifiPwdValue, TvWifiSetting, container, binding_containerPkgDetail, guideline0);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string, so the message names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
