/*
 * Turns an inflated R.layout.store_bottom_dialog_mogos2_add_on hierarchy into one object with
 * typed, final references to its ConstraintLayout root and twenty-eight named descendants. Both
 * inflate methods build the hierarchy and pass its root to bind, and a caller that already holds a
 * root can call bind directly. bind resolves the views in a fixed order. It stops at the first
 * view it cannot find and throws with that view's resource name. Only when every view is present
 * does it reach the private constructor, which just stores them.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenrelor.common.widget.ISwitchButton;
import com.zenrelor.store.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every public field is
 * final, so a binding keeps pointing at the views it was built with.
 */
public final class StoreBottomDialogMogos2AddOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ClContent;

  @NonNull
  public final ImageView IvAddOnDown;

  @NonNull
  public final RelativeLayout LlAutoBoost;

  @NonNull
  public final LinearLayout LlContent;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlBottomSubmitOrder;

  @NonNull
  public final RecyclerView RvAddonList;

  @NonNull
  public final RecyclerView RvSpeedList;

  @NonNull
  public final ISwitchButton SbAutoBoost;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final SuperTextView StvAddOn;

  @NonNull
  public final SuperTextView StvAreaName;

  @NonNull
  public final SuperTextView StvPurchaseIpoint;

  @NonNull
  public final TextView TvAddOnDesc;

  @NonNull
  public final TextView TvAddOnTips;

  @NonNull
  public final TextView TvChoiceArea;

  @NonNull
  public final TextView TvOpenAutoBoostTips;

  @NonNull
  public final TextView TvPackageName;

  @NonNull
  public final TextView TvPackageRemainingTime;

  @NonNull
  public final TextView TvPackageTags;

  @NonNull
  public final TextView TvPriceLoading;

  @NonNull
  public final TextView TvPurchaseIpointDesc;

  @NonNull
  public final AppCompatTextView TvSubmit;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final TextView TvTotalMoney;

  @NonNull
  public final TextView TvTotalPoint;

  @NonNull
  public final TextView TvTotalUnit;

  /**
   * Refers to the stub itself. Once a caller inflates it, the stub leaves the hierarchy and this
   * field still points at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub ViewStubSearchCountry;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the arguments. The null checks that back the NonNull annotations were already done
   * in bind.
   */
  private StoreBottomDialogMogos2AddOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ClContent, @NonNull ImageView IvAddOnDown,
      @NonNull RelativeLayout LlAutoBoost, @NonNull LinearLayout LlContent,
      @NonNull NestedScrollView NsvContent, @NonNull RelativeLayout RlBottomSubmitOrder,
      @NonNull RecyclerView RvAddonList, @NonNull RecyclerView RvSpeedList,
      @NonNull ISwitchButton SbAutoBoost, @NonNull ShimmerFrameLayout ShimmerLayout,
      @NonNull SuperTextView StvAddOn, @NonNull SuperTextView StvAreaName,
      @NonNull SuperTextView StvPurchaseIpoint, @NonNull TextView TvAddOnDesc,
      @NonNull TextView TvAddOnTips, @NonNull TextView TvChoiceArea,
      @NonNull TextView TvOpenAutoBoostTips, @NonNull TextView TvPackageName,
      @NonNull TextView TvPackageRemainingTime, @NonNull TextView TvPackageTags,
      @NonNull TextView TvPriceLoading, @NonNull TextView TvPurchaseIpointDesc,
      @NonNull AppCompatTextView TvSubmit, @NonNull TextView TvTitle,
      @NonNull TextView TvTotalMoney, @NonNull TextView TvTotalPoint,
      @NonNull TextView TvTotalUnit, @NonNull ViewStub ViewStubSearchCountry,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ClContent = ClContent;
    this.IvAddOnDown = IvAddOnDown;
    this.LlAutoBoost = LlAutoBoost;
    this.LlContent = LlContent;
    this.NsvContent = NsvContent;
    this.RlBottomSubmitOrder = RlBottomSubmitOrder;
    this.RvAddonList = RvAddonList;
    this.RvSpeedList = RvSpeedList;
    this.SbAutoBoost = SbAutoBoost;
    this.ShimmerLayout = ShimmerLayout;
    this.StvAddOn = StvAddOn;
    this.StvAreaName = StvAreaName;
    this.StvPurchaseIpoint = StvPurchaseIpoint;
    this.TvAddOnDesc = TvAddOnDesc;
    this.TvAddOnTips = TvAddOnTips;
    this.TvChoiceArea = TvChoiceArea;
    this.TvOpenAutoBoostTips = TvOpenAutoBoostTips;
    this.TvPackageName = TvPackageName;
    this.TvPackageRemainingTime = TvPackageRemainingTime;
    this.TvPackageTags = TvPackageTags;
    this.TvPriceLoading = TvPriceLoading;
    this.TvPurchaseIpointDesc = TvPurchaseIpointDesc;
    this.TvSubmit = TvSubmit;
    this.TvTitle = TvTitle;
    this.TvTotalMoney = TvTotalMoney;
    this.TvTotalPoint = TvTotalPoint;
    this.TvTotalUnit = TvTotalUnit;
    this.ViewStubSearchCountry = ViewStubSearchCountry;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and nothing is attached;
   * the caller adds getRoot() wherever it is shown.
   */
  @NonNull
  public static StoreBottomDialogMogos2AddOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it.
   */
  @NonNull
  public static StoreBottomDialogMogos2AddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. Passing parent still gives the root layout parameters for that container.
    View root = inflater.inflate(R.layout.store_bottom_dialog_mogos2_add_on, parent, false);
    // Attaching only after inflation keeps the view handed to bind the layout root, whichever way
    // the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomDialogMogos2AddOnBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one failure exit: a failed lookup breaks out with id still set to
    // the ID just searched, and the code after the block turns that ID into the error.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      ConstraintLayout ClContent = (ConstraintLayout) rootView;

      // id is set before each lookup, so when several views are missing only the first in this
      // order is reported. For example, a layout lacking both _iv_add_on_down and view_line
      // reports _iv_add_on_down.
      id = R.id._iv_add_on_down;
      // findChildViewById searches below rootView, not rootView itself, and yields null when
      // nothing matches. A match of another class fails with ClassCastException when assigned to
      // the declared type.
      ImageView IvAddOnDown = ViewBindings.findChildViewById(rootView, id);
      if (IvAddOnDown == null) {
        break missingId;
      }

      id = R.id._ll_auto_boost;
      RelativeLayout LlAutoBoost = ViewBindings.findChildViewById(rootView, id);
      if (LlAutoBoost == null) {
        break missingId;
      }

      id = R.id._ll_content;
      LinearLayout LlContent = ViewBindings.findChildViewById(rootView, id);
      if (LlContent == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rl_bottom_submit_order;
      RelativeLayout RlBottomSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (RlBottomSubmitOrder == null) {
        break missingId;
      }

      id = R.id._rv_addon_list;
      RecyclerView RvAddonList = ViewBindings.findChildViewById(rootView, id);
      if (RvAddonList == null) {
        break missingId;
      }

      id = R.id._rv_speed_list;
      RecyclerView RvSpeedList = ViewBindings.findChildViewById(rootView, id);
      if (RvSpeedList == null) {
        break missingId;
      }

      id = R.id._sb_auto_boost;
      ISwitchButton SbAutoBoost = ViewBindings.findChildViewById(rootView, id);
      if (SbAutoBoost == null) {
        break missingId;
      }

      id = R.id._shimmer_layout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id._stv_add_on;
      SuperTextView StvAddOn = ViewBindings.findChildViewById(rootView, id);
      if (StvAddOn == null) {
        break missingId;
      }

      id = R.id._stv_area_name;
      SuperTextView StvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (StvAreaName == null) {
        break missingId;
      }

      id = R.id._stv_purchase_ipoint;
      SuperTextView StvPurchaseIpoint = ViewBindings.findChildViewById(rootView, id);
      if (StvPurchaseIpoint == null) {
        break missingId;
      }

      id = R.id._tv_add_on_desc;
      TextView TvAddOnDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvAddOnDesc == null) {
        break missingId;
      }

      id = R.id._tv_add_on_tips;
      TextView TvAddOnTips = ViewBindings.findChildViewById(rootView, id);
      if (TvAddOnTips == null) {
        break missingId;
      }

      id = R.id._tv_choice_area;
      TextView TvChoiceArea = ViewBindings.findChildViewById(rootView, id);
      if (TvChoiceArea == null) {
        break missingId;
      }

      id = R.id._tv_open_auto_boost_tips;
      TextView TvOpenAutoBoostTips = ViewBindings.findChildViewById(rootView, id);
      if (TvOpenAutoBoostTips == null) {
        break missingId;
      }

      id = R.id._tv_package_name;
      TextView TvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageName == null) {
        break missingId;
      }

      id = R.id._tv_package_remaining_time;
      TextView TvPackageRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageRemainingTime == null) {
        break missingId;
      }

      id = R.id._tv_package_tags;
      TextView TvPackageTags = ViewBindings.findChildViewById(rootView, id);
      if (TvPackageTags == null) {
        break missingId;
      }

      id = R.id._tv_price_loading;
      TextView TvPriceLoading = ViewBindings.findChildViewById(rootView, id);
      if (TvPriceLoading == null) {
        break missingId;
      }

      id = R.id._tv_purchase_ipoint_desc;
      TextView TvPurchaseIpointDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseIpointDesc == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      AppCompatTextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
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

      id = R.id._tv_total_unit;
      TextView TvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalUnit == null) {
        break missingId;
      }

      id = R.id._view_stub_search_country;
      // The stub leaves the hierarchy once inflated, so a second bind on the same root after that
      // point will not succeed at this step.
      ViewStub ViewStubSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (ViewStubSearchCountry == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The root is cast again for the first
      // argument and is the same object as ClContent.
      return new StoreBottomDialogMogos2AddOnBinding((ConstraintLayout) rootView, ClContent,
          IvAddOnDown, LlAutoBoost, LlContent, NsvContent, RlBottomSubmitOrder, RvAddonList,
          RvSpeedList, SbAutoBoost, ShimmerLayout, StvAddOn, StvAreaName, StvPurchaseIpoint,
          TvAddOnDesc, TvAddOnTips, TvChoiceArea, TvOpenAutoBoostTips, TvPackageName,
          TvPackageRemainingTime, TvPackageTags, TvPriceLoading, TvPurchaseIpointDesc, TvSubmit,
          TvTitle, TvTotalMoney, TvTotalPoint, TvTotalUnit, ViewStubSearchCountry, viewLine);
    }
    // Every break path has assigned id, so it is defined here. getResourceName gives the
    // package:type/entry name, so the message names the missing layout entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so a layout missing a required view fails in whoever
    // called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
