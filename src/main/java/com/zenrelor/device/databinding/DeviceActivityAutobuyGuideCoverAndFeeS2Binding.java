/*
 * Binds the device_activity_autobuy_guide_cover_and_fee_s2 layout with the same eighteen view
 * fields, ids and types as DeviceActivityAutobuyGuideCoverAndFeeBinding, so that layout must
 * declare every one of those ids. inflate creates the tree and passes it to bind. bind finds each
 * view by id and only then calls the private constructor, so no instance ever holds a null view.
 * Every field is assigned once, and the root is returned by getRoot for display.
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

public final class DeviceActivityAutobuyGuideCoverAndFeeS2Binding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; the child views are public final fields.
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
   * This is the one field whose id, R.id.tv_toolbar_title, does not start with an underscore.
   */
  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is
   * already known to be non-null and is stored without further checks.
   */
  private DeviceActivityAutobuyGuideCoverAndFeeS2Binding(@NonNull CoordinatorLayout rootView,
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
    // Always the CoordinatorLayout that bind received, cast once and never replaced.
    return rootView;
  }

  @NonNull
  public static DeviceActivityAutobuyGuideCoverAndFeeS2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent and never attaches, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideCoverAndFeeS2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false, so the returned view is the layout root even
    // when parent is given; parent serves only to produce its layout params.
    View root = inflater.inflate(R.layout.device_activity_autobuy_guide_cover_and_fee_s2, parent, false);
    // With attachToParent true, a null parent makes the addView call fail, so the two arguments
    // must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a bind failure leaves root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAutobuyGuideCoverAndFeeS2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call with id
    // still holding that lookup's value. For example, if only _rcv_fee is absent, the checks stop
    // at that lookup and later ids are never searched.
    missingId: {
      id = R.id._cv_list;
      // findChildViewById returns null when no child of rootView carries the id, and each null
      // check below breaks out of the block.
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

      // All eighteen views were found. rootView must be a CoordinatorLayout for this cast,
      // otherwise a ClassCastException replaces the usual missing-view error.
      return new DeviceActivityAutobuyGuideCoverAndFeeS2Binding((CoordinatorLayout) rootView, CvList,
          CvLoadingView, DeviceAppBar, DeviceScrollContent, DeviceToolbar, DeviceToolbarContent,
          IcNavigate, IvMap, LoadingView, LyBannerContent, LyTitle, RcvFee, ToolBar,
          TvDeductionMethod, TvSubscribe, TvSupportCountries, TvTitle1, tvToolbarTitle);
    }
    // The id left by the failed step is turned into its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means inflate and bind either return a
    // fully bound object or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
