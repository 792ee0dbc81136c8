/*
 * Binds the device_activity_my_devices layout, a ConstraintLayout root holding an indicator, a
 * ViewPager and a toolbar with a title text. inflate creates the tree from the layout and passes
 * the root to bind. bind resolves each child by id in order and either returns a binding with all
 * five or throws naming the first id that is absent. Callers use getRoot for the content and the
 * fields for direct access, so no view is looked up twice.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrelor.device.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Created only by bind, so each public field is a non-null view from the same inflated tree.
 */
public final class DeviceActivityMyDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator deviceIndicator;

  @NonNull
  public final ViewPager deviceViewpager;

  @NonNull
  public final LinearLayout llyToolbarCommon;

  @NonNull
  public final Toolbar toolbarCustom;

  @NonNull
  public final TextView tvToolbarTitle;

  private DeviceActivityMyDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator deviceIndicator, @NonNull ViewPager deviceViewpager,
      @NonNull LinearLayout llyToolbarCommon, @NonNull Toolbar toolbarCustom,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.deviceIndicator = deviceIndicator;
    this.deviceViewpager = deviceViewpager;
    this.llyToolbarCommon = llyToolbarCommon;
    this.toolbarCustom = toolbarCustom;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent. The
    // parent, when given, only shapes layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.device_activity_my_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityMyDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other bindings, these ids have no leading underscore, and each lookup uses the
      // id exactly as stored in id. A view found under an id but of another class throws a
      // ClassCastException on assignment.
      id = R.id.device_indicator;
      MagicIndicator deviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deviceIndicator == null) {
        break missingId;
      }

      id = R.id.device_viewpager;
      ViewPager deviceViewpager = ViewBindings.findChildViewById(rootView, id);
      if (deviceViewpager == null) {
        break missingId;
      }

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

      // Reached only when all five children exist. A root that is not a ConstraintLayout throws a
      // ClassCastException at the cast.
      return new DeviceActivityMyDevicesBinding((ConstraintLayout) rootView, deviceIndicator,
          deviceViewpager, llyToolbarCommon, toolbarCustom, tvToolbarTitle);
    }
    // The id still holds the one whose lookup returned null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
