/*
 * Binds the views of the device_fragment_status_list_item_using layout to typed fields, so callers
 * reach its children without repeated lookups. Callers either inflate the layout through inflate,
 * which hands the new root to bind, or pass an existing root straight to bind. bind resolves
 * twelve required children by id, and only bind calls the private constructor, so every instance
 * holds all twelve. A missing child ends in a NullPointerException that names its resource, and a
 * root that is not a ConstraintLayout fails the cast in bind.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.TrafficBar;
import com.zenrelor.device.R;

public final class DeviceFragmentStatusListItemUsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvUsingCallDurationTitle;

  @NonNull
  public final TextView TvUsingCallDurationUse;

  /**
   * Typed as TrafficBar, not TextView, so the view found at _tv_using_call_duration_use_bar must
   * be of that class; the same holds for TvUsingFlowDurationUseBar.
   */
  @NonNull
  public final TrafficBar TvUsingCallDurationUseBar;

  @NonNull
  public final TextView TvUsingContent;

  @NonNull
  public final TextView TvUsingDayDuration;

  @NonNull
  public final TextView TvUsingDayDurationTitle;

  @NonNull
  public final TextView TvUsingFlowDuration;

  @NonNull
  public final TextView TvUsingFlowDurationUse;

  @NonNull
  public final TrafficBar TvUsingFlowDurationUseBar;

  @NonNull
  public final TextView TvUsingSmsDuration;

  @NonNull
  public final TextView TvUsingSmsDurationTitle;

  @NonNull
  public final TextView TvUsingTitle;

  private DeviceFragmentStatusListItemUsingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvUsingCallDurationTitle, @NonNull TextView TvUsingCallDurationUse,
      @NonNull TrafficBar TvUsingCallDurationUseBar, @NonNull TextView TvUsingContent,
      @NonNull TextView TvUsingDayDuration, @NonNull TextView TvUsingDayDurationTitle,
      @NonNull TextView TvUsingFlowDuration, @NonNull TextView TvUsingFlowDurationUse,
      @NonNull TrafficBar TvUsingFlowDurationUseBar, @NonNull TextView TvUsingSmsDuration,
      @NonNull TextView TvUsingSmsDurationTitle, @NonNull TextView TvUsingTitle) {
    this.rootView = rootView;
    this.TvUsingCallDurationTitle = TvUsingCallDurationTitle;
    this.TvUsingCallDurationUse = TvUsingCallDurationUse;
    this.TvUsingCallDurationUseBar = TvUsingCallDurationUseBar;
    this.TvUsingContent = TvUsingContent;
    this.TvUsingDayDuration = TvUsingDayDuration;
    this.TvUsingDayDurationTitle = TvUsingDayDurationTitle;
    this.TvUsingFlowDuration = TvUsingFlowDuration;
    this.TvUsingFlowDurationUse = TvUsingFlowDurationUse;
    this.TvUsingFlowDurationUseBar = TvUsingFlowDurationUseBar;
    this.TvUsingSmsDuration = TvUsingSmsDuration;
    this.TvUsingSmsDurationTitle = TvUsingSmsDurationTitle;
    this.TvUsingTitle = TvUsingTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout; it is the same view
   * that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root gets none
   * from its XML until a container it is added to supplies defaults.
   */
  @NonNull
  public static DeviceFragmentStatusListItemUsingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentStatusListItemUsingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is never asked to attach, so parent's layout params apply to
    // the root even when attachToParent is false, and the call returns the layout root itself
    // rather than parent.
    View root = inflater.inflate(R.layout.device_fragment_status_list_item_using, parent, false);
    // Attaching here by hand keeps bind working on the inflated root; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentStatusListItemUsingBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // For example, with both _tv_using_content and _tv_using_title absent, the break at
    // _tv_using_content comes first, so only that name reaches the message.
    missingId: {
      id = R.id._tv_using_call_duration_title;
      TextView TvUsingCallDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingCallDurationTitle == null) {
        break missingId;
      }

      id = R.id._tv_using_call_duration_use;
      TextView TvUsingCallDurationUse = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingCallDurationUse == null) {
        break missingId;
      }

      id = R.id._tv_using_call_duration_use_bar;
      // The generic lookup result is assigned to TrafficBar, so a view of another class at this id
      // throws ClassCastException here instead of breaking out to the missing-view report.
      TrafficBar TvUsingCallDurationUseBar = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingCallDurationUseBar == null) {
        break missingId;
      }

      id = R.id._tv_using_content;
      TextView TvUsingContent = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingContent == null) {
        break missingId;
      }

      id = R.id._tv_using_day_duration;
      TextView TvUsingDayDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingDayDuration == null) {
        break missingId;
      }

      id = R.id._tv_using_day_duration_title;
      TextView TvUsingDayDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingDayDurationTitle == null) {
        break missingId;
      }

      id = R.id._tv_using_flow_duration;
      TextView TvUsingFlowDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingFlowDuration == null) {
        break missingId;
      }

      id = R.id._tv_using_flow_duration_use;
      TextView TvUsingFlowDurationUse = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingFlowDurationUse == null) {
        break missingId;
      }

      id = R.id._tv_using_flow_duration_use_bar;
      TrafficBar TvUsingFlowDurationUseBar = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingFlowDurationUseBar == null) {
        break missingId;
      }

      id = R.id._tv_using_sms_duration;
      TextView TvUsingSmsDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingSmsDuration == null) {
        break missingId;
      }

      id = R.id._tv_using_sms_duration_title;
      TextView TvUsingSmsDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingSmsDurationTitle == null) {
        break missingId;
      }

      id = R.id._tv_using_title;
      TextView TvUsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DeviceFragmentStatusListItemUsingBinding((ConstraintLayout) rootView,
          TvUsingCallDurationTitle, TvUsingCallDurationUse, TvUsingCallDurationUseBar,
          TvUsingContent, TvUsingDayDuration, TvUsingDayDurationTitle, TvUsingFlowDuration,
          TvUsingFlowDurationUse, TvUsingFlowDurationUseBar, TvUsingSmsDuration,
          TvUsingSmsDurationTitle, TvUsingTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message reads "Missing
    // required view with ID: …:id/_tv_using_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
