/*
 * Binds the views of the device_fragment_mogos_detail layout to typed fields, so callers reach
 * each card, list, text and status view without their own lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up every required descendant by resource id
 * and throws at the first one that is absent. Otherwise it passes all views to the private
 * constructor. The root is itself a SmartRefreshLayout, exposed through both getRoot and the
 * RefreshLayout field, and the binding keeps only final references to the one tree it was built
 * from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind reaches it only after each lookup has returned a view.
 */
public final class DeviceFragmentMogosDetailBinding implements ViewBinding {
  /**
   * Same object as RefreshLayout; it is kept apart so that getRoot can return it typed as
   * SmartRefreshLayout instead of plain View.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CardView CvAutoBuyOpen;

  @NonNull
  public final ConstraintLayout CvBuySpeedPkg;

  @NonNull
  public final CardView CvCardRenewal;

  @NonNull
  public final CardView CvTotalCostFlux;

  @NonNull
  public final CardView CvUseGuide;

  @NonNull
  public final FrameLayout FlyAutoBuy;

  @NonNull
  public final LinearLayout FlyHotRecommend;

  @NonNull
  public final FrameLayout FragmentContainer;

  @NonNull
  public final ImageView IvIcon;

  @NonNull
  public final LinearLayout LlyNoUsed;

  @NonNull
  public final LinearLayout LlyOptions;

  @NonNull
  public final LinearLayout LlyUseHistory;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final RecyclerView RcvHotRecommend;

  @NonNull
  public final RecyclerView RcvNoUsed;

  @NonNull
  public final RecyclerView RcvUseHistory;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final NestedScrollView Scrollview;

  @NonNull
  public final View SpacingBuySpeedPkg;

  @NonNull
  public final TextView TvAutoBuyStatus;

  @NonNull
  public final TextView TvDesc;

  @NonNull
  public final TextView TvGo2buy;

  @NonNull
  public final TextView TvMoreNoUse;

  @NonNull
  public final TextView TvMoreRecommend;

  @NonNull
  public final TextView TvMoreUsed;

  @NonNull
  public final TextView TvPackageSpeed;

  @NonNull
  public final TextView TvTipUnused;

  @NonNull
  public final TextView TvTipUseGuide;

  @NonNull
  public final TextView TvUseHistory;

  @NonNull
  public final TextView TvUsedFlux;

  @NonNull
  public final ImageView ivTitleStatus;

  @NonNull
  public final SuperTextView stvRenewal;

  @NonNull
  public final TextView tvTipCardExpired;

  private DeviceFragmentMogosDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CardView CvAutoBuyOpen, @NonNull ConstraintLayout CvBuySpeedPkg,
      @NonNull CardView CvCardRenewal, @NonNull CardView CvTotalCostFlux,
      @NonNull CardView CvUseGuide, @NonNull FrameLayout FlyAutoBuy,
      @NonNull LinearLayout FlyHotRecommend, @NonNull FrameLayout FragmentContainer,
      @NonNull ImageView IvIcon, @NonNull LinearLayout LlyNoUsed, @NonNull LinearLayout LlyOptions,
      @NonNull LinearLayout LlyUseHistory, @NonNull CommonLoadingView LoadingView,
      @NonNull RecyclerView RcvHotRecommend, @NonNull RecyclerView RcvNoUsed,
      @NonNull RecyclerView RcvUseHistory, @NonNull SmartRefreshLayout RefreshLayout,
      @NonNull NestedScrollView Scrollview, @NonNull View SpacingBuySpeedPkg,
      @NonNull TextView TvAutoBuyStatus, @NonNull TextView TvDesc, @NonNull TextView TvGo2buy,
      @NonNull TextView TvMoreNoUse, @NonNull TextView TvMoreRecommend, @NonNull TextView TvMoreUsed,
      @NonNull TextView TvPackageSpeed, @NonNull TextView TvTipUnused,
      @NonNull TextView TvTipUseGuide, @NonNull TextView TvUseHistory, @NonNull TextView TvUsedFlux,
      @NonNull ImageView ivTitleStatus, @NonNull SuperTextView stvRenewal,
      @NonNull TextView tvTipCardExpired) {
    this.rootView = rootView;
    this.CvAutoBuyOpen = CvAutoBuyOpen;
    this.CvBuySpeedPkg = CvBuySpeedPkg;
    this.CvCardRenewal = CvCardRenewal;
    this.CvTotalCostFlux = CvTotalCostFlux;
    this.CvUseGuide = CvUseGuide;
    this.FlyAutoBuy = FlyAutoBuy;
    this.FlyHotRecommend = FlyHotRecommend;
    this.FragmentContainer = FragmentContainer;
    this.IvIcon = IvIcon;
    this.LlyNoUsed = LlyNoUsed;
    this.LlyOptions = LlyOptions;
    this.LlyUseHistory = LlyUseHistory;
    this.LoadingView = LoadingView;
    this.RcvHotRecommend = RcvHotRecommend;
    this.RcvNoUsed = RcvNoUsed;
    this.RcvUseHistory = RcvUseHistory;
    this.RefreshLayout = RefreshLayout;
    this.Scrollview = Scrollview;
    this.SpacingBuySpeedPkg = SpacingBuySpeedPkg;
    this.TvAutoBuyStatus = TvAutoBuyStatus;
    this.TvDesc = TvDesc;
    this.TvGo2buy = TvGo2buy;
    this.TvMoreNoUse = TvMoreNoUse;
    this.TvMoreRecommend = TvMoreRecommend;
    this.TvMoreUsed = TvMoreUsed;
    this.TvPackageSpeed = TvPackageSpeed;
    this.TvTipUnused = TvTipUnused;
    this.TvTipUseGuide = TvTipUseGuide;
    this.TvUseHistory = TvUseHistory;
    this.TvUsedFlux = TvUsedFlux;
    this.ivTitleStatus = ivTitleStatus;
    this.stvRenewal = stvRenewal;
    this.tvTipCardExpired = tvTipCardExpired;
  }

  /**
   * Returns the root passed to bind, which is also the RefreshLayout field.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not created and
   * the returned view is left unattached for the caller to place.
   */
  @NonNull
  public static DeviceFragmentMogosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards, so bind receives
   * the inflated root rather than the parent the inflater would return when attaching. A given
   * parent is still used to build the root's layout parameters. attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static DeviceFragmentMogosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment_mogos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required descendant of rootView in field order and returns a binding only when
   * all are present. rootView must be a SmartRefreshLayout from this layout, otherwise a cast
   * throws ClassCastException. Because lookups run in order, only the first absent view is
   * reported, even when several are missing.
   */
  @NonNull
  public static DeviceFragmentMogosDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to its resource id.
    int id;
    // Leaving this block through break is the only way to reach the throw below; the return inside
    // it is the success path.
    missingId: {
      id = R.id._cv_auto_buy_open;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // result is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException instead of taking the null path.
      CardView CvAutoBuyOpen = ViewBindings.findChildViewById(rootView, id);
      if (CvAutoBuyOpen == null) {
        break missingId;
      }

      id = R.id._cv_buy_speed_pkg;
      ConstraintLayout CvBuySpeedPkg = ViewBindings.findChildViewById(rootView, id);
      if (CvBuySpeedPkg == null) {
        break missingId;
      }

      id = R.id._cv_card_renewal;
      CardView CvCardRenewal = ViewBindings.findChildViewById(rootView, id);
      if (CvCardRenewal == null) {
        break missingId;
      }

      id = R.id._cv_total_cost_flux;
      CardView CvTotalCostFlux = ViewBindings.findChildViewById(rootView, id);
      if (CvTotalCostFlux == null) {
        break missingId;
      }

      id = R.id._cv_use_guide;
      CardView CvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (CvUseGuide == null) {
        break missingId;
      }

      id = R.id._fly_auto_buy;
      FrameLayout FlyAutoBuy = ViewBindings.findChildViewById(rootView, id);
      if (FlyAutoBuy == null) {
        break missingId;
      }

      id = R.id._fly_hot_recommend;
      LinearLayout FlyHotRecommend = ViewBindings.findChildViewById(rootView, id);
      if (FlyHotRecommend == null) {
        break missingId;
      }

      id = R.id._fragment_container;
      FrameLayout FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainer == null) {
        break missingId;
      }

      id = R.id._iv_icon;
      ImageView IvIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvIcon == null) {
        break missingId;
      }

      id = R.id._lly_no_used;
      LinearLayout LlyNoUsed = ViewBindings.findChildViewById(rootView, id);
      if (LlyNoUsed == null) {
        break missingId;
      }

      id = R.id._lly_options;
      LinearLayout LlyOptions = ViewBindings.findChildViewById(rootView, id);
      if (LlyOptions == null) {
        break missingId;
      }

      id = R.id._lly_use_history;
      LinearLayout LlyUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (LlyUseHistory == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._rcv_hot_recommend;
      RecyclerView RcvHotRecommend = ViewBindings.findChildViewById(rootView, id);
      if (RcvHotRecommend == null) {
        break missingId;
      }

      id = R.id._rcv_no_used;
      RecyclerView RcvNoUsed = ViewBindings.findChildViewById(rootView, id);
      if (RcvNoUsed == null) {
        break missingId;
      }

      id = R.id._rcv_use_history;
      RecyclerView RcvUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (RcvUseHistory == null) {
        break missingId;
      }

      // The root is the SmartRefreshLayout itself, so it is cast rather than searched for, which a
      // descendant search would not find. The cast sits in field order. A root of another type
      // therefore throws ClassCastException here only once all earlier views were found, and an
      // earlier missing view still yields the NullPointerException.
      SmartRefreshLayout RefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id._scrollview;
      NestedScrollView Scrollview = ViewBindings.findChildViewById(rootView, id);
      if (Scrollview == null) {
        break missingId;
      }

      id = R.id._spacing_buy_speed_pkg;
      View SpacingBuySpeedPkg = ViewBindings.findChildViewById(rootView, id);
      if (SpacingBuySpeedPkg == null) {
        break missingId;
      }

      id = R.id._tv_auto_buy_status;
      TextView TvAutoBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (TvAutoBuyStatus == null) {
        break missingId;
      }

      id = R.id._tv_desc;
      TextView TvDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvDesc == null) {
        break missingId;
      }

      id = R.id._tv_go2buy;
      TextView TvGo2buy = ViewBindings.findChildViewById(rootView, id);
      if (TvGo2buy == null) {
        break missingId;
      }

      id = R.id._tv_more_no_use;
      TextView TvMoreNoUse = ViewBindings.findChildViewById(rootView, id);
      if (TvMoreNoUse == null) {
        break missingId;
      }

      id = R.id._tv_more_recommend;
      TextView TvMoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (TvMoreRecommend == null) {
        break missingId;
      }

      id = R.id._tv_more_used;
      TextView TvMoreUsed = ViewBindings.findChildViewById(rootView, id);
      if (TvMoreUsed == null) {
        break missingId;
      }

      id = R.id._tv_package_speed;
      TextView TvPackageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageSpeed == null) {
        break missingId;
      }

      id = R.id._tv_tip_unused;
      TextView TvTipUnused = ViewBindings.findChildViewById(rootView, id);
      if (TvTipUnused == null) {
        break missingId;
      }

      id = R.id._tv_tip_use_guide;
      TextView TvTipUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (TvTipUseGuide == null) {
        break missingId;
      }

      id = R.id._tv_use_history;
      TextView TvUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (TvUseHistory == null) {
        break missingId;
      }

      id = R.id._tv_used_flux;
      TextView TvUsedFlux = ViewBindings.findChildViewById(rootView, id);
      if (TvUsedFlux == null) {
        break missingId;
      }

      id = R.id.iv_title_status;
      ImageView ivTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleStatus == null) {
        break missingId;
      }

      id = R.id.stv_renewal;
      SuperTextView stvRenewal = ViewBindings.findChildViewById(rootView, id);
      if (stvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_tip_card_expired;
      TextView tvTipCardExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCardExpired == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the constructor receives the same
      // object twice: as rootView and as RefreshLayout.
      return new DeviceFragmentMogosDetailBinding((SmartRefreshLayout) rootView, CvAutoBuyOpen,
          CvBuySpeedPkg, CvCardRenewal, CvTotalCostFlux, CvUseGuide, FlyAutoBuy, FlyHotRecommend,
          FragmentContainer, IvIcon, LlyNoUsed, LlyOptions, LlyUseHistory, LoadingView,
          RcvHotRecommend, RcvNoUsed, RcvUseHistory, RefreshLayout, Scrollview, SpacingBuySpeedPkg,
          TvAutoBuyStatus, TvDesc, TvGo2buy, TvMoreNoUse, TvMoreRecommend, TvMoreUsed,
          TvPackageSpeed, TvTipUnused, TvTipUseGuide, TvUseHistory, TvUsedFlux, ivTitleStatus,
          stvRenewal, tvTipCardExpired);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing stvRenewal view reports the entry stv_renewal instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly filled binding; nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
