/*
 * Gives typed, non-null references to the views of layout device_layout_header_visa_detail_unable.
 * Both inflate overloads build the tree from that layout and pass its root to bind. bind looks up
 * each required child by id and either returns a fully populated instance or throws, naming the
 * first missing view. An instance never changes after construction, because the root and all
 * thirteen child references are final.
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
import com.zenrelor.device.R;

public final class DeviceLayoutHeaderVisaDetailUnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlyNoActivePackage;

  @NonNull
  public final LinearLayout LlyNoArrive;

  @NonNull
  public final LinearLayout LlyNoPackage;

  @NonNull
  public final LinearLayout LlyPcakageStaus;

  @NonNull
  public final LinearLayout LlyUpdateTime;

  @NonNull
  public final TextView TvCurLocation;

  @NonNull
  public final SuperTextView TvFlux;

  @NonNull
  public final SuperTextView TvFlux2;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvTipCurLocation;

  @NonNull
  public final TextView TvTipNoArrival;

  @NonNull
  public final TextView TvUpdateTime;

  @NonNull
  public final TextView TvUsing;

  /**
   * Private, so bind is the only caller; it stores the references without checking them and relies
   * on bind having already rejected every null.
   */
  private DeviceLayoutHeaderVisaDetailUnableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlyNoActivePackage, @NonNull LinearLayout LlyNoArrive,
      @NonNull LinearLayout LlyNoPackage, @NonNull LinearLayout LlyPcakageStaus,
      @NonNull LinearLayout LlyUpdateTime, @NonNull TextView TvCurLocation,
      @NonNull SuperTextView TvFlux, @NonNull SuperTextView TvFlux2,
      @NonNull TextView TvPackageName, @NonNull TextView TvTipCurLocation,
      @NonNull TextView TvTipNoArrival, @NonNull TextView TvUpdateTime, @NonNull TextView TvUsing) {
    this.rootView = rootView;
    this.LlyNoActivePackage = LlyNoActivePackage;
    this.LlyNoArrive = LlyNoArrive;
    this.LlyNoPackage = LlyNoPackage;
    this.LlyPcakageStaus = LlyPcakageStaus;
    this.LlyUpdateTime = LlyUpdateTime;
    this.TvCurLocation = TvCurLocation;
    this.TvFlux = TvFlux;
    this.TvFlux2 = TvFlux2;
    this.TvPackageName = TvPackageName;
    this.TvTipCurLocation = TvTipCurLocation;
    this.TvTipNoArrival = TvTipNoArrival;
    this.TvUpdateTime = TvUpdateTime;
    this.TvUsing = TvUsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutHeaderVisaDetailUnableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutHeaderVisaDetailUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated root, which bind needs,
    // rather than the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.device_layout_header_visa_detail_unable, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutHeaderVisaDetailUnableBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id just tried. Lookups run in field order, so if _lly_no_active_package and
    // _tv_using are both absent, only _lly_no_active_package is reported.
    missingId: {
      id = R.id._lly_no_active_package;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException.
      LinearLayout LlyNoActivePackage = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoActivePackage == null) {
        break missingId;
      }

      id = R.id._lly_no_arrive;
      LinearLayout LlyNoArrive = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoArrive == null) {
        break missingId;
      }

      id = R.id._lly_no_package;
      LinearLayout LlyNoPackage = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoPackage == null) {
        break missingId;
      }

      id = R.id._lly_pcakage_staus;
      LinearLayout LlyPcakageStaus = ViewBindings.findChildViewById(rootView, id);
      if (LlyPcakageStaus == null) {
        break missingId;
      }

      id = R.id._lly_update_time;
      LinearLayout LlyUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (LlyUpdateTime == null) {
        break missingId;
      }

      id = R.id._tv_cur_location;
      TextView TvCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvCurLocation == null) {
        break missingId;
      }

      id = R.id._tv_flux;
      SuperTextView TvFlux = ViewBindings.findChildViewById(rootView, id);
      if (TvFlux == null) {
        break missingId;
      }

      id = R.id._tv_flux2;
      SuperTextView TvFlux2 = ViewBindings.findChildViewById(rootView, id);
      if (TvFlux2 == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_tip_cur_location;
      TextView TvTipCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvTipCurLocation == null) {
        break missingId;
      }

      id = R.id._tv_tip_no_arrival;
      TextView TvTipNoArrival = ViewBindings.findChildViewById(rootView, id);
      if (TvTipNoArrival == null) {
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

      // Reached only when all thirteen lookups succeeded, so every constructor argument is
      // non-null.
      return new DeviceLayoutHeaderVisaDetailUnableBinding((LinearLayout) rootView,
          LlyNoActivePackage, LlyNoArrive, LlyNoPackage, LlyPcakageStaus, LlyUpdateTime,
          TvCurLocation, TvFlux, TvFlux2, TvPackageName, TvTipCurLocation, TvTipNoArrival,
          TvUpdateTime, TvUsing);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
