/*
 * Holds typed references to the views of the store_activity_mogos_detail layout, so callers can
 * reach each one without looking it up themselves. A caller gets an instance from inflate, which
 * builds the view tree from the layout resource and hands its root to bind, or calls bind directly
 * on a tree that already exists. bind looks up every required child by id in a fixed order and
 * calls the private constructor only once all of them are found, so no field of a returned
 * instance is null. If any id is absent, bind throws instead of returning and names the first id
 * it could not find.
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
 * Every field is final and set once from bind, so an instance reflects exactly the tree it was
 * built from. Inflating the layout again needs a new binding, because an existing one never points
 * at the new views.
 */
public final class StoreActivityMogosDetailBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the passed view to that class. A root of any
   * other class ends bind with a ClassCastException instead of producing a binding. Outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names follow the view ids. An id with a leading underscore, such as _app_bar_layout,
   * gives an upper-case-first name like AppBarLayout. Ids without it, such as iv_course_1 or
   * tv_total_unit, give lower-case-first names like ivCourse1.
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

  /**
   * Typed as CommonLoadingView from the common widget package. The view under _loading_view must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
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
   * Four RecyclerView fields, each bound from its own id. This class only holds them and sets no
   * adapter or layout manager, so that setup is left to whoever uses the binding.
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
   * TabBarLayout and TabLayout are two distinct MagicIndicator views with separate ids,
   * _tab_bar_layout and _tab_layout. Both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final MagicIndicator TabBarLayout;

  @NonNull
  public final MagicIndicator TabLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view under _tool_bar
   * must be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final CollapsingToolbarLayout ToolbarLayout;

  @NonNull
  public final TextView TvApn;

  /**
   * The title views are SuperTextView while their value views, like TvApn, are plain TextView. If
   * the layout changes a view's class without the type here changing too, the cast at its
   * assignment in bind throws ClassCastException.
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
   * ivCourse1 to ivCourse4 pair by their digit with llMogosPackageCourse1 to
   * llMogosPackageCourse4. All eight come from ids without the leading underscore.
   */
  @NonNull
  public final ImageView ivCourse1;

  @NonNull
  public final ImageView ivCourse2;

  @NonNull
  public final ImageView ivCourse3;

  @NonNull
  public final ImageView ivCourse4;

  @NonNull
  public final LinearLayout llMogosPackageCourse1;

  @NonNull
  public final LinearLayout llMogosPackageCourse2;

  @NonNull
  public final LinearLayout llMogosPackageCourse3;

  @NonNull
  public final LinearLayout llMogosPackageCourse4;

  /**
   * mRootView is the same object held in rootView, not a child found by id. bind casts the root
   * itself, so this public field gives callers the same CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mRootView;

  @NonNull
  public final TextView tvTotalUnit;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument without
   * checking it and relies on bind's lookups for the non-null guarantee. Arguments arrive in field
   * declaration order, and many neighbouring parameters share a type, so a reordered call would
   * still compile but bind the wrong views.
   */
  private StoreActivityMogosDetailBinding(@NonNull CoordinatorLayout rootView,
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
      @NonNull ImageView ivCourse2, @NonNull ImageView ivCourse3, @NonNull ImageView ivCourse4,
      @NonNull LinearLayout llMogosPackageCourse1, @NonNull LinearLayout llMogosPackageCourse2,
      @NonNull LinearLayout llMogosPackageCourse3, @NonNull LinearLayout llMogosPackageCourse4,
      @NonNull CoordinatorLayout mRootView, @NonNull TextView tvTotalUnit) {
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
    this.ivCourse4 = ivCourse4;
    this.llMogosPackageCourse1 = llMogosPackageCourse1;
    this.llMogosPackageCourse2 = llMogosPackageCourse2;
    this.llMogosPackageCourse3 = llMogosPackageCourse3;
    this.llMogosPackageCourse4 = llMogosPackageCourse4;
    this.mRootView = mRootView;
    this.tvTotalUnit = tvTotalUnit;
  }

  /**
   * Returns the root stored at construction. A caller that inflated without attaching must place
   * this view in its own hierarchy for it to be shown.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The layout is inflated standalone, so the LayoutInflater
   * applies no parent layout params to the root and nothing is attached. The caller must place
   * getRoot() itself.
   */
  @NonNull
  public static StoreActivityMogosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly. With a null parent and true, the call ends in a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static StoreActivityMogosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. Given a parent, LayoutInflater
    // still applies that parent's layout params to root and returns root itself rather than the
    // parent. That matters because bind expects the layout's own root.
    View root = inflater.inflate(R.layout.store_activity_mogos_detail, parent, false);
    if (attachToParent) {
      // Added here rather than by the inflater, so the view handed to bind is the layout root in
      // both branches. root becomes the parent's last child.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception comes after root is
    // already in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Checks each required id in the order below and stops at the first absent one, so later ids are
   * never looked up. For example, if both _tv_submit and iv_course_2 are missing, only _tv_submit
   * is reported, because it is checked first.
   */
  @NonNull
  public static StoreActivityMogosDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Each null test breaks to the throw after this labeled block. Only a run that reaches the
    // return skips that throw.
    missingId: {
      // findChildViewById returns null when no descendant of rootView carries the id. The result
      // is assigned straight to the field's type, so a view of another class under this id throws
      // ClassCastException here rather than reaching the missing-view error.
      id = R.id._app_bar_layout;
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

      // From here on the ids lack the leading underscore, matching the lower-case-first field
      // names. Their place in this sequence still sets which missing id is reported first.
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

      id = R.id.iv_course_4;
      ImageView ivCourse4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse4 == null) {
        break missingId;
      }

      id = R.id.ll_mogos_package_course_1;
      LinearLayout llMogosPackageCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (llMogosPackageCourse1 == null) {
        break missingId;
      }

      id = R.id.ll_mogos_package_course_2;
      LinearLayout llMogosPackageCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (llMogosPackageCourse2 == null) {
        break missingId;
      }

      id = R.id.ll_mogos_package_course_3;
      LinearLayout llMogosPackageCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (llMogosPackageCourse3 == null) {
        break missingId;
      }

      id = R.id.ll_mogos_package_course_4;
      LinearLayout llMogosPackageCourse4 = ViewBindings.findChildViewById(rootView, id);
      if (llMogosPackageCourse4 == null) {
        break missingId;
      }

      // There is no lookup or null check here, because this is the root itself cast again. The
      // cast runs only after every earlier lookup succeeded. So a root that is not a
      // CoordinatorLayout throws ClassCastException here only if nothing before it was missing; a
      // missing earlier view reports its NullPointerException first.
      CoordinatorLayout mRootView = (CoordinatorLayout) rootView;

      // Checked last, after the cast, so on a root of the wrong class a missing tv_total_unit
      // never gets reported. The ClassCastException above comes first.
      id = R.id.tv_total_unit;
      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView repeats the one
      // made for mRootView, so both fields hold the same object.
      return new StoreActivityMogosDetailBinding((CoordinatorLayout) rootView, AppBarLayout,
          IbtnCollect, IvBarBack, IvBarCollect, IvPackageBg, IvPackageLogo, LlDailySettlementPackage,
          LlOptionalSelPackage, LoadingView, NsvContent, RlHeader, RlPackageTitle,
          RlSuperDataPackage, RlTopBar, RlUseTutorial, RvDailySettlementPackage, RvDiscountPackage,
          RvOptionalSelPackage, RvSuperDataPackage, TabBarLayout, TabLayout, ToolBar, ToolbarLayout,
          TvApn, TvApnTitle, TvCoverRegion, TvCoverRegionTitle, TvDailySettlementPackageSelectTips,
          TvDiscountTitle, TvOfferDescription, TvOfferDescriptionTitle, TvOperator, TvOperatorTitle,
          TvOptionalSelPackage, TvOriginalPrice, TvPackageName, TvPurchaseNotes,
          TvPurchaseNotesTitle, TvSubmit, TvSuperDataDays, TvSuperDataPackageSelectTips,
          TvTotalMoney, TvTotalPoint, TvUseTutorialTitle, TvViewApn, TvViewMoreNotes, ivCourse1,
          ivCourse2, ivCourse3, ivCourse4, llMogosPackageCourse1, llMogosPackageCourse2,
          llMogosPackageCourse3, llMogosPackageCourse4, mRootView, tvTotalUnit);
    }
    // id still holds the value set just before the failed check, so this is the name of the first
    // missing view. getResourceName returns the full package:type/entry form, for example
    // <package>:id/_tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind see that type
    // with no checked exception to declare. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
