/*
 * Gives callers typed references to the views of the profile_layout_redemption layout, so they can
 * fill them without repeated lookups. inflate builds the tree and hands the root to bind. bind
 * looks up ten child views by id in a fixed order. It either returns an instance with every field
 * filled or throws NullPointerException naming the first id it could not find. All state is the
 * final view fields, written once by the private constructor, and getRoot returns the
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

public final class ProfileLayoutRedemptionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which keeps the RelativeLayout type so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other public view fields, this is final and set only after bind has found it, so it
   * is never null on a returned instance.
   */
  @NonNull
  public final CouponsDivider CouponsDivider;

  @NonNull
  public final LinearLayout LlyComponent2;

  @NonNull
  public final RelativeLayout LlyRedemption;

  @NonNull
  public final ImageView RedemptionIvIcon;

  @NonNull
  public final TextView RedemptionTvDesc;

  @NonNull
  public final TextView RedemptionTvLimitAccount;

  @NonNull
  public final TextView RedemptionTvName;

  @NonNull
  public final TextView RedemptionTvUseConditions;

  @NonNull
  public final TextView RedemptionTvValidateDay;

  @NonNull
  public final TextView TvExplain;

  /**
   * Private, so instances exist only after bind has found every view; the arguments are stored
   * without checks.
   */
  private ProfileLayoutRedemptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CouponsDivider CouponsDivider, @NonNull LinearLayout LlyComponent2,
      @NonNull RelativeLayout LlyRedemption, @NonNull ImageView RedemptionIvIcon,
      @NonNull TextView RedemptionTvDesc, @NonNull TextView RedemptionTvLimitAccount,
      @NonNull TextView RedemptionTvName, @NonNull TextView RedemptionTvUseConditions,
      @NonNull TextView RedemptionTvValidateDay, @NonNull TextView TvExplain) {
    this.rootView = rootView;
    this.CouponsDivider = CouponsDivider;
    this.LlyComponent2 = LlyComponent2;
    this.LlyRedemption = LlyRedemption;
    this.RedemptionIvIcon = RedemptionIvIcon;
    this.RedemptionTvDesc = RedemptionTvDesc;
    this.RedemptionTvLimitAccount = RedemptionTvLimitAccount;
    this.RedemptionTvName = RedemptionTvName;
    this.RedemptionTvUseConditions = RedemptionTvUseConditions;
    this.RedemptionTvValidateDay = RedemptionTvValidateDay;
    this.TvExplain = TvExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root instead of the parent,
    // while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.profile_layout_redemption, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutRedemptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both the divider and RedemptionTvName
      // were absent, only the divider's id would appear in the message.
      id = R.id._coupons_divider;
      CouponsDivider CouponsDivider = ViewBindings.findChildViewById(rootView, id);
      if (CouponsDivider == null) {
        break missingId;
      }

      id = R.id._lly_component2;
      LinearLayout LlyComponent2 = ViewBindings.findChildViewById(rootView, id);
      if (LlyComponent2 == null) {
        break missingId;
      }

      id = R.id._lly_redemption;
      RelativeLayout LlyRedemption = ViewBindings.findChildViewById(rootView, id);
      if (LlyRedemption == null) {
        break missingId;
      }

      id = R.id._redemption_iv_icon;
      ImageView RedemptionIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionIvIcon == null) {
        break missingId;
      }

      id = R.id._redemption_tv_desc;
      TextView RedemptionTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionTvDesc == null) {
        break missingId;
      }

      id = R.id._redemption_tv_limit_account;
      TextView RedemptionTvLimitAccount = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionTvLimitAccount == null) {
        break missingId;
      }

      id = R.id._redemption_tv_name;
      TextView RedemptionTvName = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionTvName == null) {
        break missingId;
      }

      id = R.id._redemption_tv_use_conditions;
      TextView RedemptionTvUseConditions = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionTvUseConditions == null) {
        break missingId;
      }

      id = R.id._redemption_tv_validate_day;
      TextView RedemptionTvValidateDay = ViewBindings.findChildViewById(rootView, id);
      if (RedemptionTvValidateDay == null) {
        break missingId;
      }

      id = R.id._tv_explain_;
      TextView TvExplain = ViewBindings.findChildViewById(rootView, id);
      if (TvExplain == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if all
      // children were found.
      return new ProfileLayoutRedemptionBinding((RelativeLayout) rootView, CouponsDivider,
          LlyComponent2, LlyRedemption, RedemptionIvIcon, RedemptionTvDesc,
          RedemptionTvLimitAccount, RedemptionTvName, RedemptionTvUseConditions,
          RedemptionTvValidateDay, TvExplain);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName gives the full
    // resource name, for example one ending in id/_redemption_tv_name when that text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
