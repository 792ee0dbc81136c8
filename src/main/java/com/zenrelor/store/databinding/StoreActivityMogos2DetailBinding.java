/*
 * Holds typed references to the views of the store_activity_mogos2_detail layout, so callers reach
 * each view through a final field instead of looking it up by id. Both inflate overloads end in
 * bind, and bind can also be called on a view tree obtained elsewhere. bind searches under the
 * given root for every required id in a fixed sequence, then hands the root and all found views to
 * the private constructor, which stores them once. If any id is absent, no instance is made and a
 * NullPointerException names the first missing id. getRoot returns the root CoordinatorLayout to
 * the caller.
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
 * Instances do not change after construction: every field is final and assigned once in the
 * constructor, and the only way to obtain one is bind, called directly or through inflate.
 */
public final class StoreActivityMogos2DetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for this field and for mRootView, so the
   * two always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field shares its simple name with its type, so a qualified access such as AppBarLayout.X
   * written inside this class resolves against the field, not the class; use the fully qualified
   * class name to reach static members of the type here.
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

  @NonNull
  public final RecyclerView RvDailySettlementPackage;

  @NonNull
  public final RecyclerView RvDiscountPackage;

  @NonNull
  public final RecyclerView RvOptionalSelPackage;

  @NonNull
  public final RecyclerView RvSuperDataPackage;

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
   * These six fields come from ids without the leading underscore the earlier ids carry; the field
   * names follow the id names either way.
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
   * Not found by id: bind fills it with the root itself cast to CoordinatorLayout, so it is the
   * object getRoot returns and can never be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout mRootView;

  /**
   * The last view bind checks, so when several views are absent this one is reported only if
   * everything before it was found.
   */
  @NonNull
  public final TextView tvTotalUnit;

  /**
   * Private, so bind is the only caller. Parameters are positional and many share a type, so the
   * argument list at the end of bind must keep this exact order; swapping two TextView arguments
   * would still compile and silently attach fields to the wrong views.
   */
  private StoreActivityMogos2DetailBinding(@NonNull CoordinatorLayout rootView,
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
      @NonNull TextView TvViewMoreNotes, @NonNull ImageView ivCourse1, @NonNull ImageView ivCourse2,
      @NonNull ImageView ivCourse3, @NonNull LinearLayout llMogos1PackageCourse1,
      @NonNull LinearLayout llMogos1PackageCourse2, @NonNull LinearLayout llMogos1PackageCourse3,
      @NonNull CoordinatorLayout mRootView, @NonNull TextView tvTotalUnit) {
    // No argument is checked for null here; the non-null guarantee comes from bind, which never
    // reaches construction when a lookup returns null.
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
    // Receives the same object as rootView above, because bind passes the cast root for both
    // parameters.
    this.mRootView = mRootView;
    this.tvTotalUnit = tvTotalUnit;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the root's
   * concrete type without a cast; after a successful bind it is never null.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that will attach the root themselves, such as setting it as an activity's content
   * view. With no parent, the inflater has no group to build layout parameters from, so the
   * layout_ attributes on the root element are not turned into LayoutParams.
   */
  @NonNull
  public static StoreActivityMogos2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The three-argument overload accepts a null parent here because attachToParent is false, so
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityMogos2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true, LayoutInflater returns parent instead of the
    // layout's root, and bind would then search and cast the wrong view. Passing parent still lets
    // the inflater build the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.store_activity_mogos2_detail, parent, false);
    // Attaching by hand keeps root pointing at the layout's own root. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks a required id; when attachToParent was
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding every id below. A wrong root class throws
   * ClassCastException at the mRootView step, but only after all earlier lookups succeed, since
   * those ids are checked first.
   */
  @NonNull
  public static StoreActivityMogos2DetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found leaves the block with its id.
    int id;
    // Every break in this block jumps to its end, skipping the return, so the code after the block
    // runs only when a lookup failed; id is assigned before the first break, which lets it be read
    // there.
    missingId: {
      // Lookups run in constructor parameter order, and only the first absent id is reported: if
      // both _tv_apn and _tv_submit are missing, the message names _tv_apn, because the loop of
      // checks breaks there and _tv_submit is never searched.
      id = R.id._app_bar_layout;
      // findChildViewById returns null rather than throwing when the id is absent. The result is
      // cast to the declared local type through generic inference, so a view of an unexpected
      // class surfaces here as ClassCastException, not as a missing-id message.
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

      // The title views are declared as SuperTextView, so the layout entry for each such id must
      // be that class or a subclass; a plain TextView there fails this assignment with
      // ClassCastException.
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

      // No lookup is needed because mRootView is the root itself. This is the first point that
      // requires rootView to be a CoordinatorLayout, and it leaves id unchanged, so a failure on
      // the next lookup still reports tv_total_unit.
      CoordinatorLayout mRootView = (CoordinatorLayout) rootView;

      // Last required view; reaching the return below means every lookup succeeded and every local
      // passed to the constructor is non-null.
      id = R.id.tv_total_unit;
      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      // The root is cast again for the first argument, which gives rootView and mRootView the same
      // object. Argument order must match the constructor's parameter list exactly.
      return new StoreActivityMogos2DetailBinding((CoordinatorLayout) rootView, AppBarLayout,
          IbtnCollect, IvBarBack, IvBarCollect, IvPackageBg, IvPackageLogo, LlDailySettlementPackage,
          LlOptionalSelPackage, LoadingView, NsvContent, RlHeader, RlPackageTitle,
          RlSuperDataPackage, RlTopBar, RlUseTutorial, RvDailySettlementPackage, RvDiscountPackage,
          RvOptionalSelPackage, RvSuperDataPackage, TabBarLayout, TabLayout, ToolBar, ToolbarLayout,
          TvApn, TvApnTitle, TvCoverRegion, TvCoverRegionTitle, TvDailySettlementPackageSelectTips,
          TvDiscountTitle, TvOfferDescription, TvOfferDescriptionTitle, TvOperator,
          TvOperatorTitle, TvOptionalSelPackage, TvOriginalPrice, TvPackageName, TvPurchaseNotes,
          TvPurchaseNotesTitle, TvSubmit, TvSuperDataDays, TvSuperDataPackageSelectTips,
          TvTotalMoney, TvTotalPoint, TvUseTutorialTitle, TvViewApn, TvViewMoreNotes, ivCourse1,
          ivCourse2, ivCourse3, llMogos1PackageCourse1, llMogos1PackageCourse2,
          llMogos1PackageCourse3, mRootView, tvTotalUnit);
    }
    // Reached only through a break, with id holding the id that failed. getResourceName turns the
    // numeric id into its full package:type/entry name so the message is readable; it throws
    // Resources.NotFoundException if the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view to the caller without constructing a binding; on the inflate path
    // with attachToParent true, the incomplete root stays added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
