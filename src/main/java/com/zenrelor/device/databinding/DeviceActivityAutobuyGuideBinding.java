/*
 * Binds the views of the device_activity_autobuy_guide layout to twenty-five typed final fields.
 * The root is a CoordinatorLayout that contains an AppBarLayout, a CollapsingToolbarLayout, a
 * NestedScrollView and a bottom ConstraintLayout. The inflate overloads always inflate detached
 * and end in bind, and bind can also be called on a root inflated elsewhere. bind looks up each
 * required child in a fixed order and builds the binding through the private constructor only when
 * all are found; otherwise it throws with the first missing id, so every field of a returned
 * binding is non-null. The root must be a CoordinatorLayout, because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.device.R;

public final class DeviceActivityAutobuyGuideBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout CslyBottom;

  @NonNull
  public final AppBarLayout DeviceAppBar;

  @NonNull
  public final NestedScrollView DeviceScrollContent;

  /**
   * Despite its name this is the CollapsingToolbarLayout, not a Toolbar; the appcompat Toolbar is
   * the separate field ToolBar.
   */
  @NonNull
  public final CollapsingToolbarLayout DeviceToolbar;

  /**
   * The FrameLayout found under _device_toolbar_content, held apart from DeviceToolbar so each can
   * be reached directly.
   */
  @NonNull
  public final FrameLayout DeviceToolbarContent;

  @NonNull
  public final ImageView IcNavigate;

  @NonNull
  public final ImageView IvBanner;

  @NonNull
  public final ImageView IvLocalRate;

  @NonNull
  public final ImageView IvLocation;

  @NonNull
  public final ImageView IvSimcard;

  @NonNull
  public final ImageView IvSubscribe;

  @NonNull
  public final ImageView IvUnsubscribe;

  @NonNull
  public final LinearLayout LyCharge;

  @NonNull
  public final LinearLayout LyLocation;

  @NonNull
  public final LinearLayout LySimCard;

  @NonNull
  public final LinearLayout LyStartService;

  @NonNull
  public final LinearLayout LyUnsubscribe;

  /**
   * The only field typed as an appcompat Toolbar, so it is the one to pass wherever a Toolbar is
   * required; DeviceToolbar cannot stand in for it.
   */
  @NonNull
  public final Toolbar ToolBar;

  @NonNull
  public final TextView TvCoverCount;

  @NonNull
  public final TextView TvEnjoin4g;

  @NonNull
  public final TextView TvFeeDetail;

  @NonNull
  public final TextView TvFeeLowTo;

  @NonNull
  public final TextView TvOpenHistory;

  @NonNull
  public final TextView TvSubscribe;

  /**
   * The only field starting with a lower-case letter, following its id, which also lacks the
   * leading underscore that the other ids carry.
   */
  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private and called only from bind once all twenty-five views are found, so the argument order
   * must match the order of the call in bind exactly; a swap between two arguments of the same
   * type would compile but bind the wrong views.
   */
  private DeviceActivityAutobuyGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout CslyBottom, @NonNull AppBarLayout DeviceAppBar,
      @NonNull NestedScrollView DeviceScrollContent, @NonNull CollapsingToolbarLayout DeviceToolbar,
      @NonNull FrameLayout DeviceToolbarContent, @NonNull ImageView IcNavigate,
      @NonNull ImageView IvBanner, @NonNull ImageView IvLocalRate, @NonNull ImageView IvLocation,
      @NonNull ImageView IvSimcard, @NonNull ImageView IvSubscribe,
      @NonNull ImageView IvUnsubscribe, @NonNull LinearLayout LyCharge,
      @NonNull LinearLayout LyLocation, @NonNull LinearLayout LySimCard,
      @NonNull LinearLayout LyStartService, @NonNull LinearLayout LyUnsubscribe,
      @NonNull Toolbar ToolBar, @NonNull TextView TvCoverCount, @NonNull TextView TvEnjoin4g,
      @NonNull TextView TvFeeDetail, @NonNull TextView TvFeeLowTo, @NonNull TextView TvOpenHistory,
      @NonNull TextView TvSubscribe, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.CslyBottom = CslyBottom;
    this.DeviceAppBar = DeviceAppBar;
    this.DeviceScrollContent = DeviceScrollContent;
    this.DeviceToolbar = DeviceToolbar;
    this.DeviceToolbarContent = DeviceToolbarContent;
    this.IcNavigate = IcNavigate;
    this.IvBanner = IvBanner;
    this.IvLocalRate = IvLocalRate;
    this.IvLocation = IvLocation;
    this.IvSimcard = IvSimcard;
    this.IvSubscribe = IvSubscribe;
    this.IvUnsubscribe = IvUnsubscribe;
    this.LyCharge = LyCharge;
    this.LyLocation = LyLocation;
    this.LySimCard = LySimCard;
    this.LyStartService = LyStartService;
    this.LyUnsubscribe = LyUnsubscribe;
    this.ToolBar = ToolBar;
    this.TvCoverCount = TvCoverCount;
    this.TvEnjoin4g = TvEnjoin4g;
    this.TvFeeDetail = TvFeeDetail;
    this.TvFeeLowTo = TvFeeLowTo;
    this.TvOpenHistory = TvOpenHistory;
    this.TvSubscribe = TvSubscribe;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same view that bind received, cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no container layout params
   * and is left detached.
   */
  @NonNull
  public static DeviceActivityAutobuyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached; attaching, when asked, is a separate addView, and binding
   * happens last in either case.
   */
  @NonNull
  public static DeviceActivityAutobuyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to build layout params but returns
    // the layout's own root, which is what bind needs to search.
    View root = inflater.inflate(R.layout.device_activity_autobuy_guide, parent, false);
    // attachToParent true needs a non-null parent; with false, parent only shapes the layout
    // params of the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains every required id and is a CoordinatorLayout, whether or not
   * it came from the inflate methods here.
   */
  @NonNull
  public static DeviceActivityAutobuyGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is assigned before each search, so on a break it still names the view that failed and
    // every later lookup is skipped; if several views are absent, only the first in this order is
    // reported, e.g. with IvBanner and TvSubscribe both missing the message names _iv_banner.
    missingId: {
      id = R.id._csly_bottom;
      // Each typed local forces a cast at assignment, so a view found under the right id but of
      // another class throws ClassCastException here rather than breaking out.
      ConstraintLayout CslyBottom = ViewBindings.findChildViewById(rootView, id);
      if (CslyBottom == null) {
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

      id = R.id._iv_banner;
      ImageView IvBanner = ViewBindings.findChildViewById(rootView, id);
      if (IvBanner == null) {
        break missingId;
      }

      id = R.id._iv_local_rate;
      ImageView IvLocalRate = ViewBindings.findChildViewById(rootView, id);
      if (IvLocalRate == null) {
        break missingId;
      }

      id = R.id._iv_location;
      ImageView IvLocation = ViewBindings.findChildViewById(rootView, id);
      if (IvLocation == null) {
        break missingId;
      }

      id = R.id._iv_simcard;
      ImageView IvSimcard = ViewBindings.findChildViewById(rootView, id);
      if (IvSimcard == null) {
        break missingId;
      }

      id = R.id._iv_subscribe;
      ImageView IvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (IvSubscribe == null) {
        break missingId;
      }

      id = R.id._iv_unsubscribe;
      ImageView IvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (IvUnsubscribe == null) {
        break missingId;
      }

      id = R.id._ly_charge;
      LinearLayout LyCharge = ViewBindings.findChildViewById(rootView, id);
      if (LyCharge == null) {
        break missingId;
      }

      id = R.id._ly_location;
      LinearLayout LyLocation = ViewBindings.findChildViewById(rootView, id);
      if (LyLocation == null) {
        break missingId;
      }

      id = R.id._ly_sim_card;
      LinearLayout LySimCard = ViewBindings.findChildViewById(rootView, id);
      if (LySimCard == null) {
        break missingId;
      }

      id = R.id._ly_start_service;
      LinearLayout LyStartService = ViewBindings.findChildViewById(rootView, id);
      if (LyStartService == null) {
        break missingId;
      }

      id = R.id._ly_unsubscribe;
      LinearLayout LyUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (LyUnsubscribe == null) {
        break missingId;
      }

      // Must resolve to an appcompat Toolbar; a platform Toolbar under this id would fail the cast
      // at this assignment.
      id = R.id._tool_bar;
      Toolbar ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (ToolBar == null) {
        break missingId;
      }

      id = R.id._tv_cover_count;
      TextView TvCoverCount = ViewBindings.findChildViewById(rootView, id);
      if (TvCoverCount == null) {
        break missingId;
      }

      id = R.id._tv_enjoin_4g;
      TextView TvEnjoin4g = ViewBindings.findChildViewById(rootView, id);
      if (TvEnjoin4g == null) {
        break missingId;
      }

      id = R.id._tv_fee_detail;
      TextView TvFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (TvFeeDetail == null) {
        break missingId;
      }

      id = R.id._tv_fee_low_to;
      TextView TvFeeLowTo = ViewBindings.findChildViewById(rootView, id);
      if (TvFeeLowTo == null) {
        break missingId;
      }

      id = R.id._tv_open_history;
      TextView TvOpenHistory = ViewBindings.findChildViewById(rootView, id);
      if (TvOpenHistory == null) {
        break missingId;
      }

      id = R.id._tv_subscribe;
      TextView TvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (TvSubscribe == null) {
        break missingId;
      }

      // Uses tv_toolbar_title without the leading underscore of the other ids; the lookup and
      // failure path are otherwise identical.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new DeviceActivityAutobuyGuideBinding((CoordinatorLayout) rootView, CslyBottom,
          DeviceAppBar, DeviceScrollContent, DeviceToolbar, DeviceToolbarContent, IcNavigate,
          IvBanner, IvLocalRate, IvLocation, IvSimcard, IvSubscribe, IvUnsubscribe, LyCharge,
          LyLocation, LySimCard, LyStartService, LyUnsubscribe, ToolBar, TvCoverCount, TvEnjoin4g,
          TvFeeDetail, TvFeeLowTo, TvOpenHistory, TvSubscribe, tvToolbarTitle);
    }
    // Resolves the failing numeric id to its full resource name for the message, e.g. a name
    // ending in id/_ly_charge when LyCharge was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning, so no partially filled binding ever reaches a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
