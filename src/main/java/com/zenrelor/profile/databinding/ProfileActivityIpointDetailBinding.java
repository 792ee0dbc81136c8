/*
 * Binds the sixteen required views of the profile_activity_ipoint_detail layout, whose root must
 * be a RelativeLayout, into one object with final public fields. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up each view by id in a fixed order and stops at the
 * first one it cannot find. It reports that view's resource name in a NullPointerException, so a
 * returned instance never holds a null view. Views inside the included toolbar are not bound here;
 * only the include's own root is held, as a plain View.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;

/**
 * iPoint详情。
 */
public final class ProfileActivityIpointDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CvDetail;

  @NonNull
  public final LinearLayout LlyDate;

  @NonNull
  public final RelativeLayout LlyPayment;

  @NonNull
  public final LinearLayout LlyRemark;

  @NonNull
  public final LinearLayout LlyTransferId;

  @NonNull
  public final LinearLayout LlyType;

  @NonNull
  public final CommonLoadingView Loadingview;

  @NonNull
  public final TextView TvDesc;

  @NonNull
  public final TextView TvIpointCount;

  @NonNull
  public final TextView TvIpointDate;

  @NonNull
  public final TextView TvIpointPayment;

  @NonNull
  public final TextView TvIpointRemark;

  @NonNull
  public final TextView TvIpointTransferId;

  @NonNull
  public final TextView TvIpointType;

  @NonNull
  public final TextView TvUsdPayment;

  /**
   * Held only as a plain View, so anything inside the included toolbar has to be found through
   * this view rather than through a field of this class.
   */
  @NonNull
  public final View includeToolbar;

  /**
   * Private, so instances come only from bind, which has already verified that every argument is
   * non-null.
   */
  private ProfileActivityIpointDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CvDetail, @NonNull LinearLayout LlyDate,
      @NonNull RelativeLayout LlyPayment, @NonNull LinearLayout LlyRemark,
      @NonNull LinearLayout LlyTransferId, @NonNull LinearLayout LlyType,
      @NonNull CommonLoadingView Loadingview, @NonNull TextView TvDesc,
      @NonNull TextView TvIpointCount, @NonNull TextView TvIpointDate,
      @NonNull TextView TvIpointPayment, @NonNull TextView TvIpointRemark,
      @NonNull TextView TvIpointTransferId, @NonNull TextView TvIpointType,
      @NonNull TextView TvUsdPayment, @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.CvDetail = CvDetail;
    this.LlyDate = LlyDate;
    this.LlyPayment = LlyPayment;
    this.LlyRemark = LlyRemark;
    this.LlyTransferId = LlyTransferId;
    this.LlyType = LlyType;
    this.Loadingview = Loadingview;
    this.TvDesc = TvDesc;
    this.TvIpointCount = TvIpointCount;
    this.TvIpointDate = TvIpointDate;
    this.TvIpointPayment = TvIpointPayment;
    this.TvIpointRemark = TvIpointRemark;
    this.TvIpointTransferId = TvIpointTransferId;
    this.TvIpointType = TvIpointType;
    this.TvUsdPayment = TvUsdPayment;
    this.includeToolbar = includeToolbar;
  }

  /**
   * Returns the RelativeLayout root that bind cast and stored; it is the view to place in a window
   * or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityIpointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityIpointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself, while a non-null
    // parent is still used to generate LayoutParams for it.
    View root = inflater.inflate(R.layout.profile_activity_ipoint_detail, parent, false);
    // When this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityIpointDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is assigned before each lookup, so a break out of this block leaves id pointing at
    // the view that was not found. Only the first missing view in this order is ever reported.
    missingId: {
      id = R.id._cv_detail;
      // The search runs over rootView's descendants. The result is cast to CardView at this
      // assignment, so a view with this id of another class throws ClassCastException instead of
      // breaking out.
      CardView CvDetail = ViewBindings.findChildViewById(rootView, id);
      if (CvDetail == null) {
        break missingId;
      }

      id = R.id._lly_date;
      LinearLayout LlyDate = ViewBindings.findChildViewById(rootView, id);
      if (LlyDate == null) {
        break missingId;
      }

      id = R.id._lly_payment;
      RelativeLayout LlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (LlyPayment == null) {
        break missingId;
      }

      id = R.id._lly_remark;
      LinearLayout LlyRemark = ViewBindings.findChildViewById(rootView, id);
      if (LlyRemark == null) {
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

      id = R.id._tv_ipoint_payment;
      TextView TvIpointPayment = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointPayment == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_remark;
      TextView TvIpointRemark = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointRemark == null) {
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

      id = R.id._tv_usd_payment;
      TextView TvUsdPayment = ViewBindings.findChildViewById(rootView, id);
      if (TvUsdPayment == null) {
        break missingId;
      }

      // Last of the sixteen lookups. Because the declared type is View, any view class found at
      // this id is accepted.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ProfileActivityIpointDetailBinding((RelativeLayout) rootView, CvDetail, LlyDate,
          LlyPayment, LlyRemark, LlyTransferId, LlyType, Loadingview, TvDesc, TvIpointCount,
          TvIpointDate, TvIpointPayment, TvIpointRemark, TvIpointTransferId, TvIpointType,
          TvUsdPayment, includeToolbar);
    }
    // For example, if _tv_desc were absent, the first seven lookups succeed and the eighth breaks
    // with id set to R.id._tv_desc, giving a message ending in a name of the form
    // package:id/_tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
