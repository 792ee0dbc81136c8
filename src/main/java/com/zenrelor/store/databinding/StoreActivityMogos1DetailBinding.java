/*
 * Binds the views of the store_activity_mogos1_detail layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either use an inflate method, which inflates the
 * layout and hands its root to bind, or call bind on a view tree they already have. bind looks up
 * every required child by id in a fixed order and stops at the first one it cannot find, throwing
 * an exception that carries that id's resource name. The private constructor runs only when every
 * lookup has succeeded. The object then holds references to the views in the hierarchy under
 * getRoot.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, so every field of an object of this type holds a non-null
 * reference; the views themselves belong to the hierarchy under rootView and change as that
 * hierarchy changes.
 */
public final class StoreActivityMogos1DetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value returned by getRoot; bind also casts this same
   * object into mRootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public fields are read directly, with no getters. Each declared type is the type bind assigns
   * the found view to, so a layout that declares an incompatible view class at that id fails
   * inside bind with a ClassCastException.
   */
  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final ImageButton IbtnCollect;

  @NonNull
  public final ImageView IvBarBack;

  @NonNull
  public final ImageView IvBarCollect;

  @NonNull
  public final ImageView IvPackageBg;

  @NonNull
  public final ImageView IvPackageLogo;

  @NonNull
  public final LinearLayout LlDailySettlementPackage;

  @NonNull
  public final LinearLayout LlOptionalSelPackage;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlHeader;

  @NonNull
  public final RelativeLayout RlPackageTitle;

  @NonNull
  public final RelativeLayout RlSuperDataPackage;

  @NonNull
  public final RelativeLayout RlTopBar;

  @NonNull
  public final RelativeLayout RlUseTutorial;

  /**
   * bind only finds these four RecyclerView instances and sets no adapter or layout manager on
   * them, so the code using this binding must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView RvDailySettlementPackage;

  @NonNull
  public final RecyclerView RvDiscountPackage;

  @NonNull
  public final RecyclerView RvOptionalSelPackage;

  @NonNull
  public final RecyclerView RvSuperDataPackage;

  /**
   * Two MagicIndicator fields with separate ids; bind checks each one on its own, so if either is
   * absent the whole binding fails.
   */
  @NonNull
  public final MagicIndicator TabBarLayout;

  @NonNull
  public final MagicIndicator TabLayout;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final CollapsingToolbarLayout ToolbarLayout;

  @NonNull
  public final TextView TvApn;

  /**
   * The fields ending in Title are typed SuperTextView while their paired value fields are plain
   * TextView; the layout must keep that split, or the assignment in bind fails.
   */
  @NonNull
  public final SuperTextView TvApnTitle;

  @NonNull
  public final TextView TvCoverRegion;

  @NonNull
  public final SuperTextView TvCoverRegionTitle;

  @NonNull
  public final TextView TvDailySettlementPackageSelectTips;

  @NonNull
  public final TextView TvDiscountTitle;

  @NonNull
  public final TextView TvOfferDescription;

  @NonNull
  public final SuperTextView TvOfferDescriptionTitle;

  @NonNull
  public final TextView TvOperator;

  @NonNull
  public final SuperTextView TvOperatorTitle;

  @NonNull
  public final TextView TvOptionalSelPackage;

  @NonNull
  public final TextView TvOriginalPrice;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPurchaseNotes;

  @NonNull
  public final SuperTextView TvPurchaseNotesTitle;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvSuperDataDays;

  @NonNull
  public final TextView TvSuperDataPackageSelectTips;

  @NonNull
  public final TextView TvTotalMoney;

  @NonNull
  public final TextView TvTotalPoint;

  @NonNull
  public final TextView TvUseTutorialTitle;

  @NonNull
  public final TextView TvViewApn;

  @NonNull
  public final TextView TvViewMoreNotes;

  /**
   * The three ImageView and three LinearLayout fields numbered 1 to 3 are looked up one by one in
   * number order, with the images checked before the layouts.
   */
  @NonNull
  public final ImageView ivCourse1;

  @NonNull
  public final ImageView ivCourse2;

  @NonNull
  public final ImageView ivCourse3;

  @NonNull
  public final LinearLayout llMogos1PackageCourse1;

  @NonNull
  public final LinearLayout llMogos1PackageCourse2;

  @NonNull
  public final LinearLayout llMogos1PackageCourse3;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a child lookup, so
   * comparing it with getRoot always yields the same reference.
   */
  @NonNull
  public final CoordinatorLayout mRootView;

  @NonNull
  public final TextView tvTotalUnit;

  private StoreActivityMogos1DetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull ImageButton IbtnCollect,
      @NonNull ImageView IvBarBack, @NonNull ImageView IvBarCollect, @NonNull ImageView IvPackageBg,
      @NonNull ImageView IvPackageLogo, @NonNull LinearLayout LlDailySettlementPackage,
      @NonNull LinearLayout LlOptionalSelPackage, @NonNull CommonLoadingView LoadingView,
      @NonNull NestedScrollView NsvContent, @NonNull RelativeLayout RlHeader,
      @NonNull RelativeLayout RlPackageTitle, @NonNull RelativeLayout RlSuperDataPackage,
      @NonNull RelativeLayout RlTopBar, @NonNull RelativeLayout RlUseTutorial,
      @NonNull RecyclerView RvDailySettlementPackage, @NonNull RecyclerView RvDiscountPackage,
      @NonNull RecyclerView RvOptionalSelPackage, @NonNull RecyclerView RvSuperDataPackage,
      @NonNull MagicIndicator TabBarLayout, @NonNull MagicIndicator TabLayout,
      @NonNull Toolbar ToolBar, @NonNull CollapsingToolbarLayout ToolbarLayout,
      @NonNull TextView TvApn, @NonNull SuperTextView TvApnTitle, @NonNull TextView TvCoverRegion,
      @NonNull SuperTextView TvCoverRegionTitle,
      @NonNull TextView TvDailySettlementPackageSelectTips, @NonNull TextView TvDiscountTitle,
      @NonNull TextView TvOfferDescription, @NonNull SuperTextView TvOfferDescriptionTitle,
      @NonNull TextView TvOperator, @NonNull SuperTextView TvOperatorTitle,
      @NonNull TextView TvOptionalSelPackage, @NonNull TextView TvOriginalPrice,
      @NonNull TextView TvPackageName, @NonNull TextView TvPurchaseNotes,
      @NonNull SuperTextView TvPurchaseNotesTitle, @NonNull TextView TvSubmit,
      @NonNull TextView TvSuperDataDays, @NonNull TextView TvSuperDataPackageSelectTips,
      @NonNull TextView TvTotalMoney, @NonNull TextView TvTotalPoint,
      @NonNull TextView TvUseTutorialTitle, @NonNull TextView TvViewApn,
      @NonNull TextView TvViewMoreNotes, @NonNull ImageView ivCourse1,
      @NonNull ImageView ivCourse2, @NonNull ImageView ivCourse3,
      @NonNull LinearLayout llMogos1PackageCourse1, @NonNull LinearLayout llMogos1PackageCourse2,
      @NonNull LinearLayout llMogos1PackageCourse3, @NonNull CoordinatorLayout mRootView,
      @NonNull TextView tvTotalUnit) {
    // Plain copies in parameter order. Because every field is final, these references never change
    // after the constructor returns, even if views are later removed from the hierarchy.
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.IbtnCollect = IbtnCollect;
    this.IvBarBack = IvBarBack;
    this.IvBarCollect = IvBarCollect;
    this.IvPackageBg = IvPackageBg;
    this.IvPackageLogo = IvPackageLogo;
    this.LlDailySettlementPackage = LlDailySettlementPackage;
    this.LlOptionalSelPackage = LlOptionalSelPackage;
    this.LoadingView = LoadingView;
    this.NsvContent = NsvContent;
    this.RlHeader = RlHeader;
    this.RlPackageTitle = RlPackageTitle;
    this.RlSuperDataPackage = RlSuperDataPackage;
    this.RlTopBar = RlTopBar;
    this.RlUseTutorial = RlUseTutorial;
    this.RvDailySettlementPackage = RvDailySettlementPackage;
    this.RvDiscountPackage = RvDiscountPackage;
    this.RvOptionalSelPackage = RvOptionalSelPackage;
    this.RvSuperDataPackage = RvSuperDataPackage;
    this.TabBarLayout = TabBarLayout;
    this.TabLayout = TabLayout;
    this.ToolBar = ToolBar;
    this.ToolbarLayout = ToolbarLayout;
    this.TvApn = TvApn;
    this.TvApnTitle = TvApnTitle;
    this.TvCoverRegion = TvCoverRegion;
    this.TvCoverRegionTitle = TvCoverRegionTitle;
    this.TvDailySettlementPackageSelectTips = TvDailySettlementPackageSelectTips;
    this.TvDiscountTitle = TvDiscountTitle;
    this.TvOfferDescription = TvOfferDescription;
    this.TvOfferDescriptionTitle = TvOfferDescriptionTitle;
    this.TvOperator = TvOperator;
    this.TvOperatorTitle = TvOperatorTitle;
    this.TvOptionalSelPackage = TvOptionalSelPackage;
    this.TvOriginalPrice = TvOriginalPrice;
    this.TvPackageName = TvPackageName;
    this.TvPurchaseNotes = TvPurchaseNotes;
    this.TvPurchaseNotesTitle = TvPurchaseNotesTitle;
    this.TvSubmit = TvSubmit;
    this.TvSuperDataDays = TvSuperDataDays;
    this.TvSuperDataPackageSelectTips = TvSuperDataPackageSelectTips;
    this.TvTotalMoney = TvTotalMoney;
    this.TvTotalPoint = TvTotalPoint;
    this.TvUseTutorialTitle = TvUseTutorialTitle;
    this.TvViewApn = TvViewApn;
    this.TvViewMoreNotes = TvViewMoreNotes;
    this.ivCourse1 = ivCourse1;
    this.ivCourse2 = ivCourse2;
    this.ivCourse3 = ivCourse3;
    this.llMogos1PackageCourse1 = llMogos1PackageCourse1;
    this.llMogos1PackageCourse2 = llMogos1PackageCourse2;
    this.llMogos1PackageCourse3 = llMogos1PackageCourse3;
    this.mRootView = mRootView;
    this.tvTotalUnit = tvTotalUnit;
  }

  /**
   * Returns the private rootView to satisfy the ViewBinding contract; the same instance is also
   * reachable through mRootView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attachment, so the returned root
   * is detached and the caller must add getRoot somewhere itself. With no parent, layout
   * attributes on the layout's root that need a parent's layout params are not applied.
   */
  @NonNull
  public static StoreActivityMogos1DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent is allowed here because attachToParent is false, so addView is never
    // called on it.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attachment calls parent.addView
   * directly with no null check.
   */
  @NonNull
  public static StoreActivityMogos1DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked for attachment. With
    // true, LayoutInflater would return the parent rather than the layout's own root, and bind
    // needs that root. The parent still supplies layout params for the root at this step.
    View root = inflater.inflate(R.layout.store_activity_mogos1_detail, parent, false);
    // Attaching by hand after inflation gives the same visible result as inflating attached, while
    // root keeps pointing at the layout's root. For example, inflate(inflater, container, true)
    // adds the CoordinatorLayout to container and still returns a binding whose getRoot is that
    // CoordinatorLayout, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the root is already inside parent by this point, so a failure
    // in bind leaves it attached.
    return bind(root);
  }

  /**
   * Returns a binding only if every required view is present under rootView. rootView must itself
   * be a CoordinatorLayout; otherwise the cast near the end throws ClassCastException, even though
   * the earlier child lookups have already succeeded.
   */
  @NonNull
  public static StoreActivityMogos1DetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump past the return to the error code, with id
    // still holding the id that failed. Leaving the block without a break always returns, so the
    // code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and the first null ends the search, so when several views
      // are missing only the earliest in this sequence is reported. For example, if both _tool_bar
      // and _tv_submit are absent, the message names _tool_bar.
      id = R.id._app_bar_layout;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to the local's declared type at this assignment, which is where a
      // view of the wrong class fails.
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id._ibtn_collect;
      ImageButton IbtnCollect = ViewBindings.findChildViewById(rootView, id);
      if (IbtnCollect == null) {
        break missingId;
      }

      id = R.id._iv_bar_back;
      ImageView IvBarBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBarBack == null) {
        break missingId;
      }

      id = R.id._iv_bar_collect;
      ImageView IvBarCollect = ViewBindings.findChildViewById(rootView, id);
      if (IvBarCollect == null) {
        break missingId;
      }

      id = R.id._iv_package_bg;
      ImageView IvPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageBg == null) {
        break missingId;
      }

      id = R.id._iv_package_logo;
      ImageView IvPackageLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageLogo == null) {
        break missingId;
      }

      id = R.id._ll_daily_settlement_package;
      LinearLayout LlDailySettlementPackage = ViewBindings.findChildViewById(rootView, id);
      if (LlDailySettlementPackage == null) {
        break missingId;
      }

      id = R.id._ll_optional_sel_package;
      LinearLayout LlOptionalSelPackage = ViewBindings.findChildViewById(rootView, id);
      if (LlOptionalSelPackage == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rl_header;
      RelativeLayout RlHeader = ViewBindings.findChildViewById(rootView, id);
      if (RlHeader == null) {
        break missingId;
      }

      id = R.id._rl_package_title;
      RelativeLayout RlPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (RlPackageTitle == null) {
        break missingId;
      }

      id = R.id._rl_super_data_package;
      RelativeLayout RlSuperDataPackage = ViewBindings.findChildViewById(rootView, id);
      if (RlSuperDataPackage == null) {
        break missingId;
      }

      id = R.id._rl_top_bar;
      RelativeLayout RlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (RlTopBar == null) {
        break missingId;
      }

      id = R.id._rl_use_tutorial;
      RelativeLayout RlUseTutorial = ViewBindings.findChildViewById(rootView, id);
      if (RlUseTutorial == null) {
        break missingId;
      }

      id = R.id._rv_daily_settlement_package;
      RecyclerView RvDailySettlementPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvDailySettlementPackage == null) {
        break missingId;
      }

      id = R.id._rv_discount_package;
      RecyclerView RvDiscountPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvDiscountPackage == null) {
        break missingId;
      }

      id = R.id._rv_optional_sel_package;
      RecyclerView RvOptionalSelPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvOptionalSelPackage == null) {
        break missingId;
      }

      id = R.id._rv_super_data_package;
      RecyclerView RvSuperDataPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvSuperDataPackage == null) {
        break missingId;
      }

      id = R.id._tab_bar_layout;
      MagicIndicator TabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabBarLayout == null) {
        break missingId;
      }

      id = R.id._tab_layout;
      MagicIndicator TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabLayout == null) {
        break missingId;
      }

      // ToolBar is the androidx appcompat Toolbar imported above, not android.widget.Toolbar, so a
      // layout that puts the platform class at _tool_bar fails on this assignment.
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

      id = R.id._tv_apn;
      TextView TvApn = ViewBindings.findChildViewById(rootView, id);
      if (TvApn == null) {
        break missingId;
      }

      // Each SuperTextView title is checked as its own required view, so a missing title aborts
      // binding even when its value view is present.
      id = R.id._tv_apn_title;
      SuperTextView TvApnTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvApnTitle == null) {
        break missingId;
      }

      id = R.id._tv_cover_region;
      TextView TvCoverRegion = ViewBindings.findChildViewById(rootView, id);
      if (TvCoverRegion == null) {
        break missingId;
      }

      id = R.id._tv_cover_region_title;
      SuperTextView TvCoverRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvCoverRegionTitle == null) {
        break missingId;
      }

      id = R.id._tv_daily_settlement_package_select_tips;
      TextView TvDailySettlementPackageSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (TvDailySettlementPackageSelectTips == null) {
        break missingId;
      }

      id = R.id._tv_discount_title;
      TextView TvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvDiscountTitle == null) {
        break missingId;
      }

      id = R.id._tv_offer_description;
      TextView TvOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferDescription == null) {
        break missingId;
      }

      id = R.id._tv_offer_description_title;
      SuperTextView TvOfferDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferDescriptionTitle == null) {
        break missingId;
      }

      id = R.id._tv_operator;
      TextView TvOperator = ViewBindings.findChildViewById(rootView, id);
      if (TvOperator == null) {
        break missingId;
      }

      id = R.id._tv_operator_title;
      SuperTextView TvOperatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvOperatorTitle == null) {
        break missingId;
      }

      id = R.id._tv_optional_sel_package;
      TextView TvOptionalSelPackage = ViewBindings.findChildViewById(rootView, id);
      if (TvOptionalSelPackage == null) {
        break missingId;
      }

      id = R.id._tv_original_price;
      TextView TvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvOriginalPrice == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_purchase_notes;
      TextView TvPurchaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseNotes == null) {
        break missingId;
      }

      id = R.id._tv_purchase_notes_title;
      SuperTextView TvPurchaseNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseNotesTitle == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_super_data_days;
      TextView TvSuperDataDays = ViewBindings.findChildViewById(rootView, id);
      if (TvSuperDataDays == null) {
        break missingId;
      }

      id = R.id._tv_super_data_package_select_tips;
      TextView TvSuperDataPackageSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (TvSuperDataPackageSelectTips == null) {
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

      id = R.id._tv_use_tutorial_title;
      TextView TvUseTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvUseTutorialTitle == null) {
        break missingId;
      }

      id = R.id._tv_view_apn;
      TextView TvViewApn = ViewBindings.findChildViewById(rootView, id);
      if (TvViewApn == null) {
        break missingId;
      }

      id = R.id._tv_view_more_notes;
      TextView TvViewMoreNotes = ViewBindings.findChildViewById(rootView, id);
      if (TvViewMoreNotes == null) {
        break missingId;
      }

      // From here the ids drop the leading underscore that the earlier ids carry, but the lookup
      // and the abort on null work the same way.
      id = R.id.iv_course_1;
      ImageView ivCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse1 == null) {
        break missingId;
      }

      id = R.id.iv_course_2;
      ImageView ivCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse2 == null) {
        break missingId;
      }

      id = R.id.iv_course_3;
      ImageView ivCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse3 == null) {
        break missingId;
      }

      id = R.id.ll_mogos1_package_course_1;
      LinearLayout llMogos1PackageCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (llMogos1PackageCourse1 == null) {
        break missingId;
      }

      id = R.id.ll_mogos1_package_course_2;
      LinearLayout llMogos1PackageCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (llMogos1PackageCourse2 == null) {
        break missingId;
      }

      id = R.id.ll_mogos1_package_course_3;
      LinearLayout llMogos1PackageCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (llMogos1PackageCourse3 == null) {
        break missingId;
      }

      // mRootView is taken from rootView itself rather than searched for. This cast sits between
      // two lookups, so a root that is not a CoordinatorLayout throws ClassCastException only
      // after the first 52 child lookups have succeeded.
      CoordinatorLayout mRootView = (CoordinatorLayout) rootView;

      // Last required view. Its lookup runs after the root cast, so with a wrong root type a
      // missing view here is never reported.
      id = R.id.tv_total_unit;
      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      // Reached only when all 53 child lookups returned non-null and the root cast succeeded.
      // rootView is cast again for the private root field, which gives the same object as
      // mRootView.
      return new StoreActivityMogos1DetailBinding((CoordinatorLayout) rootView, AppBarLayout,
          IbtnCollect, IvBarBack, IvBarCollect, IvPackageBg, IvPackageLogo,
          LlDailySettlementPackage, LlOptionalSelPackage, LoadingView, NsvContent, RlHeader,
          RlPackageTitle, RlSuperDataPackage, RlTopBar, RlUseTutorial, RvDailySettlementPackage,
          RvDiscountPackage, RvOptionalSelPackage, RvSuperDataPackage, TabBarLayout, TabLayout,
          ToolBar, ToolbarLayout, TvApn, TvApnTitle, TvCoverRegion, TvCoverRegionTitle,
          TvDailySettlementPackageSelectTips, TvDiscountTitle, TvOfferDescription,
          TvOfferDescriptionTitle, TvOperator, TvOperatorTitle, TvOptionalSelPackage,
          TvOriginalPrice, TvPackageName, TvPurchaseNotes, TvPurchaseNotesTitle, TvSubmit,
          TvSuperDataDays, TvSuperDataPackageSelectTips, TvTotalMoney, TvTotalPoint,
          TvUseTutorialTitle, TvViewApn, TvViewMoreNotes, ivCourse1, ivCourse2, ivCourse3,
          llMogos1PackageCourse1, llMogos1PackageCourse2, llMogos1PackageCourse3, mRootView,
          tvTotalUnit);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName turns it into a package:type/entry string, ending in id/_tv_submit when that
    // view is absent. It throws Resources.NotFoundException itself if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the id's name, so a layout that drops a
    // required view fails at bind time rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
