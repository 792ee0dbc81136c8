/*
 * Binds the views of the device_activity_autobuy_deduction_detail layout to typed final fields, so
 * callers reach each child without their own lookups. The inflate overloads always inflate the
 * layout detached and end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up each of the seventeen required children and builds the binding through the private
 * constructor only when all are found; otherwise it throws, so every public field of a returned
 * binding is non-null. The root must be a LinearLayout, because bind casts it to that class.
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

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceActivityAutobuyDeductionDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView CvDetail;

  @NonNull
  public final LinearLayout LlyDate;

  @NonNull
  public final LinearLayout LlyPaymentMethod;

  @NonNull
  public final LinearLayout LlyProductName;

  @NonNull
  public final LinearLayout LlyTransferId;

  @NonNull
  public final LinearLayout LlyType;

  @NonNull
  public final CommonLoadingView Loadingview;

  /**
   * Typed as a plain View, so a caller needs a cast to use anything beyond View methods.
   */
  @NonNull
  public final View Toolbar;

  @NonNull
  public final TextView TvDesc;

  @NonNull
  public final TextView TvIpointCount;

  @NonNull
  public final TextView TvIpointDate;

  @NonNull
  public final TextView TvIpointEqual;

  @NonNull
  public final TextView TvIpointPayment;

  @NonNull
  public final TextView TvIpointTransferId;

  @NonNull
  public final TextView TvIpointType;

  @NonNull
  public final TextView TvProductName;

  @NonNull
  public final View divider1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the values are stored without further checks.
   */
  private DeviceActivityAutobuyDeductionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CvDetail, @NonNull LinearLayout LlyDate,
      @NonNull LinearLayout LlyPaymentMethod, @NonNull LinearLayout LlyProductName,
      @NonNull LinearLayout LlyTransferId, @NonNull LinearLayout LlyType,
      @NonNull CommonLoadingView Loadingview, @NonNull View Toolbar, @NonNull TextView TvDesc,
      @NonNull TextView TvIpointCount, @NonNull TextView TvIpointDate,
      @NonNull TextView TvIpointEqual, @NonNull TextView TvIpointPayment,
      @NonNull TextView TvIpointTransferId, @NonNull TextView TvIpointType,
      @NonNull TextView TvProductName, @NonNull View divider1) {
    this.rootView = rootView;
    this.CvDetail = CvDetail;
    this.LlyDate = LlyDate;
    this.LlyPaymentMethod = LlyPaymentMethod;
    this.LlyProductName = LlyProductName;
    this.LlyTransferId = LlyTransferId;
    this.LlyType = LlyType;
    this.Loadingview = Loadingview;
    this.Toolbar = Toolbar;
    this.TvDesc = TvDesc;
    this.TvIpointCount = TvIpointCount;
    this.TvIpointDate = TvIpointDate;
    this.TvIpointEqual = TvIpointEqual;
    this.TvIpointPayment = TvIpointPayment;
    this.TvIpointTransferId = TvIpointTransferId;
    this.TvIpointType = TvIpointType;
    this.TvProductName = TvProductName;
    this.divider1 = divider1;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DeviceActivityAutobuyDeductionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then attaches by hand when asked, and finally binds the new root.
   */
  @NonNull
  public static DeviceActivityAutobuyDeductionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without attaching, and makes the returned View the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.device_activity_autobuy_deduction_detail, parent, false);
    // attachToParent true needs a non-null parent; with false, parent only shapes the layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too, as long as it contains every required id and is a
   * LinearLayout.
   */
  @NonNull
  public static DeviceActivityAutobuyDeductionDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is set before each search, so on a break it still holds the failing id and no later
    // lookup runs; if several views are absent only the first in this order is reported, e.g. with
    // both CvDetail and TvDesc missing the message names _cv_detail.
    missingId: {
      id = R.id._cv_detail;
      // The typed local forces a cast at this assignment, so a view found under this id but of
      // another class throws ClassCastException instead of breaking out.
      CardView CvDetail = ViewBindings.findChildViewById(rootView, id);
      if (CvDetail == null) {
        break missingId;
      }

      id = R.id._lly_date;
      LinearLayout LlyDate = ViewBindings.findChildViewById(rootView, id);
      if (LlyDate == null) {
        break missingId;
      }

      id = R.id._lly_payment_method;
      LinearLayout LlyPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlyPaymentMethod == null) {
        break missingId;
      }

      id = R.id._lly_product_name;
      LinearLayout LlyProductName = ViewBindings.findChildViewById(rootView, id);
      if (LlyProductName == null) {
        break missingId;
      }

      id = R.id._lly_transfer_id;
      LinearLayout LlyTransferId = ViewBindings.findChildViewById(rootView, id);
      if (LlyTransferId == null) {
        break missingId;
      }

      id = R.id._lly_type;
      LinearLayout LlyType = ViewBindings.findChildViewById(rootView, id);
      if (LlyType == null) {
        break missingId;
      }

      id = R.id._loadingview;
      CommonLoadingView Loadingview = ViewBindings.findChildViewById(rootView, id);
      if (Loadingview == null) {
        break missingId;
      }

      id = R.id._toolbar;
      View Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id._tv_desc;
      TextView TvDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvDesc == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_count;
      TextView TvIpointCount = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointCount == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_date;
      TextView TvIpointDate = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointDate == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_equal;
      TextView TvIpointEqual = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointEqual == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_payment;
      TextView TvIpointPayment = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointPayment == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_transfer_id;
      TextView TvIpointTransferId = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointTransferId == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_type;
      TextView TvIpointType = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointType == null) {
        break missingId;
      }

      id = R.id._tv_product_name;
      TextView TvProductName = ViewBindings.findChildViewById(rootView, id);
      if (TvProductName == null) {
        break missingId;
      }

      // divider1's id has no leading underscore, unlike the other ids here; its lookup and failure
      // path are the same.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DeviceActivityAutobuyDeductionDetailBinding((LinearLayout) rootView, CvDetail,
          LlyDate, LlyPaymentMethod, LlyProductName, LlyTransferId, LlyType, Loadingview, Toolbar,
          TvDesc, TvIpointCount, TvIpointDate, TvIpointEqual, TvIpointPayment, TvIpointTransferId,
          TvIpointType, TvProductName, divider1);
    }
    // Turns the failing numeric id into its full resource name so the message is readable, e.g. a
    // name ending in id/_lly_date when LlyDate was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never holds one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
