/*
 * Binds the views of the store_new_activity_pkg_detail_igo layout to typed final fields, so
 * callers reach each child without repeated findViewById calls. Callers either inflate, which
 * inflates the layout and can attach it to a parent, or bind a hierarchy that is already inflated;
 * both paths end in bind. bind looks up every required child id in a fixed order and wraps the
 * page_loading include in its own binding. Only then does it call the private constructor, so a
 * returned instance always has every field set. A missing child stops the lookups and raises a
 * NullPointerException that names that id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.scalebanner.ScaleBannerLayout;
import com.zenrelor.store.R;
import com.zenrelor.store.view.widget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * An instance holds nothing beyond the references captured when bind ran. The fields are final and
 * never reassigned, so they keep pointing at those same views for the instance's whole life.
 */
public final class StoreNewActivityPkgDetailIgoBinding implements ViewBinding {
  /**
   * Outermost FrameLayout of the layout. It is kept private and exposed only through getRoot,
   * which the ViewBinding contract requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleBannerLayout bannerLayout;

  @NonNull
  public final ConstraintLayout clyContent;

  /**
   * Typed as plain View, like spcingView, so only View-level calls are available on it without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flyBannerIndicatorContainer;

  @NonNull
  public final FrameLayout flyDescription;

  @NonNull
  public final FrameLayout flyPostRate;

  @NonNull
  public final FrameLayout flyRecommend1;

  @NonNull
  public final FrameLayout flyRecommend2;

  @NonNull
  public final FrameLayout flyTabContent;

  @NonNull
  public final FrameLayout flyTabs;

  /**
   * Declared as the project's FlowLayout rather than FrameLayout, unlike most fly-prefixed fields,
   * so code that handles those fields alike must not cast this one to FrameLayout.
   */
  @NonNull
  public final FlowLayout flyTags;

  @NonNull
  public final FrameLayout flyVoucher;

  @NonNull
  public final MagicIndicator indicatorContent;

  @NonNull
  public final MagicIndicator indicatorToolbar;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final LinearLayout llyToolbarContent;

  @NonNull
  public final LinearLayout llyTopHeader;

  @NonNull
  public final LinearLayout llyWarranty;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * A nested binding rather than a View. The children of the page_loading include are reached
   * through its fields, and the include's own top view through its getRoot.
   */
  @NonNull
  public final StoreNewActivityPkgDetailIgoLoadingBinding pageLoading;

  @NonNull
  public final RecyclerView rcvProperties;

  @NonNull
  public final RecyclerView rcvSpec;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlyBottom;

  @NonNull
  public final View spcingView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvGoodStatus;

  @NonNull
  public final TextView tvMoreWarranty;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnderlinePrice;

  @NonNull
  public final TextView tvWarranty;

  @NonNull
  public final FrameLayout vgGoods;

  @NonNull
  public final ConstraintLayout vgToolbarIcons;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores them.
   */
  private StoreNewActivityPkgDetailIgoBinding(@NonNull FrameLayout rootView,
      @NonNull ScaleBannerLayout bannerLayout, @NonNull ConstraintLayout clyContent,
      @NonNull View divider, @NonNull FrameLayout flyBannerIndicatorContainer,
      @NonNull FrameLayout flyDescription, @NonNull FrameLayout flyPostRate,
      @NonNull FrameLayout flyRecommend1, @NonNull FrameLayout flyRecommend2,
      @NonNull FrameLayout flyTabContent, @NonNull FrameLayout flyTabs, @NonNull FlowLayout flyTags,
      @NonNull FrameLayout flyVoucher, @NonNull MagicIndicator indicatorContent,
      @NonNull MagicIndicator indicatorToolbar, @NonNull ImageView ivBarBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivService, @NonNull LinearLayout llyPrice,
      @NonNull LinearLayout llyToolbarContent, @NonNull LinearLayout llyTopHeader,
      @NonNull LinearLayout llyWarranty, @NonNull NestedScrollView nsvContent,
      @NonNull StoreNewActivityPkgDetailIgoLoadingBinding pageLoading,
      @NonNull RecyclerView rcvProperties, @NonNull RecyclerView rcvSpec,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlyBottom,
      @NonNull View spcingView, @NonNull Toolbar toolBar, @NonNull TextView tvGoodStatus,
      @NonNull TextView tvMoreWarranty, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvSellPrice, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUnderlinePrice,
      @NonNull TextView tvWarranty, @NonNull FrameLayout vgGoods,
      @NonNull ConstraintLayout vgToolbarIcons) {
    // The assignments follow the parameter order, which matches the argument order in bind. Adding
    // or removing a view means changing the field list, this parameter list and that call
    // together.
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.clyContent = clyContent;
    this.divider = divider;
    this.flyBannerIndicatorContainer = flyBannerIndicatorContainer;
    this.flyDescription = flyDescription;
    this.flyPostRate = flyPostRate;
    this.flyRecommend1 = flyRecommend1;
    this.flyRecommend2 = flyRecommend2;
    this.flyTabContent = flyTabContent;
    this.flyTabs = flyTabs;
    this.flyTags = flyTags;
    this.flyVoucher = flyVoucher;
    this.indicatorContent = indicatorContent;
    this.indicatorToolbar = indicatorToolbar;
    this.ivBarBack = ivBarBack;
    this.ivCollect = ivCollect;
    this.ivService = ivService;
    this.llyPrice = llyPrice;
    this.llyToolbarContent = llyToolbarContent;
    this.llyTopHeader = llyTopHeader;
    this.llyWarranty = llyWarranty;
    this.nsvContent = nsvContent;
    this.pageLoading = pageLoading;
    this.rcvProperties = rcvProperties;
    this.rcvSpec = rcvSpec;
    this.refreshLayout = refreshLayout;
    this.rlyBottom = rlyBottom;
    this.spcingView = spcingView;
    this.toolBar = toolBar;
    this.tvGoodStatus = tvGoodStatus;
    this.tvMoreWarranty = tvMoreWarranty;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSellPrice = tvSellPrice;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnderlinePrice = tvUnderlinePrice;
    this.tvWarranty = tvWarranty;
    this.vgGoods = vgGoods;
    this.vgToolbarIcons = vgToolbarIcons;
  }

  /**
   * Returns the same view that was passed to bind, so each binding stays tied to exactly one
   * hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewActivityPkgDetailIgoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. With a null parent the inflater does not resolve the root's
    // layout attributes, so the root has no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewActivityPkgDetailIgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is still used to
    // build the root's LayoutParams from the layout's attributes, and attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.store_new_activity_pkg_detail_igo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required id fails at inflate time
    // with the same exception that bind throws.
    return bind(root);
  }

  @NonNull
  public static StoreNewActivityPkgDetailIgoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the id that failed. Because the lookups run in a fixed order, only the first missing
    // view is reported. For example, if banner_layout is found but cly_content is not, id is left
    // as R.id.cly_content and no later id is checked.
    missingId: {
      id = R.id.banner_layout;
      // ViewBindings.findChildViewById returns null when no view with the id exists under
      // rootView. The generic result is assigned to the declared type, so a view with the right id
      // but the wrong class fails with a ClassCastException rather than taking the missing-view
      // path.
      ScaleBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cly_content;
      ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, id);
      if (clyContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fly_banner_indicator_container;
      FrameLayout flyBannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyBannerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.fly_description;
      FrameLayout flyDescription = ViewBindings.findChildViewById(rootView, id);
      if (flyDescription == null) {
        break missingId;
      }

      id = R.id.fly_post_rate;
      FrameLayout flyPostRate = ViewBindings.findChildViewById(rootView, id);
      if (flyPostRate == null) {
        break missingId;
      }

      id = R.id.fly_recommend1;
      FrameLayout flyRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (flyRecommend1 == null) {
        break missingId;
      }

      id = R.id.fly_recommend2;
      FrameLayout flyRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (flyRecommend2 == null) {
        break missingId;
      }

      id = R.id.fly_tab_content;
      FrameLayout flyTabContent = ViewBindings.findChildViewById(rootView, id);
      if (flyTabContent == null) {
        break missingId;
      }

      id = R.id.fly_tabs;
      FrameLayout flyTabs = ViewBindings.findChildViewById(rootView, id);
      if (flyTabs == null) {
        break missingId;
      }

      id = R.id.fly_tags;
      FlowLayout flyTags = ViewBindings.findChildViewById(rootView, id);
      if (flyTags == null) {
        break missingId;
      }

      id = R.id.fly_voucher;
      FrameLayout flyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (flyVoucher == null) {
        break missingId;
      }

      id = R.id.indicator_content;
      MagicIndicator indicatorContent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContent == null) {
        break missingId;
      }

      id = R.id.indicator_toolbar;
      MagicIndicator indicatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToolbar == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout llyPrice = ViewBindings.findChildViewById(rootView, id);
      if (llyPrice == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_content;
      LinearLayout llyToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarContent == null) {
        break missingId;
      }

      id = R.id.lly_top_header;
      LinearLayout llyTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (llyTopHeader == null) {
        break missingId;
      }

      id = R.id.lly_warranty;
      LinearLayout llyWarranty = ViewBindings.findChildViewById(rootView, id);
      if (llyWarranty == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.page_loading;
      // The include is first located as a plain View under the id given to the include tag, and it
      // counts as required like every other child.
      View pageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pageLoading == null) {
        break missingId;
      }
      // Binding the include runs its own bind. If a view inside the include is missing, that call
      // throws its own exception instead of breaking out of this block.
      StoreNewActivityPkgDetailIgoLoadingBinding binding_pageLoading = StoreNewActivityPkgDetailIgoLoadingBinding.bind(pageLoading);

      id = R.id.rcv_properties;
      RecyclerView rcvProperties = ViewBindings.findChildViewById(rootView, id);
      if (rcvProperties == null) {
        break missingId;
      }

      id = R.id.rcv_spec;
      RecyclerView rcvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rcvSpec == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rly_bottom;
      RelativeLayout rlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlyBottom == null) {
        break missingId;
      }

      id = R.id.spcing_view;
      View spcingView = ViewBindings.findChildViewById(rootView, id);
      if (spcingView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_good_status;
      TextView tvGoodStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodStatus == null) {
        break missingId;
      }

      id = R.id.tv_more_warranty;
      TextView tvMoreWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWarranty == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_underline_price;
      TextView tvUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderlinePrice == null) {
        break missingId;
      }

      id = R.id.tv_warranty;
      TextView tvWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvWarranty == null) {
        break missingId;
      }

      id = R.id.vg_goods;
      FrameLayout vgGoods = ViewBindings.findChildViewById(rootView, id);
      if (vgGoods == null) {
        break missingId;
      }

      id = R.id.vg_toolbar_icons;
      ConstraintLayout vgToolbarIcons = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbarIcons == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root passed to bind to be
      // a FrameLayout; any other root type throws ClassCastException here, after all the lookups.
      return new StoreNewActivityPkgDetailIgoBinding((FrameLayout) rootView, bannerLayout, clyContent,
          divider, flyBannerIndicatorContainer, flyDescription, flyPostRate, flyRecommend1,
          flyRecommend2, flyTabContent, flyTabs, flyTags, flyVoucher, indicatorContent,
          indicatorToolbar, ivBarBack, ivCollect, ivService, llyPrice, llyToolbarContent,
          llyTopHeader, llyWarranty, nsvContent, binding_pageLoading, rcvProperties, rcvSpec,
          refreshLayout, rlyBottom, spcingView, toolBar, tvGoodStatus, tvMoreWarranty,
          tvOriginalPrice, tvSellPrice, tvSubmit, tvTitle, tvTotalPrice, tvUnderlinePrice,
          tvWarranty, vgGoods, vgToolbarIcons);
    }
    // Only reached after a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message reads like "<package>:id/cly_content" rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to catch
    // it. A layout that does not match these fields therefore fails on first use rather than
    // leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
