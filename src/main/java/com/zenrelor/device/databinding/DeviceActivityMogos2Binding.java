/*
 * Binds the views of the device_activity_mogos2 layout into one object of final, typed fields.
 * inflate builds the view tree from that layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order. It either returns a binding holding all of them or throws
 * with the name of the first id it could not find. Callers place the tree through getRoot and then
 * reach child views through the public fields without further lookups.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;
import com.zenrelor.device.widget.BatteryView;

/**
 * Instances are built only by bind, so every public field is non-null once a caller holds one.
 */
public final class DeviceActivityMogos2Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type matches this layout's root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout AppBarLayout;

  @NonNull
  public final ImageView IvCardCover;

  @NonNull
  public final ImageView IvS2Status;

  @NonNull
  public final LinearLayout LlyStatus;

  @NonNull
  public final ConstraintLayout RlHeader;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final TextView TvBubble;

  @NonNull
  public final TextView TvConnectCount;

  @NonNull
  public final TextView TvS2Status;

  @NonNull
  public final BatteryView VBattery;

  /**
   * Holds the same object as rootView, because bind passes the root view in for both.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final FrameLayout sceneRoot;

  private DeviceActivityMogos2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout AppBarLayout, @NonNull ImageView IvCardCover,
      @NonNull ImageView IvS2Status, @NonNull LinearLayout LlyStatus,
      @NonNull ConstraintLayout RlHeader, @NonNull Toolbar ToolBar, @NonNull TextView TvBubble,
      @NonNull TextView TvConnectCount, @NonNull TextView TvS2Status,
      @NonNull BatteryView VBattery, @NonNull LinearLayout mRootView,
      @NonNull FrameLayout sceneRoot) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.IvCardCover = IvCardCover;
    this.IvS2Status = IvS2Status;
    this.LlyStatus = LlyStatus;
    this.RlHeader = RlHeader;
    this.ToolBar = ToolBar;
    this.TvBubble = TvBubble;
    this.TvConnectCount = TvConnectCount;
    this.TvS2Status = TvS2Status;
    this.VBattery = VBattery;
    this.mRootView = mRootView;
    this.sceneRoot = sceneRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityMogos2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityMogos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. Adding happens below so that bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.device_activity_mogos2, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityMogos2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on failure, the message names the missing
      // view. Lookups run in this order, so when several are missing the earliest is reported. A
      // view that has the right id but a different class fails the assignment with a
      // ClassCastException instead.
      id = R.id._app_bar_layout;
      FrameLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id._iv_card_cover;
      ImageView IvCardCover = ViewBindings.findChildViewById(rootView, id);
      if (IvCardCover == null) {
        break missingId;
      }

      id = R.id._iv_s2_status;
      ImageView IvS2Status = ViewBindings.findChildViewById(rootView, id);
      if (IvS2Status == null) {
        break missingId;
      }

      id = R.id._lly_status;
      LinearLayout LlyStatus = ViewBindings.findChildViewById(rootView, id);
      if (LlyStatus == null) {
        break missingId;
      }

      id = R.id._rl_header;
      ConstraintLayout RlHeader = ViewBindings.findChildViewById(rootView, id);
      if (RlHeader == null) {
        break missingId;
      }

      id = R.id._tool_bar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id._tv_bubble;
      TextView TvBubble = ViewBindings.findChildViewById(rootView, id);
      if (TvBubble == null) {
        break missingId;
      }

      id = R.id._tv_connect_count;
      TextView TvConnectCount = ViewBindings.findChildViewById(rootView, id);
      if (TvConnectCount == null) {
        break missingId;
      }

      id = R.id._tv_s2_status;
      TextView TvS2Status = ViewBindings.findChildViewById(rootView, id);
      if (TvS2Status == null) {
        break missingId;
      }

      id = R.id._v_battery;
      BatteryView VBattery = ViewBindings.findChildViewById(rootView, id);
      if (VBattery == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, because findChildViewById looks only
      // below the root. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout mRootView = (LinearLayout) rootView;

      id = R.id.scene_root;
      FrameLayout sceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (sceneRoot == null) {
        break missingId;
      }

      return new DeviceActivityMogos2Binding((LinearLayout) rootView, AppBarLayout, IvCardCover,
          IvS2Status, LlyStatus, RlHeader, ToolBar, TvBubble, TvConnectCount, TvS2Status, VBattery,
          mRootView, sceneRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
