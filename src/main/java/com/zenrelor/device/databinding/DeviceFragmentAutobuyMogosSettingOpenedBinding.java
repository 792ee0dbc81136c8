/*
 * Wraps one inflated layout and keeps direct references to six required child views, so callers
 * avoid repeated lookups. Either inflate overload reads the layout and passes its root to bind, or
 * a caller passes an existing root straight to bind. bind finds each child in a fixed order and
 * builds the object only when all of them are present. Every field is final and set once in the
 * private constructor, so an instance never changes after bind returns it.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.ISwitchButton;
import com.zenrelor.device.R;

public final class DeviceFragmentAutobuyMogosSettingOpenedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyTips;

  @NonNull
  public final SuperTextView stvCoverage;

  @NonNull
  public final SuperTextView stvHistory;

  @NonNull
  public final SuperTextView stvTermsConditions;

  @NonNull
  public final ISwitchButton switchServiceStatus;

  @NonNull
  public final TextView tvPackageName;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * that no argument is null.
   */
  private DeviceFragmentAutobuyMogosSettingOpenedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyTips, @NonNull SuperTextView stvCoverage,
      @NonNull SuperTextView stvHistory, @NonNull SuperTextView stvTermsConditions,
      @NonNull ISwitchButton switchServiceStatus, @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.llyTips = llyTips;
    this.stvCoverage = stvCoverage;
    this.stvHistory = stvHistory;
    this.stvTermsConditions = stvTermsConditions;
    this.switchServiceStatus = switchServiceStatus;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentAutobuyMogosSettingOpenedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentAutobuyMogosSettingOpenedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout parameters. With
    // attaching on, inflate would return the parent, so attaching by hand below keeps bind working
    // on the layout's own root.
    View root = inflater.inflate(R.layout.device_fragment_autobuy_mogos_setting_opened, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentAutobuyMogosSettingOpenedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. That skips the return and falls through to the throw below.
    missingId: {
      id = R.id.lly_tips;
      LinearLayout llyTips = ViewBindings.findChildViewById(rootView, id);
      if (llyTips == null) {
        break missingId;
      }

      id = R.id.stv_coverage;
      SuperTextView stvCoverage = ViewBindings.findChildViewById(rootView, id);
      if (stvCoverage == null) {
        break missingId;
      }

      id = R.id.stv_history;
      SuperTextView stvHistory = ViewBindings.findChildViewById(rootView, id);
      if (stvHistory == null) {
        break missingId;
      }

      id = R.id.stv_terms_conditions;
      SuperTextView stvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (stvTermsConditions == null) {
        break missingId;
      }

      id = R.id.switch_service_status;
      ISwitchButton switchServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchServiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException even when every child was found.
      return new DeviceFragmentAutobuyMogosSettingOpenedBinding((LinearLayout) rootView, llyTips,
          stvCoverage, stvHistory, stvTermsConditions, switchServiceStatus, tvPackageName);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if lly_tips and
    // stv_coverage are found but stv_history is not, id still holds R.id.stv_history, and its name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
