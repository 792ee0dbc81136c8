/*
 * Wraps the store_include_purchase_vip_banner layout so callers reach its background image, title,
 * description and buy button through typed fields instead of repeated lookups. Both inflate
 * overloads funnel into bind, which resolves every child once and either returns a fully populated
 * instance or throws, so no instance ever exists with a missing view. The root ConstraintLayout
 * also serves as the purchaseVipBanner field.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrelor.store.R;

/**
 * @see androidx.constraintlayout.widget.ConstraintLayout Base class: androidx.constraintlayout.widget.ConstraintLayout
 */
public final class StoreIncludePurchaseVipBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both parameters, so no
   * separate child is looked up for this field.
   */
  @NonNull
  public final ConstraintLayout purchaseVipBanner;

  @NonNull
  public final ShapeableImageView vipBackground;

  @NonNull
  public final TextView vipBannerTitle;

  @NonNull
  public final SuperTextView vipBuy;

  @NonNull
  public final TextView vipDesc;

  private StoreIncludePurchaseVipBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout purchaseVipBanner, @NonNull ShapeableImageView vipBackground,
      @NonNull TextView vipBannerTitle, @NonNull SuperTextView vipBuy,
      @NonNull TextView vipDesc) {
    this.rootView = rootView;
    this.purchaseVipBanner = purchaseVipBanner;
    this.vipBackground = vipBackground;
    this.vipBannerTitle = vipBannerTitle;
    this.vipBuy = vipBuy;
    this.vipDesc = vipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreIncludePurchaseVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreIncludePurchaseVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching; if attachToParent is true, parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.store_include_purchase_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreIncludePurchaseVipBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    ConstraintLayout purchaseVipBanner = (ConstraintLayout) rootView;

    int id;
    // Lookups run in a fixed order and stop at the first null, so with vip_background present and
    // vip_banner_title absent, id still holds vip_banner_title when the block is left, and that is
    // the name reported.
    missingId: {
      id = R.id.vip_background;
      ShapeableImageView vipBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipBackground == null) {
        break missingId;
      }

      id = R.id.vip_banner_title;
      TextView vipBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipBannerTitle == null) {
        break missingId;
      }

      id = R.id.vip_buy;
      SuperTextView vipBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipBuy == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      return new StoreIncludePurchaseVipBannerBinding((ConstraintLayout) rootView, purchaseVipBanner,
          vipBackground, vipBannerTitle, vipBuy, vipDesc);
    }
    // Reached only through a break; turns the failing integer id back into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
