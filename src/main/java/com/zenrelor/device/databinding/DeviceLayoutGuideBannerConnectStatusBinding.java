/*
 * Gives typed access to the thirteen child views of the device_layout_guide_banner_connect_status
 * layout under a ConstraintLayout root. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the root to bind, or call bind directly on a view that
 * already holds this layout. bind looks up every child by id in a fixed order and either builds
 * the holder with all of them or throws. A returned instance therefore never has a null field, and
 * its final fields are set once in the private constructor.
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

public final class DeviceLayoutGuideBannerConnectStatusBinding implements ViewBinding {
  /**
   * The inflated root, handed out only through getRoot as the view to place in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvPointDown;

  @NonNull
  public final ImageView IvRect1;

  @NonNull
  public final ImageView IvS2Status1;

  @NonNull
  public final ImageView IvS2Status2;

  @NonNull
  public final ImageView IvS2Status3;

  @NonNull
  public final ImageView IvS2Status4;

  @NonNull
  public final LinearLayout LyDesc;

  @NonNull
  public final TextView TvConnected;

  @NonNull
  public final TextView TvConnecting;

  @NonNull
  public final TextView TvGuideCardContent;

  @NonNull
  public final TextView TvNoConnect;

  @NonNull
  public final TextView TvNoNotwork;

  @NonNull
  public final ConstraintLayout ivStatusDesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private DeviceLayoutGuideBannerConnectStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvPointDown, @NonNull ImageView IvRect1, @NonNull ImageView IvS2Status1,
      @NonNull ImageView IvS2Status2, @NonNull ImageView IvS2Status3,
      @NonNull ImageView IvS2Status4, @NonNull LinearLayout LyDesc,
      @NonNull TextView TvConnected, @NonNull TextView TvConnecting,
      @NonNull TextView TvGuideCardContent, @NonNull TextView TvNoConnect,
      @NonNull TextView TvNoNotwork, @NonNull ConstraintLayout ivStatusDesc) {
    this.rootView = rootView;
    this.IvPointDown = IvPointDown;
    this.IvRect1 = IvRect1;
    this.IvS2Status1 = IvS2Status1;
    this.IvS2Status2 = IvS2Status2;
    this.IvS2Status3 = IvS2Status3;
    this.IvS2Status4 = IvS2Status4;
    this.LyDesc = LyDesc;
    this.TvConnected = TvConnected;
    this.TvConnecting = TvConnecting;
    this.TvGuideCardContent = TvGuideCardContent;
    this.TvNoConnect = TvNoConnect;
    this.TvNoNotwork = TvNoNotwork;
    this.ivStatusDesc = ivStatusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutGuideBannerConnectStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calling with no parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutGuideBannerConnectStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, because
    // attach is always false here. When attachToParent is true, the root joins the parent through
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_layout_guide_banner_connect_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutGuideBannerConnectStatusBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its resource id kept in `id`.
    int id;
    // Each failed lookup breaks to the throw below and skips all later lookups. Example: if
    // _iv_point_down and _iv_rect1 are found but _iv_s2_status1 is not, the message names
    // _iv_s2_status1 and nothing after it is searched.
    missingId: {
      id = R.id._iv_point_down;
      // findChildViewById searches below rootView for the id and yields null when no view has it.
      ImageView IvPointDown = ViewBindings.findChildViewById(rootView, id);
      if (IvPointDown == null) {
        break missingId;
      }

      id = R.id._iv_rect1;
      ImageView IvRect1 = ViewBindings.findChildViewById(rootView, id);
      if (IvRect1 == null) {
        break missingId;
      }

      id = R.id._iv_s2_status1;
      ImageView IvS2Status1 = ViewBindings.findChildViewById(rootView, id);
      if (IvS2Status1 == null) {
        break missingId;
      }

      id = R.id._iv_s2_status2;
      ImageView IvS2Status2 = ViewBindings.findChildViewById(rootView, id);
      if (IvS2Status2 == null) {
        break missingId;
      }

      id = R.id._iv_s2_status3;
      ImageView IvS2Status3 = ViewBindings.findChildViewById(rootView, id);
      if (IvS2Status3 == null) {
        break missingId;
      }

      id = R.id._iv_s2_status4;
      ImageView IvS2Status4 = ViewBindings.findChildViewById(rootView, id);
      if (IvS2Status4 == null) {
        break missingId;
      }

      id = R.id._ly_desc;
      LinearLayout LyDesc = ViewBindings.findChildViewById(rootView, id);
      if (LyDesc == null) {
        break missingId;
      }

      id = R.id._tv_connected;
      TextView TvConnected = ViewBindings.findChildViewById(rootView, id);
      if (TvConnected == null) {
        break missingId;
      }

      id = R.id._tv_connecting;
      TextView TvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (TvConnecting == null) {
        break missingId;
      }

      id = R.id._tv_guide_card_content;
      TextView TvGuideCardContent = ViewBindings.findChildViewById(rootView, id);
      if (TvGuideCardContent == null) {
        break missingId;
      }

      id = R.id._tv_no_connect;
      TextView TvNoConnect = ViewBindings.findChildViewById(rootView, id);
      if (TvNoConnect == null) {
        break missingId;
      }

      id = R.id._tv_no_notwork;
      TextView TvNoNotwork = ViewBindings.findChildViewById(rootView, id);
      if (TvNoNotwork == null) {
        break missingId;
      }

      id = R.id.iv_status_desc;
      ConstraintLayout ivStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDesc == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root throws
      // ClassCastException, and only after all thirteen lookups have succeeded.
      return new DeviceLayoutGuideBannerConnectStatusBinding((ConstraintLayout) rootView,
          IvPointDown, IvRect1, IvS2Status1, IvS2Status2, IvS2Status3, IvS2Status4, LyDesc,
          TvConnected, TvConnecting, TvGuideCardContent, TvNoConnect, TvNoNotwork, ivStatusDesc);
    }
    // id is always assigned when this runs, because every break comes after an assignment.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
