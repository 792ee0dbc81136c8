/*
 * Gives typed access to the thirteen views of the profile_layout_coupons_detail layout, which is
 * rooted in a NestedScrollView: three images, seven text views, a CouponsDivider from the common
 * coupons widget package and two container layouts. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up every id in the order the fields are declared and
 * builds the binding only when all are present. Any miss throws a NullPointerException naming the
 * first absent id, so a partly bound object is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.coupons.CouponsDivider;
import com.zenrelor.profile.R;

public final class ProfileLayoutCouponsDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView CouponIvBarcode;

  @NonNull
  public final ImageView CouponIvIcon;

  @NonNull
  public final ImageView CouponIvQrcode;

  @NonNull
  public final TextView CouponTvDesc;

  @NonNull
  public final TextView CouponTvLimitAccount;

  @NonNull
  public final TextView CouponTvName;

  @NonNull
  public final TextView CouponTvUseConditions;

  @NonNull
  public final TextView CouponTvUseShop;

  @NonNull
  public final TextView CouponTvValidateDay;

  /**
   * The field shares its name with its type. Declarations still read CouponsDivider as the type,
   * but inside this class a qualified name like CouponsDivider.x resolves against the field first.
   */
  @NonNull
  public final CouponsDivider CouponsDivider;

  /**
   * Declared as RelativeLayout while LlyComponent2 is a LinearLayout. Each field type must match
   * the layout's element, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout LlyComponent1;

  @NonNull
  public final LinearLayout LlyComponent2;

  @NonNull
  public final TextView TvExplain;

  private ProfileLayoutCouponsDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView CouponIvBarcode, @NonNull ImageView CouponIvIcon,
      @NonNull ImageView CouponIvQrcode, @NonNull TextView CouponTvDesc,
      @NonNull TextView CouponTvLimitAccount, @NonNull TextView CouponTvName,
      @NonNull TextView CouponTvUseConditions, @NonNull TextView CouponTvUseShop,
      @NonNull TextView CouponTvValidateDay, @NonNull CouponsDivider CouponsDivider,
      @NonNull RelativeLayout LlyComponent1, @NonNull LinearLayout LlyComponent2,
      @NonNull TextView TvExplain) {
    this.rootView = rootView;
    this.CouponIvBarcode = CouponIvBarcode;
    this.CouponIvIcon = CouponIvIcon;
    this.CouponIvQrcode = CouponIvQrcode;
    this.CouponTvDesc = CouponTvDesc;
    this.CouponTvLimitAccount = CouponTvLimitAccount;
    this.CouponTvName = CouponTvName;
    this.CouponTvUseConditions = CouponTvUseConditions;
    this.CouponTvUseShop = CouponTvUseShop;
    this.CouponTvValidateDay = CouponTvValidateDay;
    this.CouponsDivider = CouponsDivider;
    this.LlyComponent1 = LlyComponent1;
    this.LlyComponent2 = LlyComponent2;
    this.TvExplain = TvExplain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutCouponsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutCouponsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating so bind receives the NestedScrollView root rather than
    // the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_layout_coupons_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutCouponsDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception can name the missing view.
    int id;
    // Each lookup sets id first, so after a break id still holds the missing view's id for the
    // message that follows the block.
    missingId: {
      // Lookups run in field order. A layout lacking _coupon_iv_icon and _tv_explain_ reports only
      // _coupon_iv_icon, because the first miss ends the block.
      id = R.id._coupon_iv_barcode;
      ImageView CouponIvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (CouponIvBarcode == null) {
        break missingId;
      }

      id = R.id._coupon_iv_icon;
      ImageView CouponIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (CouponIvIcon == null) {
        break missingId;
      }

      id = R.id._coupon_iv_qrcode;
      ImageView CouponIvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (CouponIvQrcode == null) {
        break missingId;
      }

      id = R.id._coupon_tv_desc;
      TextView CouponTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (CouponTvDesc == null) {
        break missingId;
      }

      id = R.id._coupon_tv_limit_account;
      TextView CouponTvLimitAccount = ViewBindings.findChildViewById(rootView, id);
      if (CouponTvLimitAccount == null) {
        break missingId;
      }

      id = R.id._coupon_tv_name;
      TextView CouponTvName = ViewBindings.findChildViewById(rootView, id);
      if (CouponTvName == null) {
        break missingId;
      }

      id = R.id._coupon_tv_use_conditions;
      TextView CouponTvUseConditions = ViewBindings.findChildViewById(rootView, id);
      if (CouponTvUseConditions == null) {
        break missingId;
      }

      id = R.id._coupon_tv_use_shop;
      TextView CouponTvUseShop = ViewBindings.findChildViewById(rootView, id);
      if (CouponTvUseShop == null) {
        break missingId;
      }

      id = R.id._coupon_tv_validate_day;
      TextView CouponTvValidateDay = ViewBindings.findChildViewById(rootView, id);
      if (CouponTvValidateDay == null) {
        break missingId;
      }

      // The divider comes through the same generic lookup. The assignment throws
      // ClassCastException if the view at _coupons_divider is not a CouponsDivider.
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

      // Looked up last; the id _tv_explain_ must exist in the layout with exactly this spelling.
      id = R.id._tv_explain_;
      TextView TvExplain = ViewBindings.findChildViewById(rootView, id);
      if (TvExplain == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a NestedScrollView, even after
      // all thirteen lookups succeed.
      return new ProfileLayoutCouponsDetailBinding((NestedScrollView) rootView, CouponIvBarcode,
          CouponIvIcon, CouponIvQrcode, CouponTvDesc, CouponTvLimitAccount, CouponTvName,
          CouponTvUseConditions, CouponTvUseShop, CouponTvValidateDay, CouponsDivider, LlyComponent1,
          LlyComponent2, TvExplain);
    }
    // getResourceName turns the numeric id into its package:id/name string, for example one ending
    // in id/_coupon_tv_name when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
