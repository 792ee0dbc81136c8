/*
 * Binds the store_new_activity_pkg_detail_ivoice layout, whose FrameLayout root holds a
 * CustomCoordinatorLayout, app bar, collapsing toolbar, nested scroll area, a RecyclerView and a
 * number of text and image views. inflate builds the tree and hands it to bind. bind looks up
 * thirty-three required children in a fixed order, and for an included layout it builds a separate
 * nested binding. It then either returns a fully populated instance or throws, naming the first id
 * it could not find. The instance keeps only these final references and stays tied to the one tree
 * it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.common.widget.CustomCoordinatorLayout;
import com.zenrelor.store.R;
import com.zenrelor.store.view.widget.FlowLayout;

/**
 * Every widget field is public and final and is set once by the private constructor, so callers
 * read views straight from the fields.
 */
public final class StoreNewActivityPkgDetailIvoiceBinding implements ViewBinding {
  /**
   * Outermost view, a FrameLayout. It is never the same object as mRootView, which bind finds as a
   * descendant.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final FlowLayout FlyPkgTags;

  @NonNull
  public final FrameLayout FlyVoucher;

  @NonNull
  public final ImageButton IbtnSupport;

  @NonNull
  public final ImageView IvBarBack;

  @NonNull
  public final ImageView IvBarSupport;

  @NonNull
  public final ImageView IvPkgImage;

  @NonNull
  public final ImageView IvQRemainTime;

  /**
   * Holds a nested binding object rather than a view. It is built from the subtree found under the
   * _layout_loading id, and its widgets are reached through that object's own fields.
   */
  @NonNull
  public final StoreNewActivityPkgDetailLoadingBinding LayoutLoading;

  @NonNull
  public final LinearLayout LlPackageTitle;

  @NonNull
  public final LinearLayout LyRemainCallTime;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RecyclerView RcvDataOffers;

  @NonNull
  public final RelativeLayout RlHeader;

  @NonNull
  public final ConstraintLayout RlTopBar;

  @NonNull
  public final RelativeLayout RlyBottom;

  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final CollapsingToolbarLayout ToolbarLayout;

  @NonNull
  public final TextView TvConDetail;

  /**
   * Declared as a LinearLayout, so this field is a container and offers no TextView methods such
   * as setText.
   */
  @NonNull
  public final LinearLayout TvIvoiceTip;

  @NonNull
  public final TextView TvOriginalDiscount;

  @NonNull
  public final TextView TvOriginalPrice;

  @NonNull
  public final TextView TvPkgName;

  @NonNull
  public final TextView TvRemainCallTime;

  @NonNull
  public final TextView TvSelNum;

  @NonNull
  public final TextView TvShowMore;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvTNCTitle;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final TextView TvTotalIpoint;

  @NonNull
  public final TextView TvTotalPrice;

  @NonNull
  public final TextView TvViewRate;

  /**
   * Found by a child lookup under rootView, so it can be any descendant of the FrameLayout, and it
   * is reported as missing like any other view.
   */
  @NonNull
  public final CustomCoordinatorLayout mRootView;

  private StoreNewActivityPkgDetailIvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull FlowLayout FlyPkgTags,
      @NonNull FrameLayout FlyVoucher, @NonNull ImageButton IbtnSupport,
      @NonNull ImageView IvBarBack, @NonNull ImageView IvBarSupport, @NonNull ImageView IvPkgImage,
      @NonNull ImageView IvQRemainTime,
      @NonNull StoreNewActivityPkgDetailLoadingBinding LayoutLoading,
      @NonNull LinearLayout LlPackageTitle, @NonNull LinearLayout LyRemainCallTime,
      @NonNull NestedScrollView NsvContent, @NonNull RecyclerView RcvDataOffers,
      @NonNull RelativeLayout RlHeader, @NonNull ConstraintLayout RlTopBar,
      @NonNull RelativeLayout RlyBottom, @NonNull Toolbar ToolBar,
      @NonNull CollapsingToolbarLayout ToolbarLayout, @NonNull TextView TvConDetail,
      @NonNull LinearLayout TvIvoiceTip, @NonNull TextView TvOriginalDiscount,
      @NonNull TextView TvOriginalPrice, @NonNull TextView TvPkgName,
      @NonNull TextView TvRemainCallTime, @NonNull TextView TvSelNum, @NonNull TextView TvShowMore,
      @NonNull TextView TvSubmit, @NonNull TextView TvTNCTitle, @NonNull TextView TvTitle,
      @NonNull TextView TvTotalIpoint, @NonNull TextView TvTotalPrice, @NonNull TextView TvViewRate,
      @NonNull CustomCoordinatorLayout mRootView) {
    // Plain one-to-one assignments with no copying or checks, since bind has already verified
    // every reference.
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.FlyPkgTags = FlyPkgTags;
    this.FlyVoucher = FlyVoucher;
    this.IbtnSupport = IbtnSupport;
    this.IvBarBack = IvBarBack;
    this.IvBarSupport = IvBarSupport;
    this.IvPkgImage = IvPkgImage;
    this.IvQRemainTime = IvQRemainTime;
    this.LayoutLoading = LayoutLoading;
    this.LlPackageTitle = LlPackageTitle;
    this.LyRemainCallTime = LyRemainCallTime;
    this.NsvContent = NsvContent;
    this.RcvDataOffers = RcvDataOffers;
    this.RlHeader = RlHeader;
    this.RlTopBar = RlTopBar;
    this.RlyBottom = RlyBottom;
    this.ToolBar = ToolBar;
    this.ToolbarLayout = ToolbarLayout;
    this.TvConDetail = TvConDetail;
    this.TvIvoiceTip = TvIvoiceTip;
    this.TvOriginalDiscount = TvOriginalDiscount;
    this.TvOriginalPrice = TvOriginalPrice;
    this.TvPkgName = TvPkgName;
    this.TvRemainCallTime = TvRemainCallTime;
    this.TvSelNum = TvSelNum;
    this.TvShowMore = TvShowMore;
    this.TvSubmit = TvSubmit;
    this.TvTNCTitle = TvTNCTitle;
    this.TvTitle = TvTitle;
    this.TvTotalIpoint = TvTotalIpoint;
    this.TvTotalPrice = TvTotalPrice;
    this.TvViewRate = TvViewRate;
    this.mRootView = mRootView;
  }

  /**
   * Returns the outermost FrameLayout, which contains mRootView and every other bound view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static StoreNewActivityPkgDetailIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly. A
   * parent passed with attachToParent false only supplies layout params.
   */
  @NonNull
  public static StoreNewActivityPkgDetailIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.store_new_activity_pkg_detail_ivoice, parent, false);
    // Attaching happens before bind, so a bind that throws leaves the view already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewActivityPkgDetailIvoiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. It still holds the failing id when control leaves the block
    // below.
    int id;
    // Every null result breaks out of this labeled block and skips all later lookups, so when
    // several views are absent, the first in this order is reported. For example, if both
    // _tv_submit and m_root_view are missing, the message names _tv_submit.
    missingId: {
      id = R.id._app_bar_layout;
      // findChildViewById returns its result cast to the declared local type. A view whose class
      // differs from that type fails with a ClassCastException at this assignment, not with the
      // missing-id message.
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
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

      // The included layout is first found as a plain View, because only its id within this layout
      // is used here.
      id = R.id._layout_loading;
      View LayoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LayoutLoadingView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so its outcome comes first. A
      // missing _layout_loading view never reaches this line because of the break above.
      StoreNewActivityPkgDetailLoadingBinding LayoutLoading = StoreNewActivityPkgDetailLoadingBinding.bind(LayoutLoadingView);

      id = R.id._ll_package_title;
      LinearLayout LlPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (LlPackageTitle == null) {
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

      // Only the reference is bound here; this class attaches no adapter or layout manager to the
      // RecyclerView.
      id = R.id._rcv_data_offers;
      RecyclerView RcvDataOffers = ViewBindings.findChildViewById(rootView, id);
      if (RcvDataOffers == null) {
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

      id = R.id._rly_bottom;
      RelativeLayout RlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (RlyBottom == null) {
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

      id = R.id._tv_con_detail;
      TextView TvConDetail = ViewBindings.findChildViewById(rootView, id);
      if (TvConDetail == null) {
        break missingId;
      }

      id = R.id._tv_ivoice_tip;
      LinearLayout TvIvoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (TvIvoiceTip == null) {
        break missingId;
      }

      id = R.id._tv_original_discount;
      TextView TvOriginalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (TvOriginalDiscount == null) {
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

      id = R.id._tv_remain_call_time;
      TextView TvRemainCallTime = ViewBindings.findChildViewById(rootView, id);
      if (TvRemainCallTime == null) {
        break missingId;
      }

      id = R.id._tv_sel_num;
      TextView TvSelNum = ViewBindings.findChildViewById(rootView, id);
      if (TvSelNum == null) {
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

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._tv_total_ipoint;
      TextView TvTotalIpoint = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalIpoint == null) {
        break missingId;
      }

      id = R.id._tv_total_price;
      TextView TvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalPrice == null) {
        break missingId;
      }

      id = R.id._tv_view_rate;
      TextView TvViewRate = ViewBindings.findChildViewById(rootView, id);
      if (TvViewRate == null) {
        break missingId;
      }

      // Unlike the FrameLayout root, mRootView is a descendant looked up by id, so it goes through
      // the same null check as every other view.
      id = R.id.m_root_view;
      CustomCoordinatorLayout mRootView = ViewBindings.findChildViewById(rootView, id);
      if (mRootView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. A root of another type
      // therefore fails with a ClassCastException even when every id was found.
      return new StoreNewActivityPkgDetailIvoiceBinding((FrameLayout) rootView, AppBarLayout,
          FlyPkgTags, FlyVoucher, IbtnSupport, IvBarBack, IvBarSupport, IvPkgImage, IvQRemainTime,
          LayoutLoading, LlPackageTitle, LyRemainCallTime, NsvContent, RcvDataOffers, RlHeader,
          RlTopBar, RlyBottom, ToolBar, ToolbarLayout, TvConDetail, TvIvoiceTip, TvOriginalDiscount,
          TvOriginalPrice, TvPkgName, TvRemainCallTime, TvSelNum, TvShowMore, TvSubmit, TvTNCTitle,
          TvTitle, TvTotalIpoint, TvTotalPrice, TvViewRate, mRootView);
    }
    // Reached only through a break. The resource name of the last id assigned goes into the
    // message, so a view the layout lacks surfaces as a NullPointerException at bind time rather
    // than as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
