/*
 * Holds typed, non-null references to the views of the store_new_activity_pkg_detail_mogo layout,
 * so callers reach them without repeated id lookups. Callers either inflate the layout through one
 * of the inflate overloads or pass an already inflated root to bind. Both paths end in bind, the
 * only place an instance is created. bind resolves every required id in a fixed order beneath the
 * root, wraps three included sub-layouts in their own binding classes, and throws if anything is
 * absent, so a returned binding never holds a null field. The references are final and are not
 * refreshed if the view tree changes later.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.common.widget.CustomCoordinatorLayout;
import com.zenrelor.store.R;
import com.zenrelor.store.view.widget.FlowLayout;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. Each public field
 * mirrors one id in the layout, except the three binding-typed fields, which hold child binding
 * objects rather than views.
 */
public final class StoreNewActivityPkgDetailMogoBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts whatever root it receives to FrameLayout,
   * so the layout's top-level element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Inside this class a bare AppBarLayout in an expression resolves to this field, not the type,
   * because Java prefers a variable over a type with the same simple name. Static members of the
   * type therefore need the qualified class name.
   */
  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final CardView CvIndicator;

  @NonNull
  public final FrameLayout FlyGuide;

  @NonNull
  public final FlowLayout FlyPkgTags;

  @NonNull
  public final FrameLayout FlyVoucher;

  @NonNull
  public final ImageButton IbtnSupport;

  @NonNull
  public final ImageView IvAvailableNow;

  @NonNull
  public final ImageView IvBarBack;

  @NonNull
  public final ImageView IvBarSupport;

  @NonNull
  public final ImageView IvFlowRef;

  @NonNull
  public final ImageView IvMoreCoverage;

  @NonNull
  public final ImageView IvPkgImage;

  @NonNull
  public final ImageView IvQRemainTime;

  /**
   * A binding for an included sub-layout, not a view; reach its top view with
   * LayoutLoading.getRoot(). LyDayPass and LyGbplan below follow the same pattern.
   */
  @NonNull
  public final StoreNewActivityPkgDetailLoadingBinding LayoutLoading;

  @NonNull
  public final LinearLayout LlPackageTitle;

  @NonNull
  public final LinearLayout LlRegionalPlan;

  @NonNull
  public final LinearLayout LlyCoverage;

  @NonNull
  public final StoreNewLayoutPkgDetailDayPassBinding LyDayPass;

  @NonNull
  public final StoreNewLayoutPkgDetailGbplanBinding LyGbplan;

  @NonNull
  public final LinearLayout LyRef;

  @NonNull
  public final LinearLayout LyRemainCallTime;

  @NonNull
  public final NestedScrollView NsvContent;

  /**
   * Only the RecyclerView itself is bound; nothing here attaches an adapter, so the caller must
   * set one before it can show any items.
   */
  @NonNull
  public final RecyclerView RcvAvailablePlan;

  @NonNull
  public final RelativeLayout RlHeader;

  /**
   * Typed as ConstraintLayout regardless of its name, so the layout element carrying this id must
   * be a ConstraintLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout RlTopBar;

  @NonNull
  public final RelativeLayout RlUseTutorial;

  @NonNull
  public final RelativeLayout RlyBottom;

  @NonNull
  public final SuperTextView StvVipPrice;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final CollapsingToolbarLayout ToolbarLayout;

  @NonNull
  public final TextView TvAvailableNow;

  @NonNull
  public final TextView TvConDetail;

  @NonNull
  public final TextView TvCoverage;

  @NonNull
  public final TextView TvOriginalPrice;

  @NonNull
  public final TextView TvPkgName;

  @NonNull
  public final TextView TvRefTitle;

  @NonNull
  public final TextView TvRegionPlanTitle;

  @NonNull
  public final TextView TvRemainCallTime;

  @NonNull
  public final TextView TvShowMore;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvTNCTitle;

  @NonNull
  public final TextView TvTabTitle1;

  @NonNull
  public final TextView TvTabTitle2;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final TextView TvTotalPrice;

  @NonNull
  public final TextView TvUseTutorialTitle;

  /**
   * A CustomCoordinatorLayout found beneath the root by id. It is a different view from rootView,
   * which is what getRoot returns, so code that needs the coordinator must use this field.
   */
  @NonNull
  public final CustomCoordinatorLayout mRootView;

  private StoreNewActivityPkgDetailMogoBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull CardView CvIndicator,
      @NonNull FrameLayout FlyGuide, @NonNull FlowLayout FlyPkgTags,
      @NonNull FrameLayout FlyVoucher, @NonNull ImageButton IbtnSupport,
      @NonNull ImageView IvAvailableNow, @NonNull ImageView IvBarBack,
      @NonNull ImageView IvBarSupport, @NonNull ImageView IvFlowRef,
      @NonNull ImageView IvMoreCoverage, @NonNull ImageView IvPkgImage,
      @NonNull ImageView IvQRemainTime, @NonNull StoreNewActivityPkgDetailLoadingBinding LayoutLoading,
      @NonNull LinearLayout LlPackageTitle, @NonNull LinearLayout LlRegionalPlan,
      @NonNull LinearLayout LlyCoverage, @NonNull StoreNewLayoutPkgDetailDayPassBinding LyDayPass,
      @NonNull StoreNewLayoutPkgDetailGbplanBinding LyGbplan, @NonNull LinearLayout LyRef,
      @NonNull LinearLayout LyRemainCallTime, @NonNull NestedScrollView NsvContent,
      @NonNull RecyclerView RcvAvailablePlan, @NonNull RelativeLayout RlHeader,
      @NonNull ConstraintLayout RlTopBar, @NonNull RelativeLayout RlUseTutorial,
      @NonNull RelativeLayout RlyBottom, @NonNull SuperTextView StvVipPrice,
      @NonNull Toolbar ToolBar, @NonNull CollapsingToolbarLayout ToolbarLayout,
      @NonNull TextView TvAvailableNow, @NonNull TextView TvConDetail, @NonNull TextView TvCoverage,
      @NonNull TextView TvOriginalPrice, @NonNull TextView TvPkgName, @NonNull TextView TvRefTitle,
      @NonNull TextView TvRegionPlanTitle, @NonNull TextView TvRemainCallTime,
      @NonNull TextView TvShowMore, @NonNull TextView TvSubmit, @NonNull TextView TvTNCTitle,
      @NonNull TextView TvTabTitle1, @NonNull TextView TvTabTitle2, @NonNull TextView TvTitle,
      @NonNull TextView TvTotalPrice, @NonNull TextView TvUseTutorialTitle,
      @NonNull CustomCoordinatorLayout mRootView) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.CvIndicator = CvIndicator;
    this.FlyGuide = FlyGuide;
    this.FlyPkgTags = FlyPkgTags;
    this.FlyVoucher = FlyVoucher;
    this.IbtnSupport = IbtnSupport;
    this.IvAvailableNow = IvAvailableNow;
    this.IvBarBack = IvBarBack;
    this.IvBarSupport = IvBarSupport;
    this.IvFlowRef = IvFlowRef;
    this.IvMoreCoverage = IvMoreCoverage;
    this.IvPkgImage = IvPkgImage;
    this.IvQRemainTime = IvQRemainTime;
    this.LayoutLoading = LayoutLoading;
    this.LlPackageTitle = LlPackageTitle;
    this.LlRegionalPlan = LlRegionalPlan;
    this.LlyCoverage = LlyCoverage;
    this.LyDayPass = LyDayPass;
    this.LyGbplan = LyGbplan;
    this.LyRef = LyRef;
    this.LyRemainCallTime = LyRemainCallTime;
    this.NsvContent = NsvContent;
    this.RcvAvailablePlan = RcvAvailablePlan;
    this.RlHeader = RlHeader;
    this.RlTopBar = RlTopBar;
    this.RlUseTutorial = RlUseTutorial;
    this.RlyBottom = RlyBottom;
    this.StvVipPrice = StvVipPrice;
    this.ToolBar = ToolBar;
    this.ToolbarLayout = ToolbarLayout;
    this.TvAvailableNow = TvAvailableNow;
    this.TvConDetail = TvConDetail;
    this.TvCoverage = TvCoverage;
    this.TvOriginalPrice = TvOriginalPrice;
    this.TvPkgName = TvPkgName;
    this.TvRefTitle = TvRefTitle;
    this.TvRegionPlanTitle = TvRegionPlanTitle;
    this.TvRemainCallTime = TvRemainCallTime;
    this.TvShowMore = TvShowMore;
    this.TvSubmit = TvSubmit;
    this.TvTNCTitle = TvTNCTitle;
    this.TvTabTitle1 = TvTabTitle1;
    this.TvTabTitle2 = TvTabTitle2;
    this.TvTitle = TvTitle;
    this.TvTotalPrice = TvTotalPrice;
    this.TvUseTutorialTitle = TvUseTutorialTitle;
    this.mRootView = mRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that inflate created or that was handed to bind, never mRootView.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ size attributes take effect only once the
   * caller adds it to a container.
   */
  @NonNull
  public static StoreNewActivityPkgDetailMogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewActivityPkgDetailMogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. With true,
    // LayoutInflater returns the parent instead of the inflated view, and bind would then cast and
    // search the parent. Passing parent still lets the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.store_new_activity_pkg_detail_mogo, parent, false);
    // Attaching by hand keeps root pointing at the inflated view. On this branch parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches an existing tree rather than creating one. Calling bind twice on the same root yields
   * two bindings that share the same view objects, and the root must be a FrameLayout because of
   * the cast at the end.
   */
  @NonNull
  public static StoreNewActivityPkgDetailMogoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its id.
    int id;
    // A labelled block: a break skips the constructor call and lands on the throw, while falling
    // through returns normally, so the throw runs only on failure. id is written before each
    // lookup, so at the throw it names the first id in this sequence that could not be found.
    missingId: {
      id = R.id._app_bar_layout;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id.
      // The generic result is cast to the declared type on assignment, so a view with the right id
      // but the wrong class throws ClassCastException here instead of taking the missing-view
      // path.
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id._cv_indicator;
      CardView CvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (CvIndicator == null) {
        break missingId;
      }

      id = R.id._fly_guide;
      FrameLayout FlyGuide = ViewBindings.findChildViewById(rootView, id);
      if (FlyGuide == null) {
        break missingId;
      }

      id = R.id._fly_pkg_tags;
      FlowLayout FlyPkgTags = ViewBindings.findChildViewById(rootView, id);
      if (FlyPkgTags == null) {
        break missingId;
      }

      id = R.id._fly_voucher;
      FrameLayout FlyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (FlyVoucher == null) {
        break missingId;
      }

      id = R.id._ibtn_support;
      ImageButton IbtnSupport = ViewBindings.findChildViewById(rootView, id);
      if (IbtnSupport == null) {
        break missingId;
      }

      id = R.id._iv_available_now;
      ImageView IvAvailableNow = ViewBindings.findChildViewById(rootView, id);
      if (IvAvailableNow == null) {
        break missingId;
      }

      id = R.id._iv_bar_back;
      ImageView IvBarBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBarBack == null) {
        break missingId;
      }

      id = R.id._iv_bar_support;
      ImageView IvBarSupport = ViewBindings.findChildViewById(rootView, id);
      if (IvBarSupport == null) {
        break missingId;
      }

      id = R.id._iv_flow_ref;
      ImageView IvFlowRef = ViewBindings.findChildViewById(rootView, id);
      if (IvFlowRef == null) {
        break missingId;
      }

      id = R.id._iv_more_coverage;
      ImageView IvMoreCoverage = ViewBindings.findChildViewById(rootView, id);
      if (IvMoreCoverage == null) {
        break missingId;
      }

      id = R.id._iv_pkg_image;
      ImageView IvPkgImage = ViewBindings.findChildViewById(rootView, id);
      if (IvPkgImage == null) {
        break missingId;
      }

      id = R.id._iv_q_remain_time;
      ImageView IvQRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (IvQRemainTime == null) {
        break missingId;
      }

      id = R.id._layout_loading;
      // Fetched as a plain View because the id marks an included layout; its own binding class
      // then resolves the views inside it.
      View LayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (LayoutLoading == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error, naming an id inside the loading
      // layout rather than one from this list. It runs before the remaining lookups, so if a later
      // id is missing this nested binding is built and then discarded.
      StoreNewActivityPkgDetailLoadingBinding _layoutLoading = StoreNewActivityPkgDetailLoadingBinding.bind(LayoutLoading);

      id = R.id._ll_package_title;
      LinearLayout LlPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (LlPackageTitle == null) {
        break missingId;
      }

      id = R.id._ll_regional_plan;
      LinearLayout LlRegionalPlan = ViewBindings.findChildViewById(rootView, id);
      if (LlRegionalPlan == null) {
        break missingId;
      }

      id = R.id._lly_coverage;
      LinearLayout LlyCoverage = ViewBindings.findChildViewById(rootView, id);
      if (LlyCoverage == null) {
        break missingId;
      }

      id = R.id._ly_day_pass;
      View LyDayPass = ViewBindings.findChildViewById(rootView, id);
      if (LyDayPass == null) {
        break missingId;
      }
      // Same pattern as the loading layout: failures inside the included day-pass layout surface
      // from this call with that layout's id in the message.
      StoreNewLayoutPkgDetailDayPassBinding _lyDayPass = StoreNewLayoutPkgDetailDayPassBinding.bind(LyDayPass);

      id = R.id._ly_gbplan;
      View LyGbplan = ViewBindings.findChildViewById(rootView, id);
      if (LyGbplan == null) {
        break missingId;
      }
      // Same pattern again for the included gbplan layout. It must exist beneath rootView, and its
      // own required children must exist inside it.
      StoreNewLayoutPkgDetailGbplanBinding _lyGbplan = StoreNewLayoutPkgDetailGbplanBinding.bind(LyGbplan);

      id = R.id._ly_ref;
      LinearLayout LyRef = ViewBindings.findChildViewById(rootView, id);
      if (LyRef == null) {
        break missingId;
      }

      id = R.id._ly_remain_call_time;
      LinearLayout LyRemainCallTime = ViewBindings.findChildViewById(rootView, id);
      if (LyRemainCallTime == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rcv_available_plan;
      RecyclerView RcvAvailablePlan = ViewBindings.findChildViewById(rootView, id);
      if (RcvAvailablePlan == null) {
        break missingId;
      }

      id = R.id._rl_header;
      RelativeLayout RlHeader = ViewBindings.findChildViewById(rootView, id);
      if (RlHeader == null) {
        break missingId;
      }

      id = R.id._rl_top_bar;
      ConstraintLayout RlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (RlTopBar == null) {
        break missingId;
      }

      id = R.id._rl_use_tutorial;
      RelativeLayout RlUseTutorial = ViewBindings.findChildViewById(rootView, id);
      if (RlUseTutorial == null) {
        break missingId;
      }

      id = R.id._rly_bottom;
      RelativeLayout RlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (RlyBottom == null) {
        break missingId;
      }

      id = R.id._stv_vip_price;
      SuperTextView StvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (StvVipPrice == null) {
        break missingId;
      }

      id = R.id._tool_bar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id._toolbar_layout;
      CollapsingToolbarLayout ToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarLayout == null) {
        break missingId;
      }

      id = R.id._tv_available_now;
      TextView TvAvailableNow = ViewBindings.findChildViewById(rootView, id);
      if (TvAvailableNow == null) {
        break missingId;
      }

      id = R.id._tv_con_detail;
      TextView TvConDetail = ViewBindings.findChildViewById(rootView, id);
      if (TvConDetail == null) {
        break missingId;
      }

      id = R.id._tv_coverage;
      TextView TvCoverage = ViewBindings.findChildViewById(rootView, id);
      if (TvCoverage == null) {
        break missingId;
      }

      id = R.id._tv_original_price;
      TextView TvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvOriginalPrice == null) {
        break missingId;
      }

      id = R.id._tv_pkg_name;
      TextView TvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (TvPkgName == null) {
        break missingId;
      }

      id = R.id._tv_ref_title;
      TextView TvRefTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvRefTitle == null) {
        break missingId;
      }

      id = R.id._tv_region_plan_title;
      TextView TvRegionPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvRegionPlanTitle == null) {
        break missingId;
      }

      id = R.id._tv_remain_call_time;
      TextView TvRemainCallTime = ViewBindings.findChildViewById(rootView, id);
      if (TvRemainCallTime == null) {
        break missingId;
      }

      id = R.id._tv_show_more;
      TextView TvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (TvShowMore == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_t_n_c_title;
      TextView TvTNCTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTNCTitle == null) {
        break missingId;
      }

      id = R.id._tv_tab_title1;
      TextView TvTabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvTabTitle1 == null) {
        break missingId;
      }

      id = R.id._tv_tab_title2;
      TextView TvTabTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (TvTabTitle2 == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._tv_total_price;
      TextView TvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalPrice == null) {
        break missingId;
      }

      id = R.id._tv_use_tutorial_title;
      TextView TvUseTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvUseTutorialTitle == null) {
        break missingId;
      }

      // Looked up last, so it is reported as missing only when every earlier id was found. Like
      // the others, it must be a descendant of rootView; the root itself is not matched.
      id = R.id.m_root_view;
      CustomCoordinatorLayout mRootView = ViewBindings.findChildViewById(rootView, id);
      if (mRootView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The FrameLayout cast throws ClassCastException if
      // bind was given a root of another type. The nested bindings _layoutLoading, _lyDayPass and
      // _lyGbplan are passed in place of the raw included views, matching the constructor's
      // parameter types.
      return new StoreNewActivityPkgDetailMogoBinding((FrameLayout) rootView, AppBarLayout,
          CvIndicator, FlyGuide, FlyPkgTags, FlyVoucher, IbtnSupport, IvAvailableNow, IvBarBack,
          IvBarSupport, IvFlowRef, IvMoreCoverage, IvPkgImage, IvQRemainTime, _layoutLoading,
          LlPackageTitle, LlRegionalPlan, LlyCoverage, _lyDayPass, _lyGbplan, LyRef,
          LyRemainCallTime, NsvContent, RcvAvailablePlan, RlHeader, RlTopBar, RlUseTutorial,
          RlyBottom, StvVipPrice, ToolBar, ToolbarLayout, TvAvailableNow, TvConDetail, TvCoverage,
          TvOriginalPrice, TvPkgName, TvRefTitle, TvRegionPlanTitle, TvRemainCallTime, TvShowMore,
          TvSubmit, TvTNCTitle, TvTabTitle1, TvTabTitle2, TvTitle, TvTotalPrice, TvUseTutorialTitle,
          mRootView);
    }
    // Turns the numeric id back into its full resource name for the message. For example, if
    // _tv_submit were absent, id would still hold R.id._tv_submit, and the message would end with
    // a name of the form package:id/_tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. The failure
    // appears at bind time with the offending id, rather than later when a field would be
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
