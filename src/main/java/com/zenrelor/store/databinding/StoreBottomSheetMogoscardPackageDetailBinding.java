/*
 * Keeps typed references to the views of the store_bottom_sheet_mogoscard_package_detail layout,
 * again rooted in a RelativeLayout. It requires the logo, arrow, data and total-days containers,
 * plus a title, a data text and TvSheetPackageName. Every path ends in bind, which either returns
 * a binding whose view fields are all non-null or throws.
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

public final class StoreBottomSheetMogoscardPackageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvBottomPackageLogo;

  @NonNull
  public final ImageView IvPackageDown;

  @NonNull
  public final LinearLayout LlPackageData;

  /**
   * LlTotalDays stays required even though no total-days text view is bound here, so the layout
   * must still contain _ll_total_days or bind fails.
   */
  @NonNull
  public final LinearLayout LlTotalDays;

  /**
   * Alias of rootView: bind assigns the cast root itself to this field.
   */
  @NonNull
  public final RelativeLayout RlBottomSheet;

  @NonNull
  public final TextView TvPackageData;

  @NonNull
  public final TextView TvPackageDetailsTitle;

  @NonNull
  public final TextView TvSheetPackageName;

  private StoreBottomSheetMogoscardPackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvBottomPackageLogo, @NonNull ImageView IvPackageDown,
      @NonNull LinearLayout LlPackageData, @NonNull LinearLayout LlTotalDays,
      @NonNull RelativeLayout RlBottomSheet, @NonNull TextView TvPackageData,
      @NonNull TextView TvPackageDetailsTitle, @NonNull TextView TvSheetPackageName) {
    this.rootView = rootView;
    this.IvBottomPackageLogo = IvBottomPackageLogo;
    this.IvPackageDown = IvPackageDown;
    this.LlPackageData = LlPackageData;
    this.LlTotalDays = LlTotalDays;
    this.RlBottomSheet = RlBottomSheet;
    this.TvPackageData = TvPackageData;
    this.TvPackageDetailsTitle = TvPackageDetailsTitle;
    this.TvSheetPackageName = TvSheetPackageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBottomSheetMogoscardPackageDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBottomSheetMogoscardPackageDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; a given parent only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.store_bottom_sheet_mogoscard_package_detail, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomSheetMogoscardPackageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Because id is reassigned before every lookup, the value left after a break is the id that
      // failed; with every view but _tv_sheet_package_name present, six lookups pass and the
      // seventh sets the reported id.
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

      // Taken from the root rather than found by id, so it cannot trigger the missing-view path; a
      // root that is not a RelativeLayout fails here with ClassCastException instead.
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

      id = R.id._tv_sheet_package_name;
      TextView TvSheetPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvSheetPackageName == null) {
        break missingId;
      }

      // Every argument is non-null at this point, since each lookup above breaks out on null.
      return new StoreBottomSheetMogoscardPackageDetailBinding((RelativeLayout) rootView,
          IvBottomPackageLogo, IvPackageDown, LlPackageData, LlTotalDays, RlBottomSheet,
          TvPackageData, TvPackageDetailsTitle, TvSheetPackageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this exception carrying the resource name, never by a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
