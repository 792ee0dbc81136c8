/*
 * Holds a FrameLayout root and thirteen required children of one layout. They include a
 * CommonLoadingView, a RecyclerView, and several TextView and SuperTextView labels. Callers obtain
 * an instance from inflate, which inflates the layout and forwards the root, or from bind with a
 * root they already have. bind checks each child in declaration order and fails fast on the first
 * one absent. Once built, the object only hands out the stored references and changes nothing
 * about the views.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceFragmentAutobuySettingUnopenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LlyIntroSettings;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final RecyclerView RcvDays;

  @NonNull
  public final TextView TvBusinessRules;

  @NonNull
  public final SuperTextView TvBusinessRulesTitle;

  @NonNull
  public final SuperTextView TvCoverageFee;

  @NonNull
  public final SuperTextView TvHistory;

  @NonNull
  public final TextView TvProductIntro;

  @NonNull
  public final SuperTextView TvProductIntroTitle;

  @NonNull
  public final TextView TvSelectPeriodTip;

  @NonNull
  public final SuperTextView TvTermsConditions;

  @NonNull
  public final TextView TvTipSelDay;

  @NonNull
  public final TextView TvViewMoreRules;

  /**
   * The constructor is private, and bind calls it only after every lookup succeeds, so none of the
   * thirteen public fields is ever null.
   */
  private DeviceFragmentAutobuySettingUnopenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LlyIntroSettings, @NonNull CommonLoadingView LoadingView,
      @NonNull RecyclerView RcvDays, @NonNull TextView TvBusinessRules,
      @NonNull SuperTextView TvBusinessRulesTitle, @NonNull SuperTextView TvCoverageFee,
      @NonNull SuperTextView TvHistory, @NonNull TextView TvProductIntro,
      @NonNull SuperTextView TvProductIntroTitle, @NonNull TextView TvSelectPeriodTip,
      @NonNull SuperTextView TvTermsConditions, @NonNull TextView TvTipSelDay,
      @NonNull TextView TvViewMoreRules) {
    this.rootView = rootView;
    this.LlyIntroSettings = LlyIntroSettings;
    this.LoadingView = LoadingView;
    this.RcvDays = RcvDays;
    this.TvBusinessRules = TvBusinessRules;
    this.TvBusinessRulesTitle = TvBusinessRulesTitle;
    this.TvCoverageFee = TvCoverageFee;
    this.TvHistory = TvHistory;
    this.TvProductIntro = TvProductIntro;
    this.TvProductIntroTitle = TvProductIntroTitle;
    this.TvSelectPeriodTip = TvSelectPeriodTip;
    this.TvTermsConditions = TvTermsConditions;
    this.TvTipSelDay = TvTipSelDay;
    this.TvViewMoreRules = TvViewMoreRules;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentAutobuySettingUnopenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentAutobuySettingUnopenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, so this call returns the new root, the view that bind must
    // search, rather than the parent.
    View root = inflater.inflate(R.layout.device_fragment_autobuy_setting_unopen, parent, false);
    if (attachToParent) {
      // This attaches after inflating so that bind still receives the layout root. It requires
      // parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentAutobuySettingUnopenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each null lookup jumps out of this labeled block with id left at the failed resource.
    // Control then skips the constructor call and reaches the exception below.
    missingId: {
      // The order of these lookups decides which view is reported when several are absent. For
      // example, if both _rcv_days and _tv_history are absent, _rcv_days is reported because it is
      // checked third and _tv_history seventh.
      id = R.id._lly_intro_settings;
      LinearLayout LlyIntroSettings = ViewBindings.findChildViewById(rootView, id);
      if (LlyIntroSettings == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._rcv_days;
      RecyclerView RcvDays = ViewBindings.findChildViewById(rootView, id);
      if (RcvDays == null) {
        break missingId;
      }

      id = R.id._tv_business_rules;
      TextView TvBusinessRules = ViewBindings.findChildViewById(rootView, id);
      if (TvBusinessRules == null) {
        break missingId;
      }

      id = R.id._tv_business_rules_title;
      SuperTextView TvBusinessRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvBusinessRulesTitle == null) {
        break missingId;
      }

      id = R.id._tv_coverage_fee;
      SuperTextView TvCoverageFee = ViewBindings.findChildViewById(rootView, id);
      if (TvCoverageFee == null) {
        break missingId;
      }

      id = R.id._tv_history;
      SuperTextView TvHistory = ViewBindings.findChildViewById(rootView, id);
      if (TvHistory == null) {
        break missingId;
      }

      id = R.id._tv_product_intro;
      TextView TvProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (TvProductIntro == null) {
        break missingId;
      }

      id = R.id._tv_product_intro_title;
      SuperTextView TvProductIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvProductIntroTitle == null) {
        break missingId;
      }

      id = R.id._tv_select_period_tip;
      TextView TvSelectPeriodTip = ViewBindings.findChildViewById(rootView, id);
      if (TvSelectPeriodTip == null) {
        break missingId;
      }

      id = R.id._tv_terms_conditions;
      SuperTextView TvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (TvTermsConditions == null) {
        break missingId;
      }

      id = R.id._tv_tip_sel_day;
      TextView TvTipSelDay = ViewBindings.findChildViewById(rootView, id);
      if (TvTipSelDay == null) {
        break missingId;
      }

      id = R.id._tv_view_more_rules;
      TextView TvViewMoreRules = ViewBindings.findChildViewById(rootView, id);
      if (TvViewMoreRules == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so passing a root of any other type throws
      // ClassCastException here, after all thirteen lookups have passed.
      return new DeviceFragmentAutobuySettingUnopenBinding((FrameLayout) rootView,
          LlyIntroSettings, LoadingView, RcvDays, TvBusinessRules, TvBusinessRulesTitle,
          TvCoverageFee, TvHistory, TvProductIntro, TvProductIntroTitle, TvSelectPeriodTip,
          TvTermsConditions, TvTipSelDay, TvViewMoreRules);
    }
    // The numeric id is mapped back to its "package:type/entry" name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partial binding and need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
