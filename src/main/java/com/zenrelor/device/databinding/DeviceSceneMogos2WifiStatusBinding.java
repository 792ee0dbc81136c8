/*
 * Gives typed access to every view in the device_scene_mogos2_wifi_status layout, rooted at a
 * NestedScrollView. It covers two cards, their inner constraint layouts, upload and download rows,
 * text views and a ConstraintLayout Group. Inflation and direct binding both funnel into bind.
 * bind resolves all twenty-two children by id before calling the private constructor. So either a
 * fully populated object comes back or a NullPointerException names the first id it could not
 * find.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

/**
 * layout/device_scene_mogos2_wifi_status.xml
 */
public final class DeviceSceneMogos2WifiStatusBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to NestedScrollView by a cast there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are filled only by bind after all lookups succeed, which is why each can be
   * marked non-null.
   */
  @NonNull
  public final ConstraintLayout Csly1;

  @NonNull
  public final ConstraintLayout Csly2;

  @NonNull
  public final CardView CvWifiManage;

  @NonNull
  public final CardView CvWifiStatus;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group GroupContent;

  @NonNull
  public final ImageView IvDownload;

  @NonNull
  public final ImageView IvUpload;

  @NonNull
  public final ImageView IvWifiStatusMinimize;

  @NonNull
  public final TextView TvApn;

  @NonNull
  public final TextView TvApnName;

  @NonNull
  public final TextView TvDownload;

  @NonNull
  public final TextView TvDownloadValue;

  @NonNull
  public final TextView TvNetMode;

  @NonNull
  public final TextView TvNetModeName;

  @NonNull
  public final TextView TvOperator;

  @NonNull
  public final TextView TvOperatorName;

  @NonNull
  public final TextView TvOperatorSel;

  @NonNull
  public final TextView TvTitleWifiStatus;

  @NonNull
  public final TextView TvUpload;

  @NonNull
  public final TextView TvUploadValue;

  @NonNull
  public final TextView TvWifiManage;

  /**
   * The only id here without a leading underscore; the lookup in bind must keep matching the
   * layout's id or binding fails.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Reached only from bind, after all lookups passed; it assigns the arguments and does no
   * checking.
   */
  private DeviceSceneMogos2WifiStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout Csly1, @NonNull ConstraintLayout Csly2,
      @NonNull CardView CvWifiManage, @NonNull CardView CvWifiStatus,
      @NonNull Group GroupContent, @NonNull ImageView IvDownload, @NonNull ImageView IvUpload,
      @NonNull ImageView IvWifiStatusMinimize, @NonNull TextView TvApn, @NonNull TextView TvApnName,
      @NonNull TextView TvDownload, @NonNull TextView TvDownloadValue,
      @NonNull TextView TvNetMode, @NonNull TextView TvNetModeName,
      @NonNull TextView TvOperator, @NonNull TextView TvOperatorName,
      @NonNull TextView TvOperatorSel, @NonNull TextView TvTitleWifiStatus,
      @NonNull TextView TvUpload, @NonNull TextView TvUploadValue,
      @NonNull TextView TvWifiManage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.Csly1 = Csly1;
    this.Csly2 = Csly2;
    this.CvWifiManage = CvWifiManage;
    this.CvWifiStatus = CvWifiStatus;
    this.GroupContent = GroupContent;
    this.IvDownload = IvDownload;
    this.IvUpload = IvUpload;
    this.IvWifiStatusMinimize = IvWifiStatusMinimize;
    this.TvApn = TvApn;
    this.TvApnName = TvApnName;
    this.TvDownload = TvDownload;
    this.TvDownloadValue = TvDownloadValue;
    this.TvNetMode = TvNetMode;
    this.TvNetModeName = TvNetModeName;
    this.TvOperator = TvOperator;
    this.TvOperatorName = TvOperatorName;
    this.TvOperatorSel = TvOperatorSel;
    this.TvTitleWifiStatus = TvTitleWifiStatus;
    this.TvUpload = TvUpload;
    this.TvUploadValue = TvUploadValue;
    this.TvWifiManage = TvWifiManage;
    this.container = container;
  }

  /**
   * Narrows the ViewBinding return type so scroll-specific calls need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static DeviceSceneMogos2WifiStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root; attachToParent true additionally
   * adds the root to it.
   */
  @NonNull
  public static DeviceSceneMogos2WifiStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root, which bind
    // needs; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.device_scene_mogos2_wifi_status, parent, false);
    if (attachToParent) {
      // With a null parent this branch throws NullPointerException, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding all twenty-two ids; the lookups run in a fixed order, and that
   * order decides which id appears in the error.
   */
  @NonNull
  public static DeviceSceneMogos2WifiStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Falling out of this block happens only by a break, because a complete lookup returns from
    // inside it; id then names the missing child.
    missingId: {
      id = R.id._csly_1;
      // Assigning id first lets a break carry the failing id out; the generic lookup casts to the
      // variable's type, so a wrong view class here throws ClassCastException.
      ConstraintLayout Csly1 = ViewBindings.findChildViewById(rootView, id);
      if (Csly1 == null) {
        break missingId;
      }

      id = R.id._csly_2;
      ConstraintLayout Csly2 = ViewBindings.findChildViewById(rootView, id);
      if (Csly2 == null) {
        break missingId;
      }

      id = R.id._cv_wifi_manage;
      CardView CvWifiManage = ViewBindings.findChildViewById(rootView, id);
      if (CvWifiManage == null) {
        break missingId;
      }

      id = R.id._cv_wifi_status;
      CardView CvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (CvWifiStatus == null) {
        break missingId;
      }

      id = R.id._group_content;
      Group GroupContent = ViewBindings.findChildViewById(rootView, id);
      if (GroupContent == null) {
        break missingId;
      }

      id = R.id._iv_download;
      ImageView IvDownload = ViewBindings.findChildViewById(rootView, id);
      if (IvDownload == null) {
        break missingId;
      }

      id = R.id._iv_upload;
      ImageView IvUpload = ViewBindings.findChildViewById(rootView, id);
      if (IvUpload == null) {
        break missingId;
      }

      id = R.id._iv_wifi_status_minimize;
      ImageView IvWifiStatusMinimize = ViewBindings.findChildViewById(rootView, id);
      if (IvWifiStatusMinimize == null) {
        break missingId;
      }

      id = R.id._tv_apn;
      TextView TvApn = ViewBindings.findChildViewById(rootView, id);
      if (TvApn == null) {
        break missingId;
      }

      id = R.id._tv_apn_name;
      TextView TvApnName = ViewBindings.findChildViewById(rootView, id);
      if (TvApnName == null) {
        break missingId;
      }

      id = R.id._tv_download;
      TextView TvDownload = ViewBindings.findChildViewById(rootView, id);
      if (TvDownload == null) {
        break missingId;
      }

      id = R.id._tv_download_value;
      TextView TvDownloadValue = ViewBindings.findChildViewById(rootView, id);
      if (TvDownloadValue == null) {
        break missingId;
      }

      id = R.id._tv_net_mode;
      TextView TvNetMode = ViewBindings.findChildViewById(rootView, id);
      if (TvNetMode == null) {
        break missingId;
      }

      id = R.id._tv_net_mode_name;
      TextView TvNetModeName = ViewBindings.findChildViewById(rootView, id);
      if (TvNetModeName == null) {
        break missingId;
      }

      id = R.id._tv_operator;
      TextView TvOperator = ViewBindings.findChildViewById(rootView, id);
      if (TvOperator == null) {
        break missingId;
      }

      id = R.id._tv_operator_name;
      TextView TvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (TvOperatorName == null) {
        break missingId;
      }

      id = R.id._tv_operator_sel;
      TextView TvOperatorSel = ViewBindings.findChildViewById(rootView, id);
      if (TvOperatorSel == null) {
        break missingId;
      }

      id = R.id._tv_title_wifi_status;
      TextView TvTitleWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleWifiStatus == null) {
        break missingId;
      }

      id = R.id._tv_upload;
      TextView TvUpload = ViewBindings.findChildViewById(rootView, id);
      if (TvUpload == null) {
        break missingId;
      }

      id = R.id._tv_upload_value;
      TextView TvUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (TvUploadValue == null) {
        break missingId;
      }

      id = R.id._tv_wifi_manage;
      TextView TvWifiManage = ViewBindings.findChildViewById(rootView, id);
      if (TvWifiManage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root view is not a NestedScrollView.
      return new DeviceSceneMogos2WifiStatusBinding((NestedScrollView) rootView, Csly1, Csly2,
          CvWifiManage, CvWifiStatus, GroupContent, IvDownload, IvUpload, IvWifiStatusMinimize,
          TvApn, TvApnName, TvDownload, TvDownloadValue, TvNetMode, TvNetModeName, TvOperator,
          TvOperatorName, TvOperatorSel, TvTitleWifiStatus, TvUpload, TvUploadValue, TvWifiManage,
          container);
    }
    // Example: if the Group is absent, id is R.id._group_content and the resolved name has the
    // package:type/entry form ending in id/_group_content.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it; a layout missing a view fails here at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
