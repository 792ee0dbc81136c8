/*
 * Gives callers typed references to the views of the expired-coupon layout, so they can reach
 * those views without repeated id lookups. inflate builds the view tree from
 * profile_layout_coupons_expired and hands its root to bind, and bind can also wrap a tree that
 * already exists. bind looks up eleven child views by id in a fixed order. It either returns an
 * instance with every field filled or throws, so an instance never holds a null view. The only
 * state is the final view fields, written once by the private constructor, and getRoot returns the
 * RelativeLayout root.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.coupons.CouponsDivider;
import com.zenrelor.profile.R;

public final class ProfileLayoutCouponsExpiredBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete RelativeLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is filled only through bind, which throws before
   * construction if any view is absent, so the NonNull annotations hold for every instance.
   */
  @NonNull
  public final ImageView CouponExpiredIvIcon;

  @NonNull
  public final TextView CouponExpiredTvDesc;

  @NonNull
  public final TextView CouponExpiredTvLimitAccount;

  @NonNull
  public final TextView CouponExpiredTvName;

  @NonNull
  public final TextView CouponExpiredTvUseConditions;

  @NonNull
  public final TextView CouponExpiredTvUseShop;

  @NonNull
  public final TextView CouponExpiredTvValidateDay;

  @NonNull
  public final CouponsDivider CouponsDivider;

  @NonNull
  public final RelativeLayout LlyComponent1;

  @NonNull
  public final LinearLayout LlyComponent2;

  @NonNull
  public final TextView TvExplain;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments without checking them.
   */
  private ProfileLayoutCouponsExpiredBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView CouponExpiredIvIcon, @NonNull TextView CouponExpiredTvDesc,
      @NonNull TextView CouponExpiredTvLimitAccount, @NonNull TextView CouponExpiredTvName,
      @NonNull TextView CouponExpiredTvUseConditions, @NonNull TextView CouponExpiredTvUseShop,
      @NonNull TextView CouponExpiredTvValidateDay, @NonNull CouponsDivider CouponsDivider,
      @NonNull RelativeLayout LlyComponent1, @NonNull LinearLayout LlyComponent2,
      @NonNull TextView TvExplain) {
    this.rootView = rootView;
    this.CouponExpiredIvIcon = CouponExpiredIvIcon;
    this.CouponExpiredTvDesc = CouponExpiredTvDesc;
    this.CouponExpiredTvLimitAccount = CouponExpiredTvLimitAccount;
    this.CouponExpiredTvName = CouponExpiredTvName;
    this.CouponExpiredTvUseConditions = CouponExpiredTvUseConditions;
    this.CouponExpiredTvUseShop = CouponExpiredTvUseShop;
    this.CouponExpiredTvValidateDay = CouponExpiredTvValidateDay;
    this.CouponsDivider = CouponsDivider;
    this.LlyComponent1 = LlyComponent1;
    this.LlyComponent2 = LlyComponent2;
    this.TvExplain = TvExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutCouponsExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout params from a parent;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutCouponsExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.profile_layout_coupons_expired, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so if a required view is missing the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutCouponsExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view: if both the icon and
      // TvExplain were missing, only the icon's id would be reported.
      id = R.id._coupon_expired_iv_icon;
      ImageView CouponExpiredIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (CouponExpiredIvIcon == null) {
        break missingId;
      }

      id = R.id._coupon_expired_tv_desc;
      TextView CouponExpiredTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (CouponExpiredTvDesc == null) {
        break missingId;
      }

      id = R.id._coupon_expired_tv_limit_account;
      TextView CouponExpiredTvLimitAccount = ViewBindings.findChildViewById(rootView, id);
      if (CouponExpiredTvLimitAccount == null) {
        break missingId;
      }

      id = R.id._coupon_expired_tv_name;
      TextView CouponExpiredTvName = ViewBindings.findChildViewById(rootView, id);
      if (CouponExpiredTvName == null) {
        break missingId;
      }

      id = R.id._coupon_expired_tv_use_conditions;
      TextView CouponExpiredTvUseConditions = ViewBindings.findChildViewById(rootView, id);
      if (CouponExpiredTvUseConditions == null) {
        break missingId;
      }

      id = R.id._coupon_expired_tv_use_shop;
      TextView CouponExpiredTvUseShop = ViewBindings.findChildViewById(rootView, id);
      if (CouponExpiredTvUseShop == null) {
        break missingId;
      }

      id = R.id._coupon_expired_tv_validate_day;
      TextView CouponExpiredTvValidateDay = ViewBindings.findChildViewById(rootView, id);
      if (CouponExpiredTvValidateDay == null) {
        break missingId;
      }

      id = R.id._coupons_divider;
      CouponsDivider CouponsDivider = ViewBindings.findChildViewById(rootView, id);
      if (CouponsDivider == null) {
        break missingId;
      }

      id = R.id._lly_component1;
      RelativeLayout LlyComponent1 = ViewBindings.findChildViewById(rootView, id);
      if (LlyComponent1 == null) {
        break missingId;
      }

      id = R.id._lly_component2;
      LinearLayout LlyComponent2 = ViewBindings.findChildViewById(rootView, id);
      if (LlyComponent2 == null) {
        break missingId;
      }

      id = R.id._tv_explain_;
      TextView TvExplain = ViewBindings.findChildViewById(rootView, id);
      if (TvExplain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a RelativeLayout, even
      // when every child was found.
      return new ProfileLayoutCouponsExpiredBinding((RelativeLayout) rootView, CouponExpiredIvIcon,
          CouponExpiredTvDesc, CouponExpiredTvLimitAccount, CouponExpiredTvName,
          CouponExpiredTvUseConditions, CouponExpiredTvUseShop, CouponExpiredTvValidateDay,
          CouponsDivider, LlyComponent1, LlyComponent2, TvExplain);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view, for example ending in id/_tv_explain_ when TvExplain is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
