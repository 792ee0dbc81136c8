/*
 * Gives callers typed references to the views of the profile_layout_redemption_expired layout, so
 * they can update them without repeated id lookups. inflate builds the view tree and hands its
 * root to bind, and bind can also wrap a tree built elsewhere. bind looks up eleven child views by
 * id in a fixed order. It either returns an instance with every field set or throws
 * NullPointerException naming the first id it could not find. The only state is the final view
 * fields, written once by the private constructor, and getRoot returns the RelativeLayout root.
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

public final class ProfileLayoutRedemptionExpiredBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, which keeps the RelativeLayout type so callers avoid a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and is assigned only after bind has found it, so the NonNull
   * annotations hold for any instance a caller receives.
   */
  @NonNull
  public final CouponsDivider CouponsDivider;

  @NonNull
  public final RelativeLayout LlyComponent1;

  @NonNull
  public final LinearLayout LlyComponent2;

  @NonNull
  public final ImageView RedemptionExpiredIvIcon;

  @NonNull
  public final TextView RedemptionExpiredTvDesc;

  @NonNull
  public final TextView RedemptionExpiredTvLimitAccount;

  @NonNull
  public final TextView RedemptionExpiredTvName;

  @NonNull
  public final TextView RedemptionExpiredTvUseConditions;

  @NonNull
  public final TextView RedemptionExpiredTvValidateDay;

  @NonNull
  public final TextView TvExplain;

  /**
   * Private, so the only way to get an instance is through bind after all lookups succeed; the
   * constructor itself does no checking.
   */
  private ProfileLayoutRedemptionExpiredBinding(@NonNull RelativeLayout rootView,
      @NonNull CouponsDivider CouponsDivider, @NonNull RelativeLayout LlyComponent1,
      @NonNull LinearLayout LlyComponent2, @NonNull ImageView RedemptionExpiredIvIcon,
      @NonNull TextView RedemptionExpiredTvDesc,
      @NonNull TextView RedemptionExpiredTvLimitAccount,
      @NonNull TextView RedemptionExpiredTvName,
      @NonNull TextView RedemptionExpiredTvUseConditions,
      @NonNull TextView RedemptionExpiredTvValidateDay, @NonNull TextView TvExplain) {
    this.rootView = rootView;
    this.CouponsDivider = CouponsDivider;
    this.LlyComponent1 = LlyComponent1;
    this.LlyComponent2 = LlyComponent2;
    this.RedemptionExpiredIvIcon = RedemptionExpiredIvIcon;
    this.RedemptionExpiredTvDesc = RedemptionExpiredTvDesc;
    this.RedemptionExpiredTvLimitAccount = RedemptionExpiredTvLimitAccount;
    this.RedemptionExpiredTvName = RedemptionExpiredTvName;
    this.RedemptionExpiredTvUseConditions = RedemptionExpiredTvUseConditions;
    this.RedemptionExpiredTvValidateDay = RedemptionExpiredTvValidateDay;
    this.TvExplain = TvExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutRedemptionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no layout params from a parent; the
    // caller is responsible for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutRedemptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.profile_layout_redemption_expired, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutRedemptionExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      // Lookups stop at the first absent view in this order: if both LlyComponent1 and TvExplain
      // were missing, only LlyComponent1's id would be reported.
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

      id = R.id._redemption_expired_iv_icon;
      ImageView RedemptionExpiredIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionExpiredIvIcon == null) {
        break missingId;
      }

      id = R.id._redemption_expired_tv_desc;
      TextView RedemptionExpiredTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionExpiredTvDesc == null) {
        break missingId;
      }

      id = R.id._redemption_expired_tv_limit_account;
      TextView RedemptionExpiredTvLimitAccount = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionExpiredTvLimitAccount == null) {
        break missingId;
      }

      id = R.id._redemption_expired_tv_name;
      TextView RedemptionExpiredTvName = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionExpiredTvName == null) {
        break missingId;
      }

      id = R.id._redemption_expired_tv_use_conditions;
      TextView RedemptionExpiredTvUseConditions = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionExpiredTvUseConditions == null) {
        break missingId;
      }

      id = R.id._redemption_expired_tv_validate_day;
      TextView RedemptionExpiredTvValidateDay = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionExpiredTvValidateDay == null) {
        break missingId;
      }

      id = R.id._tv_explain_;
      TextView TvExplain = ViewBindings.findChildViewById(rootView, id);
      if (TvExplain == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout, even when
      // every child lookup succeeded.
      return new ProfileLayoutRedemptionExpiredBinding((RelativeLayout) rootView, CouponsDivider,
          LlyComponent1, LlyComponent2, RedemptionExpiredIvIcon, RedemptionExpiredTvDesc,
          RedemptionExpiredTvLimitAccount, RedemptionExpiredTvName,
          RedemptionExpiredTvUseConditions, RedemptionExpiredTvValidateDay, TvExplain);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName turns it
    // into the full resource name, so a missing RedemptionExpiredTvDesc gives a message ending in
    // id/_redemption_expired_tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
