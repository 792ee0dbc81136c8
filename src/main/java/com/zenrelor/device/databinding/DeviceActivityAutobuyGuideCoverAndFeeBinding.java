/*
 * Holds the views of the device_activity_autobuy_guide_cover_and_fee layout: a typed reference to
 * each of eighteen required views plus the CoordinatorLayout root. Both inflate methods build the
 * view tree and hand it to bind. bind looks each view up once and passes them all to the private
 * constructor, so an instance exists only when every required view was found. After construction
 * the public final fields never change, and callers reach the views through them while displaying
 * getRoot.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;

public final class DeviceActivityAutobuyGuideCoverAndFeeBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout, and exposed through getRoot, which narrows the
   * return type declared by ViewBinding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView CvList;

  @NonNull
  public final CardView CvLoadingView;

  @NonNull
  public final AppBarLayout DeviceAppBar;

  @NonNull
  public final NestedScrollView DeviceScrollContent;

  @NonNull
  public final CollapsingToolbarLayout DeviceToolbar;

  @NonNull
  public final FrameLayout DeviceToolbarContent;

  @NonNull
  public final ImageView IcNavigate;

  @NonNull
  public final ImageView IvMap;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final LinearLayout LyBannerContent;

  @NonNull
  public final LinearLayout LyTitle;

  @NonNull
  public final RecyclerView RcvFee;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final TextView TvDeductionMethod;

  @NonNull
  public final TextView TvSubscribe;

  @NonNull
  public final TextView TvSupportCountries;

  @NonNull
  public final TextView TvTitle1;

  /**
   * Unlike the other fields, this view is looked up by R.id.tv_toolbar_title, which has no leading
   * underscore.
   */
  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so bind is the only way to get an instance; the constructor stores each view as given
   * and checks nothing, because bind has already rejected nulls.
   */
  private DeviceActivityAutobuyGuideCoverAndFeeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView CvList, @NonNull CardView CvLoadingView,
      @NonNull AppBarLayout DeviceAppBar, @NonNull NestedScrollView DeviceScrollContent,
      @NonNull CollapsingToolbarLayout DeviceToolbar,
      @NonNull FrameLayout DeviceToolbarContent, @NonNull ImageView IcNavigate,
      @NonNull ImageView IvMap, @NonNull CommonLoadingView LoadingView,
      @NonNull LinearLayout LyBannerContent, @NonNull LinearLayout LyTitle,
      @NonNull RecyclerView RcvFee, @NonNull Toolbar ToolBar, @NonNull TextView TvDeductionMethod,
      @NonNull TextView TvSubscribe, @NonNull TextView TvSupportCountries,
      @NonNull TextView TvTitle1, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.CvList = CvList;
    this.CvLoadingView = CvLoadingView;
    this.DeviceAppBar = DeviceAppBar;
    this.DeviceScrollContent = DeviceScrollContent;
    this.DeviceToolbar = DeviceToolbar;
    this.DeviceToolbarContent = DeviceToolbarContent;
    this.IcNavigate = IcNavigate;
    this.IvMap = IvMap;
    this.LoadingView = LoadingView;
    this.LyBannerContent = LyBannerContent;
    this.LyTitle = LyTitle;
    this.RcvFee = RcvFee;
    this.ToolBar = ToolBar;
    this.TvDeductionMethod = TvDeductionMethod;
    this.TvSubscribe = TvSubscribe;
    this.TvSupportCountries = TvSupportCountries;
    this.TvTitle1 = TvTitle1;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout on every call; it is the top of the tree to display or
    // attach.
    return rootView;
  }

  @NonNull
  public static DeviceActivityAutobuyGuideCoverAndFeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideCoverAndFeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params. Attachment is always
    // false here, so root is the layout's own root rather than parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.device_activity_autobuy_guide_cover_and_fee, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideCoverAndFeeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // Each step sets id before it searches, so the first absent view in this fixed order is the
    // one reported. For example, if _cv_list is found but _cv_loading_view is not, the second
    // check breaks out and the message names _cv_loading_view.
    missingId: {
      id = R.id._cv_list;
      // findChildViewById searches the children of rootView for the id and yields null when none
      // matches, which is the only failure these checks test.
      CardView CvList = ViewBindings.findChildViewById(rootView, id);
      if (CvList == null) {
        break missingId;
      }

      id = R.id._cv_loading_view;
      CardView CvLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (CvLoadingView == null) {
        break missingId;
      }

      id = R.id._device_app_bar;
      AppBarLayout DeviceAppBar = ViewBindings.findChildViewById(rootView, id);
      if (DeviceAppBar == null) {
        break missingId;
      }

      id = R.id._device_scroll_content;
      NestedScrollView DeviceScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (DeviceScrollContent == null) {
        break missingId;
      }

      id = R.id._device_toolbar;
      CollapsingToolbarLayout DeviceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (DeviceToolbar == null) {
        break missingId;
      }

      id = R.id._device_toolbar_content;
      FrameLayout DeviceToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (DeviceToolbarContent == null) {
        break missingId;
      }

      id = R.id._ic_navigate;
      ImageView IcNavigate = ViewBindings.findChildViewById(rootView, id);
      if (IcNavigate == null) {
        break missingId;
      }

      id = R.id._iv_map;
      ImageView IvMap = ViewBindings.findChildViewById(rootView, id);
      if (IvMap == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._ly_banner_content;
      LinearLayout LyBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (LyBannerContent == null) {
        break missingId;
      }

      id = R.id._ly_title;
      LinearLayout LyTitle = ViewBindings.findChildViewById(rootView, id);
      if (LyTitle == null) {
        break missingId;
      }

      id = R.id._rcv_fee;
      RecyclerView RcvFee = ViewBindings.findChildViewById(rootView, id);
      if (RcvFee == null) {
        break missingId;
      }

      id = R.id._tool_bar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id._tv_deduction_method;
      TextView TvDeductionMethod = ViewBindings.findChildViewById(rootView, id);
      if (TvDeductionMethod == null) {
        break missingId;
      }

      id = R.id._tv_subscribe;
      TextView TvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (TvSubscribe == null) {
        break missingId;
      }

      id = R.id._tv_support_countries;
      TextView TvSupportCountries = ViewBindings.findChildViewById(rootView, id);
      if (TvSupportCountries == null) {
        break missingId;
      }

      id = R.id._tv_title1;
      TextView TvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a CoordinatorLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new DeviceActivityAutobuyGuideCoverAndFeeBinding((CoordinatorLayout) rootView, CvList,
          CvLoadingView, DeviceAppBar, DeviceScrollContent, DeviceToolbar, DeviceToolbarContent,
          IcNavigate, IvMap, LoadingView, LyBannerContent, LyTitle, RcvFee, ToolBar,
          TvDeductionMethod, TvSubscribe, TvSupportCountries, TvTitle1, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
