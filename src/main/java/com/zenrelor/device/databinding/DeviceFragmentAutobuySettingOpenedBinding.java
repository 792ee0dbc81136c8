/*
 * Keeps references to a LinearLayout root and ten required children, four LinearLayout sections
 * and six TextViews, for one layout. Control always ends in bind, whether it starts from inflate
 * or from a caller that already has the root view. bind resolves the children one after another
 * and either returns a fully populated object or throws naming the first absent one. The fields
 * are public and final, so callers read the views directly and cannot reassign them.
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

import com.zenrelor.device.R;

public final class DeviceFragmentAutobuySettingOpenedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlyCardExp;

  @NonNull
  public final LinearLayout LlyCoverageFee;

  @NonNull
  public final LinearLayout LlyHistory;

  @NonNull
  public final LinearLayout LlyTermsConditions;

  @NonNull
  public final TextView TvEndTime;

  @NonNull
  public final TextView TvRenewalNow;

  @NonNull
  public final TextView TvStartTime;

  @NonNull
  public final TextView TvSubscribeDay;

  @NonNull
  public final TextView TvSubscribeMode;

  @NonNull
  public final TextView TvUnsubscribe;

  /**
   * The constructor is only reached from bind after all ten lookups succeed, which is what makes
   * the NonNull markings on the public fields hold.
   */
  private DeviceFragmentAutobuySettingOpenedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlyCardExp, @NonNull LinearLayout LlyCoverageFee,
      @NonNull LinearLayout LlyHistory, @NonNull LinearLayout LlyTermsConditions,
      @NonNull TextView TvEndTime, @NonNull TextView TvRenewalNow, @NonNull TextView TvStartTime,
      @NonNull TextView TvSubscribeDay, @NonNull TextView TvSubscribeMode,
      @NonNull TextView TvUnsubscribe) {
    this.rootView = rootView;
    this.LlyCardExp = LlyCardExp;
    this.LlyCoverageFee = LlyCoverageFee;
    this.LlyHistory = LlyHistory;
    this.LlyTermsConditions = LlyTermsConditions;
    this.TvEndTime = TvEndTime;
    this.TvRenewalNow = TvRenewalNow;
    this.TvStartTime = TvStartTime;
    this.TvSubscribeDay = TvSubscribeDay;
    this.TvSubscribeMode = TvSubscribeMode;
    this.TvUnsubscribe = TvUnsubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentAutobuySettingOpenedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload yields a detached root with no parent layout parameters. The caller must add
    // it to a hierarchy itself, for example by returning getRoot from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentAutobuySettingOpenedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, because with true it would return parent
    // instead of the new root and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.device_fragment_autobuy_setting_opened, parent, false);
    if (attachToParent) {
      // This adds the view as the parent's last child. It throws if attachToParent is true while
      // parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentAutobuySettingOpenedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If any lookup comes back null, the labeled break leaves this block with id set to that
    // view's resource id. The code after the block then reports that id.
    missingId: {
      // Lookups run in field order, so only the first absent view is reported. For example, if
      // _lly_card_exp through _lly_terms_conditions exist but _tv_end_time does not, the message
      // names _tv_end_time even if later views are also absent.
      id = R.id._lly_card_exp;
      LinearLayout LlyCardExp = ViewBindings.findChildViewById(rootView, id);
      if (LlyCardExp == null) {
        break missingId;
      }

      id = R.id._lly_coverage_fee;
      LinearLayout LlyCoverageFee = ViewBindings.findChildViewById(rootView, id);
      if (LlyCoverageFee == null) {
        break missingId;
      }

      id = R.id._lly_history;
      LinearLayout LlyHistory = ViewBindings.findChildViewById(rootView, id);
      if (LlyHistory == null) {
        break missingId;
      }

      id = R.id._lly_terms_conditions;
      LinearLayout LlyTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (LlyTermsConditions == null) {
        break missingId;
      }

      id = R.id._tv_end_time;
      TextView TvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (TvEndTime == null) {
        break missingId;
      }

      id = R.id._tv_renewal_now;
      TextView TvRenewalNow = ViewBindings.findChildViewById(rootView, id);
      if (TvRenewalNow == null) {
        break missingId;
      }

      id = R.id._tv_start_time;
      TextView TvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (TvStartTime == null) {
        break missingId;
      }

      id = R.id._tv_subscribe_day;
      TextView TvSubscribeDay = ViewBindings.findChildViewById(rootView, id);
      if (TvSubscribeDay == null) {
        break missingId;
      }

      id = R.id._tv_subscribe_mode;
      TextView TvSubscribeMode = ViewBindings.findChildViewById(rootView, id);
      if (TvSubscribeMode == null) {
        break missingId;
      }

      id = R.id._tv_unsubscribe;
      TextView TvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (TvUnsubscribe == null) {
        break missingId;
      }

      // The root is cast without checking, so a root of another type throws ClassCastException at
      // this point.
      return new DeviceFragmentAutobuySettingOpenedBinding((LinearLayout) rootView, LlyCardExp,
          LlyCoverageFee, LlyHistory, LlyTermsConditions, TvEndTime, TvRenewalNow, TvStartTime,
          TvSubscribeDay, TvSubscribeMode, TvUnsubscribe);
    }
    // The id is turned into a full "package:type/entry" string so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
