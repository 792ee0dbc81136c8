/*
 * Holds typed references to the children of the device_layout_header_mogo_detail_normal layout so
 * callers reach them without repeated id lookups. You can call inflate, which builds the tree and
 * hands its root to bind, or you can call bind directly on a root that already exists. bind
 * resolves every child id in a fixed order and calls the private constructor only when all of them
 * are found. The first absent id ends the lookup and is reported through a NullPointerException
 * naming that resource, so a binding is either complete or never created. Its fields always point
 * into the single tree passed to bind.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.TrafficBar;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

/**
 * getRoot returns the LinearLayout at the top of the tree, and every public field is final and
 * non-null once construction finishes.
 */
public final class DeviceLayoutHeaderMogoDetailNormalBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; it is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ClyFlux;

  @NonNull
  public final RelativeLayout ClyNormal;

  @NonNull
  public final LinearLayout CslyNormal;

  @NonNull
  public final LinearLayout LlyExpiryTime;

  @NonNull
  public final LinearLayout LlyNoEnoughIpoint;

  @NonNull
  public final RelativeLayout LlyRemain;

  @NonNull
  public final LinearLayout LlyUnlimited;

  @NonNull
  public final LinearLayout LlyUpdateTime;

  @NonNull
  public final CommonLoadingView LoadingFlux;

  /**
   * Unlike the other fields this holds a nested binding rather than a View, because bind wraps the
   * found child with DeviceLayoutGetFluxUnsupportBinding.bind; that child's views are reached
   * through this object.
   */
  @NonNull
  public final DeviceLayoutGetFluxUnsupportBinding LyUnsupport;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View Spacing;

  @NonNull
  public final TrafficBar TrafficBar;

  @NonNull
  public final TextView TvExpiryTime;

  @NonNull
  public final SuperTextView TvFlux;

  @NonNull
  public final SuperTextView TvFluxUsed;

  @NonNull
  public final TextView TvFuxTotal;

  @NonNull
  public final TextView TvGo2charge;

  @NonNull
  public final TextView TvIpointBalance;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvTotalLow;

  @NonNull
  public final TextView TvUnit;

  @NonNull
  public final SuperTextView TvUnlimit;

  @NonNull
  public final TextView TvUnlimited;

  @NonNull
  public final TextView TvUpdateTime;

  @NonNull
  public final TextView TvUsing;

  @NonNull
  public final SuperTextView tvBoostPackAdded;

  @NonNull
  public final TextView tvFluxUsedSlash;

  @NonNull
  public final TextView tvMogoRemainTitle;

  private DeviceLayoutHeaderMogoDetailNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ClyFlux, @NonNull RelativeLayout ClyNormal,
      @NonNull LinearLayout CslyNormal, @NonNull LinearLayout LlyExpiryTime,
      @NonNull LinearLayout LlyNoEnoughIpoint, @NonNull RelativeLayout LlyRemain,
      @NonNull LinearLayout LlyUnlimited, @NonNull LinearLayout LlyUpdateTime,
      @NonNull CommonLoadingView LoadingFlux,
      @NonNull DeviceLayoutGetFluxUnsupportBinding LyUnsupport, @NonNull View Spacing,
      @NonNull TrafficBar TrafficBar, @NonNull TextView TvExpiryTime,
      @NonNull SuperTextView TvFlux, @NonNull SuperTextView TvFluxUsed,
      @NonNull TextView TvFuxTotal, @NonNull TextView TvGo2charge,
      @NonNull TextView TvIpointBalance, @NonNull TextView TvPackageName,
      @NonNull TextView TvTotalLow, @NonNull TextView TvUnit, @NonNull SuperTextView TvUnlimit,
      @NonNull TextView TvUnlimited, @NonNull TextView TvUpdateTime, @NonNull TextView TvUsing,
      @NonNull SuperTextView tvBoostPackAdded, @NonNull TextView tvFluxUsedSlash,
      @NonNull TextView tvMogoRemainTitle) {
    this.rootView = rootView;
    this.ClyFlux = ClyFlux;
    this.ClyNormal = ClyNormal;
    this.CslyNormal = CslyNormal;
    this.LlyExpiryTime = LlyExpiryTime;
    this.LlyNoEnoughIpoint = LlyNoEnoughIpoint;
    this.LlyRemain = LlyRemain;
    this.LlyUnlimited = LlyUnlimited;
    this.LlyUpdateTime = LlyUpdateTime;
    this.LoadingFlux = LoadingFlux;
    this.LyUnsupport = LyUnsupport;
    this.Spacing = Spacing;
    this.TrafficBar = TrafficBar;
    this.TvExpiryTime = TvExpiryTime;
    this.TvFlux = TvFlux;
    this.TvFluxUsed = TvFluxUsed;
    this.TvFuxTotal = TvFuxTotal;
    this.TvGo2charge = TvGo2charge;
    this.TvIpointBalance = TvIpointBalance;
    this.TvPackageName = TvPackageName;
    this.TvTotalLow = TvTotalLow;
    this.TvUnit = TvUnit;
    this.TvUnlimit = TvUnlimit;
    this.TvUnlimited = TvUnlimited;
    this.TvUpdateTime = TvUpdateTime;
    this.TvUsing = TvUsing;
    this.tvBoostPackAdded = tvBoostPackAdded;
    this.tvFluxUsedSlash = tvFluxUsedSlash;
    this.tvMogoRemainTitle = tvMogoRemainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind, never the parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static DeviceLayoutHeaderMogoDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutHeaderMogoDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false makes
    // inflate return the header's own root rather than parent.
    View root = inflater.inflate(R.layout.device_layout_header_mogo_detail_normal, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Each id is searched under rootView with ViewBindings.findChildViewById, which returns null
   * when no child carries it. The result is assigned to a local of the field's type, so a child
   * with the right id but another view class fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static DeviceLayoutHeaderMogoDetailNormalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both _cly_flux and _tv_unit are absent, id
      // still holds R.id._cly_flux at the break, and the later ids are never searched.
      id = R.id._cly_flux;
      LinearLayout ClyFlux = ViewBindings.findChildViewById(rootView, id);
      if (ClyFlux == null) {
        break missingId;
      }

      id = R.id._cly_normal;
      RelativeLayout ClyNormal = ViewBindings.findChildViewById(rootView, id);
      if (ClyNormal == null) {
        break missingId;
      }

      id = R.id._csly_normal;
      LinearLayout CslyNormal = ViewBindings.findChildViewById(rootView, id);
      if (CslyNormal == null) {
        break missingId;
      }

      id = R.id._lly_expiry_time;
      LinearLayout LlyExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyExpiryTime == null) {
        break missingId;
      }

      id = R.id._lly_no_enough_ipoint;
      LinearLayout LlyNoEnoughIpoint = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoEnoughIpoint == null) {
        break missingId;
      }

      id = R.id._lly_remain;
      RelativeLayout LlyRemain = ViewBindings.findChildViewById(rootView, id);
      if (LlyRemain == null) {
        break missingId;
      }

      id = R.id._lly_unlimited;
      LinearLayout LlyUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (LlyUnlimited == null) {
        break missingId;
      }

      id = R.id._lly_update_time;
      LinearLayout LlyUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyUpdateTime == null) {
        break missingId;
      }

      id = R.id._loading_flux;
      CommonLoadingView LoadingFlux = ViewBindings.findChildViewById(rootView, id);
      if (LoadingFlux == null) {
        break missingId;
      }

      id = R.id._ly_unsupport;
      // Found as a plain View first, so the null check runs before the nested bind is given it.
      View LyUnsupport = ViewBindings.findChildViewById(rootView, id);
      if (LyUnsupport == null) {
        break missingId;
      }
      // The nested binding is built from the found child only, so its own lookups are confined to
      // that subtree.
      DeviceLayoutGetFluxUnsupportBinding binding_LyUnsupport = DeviceLayoutGetFluxUnsupportBinding.bind(LyUnsupport);

      id = R.id._spacing;
      View Spacing = ViewBindings.findChildViewById(rootView, id);
      if (Spacing == null) {
        break missingId;
      }

      id = R.id._traffic_bar;
      TrafficBar TrafficBar = ViewBindings.findChildViewById(rootView, id);
      if (TrafficBar == null) {
        break missingId;
      }

      id = R.id._tv_expiry_time;
      TextView TvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (TvExpiryTime == null) {
        break missingId;
      }

      id = R.id._tv_flux;
      SuperTextView TvFlux = ViewBindings.findChildViewById(rootView, id);
      if (TvFlux == null) {
        break missingId;
      }

      id = R.id._tv_flux_used;
      SuperTextView TvFluxUsed = ViewBindings.findChildViewById(rootView, id);
      if (TvFluxUsed == null) {
        break missingId;
      }

      id = R.id._tv_fux_total;
      TextView TvFuxTotal = ViewBindings.findChildViewById(rootView, id);
      if (TvFuxTotal == null) {
        break missingId;
      }

      id = R.id._tv_go2charge;
      TextView TvGo2charge = ViewBindings.findChildViewById(rootView, id);
      if (TvGo2charge == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_balance;
      TextView TvIpointBalance = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointBalance == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_total_low;
      TextView TvTotalLow = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalLow == null) {
        break missingId;
      }

      id = R.id._tv_unit;
      TextView TvUnit = ViewBindings.findChildViewById(rootView, id);
      if (TvUnit == null) {
        break missingId;
      }

      id = R.id._tv_unlimit;
      SuperTextView TvUnlimit = ViewBindings.findChildViewById(rootView, id);
      if (TvUnlimit == null) {
        break missingId;
      }

      id = R.id._tv_unlimited;
      TextView TvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (TvUnlimited == null) {
        break missingId;
      }

      id = R.id._tv_update_time;
      TextView TvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (TvUpdateTime == null) {
        break missingId;
      }

      id = R.id._tv_using;
      TextView TvUsing = ViewBindings.findChildViewById(rootView, id);
      if (TvUsing == null) {
        break missingId;
      }

      // These last three ids lack the leading underscore the others use; each R.id name must match
      // the layout exactly, or the lookup returns null and bind throws.
      id = R.id.tv_boost_pack_added;
      SuperTextView tvBoostPackAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostPackAdded == null) {
        break missingId;
      }

      id = R.id.tv_flux_used_slash;
      TextView tvFluxUsedSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFluxUsedSlash == null) {
        break missingId;
      }

      id = R.id.tv_mogo_remain_title;
      TextView tvMogoRemainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMogoRemainTitle == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast assumes rootView is a LinearLayout;
      // any other class throws ClassCastException here, even though every child was found.
      return new DeviceLayoutHeaderMogoDetailNormalBinding((LinearLayout) rootView, ClyFlux,
          ClyNormal, CslyNormal, LlyExpiryTime, LlyNoEnoughIpoint, LlyRemain, LlyUnlimited,
          LlyUpdateTime, LoadingFlux, binding_LyUnsupport, Spacing, TrafficBar, TvExpiryTime,
          TvFlux, TvFluxUsed, TvFuxTotal, TvGo2charge, TvIpointBalance, TvPackageName, TvTotalLow,
          TvUnit, TvUnlimit, TvUnlimited, TvUpdateTime, TvUsing, tvBoostPackAdded, tvFluxUsedSlash,
          tvMogoRemainTitle);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name, so a missing _tv_unit gives a message ending in id/_tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and no partly filled
    // binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
