/*
 * Gives typed access to the views of the profile_layout_coupon_bottom_sheet layout: two
 * RecyclerViews, two text views, a title row, a divider and a down icon. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the seven child ids in order and
 * builds the binding only when each is found. RlBottomSheet is not looked up but taken from the
 * root itself, so it and getRoot() return the same LinearLayout.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;

public final class ProfileLayoutCouponBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvPackageDown;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout RlBottomSheet;

  @NonNull
  public final RecyclerView RvDisabledCoupons;

  @NonNull
  public final RecyclerView RvDisabledRedemption;

  /**
   * Typed as LinearLayout, so the layout must declare a LinearLayout at _tv_package_details_title.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout TvPackageDetailsTitle;

  /**
   * Typed as plain View, so any widget type at _v_divide_line satisfies the lookup.
   */
  @NonNull
  public final View VDivideLine;

  @NonNull
  public final TextView tvExpiredCoupons;

  @NonNull
  public final TextView tvExpiredRedemption;

  private ProfileLayoutCouponBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvPackageDown, @NonNull LinearLayout RlBottomSheet,
      @NonNull RecyclerView RvDisabledCoupons, @NonNull RecyclerView RvDisabledRedemption,
      @NonNull LinearLayout TvPackageDetailsTitle, @NonNull View VDivideLine,
      @NonNull TextView tvExpiredCoupons, @NonNull TextView tvExpiredRedemption) {
    this.rootView = rootView;
    this.IvPackageDown = IvPackageDown;
    this.RlBottomSheet = RlBottomSheet;
    this.RvDisabledCoupons = RvDisabledCoupons;
    this.RvDisabledRedemption = RvDisabledRedemption;
    this.TvPackageDetailsTitle = TvPackageDetailsTitle;
    this.VDivideLine = VDivideLine;
    this.tvExpiredCoupons = tvExpiredCoupons;
    this.tvExpiredRedemption = tvExpiredRedemption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching inside inflate would return the parent in
    // place of the inflated LinearLayout that bind needs.
    View root = inflater.inflate(R.layout.profile_layout_coupon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutCouponBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id._iv_package_down;
      ImageView IvPackageDown = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageDown == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast throws ClassCastException if
      // rootView is not a LinearLayout, before any later lookup runs.
      LinearLayout RlBottomSheet = (LinearLayout) rootView;

      // From here lookups run in field order. For example, if both RecyclerViews are absent, the
      // message names only _rv_disabled_coupons.
      id = R.id._rv_disabled_coupons;
      RecyclerView RvDisabledCoupons = ViewBindings.findChildViewById(rootView, id);
      if (RvDisabledCoupons == null) {
        break missingId;
      }

      id = R.id._rv_disabled_redemption;
      RecyclerView RvDisabledRedemption = ViewBindings.findChildViewById(rootView, id);
      if (RvDisabledRedemption == null) {
        break missingId;
      }

      id = R.id._tv_package_details_title;
      LinearLayout TvPackageDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageDetailsTitle == null) {
        break missingId;
      }

      id = R.id._v_divide_line;
      View VDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (VDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_expired_coupons;
      TextView tvExpiredCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCoupons == null) {
        break missingId;
      }

      id = R.id.tv_expired_redemption;
      TextView tvExpiredRedemption = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredRedemption == null) {
        break missingId;
      }

      // All seven children were found, and the root cast repeats the one already done for
      // RlBottomSheet, so it cannot fail here.
      return new ProfileLayoutCouponBottomSheetBinding((LinearLayout) rootView, IvPackageDown,
          RlBottomSheet, RvDisabledCoupons, RvDisabledRedemption, TvPackageDetailsTitle,
          VDivideLine, tvExpiredCoupons, tvExpiredRedemption);
    }
    // Reached only by a break, with id holding the failed lookup, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
