/*
 * Holds typed references to the children of the device_layout_header_visa_detail_normal layout.
 * You can call inflate, which builds the tree and passes the root to bind, or you can call bind
 * directly on an existing root. bind searches 18 required child ids in a fixed order, and it
 * creates the object through the private constructor only when every one is present. The first
 * missing id ends the search and is thrown as a NullPointerException carrying that resource name.
 * The object keeps only these final references, all into the one tree given to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.TrafficBar;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

/**
 * getRoot returns the top LinearLayout, and no field is ever null on a returned instance.
 */
public final class DeviceLayoutHeaderVisaDetailNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlyCurrLocation;

  @NonNull
  public final LinearLayout LlyNormal;

  @NonNull
  public final LinearLayout LlyPcakageStaus;

  /**
   * Typed LinearLayout here, while the same _lly_remain id is a RelativeLayout in the mogo normal
   * header; each binding's types follow its own layout.
   */
  @NonNull
  public final LinearLayout LlyRemain;

  @NonNull
  public final LinearLayout LlyUnlimited;

  @NonNull
  public final LinearLayout LlyUpdateTime;

  @NonNull
  public final CommonLoadingView LoadingFlux;

  @NonNull
  public final TrafficBar TrafficBar;

  @NonNull
  public final SuperTextView TvFlux;

  @NonNull
  public final TextView TvLocation;

  @NonNull
  public final TextView TvPackageName;

  /**
   * An ImageView, so only image and View methods are available on it, not TextView ones.
   */
  @NonNull
  public final ImageView TvRefreshLocation;

  @NonNull
  public final TextView TvSwitch;

  @NonNull
  public final TextView TvTipVisaUnlimited;

  @NonNull
  public final TextView TvUnit;

  @NonNull
  public final SuperTextView TvUnlimit;

  @NonNull
  public final TextView TvUpdateTime;

  @NonNull
  public final TextView TvUsing;

  /**
   * Private; bind calls it only after all 18 lookups returned non-null views.
   */
  private DeviceLayoutHeaderVisaDetailNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlyCurrLocation, @NonNull LinearLayout LlyNormal,
      @NonNull LinearLayout LlyPcakageStaus, @NonNull LinearLayout LlyRemain,
      @NonNull LinearLayout LlyUnlimited, @NonNull LinearLayout LlyUpdateTime,
      @NonNull CommonLoadingView LoadingFlux, @NonNull TrafficBar TrafficBar,
      @NonNull SuperTextView TvFlux, @NonNull TextView TvLocation, @NonNull TextView TvPackageName,
      @NonNull ImageView TvRefreshLocation, @NonNull TextView TvSwitch,
      @NonNull TextView TvTipVisaUnlimited, @NonNull TextView TvUnit,
      @NonNull SuperTextView TvUnlimit, @NonNull TextView TvUpdateTime,
      @NonNull TextView TvUsing) {
    this.rootView = rootView;
    this.LlyCurrLocation = LlyCurrLocation;
    this.LlyNormal = LlyNormal;
    this.LlyPcakageStaus = LlyPcakageStaus;
    this.LlyRemain = LlyRemain;
    this.LlyUnlimited = LlyUnlimited;
    this.LlyUpdateTime = LlyUpdateTime;
    this.LoadingFlux = LoadingFlux;
    this.TrafficBar = TrafficBar;
    this.TvFlux = TvFlux;
    this.TvLocation = TvLocation;
    this.TvPackageName = TvPackageName;
    this.TvRefreshLocation = TvRefreshLocation;
    this.TvSwitch = TvSwitch;
    this.TvTipVisaUnlimited = TvTipVisaUnlimited;
    this.TvUnit = TvUnit;
    this.TvUnlimit = TvUnlimit;
    this.TvUpdateTime = TvUpdateTime;
    this.TvUsing = TvUsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static DeviceLayoutHeaderVisaDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutHeaderVisaDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create matching layout params, and false makes the call return the
    // inflated root itself.
    View root = inflater.inflate(R.layout.device_layout_header_visa_detail_normal, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, and the add happens before bind validates the
      // children.
      parent.addView(root);
    }
    // If bind throws, a root added above stays in parent.
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutHeaderVisaDetailNormalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order sets the reported id: with both _lly_curr_location and _tv_using absent, the
      // exception names _lly_curr_location and the rest are never searched.
      id = R.id._lly_curr_location;
      LinearLayout LlyCurrLocation = ViewBindings.findChildViewById(rootView, id);
      if (LlyCurrLocation == null) {
        break missingId;
      }

      id = R.id._lly_normal;
      LinearLayout LlyNormal = ViewBindings.findChildViewById(rootView, id);
      if (LlyNormal == null) {
        break missingId;
      }

      id = R.id._lly_pcakage_staus;
      LinearLayout LlyPcakageStaus = ViewBindings.findChildViewById(rootView, id);
      if (LlyPcakageStaus == null) {
        break missingId;
      }

      id = R.id._lly_remain;
      LinearLayout LlyRemain = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id._traffic_bar;
      // TrafficBar and CommonLoadingView come from the common widget package, so the layout must
      // declare those exact classes for these assignments to succeed.
      TrafficBar TrafficBar = ViewBindings.findChildViewById(rootView, id);
      if (TrafficBar == null) {
        break missingId;
      }

      id = R.id._tv_flux;
      SuperTextView TvFlux = ViewBindings.findChildViewById(rootView, id);
      if (TvFlux == null) {
        break missingId;
      }

      id = R.id._tv_location;
      TextView TvLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvLocation == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_refresh_location;
      // findChildViewById returns the view cast to ImageView at this assignment, so an id bound to
      // another class throws ClassCastException instead of reaching the missing-view path.
      ImageView TvRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvRefreshLocation == null) {
        break missingId;
      }

      id = R.id._tv_switch;
      TextView TvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (TvSwitch == null) {
        break missingId;
      }

      id = R.id._tv_tip_visa_unlimited;
      TextView TvTipVisaUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (TvTipVisaUnlimited == null) {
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

      // Reached only when all 18 lookups succeeded; the LinearLayout cast throws
      // ClassCastException if rootView is any other class.
      return new DeviceLayoutHeaderVisaDetailNormalBinding((LinearLayout) rootView, LlyCurrLocation,
          LlyNormal, LlyPcakageStaus, LlyRemain, LlyUnlimited, LlyUpdateTime, LoadingFlux,
          TrafficBar, TvFlux, TvLocation, TvPackageName, TvRefreshLocation, TvSwitch,
          TvTipVisaUnlimited, TvUnit, TvUnlimit, TvUpdateTime, TvUsing);
    }
    // Runs only after a break, while id still holds the failed lookup; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException ends bind, so callers never receive a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
