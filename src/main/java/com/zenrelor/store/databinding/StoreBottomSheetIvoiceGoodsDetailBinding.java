/*
 * Binds R.layout.store_bottom_sheet_ivoice_goods_detail, whose root is a RelativeLayout, to eight
 * child views plus the root. The inflate methods build the hierarchy and hand its root to bind,
 * which finds the children in a fixed order. bind throws a NullPointerException naming the first
 * missing ID, and otherwise passes every reference to the private constructor.
 */
package com.zenrelor.store.databinding;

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

import com.zenrelor.store.R;

public final class StoreBottomSheetIvoiceGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvBottomPackageLogo;

  @NonNull
  public final ImageView IvPackageDown;

  @NonNull
  public final LinearLayout LlGoodsDuration;

  @NonNull
  public final LinearLayout LlGoodsNumber;

  /**
   * Same object as rootView: bind fills it by casting the root, so it is the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout RlBottomSheet;

  @NonNull
  public final TextView TvGoodsDuration;

  @NonNull
  public final TextView TvGoodsNumber;

  @NonNull
  public final TextView TvPackageDetailsTitle;

  @NonNull
  public final TextView TvPackageType;

  private StoreBottomSheetIvoiceGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvBottomPackageLogo, @NonNull ImageView IvPackageDown,
      @NonNull LinearLayout LlGoodsDuration, @NonNull LinearLayout LlGoodsNumber,
      @NonNull RelativeLayout RlBottomSheet, @NonNull TextView TvGoodsDuration,
      @NonNull TextView TvGoodsNumber, @NonNull TextView TvPackageDetailsTitle,
      @NonNull TextView TvPackageType) {
    this.rootView = rootView;
    this.IvBottomPackageLogo = IvBottomPackageLogo;
    this.IvPackageDown = IvPackageDown;
    this.LlGoodsDuration = LlGoodsDuration;
    this.LlGoodsNumber = LlGoodsNumber;
    this.RlBottomSheet = RlBottomSheet;
    this.TvGoodsDuration = TvGoodsDuration;
    this.TvGoodsNumber = TvGoodsNumber;
    this.TvPackageDetailsTitle = TvPackageDetailsTitle;
    this.TvPackageType = TvPackageType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBottomSheetIvoiceGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBottomSheetIvoiceGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root even when a parent is given,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.store_bottom_sheet_ivoice_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomSheetIvoiceGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported. With both _iv_package_down and _tv_package_type
      // missing, the message names _iv_package_down because its check runs first.
      id = R.id._iv_bottom_package_logo;
      ImageView IvBottomPackageLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvBottomPackageLogo == null) {
        break missingId;
      }

      id = R.id._iv_package_down;
      ImageView IvPackageDown = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageDown == null) {
        break missingId;
      }

      id = R.id._ll_goods_duration;
      LinearLayout LlGoodsDuration = ViewBindings.findChildViewById(rootView, id);
      if (LlGoodsDuration == null) {
        break missingId;
      }

      id = R.id._ll_goods_number;
      LinearLayout LlGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (LlGoodsNumber == null) {
        break missingId;
      }

      // The root cast sits between lookups rather than first. It throws ClassCastException if the
      // root is not a RelativeLayout, but only after the four lookups above have succeeded, since
      // an earlier miss leaves the block first.
      RelativeLayout RlBottomSheet = (RelativeLayout) rootView;

      id = R.id._tv_goods_duration;
      TextView TvGoodsDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvGoodsDuration == null) {
        break missingId;
      }

      id = R.id._tv_goods_number;
      TextView TvGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvGoodsNumber == null) {
        break missingId;
      }

      id = R.id._tv_package_details_title;
      TextView TvPackageDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageDetailsTitle == null) {
        break missingId;
      }

      id = R.id._tv_package_type;
      TextView TvPackageType = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageType == null) {
        break missingId;
      }

      // All eight children were found by this point. The root is cast again for the first argument
      // and is the same object passed as RlBottomSheet.
      return new StoreBottomSheetIvoiceGoodsDetailBinding((RelativeLayout) rootView,
          IvBottomPackageLogo, IvPackageDown, LlGoodsDuration, LlGoodsNumber, RlBottomSheet,
          TvGoodsDuration, TvGoodsNumber, TvPackageDetailsTitle, TvPackageType);
    }
    // id holds the ID of the lookup that failed; getResourceName turns it into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
