/*
 * Binds the package-detail screen: a RelativeLayout root with an app bar, toolbar, scroll
 * container and text views for the package name, data, calls, SMS, duration, totals and a submit
 * label. inflate creates the root detached and attaches it only when asked, then delegates to
 * bind. bind resolves each child by id in a fixed order and fails at the first one it cannot find,
 * throwing NullPointerException with that view's resource name. The finished object holds only
 * final references, so it describes one inflated tree for its whole life.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrelor.store.R;

public final class StoreActivityIglobalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final TextView TvPackageCall;

  @NonNull
  public final TextView TvPackageData;

  @NonNull
  public final TextView TvPackageDuration;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPackageSms;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvTotalMoney;

  @NonNull
  public final TextView TvTotalPoint;

  /**
   * Holds the same object as rootView; bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final TextView tvTotalUnit;

  private StoreActivityIglobalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull NestedScrollView NsvContent,
      @NonNull Toolbar ToolBar, @NonNull TextView TvPackageCall, @NonNull TextView TvPackageData,
      @NonNull TextView TvPackageDuration, @NonNull TextView TvPackageName,
      @NonNull TextView TvPackageSms, @NonNull TextView TvSubmit, @NonNull TextView TvTotalMoney,
      @NonNull TextView TvTotalPoint, @NonNull RelativeLayout mRootView,
      @NonNull TextView tvTotalUnit) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.NsvContent = NsvContent;
    this.ToolBar = ToolBar;
    this.TvPackageCall = TvPackageCall;
    this.TvPackageData = TvPackageData;
    this.TvPackageDuration = TvPackageDuration;
    this.TvPackageName = TvPackageName;
    this.TvPackageSms = TvPackageSms;
    this.TvSubmit = TvSubmit;
    this.TvTotalMoney = TvTotalMoney;
    this.TvTotalPoint = TvTotalPoint;
    this.mRootView = mRootView;
    this.tvTotalUnit = tvTotalUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityIglobalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityIglobalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so bind receives the inflated root itself; if attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.store_activity_iglobal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityIglobalDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each stores its id first; a break leaves id naming the
    // first missing view, so the error reports only one absence even if several views are gone.
    missingId: {
      id = R.id._app_bar_layout;
      // The matching view must also have the declared type, or the assignment throws
      // ClassCastException instead of the missing-view error.
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._tool_bar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id._tv_package_call;
      TextView TvPackageCall = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageCall == null) {
        break missingId;
      }

      id = R.id._tv_package_data;
      TextView TvPackageData = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageData == null) {
        break missingId;
      }

      id = R.id._tv_package_duration;
      TextView TvPackageDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageDuration == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_package_sms;
      TextView TvPackageSms = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageSms == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_total_money;
      TextView TvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalMoney == null) {
        break missingId;
      }

      id = R.id._tv_total_point;
      TextView TvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalPoint == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, but it must be a RelativeLayout or this
      // cast throws ClassCastException.
      RelativeLayout mRootView = (RelativeLayout) rootView;

      // The last lookup uses an id without the leading underscore that the others carry; the name
      // is taken as it stands and has to match the layout.
      id = R.id.tv_total_unit;
      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeed; rootView is passed twice, as the root
      // and as mRootView.
      return new StoreActivityIglobalDetailBinding((RelativeLayout) rootView, AppBarLayout,
          NsvContent, ToolBar, TvPackageCall, TvPackageData, TvPackageDuration, TvPackageName,
          TvPackageSms, TvSubmit, TvTotalMoney, TvTotalPoint, mRootView, tvTotalUnit);
    }
    // Only reached by a break, so id is never an unset value here; getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
