/*
 * Holds typed references to the views of the device_layout_header_mogo_detail_unable layout.
 * inflate creates the tree and passes its root to bind, which looks up seven required children in
 * a fixed order and builds the object only when all of them exist. A missing child stops the
 * lookup and raises a NullPointerException naming the first absent id, so a binding is either
 * complete or not created.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

/**
 * getRoot returns the top LinearLayout, and the seven public fields are final and point into that
 * one tree.
 */
public final class DeviceLayoutHeaderMogoDetailUnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView from androidx.cardview, so the layout must use that class or the lookup's cast
   * fails.
   */
  @NonNull
  public final CardView CvUseGuide;

  @NonNull
  public final LinearLayout LlyNoActivePackage;

  @NonNull
  public final LinearLayout LlyNoArrive;

  @NonNull
  public final LinearLayout LlyNoLocation;

  @NonNull
  public final TextView TvCurLocation;

  @NonNull
  public final TextView TvTipCurLocation;

  @NonNull
  public final TextView TvTipUseGuide;

  private DeviceLayoutHeaderMogoDetailUnableBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CvUseGuide, @NonNull LinearLayout LlyNoActivePackage,
      @NonNull LinearLayout LlyNoArrive, @NonNull LinearLayout LlyNoLocation,
      @NonNull TextView TvCurLocation, @NonNull TextView TvTipCurLocation,
      @NonNull TextView TvTipUseGuide) {
    this.rootView = rootView;
    this.CvUseGuide = CvUseGuide;
    this.LlyNoActivePackage = LlyNoActivePackage;
    this.LlyNoArrive = LlyNoArrive;
    this.LlyNoLocation = LlyNoLocation;
    this.TvCurLocation = TvCurLocation;
    this.TvTipCurLocation = TvTipCurLocation;
    this.TvTipUseGuide = TvTipUseGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutHeaderMogoDetailUnableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutHeaderMogoDetailUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false keeps the returned view as the header's own
    // root.
    View root = inflater.inflate(R.layout.device_layout_header_mogo_detail_unable, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, and the root is attached before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutHeaderMogoDetailUnableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If _cv_use_guide is found but _lly_no_arrive is not, id holds R.id._lly_no_arrive at the
      // break and the three remaining ids are never searched.
      id = R.id._cv_use_guide;
      CardView CvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (CvUseGuide == null) {
        break missingId;
      }

      id = R.id._lly_no_active_package;
      LinearLayout LlyNoActivePackage = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoActivePackage == null) {
        break missingId;
      }

      id = R.id._lly_no_arrive;
      LinearLayout LlyNoArrive = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoArrive == null) {
        break missingId;
      }

      id = R.id._lly_no_location;
      LinearLayout LlyNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoLocation == null) {
        break missingId;
      }

      id = R.id._tv_cur_location;
      TextView TvCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvCurLocation == null) {
        break missingId;
      }

      id = R.id._tv_tip_cur_location;
      TextView TvTipCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (TvTipCurLocation == null) {
        break missingId;
      }

      id = R.id._tv_tip_use_guide;
      TextView TvTipUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvTipUseGuide == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a rootView that is not a LinearLayout fails
      // the cast with ClassCastException.
      return new DeviceLayoutHeaderMogoDetailUnableBinding((LinearLayout) rootView, CvUseGuide,
          LlyNoActivePackage, LlyNoArrive, LlyNoLocation, TvCurLocation, TvTipCurLocation,
          TvTipUseGuide);
    }
    // Runs only after a break; getResourceName turns the id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
