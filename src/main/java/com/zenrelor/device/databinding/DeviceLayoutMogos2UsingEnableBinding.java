/*
 * Gives typed, non-null references to the fourteen child views of layout
 * device_layout_mogos2_using_enable, including a TrafficBar from the common widget package and two
 * SuperTextView instances. The inflate overloads create the tree and delegate to bind, which
 * checks each required id in turn. bind either constructs an immutable instance or throws, naming
 * the first id it could not find. Callers reach the views through the public final fields and the
 * ConstraintLayout through getRoot.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.TrafficBar;
import com.zenrelor.device.R;

public final class DeviceLayoutMogos2UsingEnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CslyFluxContainer;

  @NonNull
  public final ConstraintLayout CslyResidual;

  @NonNull
  public final LinearLayout LlyUnlimited;

  /**
   * This field shares its name with its type. In an ambiguous context such as TrafficBar.x inside
   * this class, Java resolves the name to the variable, not to the class.
   */
  @NonNull
  public final TrafficBar TrafficBar;

  @NonNull
  public final SuperTextView TvFlux;

  @NonNull
  public final TextView TvFluxUsed;

  @NonNull
  public final TextView TvMb;

  @NonNull
  public final TextView TvOrderEndTime;

  @NonNull
  public final TextView TvPkgName;

  @NonNull
  public final TextView TvRefreshTime;

  @NonNull
  public final TextView TvRemaining;

  @NonNull
  public final SuperTextView TvUnlimited1;

  @NonNull
  public final TextView TvUnlimited2;

  @NonNull
  public final View vMargin16;

  /**
   * Private; only bind calls it, and only after each of the fourteen lookups has returned a
   * non-null view.
   */
  private DeviceLayoutMogos2UsingEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CslyFluxContainer, @NonNull ConstraintLayout CslyResidual,
      @NonNull LinearLayout LlyUnlimited, @NonNull TrafficBar TrafficBar,
      @NonNull SuperTextView TvFlux, @NonNull TextView TvFluxUsed, @NonNull TextView TvMb,
      @NonNull TextView TvOrderEndTime, @NonNull TextView TvPkgName, @NonNull TextView TvRefreshTime,
      @NonNull TextView TvRemaining, @NonNull SuperTextView TvUnlimited1,
      @NonNull TextView TvUnlimited2, @NonNull View vMargin16) {
    this.rootView = rootView;
    this.CslyFluxContainer = CslyFluxContainer;
    this.CslyResidual = CslyResidual;
    this.LlyUnlimited = LlyUnlimited;
    this.TrafficBar = TrafficBar;
    this.TvFlux = TvFlux;
    this.TvFluxUsed = TvFluxUsed;
    this.TvMb = TvMb;
    this.TvOrderEndTime = TvOrderEndTime;
    this.TvPkgName = TvPkgName;
    this.TvRefreshTime = TvRefreshTime;
    this.TvRemaining = TvRemaining;
    this.TvUnlimited1 = TvUnlimited1;
    this.TvUnlimited2 = TvUnlimited2;
    this.vMargin16 = vMargin16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutMogos2UsingEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent-derived layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutMogos2UsingEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that inflate returns the inflated root, not the
    // parent; a non-null parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.device_layout_mogos2_using_enable, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutMogos2UsingEnableBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id left at the failed id, so the code
    // after the block can name it. Checks run in field order, so if _csly_residual and _tv_mb are
    // both missing, only _csly_residual is reported.
    missingId: {
      id = R.id._csly_flux_container;
      ConstraintLayout CslyFluxContainer = ViewBindings.findChildViewById(rootView, id);
      if (CslyFluxContainer == null) {
        break missingId;
      }

      id = R.id._csly_residual;
      ConstraintLayout CslyResidual = ViewBindings.findChildViewById(rootView, id);
      if (CslyResidual == null) {
        break missingId;
      }

      id = R.id._lly_unlimited;
      LinearLayout LlyUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (LlyUnlimited == null) {
        break missingId;
      }

      id = R.id._traffic_bar;
      TrafficBar TrafficBar = ViewBindings.findChildViewById(rootView, id);
      if (TrafficBar == null) {
        break missingId;
      }

      id = R.id._tv_flux;
      SuperTextView TvFlux = ViewBindings.findChildViewById(rootView, id);
      if (TvFlux == null) {
        break missingId;
      }

      id = R.id._tv_flux_used;
      TextView TvFluxUsed = ViewBindings.findChildViewById(rootView, id);
      if (TvFluxUsed == null) {
        break missingId;
      }

      id = R.id._tv_mb;
      TextView TvMb = ViewBindings.findChildViewById(rootView, id);
      if (TvMb == null) {
        break missingId;
      }

      id = R.id._tv_order_end_time;
      TextView TvOrderEndTime = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderEndTime == null) {
        break missingId;
      }

      id = R.id._tv_pkg_name;
      TextView TvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (TvPkgName == null) {
        break missingId;
      }

      id = R.id._tv_refresh_time;
      TextView TvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (TvRefreshTime == null) {
        break missingId;
      }

      id = R.id._tv_remaining;
      TextView TvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (TvRemaining == null) {
        break missingId;
      }

      id = R.id._tv_unlimited1;
      SuperTextView TvUnlimited1 = ViewBindings.findChildViewById(rootView, id);
      if (TvUnlimited1 == null) {
        break missingId;
      }

      id = R.id._tv_unlimited2;
      TextView TvUnlimited2 = ViewBindings.findChildViewById(rootView, id);
      if (TvUnlimited2 == null) {
        break missingId;
      }

      id = R.id.v_margin16;
      View vMargin16 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin16 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast assumes the layout's root
      // element is a ConstraintLayout.
      return new DeviceLayoutMogos2UsingEnableBinding((ConstraintLayout) rootView,
          CslyFluxContainer, CslyResidual, LlyUnlimited, TrafficBar, TvFlux, TvFluxUsed, TvMb,
          TvOrderEndTime, TvPkgName, TvRefreshTime, TvRemaining, TvUnlimited1, TvUnlimited2,
          vMargin16);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message. The
    // exception is thrown instead of returning any partly bound result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
