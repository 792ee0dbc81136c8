/*
 * Binds the views of the device_scene_mogos2_device_info layout to typed, final fields, so callers
 * can reach each card, label and value text without their own id lookups. An instance comes from
 * inflate, which builds the view tree from the layout resource, or from bind, which wraps a tree
 * that already exists; both routes end in bind. bind looks up all 29 required children in a fixed
 * order and passes them to the private constructor. An instance therefore holds every view or is
 * never built. The root must be a NestedScrollView, and getRoot returns that same object for the
 * caller to place in a parent.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

/**
 * The class is final and every field is final and set once in the constructor, so the references
 * an instance holds never change after bind returns.
 */
public final class DeviceSceneMogos2DeviceInfoBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type; it is kept private and
   * reached through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView CvDeviceInfo;

  @NonNull
  public final CardView CvSupport;

  @NonNull
  public final View Divider1;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout, so callers can toggle those views together through this one field.
   */
  @NonNull
  public final Group GroupS2Func;

  @NonNull
  public final ImageView IvDeviceInfoMinimize;

  @NonNull
  public final ImageView IvRightArrow;

  @NonNull
  public final LinearLayout LyContactSupport;

  @NonNull
  public final TextView TvActiveTime;

  @NonNull
  public final TextView TvActiveTimeValue;

  @NonNull
  public final TextView TvBindTime;

  @NonNull
  public final TextView TvBindTimeValue;

  @NonNull
  public final TextView TvCopy;

  @NonNull
  public final TextView TvCurUsing;

  @NonNull
  public final TextView TvFirmwareVersion;

  @NonNull
  public final TextView TvFirmwareVersionValue;

  @NonNull
  public final TextView TvImeiCode;

  @NonNull
  public final TextView TvImeiCodeValue;

  @NonNull
  public final TextView TvMacAddr;

  @NonNull
  public final TextView TvMacAddrValue;

  @NonNull
  public final TextView TvMainCode;

  @NonNull
  public final TextView TvMainCodeValue;

  @NonNull
  public final TextView TvRefreshDevice;

  @NonNull
  public final TextView TvRestart;

  @NonNull
  public final TextView TvSoftwareVersion;

  @NonNull
  public final TextView TvSoftwareVersionValue;

  @NonNull
  public final TextView TvSubCode;

  @NonNull
  public final TextView TvSubCodeValue;

  @NonNull
  public final TextView TvTitleDeviceInfo;

  /**
   * Looked up last in bind, so it is reported as missing only when every other view was found.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null; the
   * argument order must match the call in bind, because many parameters share the type TextView
   * and a swap would still compile.
   */
  private DeviceSceneMogos2DeviceInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView CvDeviceInfo, @NonNull CardView CvSupport, @NonNull View Divider1,
      @NonNull Group GroupS2Func, @NonNull ImageView IvDeviceInfoMinimize,
      @NonNull ImageView IvRightArrow, @NonNull LinearLayout LyContactSupport,
      @NonNull TextView TvActiveTime, @NonNull TextView TvActiveTimeValue,
      @NonNull TextView TvBindTime, @NonNull TextView TvBindTimeValue, @NonNull TextView TvCopy,
      @NonNull TextView TvCurUsing, @NonNull TextView TvFirmwareVersion,
      @NonNull TextView TvFirmwareVersionValue, @NonNull TextView TvImeiCode,
      @NonNull TextView TvImeiCodeValue, @NonNull TextView TvMacAddr,
      @NonNull TextView TvMacAddrValue, @NonNull TextView TvMainCode,
      @NonNull TextView TvMainCodeValue, @NonNull TextView TvRefreshDevice,
      @NonNull TextView TvRestart, @NonNull TextView TvSoftwareVersion,
      @NonNull TextView TvSoftwareVersionValue, @NonNull TextView TvSubCode,
      @NonNull TextView TvSubCodeValue, @NonNull TextView TvTitleDeviceInfo,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.CvDeviceInfo = CvDeviceInfo;
    this.CvSupport = CvSupport;
    this.Divider1 = Divider1;
    this.GroupS2Func = GroupS2Func;
    this.IvDeviceInfoMinimize = IvDeviceInfoMinimize;
    this.IvRightArrow = IvRightArrow;
    this.LyContactSupport = LyContactSupport;
    this.TvActiveTime = TvActiveTime;
    this.TvActiveTimeValue = TvActiveTimeValue;
    this.TvBindTime = TvBindTime;
    this.TvBindTimeValue = TvBindTimeValue;
    this.TvCopy = TvCopy;
    this.TvCurUsing = TvCurUsing;
    this.TvFirmwareVersion = TvFirmwareVersion;
    this.TvFirmwareVersionValue = TvFirmwareVersionValue;
    this.TvImeiCode = TvImeiCode;
    this.TvImeiCodeValue = TvImeiCodeValue;
    this.TvMacAddr = TvMacAddr;
    this.TvMacAddrValue = TvMacAddrValue;
    this.TvMainCode = TvMainCode;
    this.TvMainCodeValue = TvMainCodeValue;
    this.TvRefreshDevice = TvRefreshDevice;
    this.TvRestart = TvRestart;
    this.TvSoftwareVersion = TvSoftwareVersion;
    this.TvSoftwareVersionValue = TvSoftwareVersionValue;
    this.TvSubCode = TvSubCode;
    this.TvSubCodeValue = TvSubCodeValue;
    this.TvTitleDeviceInfo = TvTitleDeviceInfo;
    this.container = container;
  }

  /**
   * Returns the same root object on every call, which lets generic ViewBinding code take the root
   * without knowing this concrete layout type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * turned into layout params; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static DeviceSceneMogos2DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSceneMogos2DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false, so the call returns the new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.device_scene_mogos2_device_info, parent, false);
    // Attachment is done by hand here; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required view fails here exactly as
    // a direct bind call would.
    return bind(root);
  }

  /**
   * Wraps a tree that is already inflated; rootView must be this layout's NestedScrollView root,
   * and the lookups search only beneath it.
   */
  @NonNull
  public static DeviceSceneMogos2DeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, which is then reported.
    int id;
    // Any failed lookup jumps past the return to the error code after the block, so reaching the
    // return means every view was found. For example, if the layout lacks _tv_copy, the eleven
    // earlier lookups succeed, id is set to R.id._tv_copy, the lookup returns null, and the break
    // leaves id holding that value for the message.
    missingId: {
      id = R.id._cv_device_info;
      // findChildViewById returns null when no descendant has the id; the generic result is cast
      // to the declared type on assignment, so a view of another class under this id throws a
      // ClassCastException rather than a missing-view error.
      CardView CvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (CvDeviceInfo == null) {
        break missingId;
      }

      id = R.id._cv_support;
      CardView CvSupport = ViewBindings.findChildViewById(rootView, id);
      if (CvSupport == null) {
        break missingId;
      }

      id = R.id._divider1;
      View Divider1 = ViewBindings.findChildViewById(rootView, id);
      if (Divider1 == null) {
        break missingId;
      }

      id = R.id._group_s2_func;
      Group GroupS2Func = ViewBindings.findChildViewById(rootView, id);
      if (GroupS2Func == null) {
        break missingId;
      }

      id = R.id._iv_device_info_minimize;
      ImageView IvDeviceInfoMinimize = ViewBindings.findChildViewById(rootView, id);
      if (IvDeviceInfoMinimize == null) {
        break missingId;
      }

      id = R.id._iv_right_arrow;
      ImageView IvRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (IvRightArrow == null) {
        break missingId;
      }

      id = R.id._ly_contact_support;
      LinearLayout LyContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (LyContactSupport == null) {
        break missingId;
      }

      id = R.id._tv_active_time;
      TextView TvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (TvActiveTime == null) {
        break missingId;
      }

      id = R.id._tv_active_time_value;
      TextView TvActiveTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (TvActiveTimeValue == null) {
        break missingId;
      }

      id = R.id._tv_bind_time;
      TextView TvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (TvBindTime == null) {
        break missingId;
      }

      id = R.id._tv_bind_time_value;
      TextView TvBindTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (TvBindTimeValue == null) {
        break missingId;
      }

      id = R.id._tv_copy;
      TextView TvCopy = ViewBindings.findChildViewById(rootView, id);
      if (TvCopy == null) {
        break missingId;
      }

      id = R.id._tv_cur_using;
      TextView TvCurUsing = ViewBindings.findChildViewById(rootView, id);
      if (TvCurUsing == null) {
        break missingId;
      }

      id = R.id._tv_firmware_version;
      TextView TvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (TvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id._tv_firmware_version_value;
      TextView TvFirmwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (TvFirmwareVersionValue == null) {
        break missingId;
      }

      id = R.id._tv_imei_code;
      TextView TvImeiCode = ViewBindings.findChildViewById(rootView, id);
      if (TvImeiCode == null) {
        break missingId;
      }

      id = R.id._tv_imei_code_value;
      TextView TvImeiCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (TvImeiCodeValue == null) {
        break missingId;
      }

      id = R.id._tv_mac_addr;
      TextView TvMacAddr = ViewBindings.findChildViewById(rootView, id);
      if (TvMacAddr == null) {
        break missingId;
      }

      id = R.id._tv_mac_addr_value;
      TextView TvMacAddrValue = ViewBindings.findChildViewById(rootView, id);
      if (TvMacAddrValue == null) {
        break missingId;
      }

      id = R.id._tv_main_code;
      TextView TvMainCode = ViewBindings.findChildViewById(rootView, id);
      if (TvMainCode == null) {
        break missingId;
      }

      id = R.id._tv_main_code_value;
      TextView TvMainCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (TvMainCodeValue == null) {
        break missingId;
      }

      id = R.id._tv_refresh_device;
      TextView TvRefreshDevice = ViewBindings.findChildViewById(rootView, id);
      if (TvRefreshDevice == null) {
        break missingId;
      }

      id = R.id._tv_restart;
      TextView TvRestart = ViewBindings.findChildViewById(rootView, id);
      if (TvRestart == null) {
        break missingId;
      }

      id = R.id._tv_software_version;
      TextView TvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (TvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id._tv_software_version_value;
      TextView TvSoftwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (TvSoftwareVersionValue == null) {
        break missingId;
      }

      id = R.id._tv_sub_code;
      TextView TvSubCode = ViewBindings.findChildViewById(rootView, id);
      if (TvSubCode == null) {
        break missingId;
      }

      id = R.id._tv_sub_code_value;
      TextView TvSubCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (TvSubCodeValue == null) {
        break missingId;
      }

      id = R.id._tv_title_device_info;
      TextView TvTitleDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleDeviceInfo == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast runs only after all 29 lookups pass, so a missing child is reported before a
      // wrong root type could raise a ClassCastException.
      return new DeviceSceneMogos2DeviceInfoBinding((NestedScrollView) rootView, CvDeviceInfo,
          CvSupport, Divider1, GroupS2Func, IvDeviceInfoMinimize, IvRightArrow, LyContactSupport,
          TvActiveTime, TvActiveTimeValue, TvBindTime, TvBindTimeValue, TvCopy, TvCurUsing,
          TvFirmwareVersion, TvFirmwareVersionValue, TvImeiCode, TvImeiCodeValue, TvMacAddr,
          TvMacAddrValue, TvMainCode, TvMainCodeValue, TvRefreshDevice, TvRestart, TvSoftwareVersion,
          TvSoftwareVersionValue, TvSubCode, TvSubCodeValue, TvTitleDeviceInfo, container);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends in something like id/_tv_copy instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned, which keeps the @NonNull
    // promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
