/*
 * Keeps typed references to the views of the store_bottom_sheet_mogos_package_detail layout, whose
 * root is a RelativeLayout. Both inflate overloads funnel into bind, and bind is also the entry
 * point for a root that was inflated elsewhere. bind finds every required child by id before the
 * private constructor runs, so an instance either has all its final fields set or is never
 * created. The root view is exposed both through getRoot() and through RlBottomSheet.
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

public final class StoreBottomSheetMogosPackageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvBottomPackageLogo;

  @NonNull
  public final ImageView IvPackageDown;

  @NonNull
  public final LinearLayout LlPackageData;

  @NonNull
  public final LinearLayout LlTotalDays;

  /**
   * Holds the very same object as rootView, because bind casts the root itself instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout RlBottomSheet;

  @NonNull
  public final TextView TvPackageData;

  @NonNull
  public final TextView TvPackageDetailsTitle;

  @NonNull
  public final TextView TvPackageType;

  @NonNull
  public final TextView TvTotalDays;

  private StoreBottomSheetMogosPackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvBottomPackageLogo, @NonNull ImageView IvPackageDown,
      @NonNull LinearLayout LlPackageData, @NonNull LinearLayout LlTotalDays,
      @NonNull RelativeLayout RlBottomSheet, @NonNull TextView TvPackageData,
      @NonNull TextView TvPackageDetailsTitle, @NonNull TextView TvPackageType,
      @NonNull TextView TvTotalDays) {
    this.rootView = rootView;
    this.IvBottomPackageLogo = IvBottomPackageLogo;
    this.IvPackageDown = IvPackageDown;
    this.LlPackageData = LlPackageData;
    this.LlTotalDays = LlTotalDays;
    this.RlBottomSheet = RlBottomSheet;
    this.TvPackageData = TvPackageData;
    this.TvPackageDetailsTitle = TvPackageDetailsTitle;
    this.TvPackageType = TvPackageType;
    this.TvTotalDays = TvTotalDays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBottomSheetMogosPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached view that takes no layout params
    // from a parent, so the caller has to add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBottomSheetMogosPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false so the inflater returns this layout's root, not the parent;
    // a non-null parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.store_bottom_sheet_mogos_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomSheetMogosPackageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is overwritten before each one; if the logo and
      // arrow are found but _ll_package_data is not, id still holds that third id when the block
      // is left, and that is the name reported.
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

      id = R.id._ll_package_data;
      LinearLayout LlPackageData = ViewBindings.findChildViewById(rootView, id);
      if (LlPackageData == null) {
        break missingId;
      }

      id = R.id._ll_total_days;
      LinearLayout LlTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (LlTotalDays == null) {
        break missingId;
      }

      // No lookup and no id change here: the root serves as the sheet container, and the cast
      // throws ClassCastException if the bound view is not a RelativeLayout.
      RelativeLayout RlBottomSheet = (RelativeLayout) rootView;

      id = R.id._tv_package_data;
      TextView TvPackageData = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageData == null) {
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

      id = R.id._tv_total_days;
      TextView TvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalDays == null) {
        break missingId;
      }

      return new StoreBottomSheetMogosPackageDetailBinding((RelativeLayout) rootView,
          IvBottomPackageLogo, IvPackageDown, LlPackageData, LlTotalDays, RlBottomSheet,
          TvPackageData, TvPackageDetailsTitle, TvPackageType, TvTotalDays);
    }
    // Converts the numeric id into its resource name so the message names the missing view;
    // getResourceName throws its own exception if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
