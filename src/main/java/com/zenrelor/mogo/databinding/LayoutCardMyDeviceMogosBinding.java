/*
 * Binds the views of the layout_card_my_device_mogos layout into one object of typed, non-null
 * references. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and hands the root to bind. bind looks up every required child by id under that root in
 * a fixed order. It then either passes all of them to the private constructor or throws naming the
 * first id it could not find. Callers must go through inflate or bind, and each result keeps
 * references to the views under one root for its whole lifetime.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.common.widget.TrafficBar;
import com.zenrelor.mogo.R;

/**
 * Every field below is final and non-null and is assigned once in the constructor, so a binding
 * never points at a view outside the tree it was made from.
 */
public final class LayoutCardMyDeviceMogosBinding implements ViewBinding {
  /**
   * The top of the inflated tree; it is the same object as SwipeLayout, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnBuyPackage;

  @NonNull
  public final Button btnReloadHighSpeed;

  @NonNull
  public final CardView cvBind;

  /**
   * The five Group fields are ConstraintLayout helpers: changing a group's visibility applies to
   * every view it references, so each one switches a whole block of the card at once.
   */
  @NonNull
  public final Group groupCardRecycled;

  @NonNull
  public final Group groupEmptyPackage;

  @NonNull
  public final Group groupHighSpeedError;

  @NonNull
  public final Group groupNotUsePackage;

  @NonNull
  public final Group groupYearUnavailable;

  /**
   * A Guideline only positions other views and is not drawn, yet it is looked up like the rest, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideLineLogoCenter;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMainMyDevice;

  @NonNull
  public final LinearLayout llLittleHighSpeed;

  @NonNull
  public final LinearLayout llUsingPackage;

  /**
   * Same instance as rootView and getRoot(), not a separate child: bind fills it from the cast
   * root rather than from a lookup, so it can never be reported missing.
   */
  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final TrafficBar trafficBar;

  @NonNull
  public final SuperTextView tvBoostNow;

  @NonNull
  public final TextView tvCardRecycled;

  @NonNull
  public final TextView tvCardRecycledDate;

  @NonNull
  public final TextView tvHighSpeedError;

  @NonNull
  public final TextView tvLittleHighSpeed;

  @NonNull
  public final TextView tvLowSpeed;

  @NonNull
  public final TextView tvMogosName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNotSupportHighSpeed;

  @NonNull
  public final TextView tvNotUseStatus;

  @NonNull
  public final TextView tvNotUseTips;

  @NonNull
  public final TextView tvPackageDesc;

  @NonNull
  public final TextView tvRemainingHighSpeed;

  @NonNull
  public final TextView tvTipEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsingExpireTime;

  @NonNull
  public final TextView tvYearNotCovered;

  @NonNull
  public final SuperTextView tvYearOrderLocation;

  @NonNull
  public final TextView tvYearRemainingDays;

  @NonNull
  public final TextView tvYearUnavailable;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so bindings only come from bind, which guarantees every argument was found. Many
   * parameters share a type, so the argument order must match the call in bind exactly; a swap
   * would still compile but bind the wrong view.
   */
  private LayoutCardMyDeviceMogosBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnBuyPackage, @NonNull Button btnReloadHighSpeed,
      @NonNull CardView cvBind, @NonNull Group groupCardRecycled, @NonNull Group groupEmptyPackage,
      @NonNull Group groupHighSpeedError, @NonNull Group groupNotUsePackage,
      @NonNull Group groupYearUnavailable, @NonNull Guideline guideLineLogoCenter,
      @NonNull ImageView ivLoading, @NonNull ImageView ivLogo, @NonNull ImageView ivMainMyDevice,
      @NonNull LinearLayout llLittleHighSpeed, @NonNull LinearLayout llUsingPackage,
      @NonNull SwipeMenuLayout SwipeLayout, @NonNull TrafficBar trafficBar,
      @NonNull SuperTextView tvBoostNow, @NonNull TextView tvCardRecycled,
      @NonNull TextView tvCardRecycledDate, @NonNull TextView tvHighSpeedError,
      @NonNull TextView tvLittleHighSpeed, @NonNull TextView tvLowSpeed,
      @NonNull TextView tvMogosName, @NonNull TextView tvMore,
      @NonNull TextView tvNotSupportHighSpeed, @NonNull TextView tvNotUseStatus,
      @NonNull TextView tvNotUseTips, @NonNull TextView tvPackageDesc,
      @NonNull TextView tvRemainingHighSpeed, @NonNull TextView tvTipEmpty,
      @NonNull TextView tvTitle, @NonNull TextView tvUsingExpireTime,
      @NonNull TextView tvYearNotCovered, @NonNull SuperTextView tvYearOrderLocation,
      @NonNull TextView tvYearRemainingDays, @NonNull TextView tvYearUnavailable,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.btnBuyPackage = btnBuyPackage;
    this.btnReloadHighSpeed = btnReloadHighSpeed;
    this.cvBind = cvBind;
    this.groupCardRecycled = groupCardRecycled;
    this.groupEmptyPackage = groupEmptyPackage;
    this.groupHighSpeedError = groupHighSpeedError;
    this.groupNotUsePackage = groupNotUsePackage;
    this.groupYearUnavailable = groupYearUnavailable;
    this.guideLineLogoCenter = guideLineLogoCenter;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.ivMainMyDevice = ivMainMyDevice;
    this.llLittleHighSpeed = llLittleHighSpeed;
    this.llUsingPackage = llUsingPackage;
    this.SwipeLayout = SwipeLayout;
    this.trafficBar = trafficBar;
    this.tvBoostNow = tvBoostNow;
    this.tvCardRecycled = tvCardRecycled;
    this.tvCardRecycledDate = tvCardRecycledDate;
    this.tvHighSpeedError = tvHighSpeedError;
    this.tvLittleHighSpeed = tvLittleHighSpeed;
    this.tvLowSpeed = tvLowSpeed;
    this.tvMogosName = tvMogosName;
    this.tvMore = tvMore;
    this.tvNotSupportHighSpeed = tvNotSupportHighSpeed;
    this.tvNotUseStatus = tvNotUseStatus;
    this.tvNotUseTips = tvNotUseTips;
    this.tvPackageDesc = tvPackageDesc;
    this.tvRemainingHighSpeed = tvRemainingHighSpeed;
    this.tvTipEmpty = tvTipEmpty;
    this.tvTitle = tvTitle;
    this.tvUsingExpireTime = tvUsingExpireTime;
    this.tvYearNotCovered = tvYearNotCovered;
    this.tvYearOrderLocation = tvYearOrderLocation;
    this.tvYearRemainingDays = tvYearRemainingDays;
    this.tvYearUnavailable = tvYearUnavailable;
    this.viewPlaceholder = viewPlaceholder;
  }

  /**
   * Narrows the ViewBinding return type to SwipeMenuLayout so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static LayoutCardMyDeviceMogosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static LayoutCardMyDeviceMogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit that parent
    // without attaching. Attaching is done separately below, so the value returned here is always
    // the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_card_my_device_mogos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Can also be used directly on a root inflated elsewhere, as long as that root is a
   * SwipeMenuLayout containing all the ids below.
   */
  @NonNull
  public static LayoutCardMyDeviceMogosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still set to the view not found. Lookups after the first failure never run, so
    // only one missing id is ever reported.
    missingId: {
      // The cast comes before any lookup, so a root that is not a SwipeMenuLayout fails with
      // ClassCastException rather than the missing-view message. The cast root is also the
      // SwipeLayout argument.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      // id is set before each lookup so that the throw names the view just searched for. For
      // example, if btn_buy_package is absent, the block exits here and the message names
      // btn_buy_package.
      id = R.id.btn_buy_package;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has this id. The result takes the type of the local variable, so a view
      // of another class carrying this id fails with ClassCastException.
      Button btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPackage == null) {
        break missingId;
      }

      id = R.id.btn_reload_high_speed;
      Button btnReloadHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadHighSpeed == null) {
        break missingId;
      }

      id = R.id.cv_bind;
      CardView cvBind = ViewBindings.findChildViewById(rootView, id);
      if (cvBind == null) {
        break missingId;
      }

      id = R.id.group_card_recycled;
      Group groupCardRecycled = ViewBindings.findChildViewById(rootView, id);
      if (groupCardRecycled == null) {
        break missingId;
      }

      id = R.id.group_empty_package;
      Group groupEmptyPackage = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyPackage == null) {
        break missingId;
      }

      id = R.id.group_high_speed_error;
      Group groupHighSpeedError = ViewBindings.findChildViewById(rootView, id);
      if (groupHighSpeedError == null) {
        break missingId;
      }

      id = R.id.group_not_use_package;
      Group groupNotUsePackage = ViewBindings.findChildViewById(rootView, id);
      if (groupNotUsePackage == null) {
        break missingId;
      }

      id = R.id.group_year_unavailable;
      Group groupYearUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (groupYearUnavailable == null) {
        break missingId;
      }

      id = R.id.guide_line_logo_center;
      Guideline guideLineLogoCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLogoCenter == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // This id comes from the com.zenrelor.im R class rather than this package's R; the search
      // still runs under rootView, so the layout must contain a view with that id.
      id = com.zenrelor.im.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_main_my_device;
      ImageView ivMainMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMyDevice == null) {
        break missingId;
      }

      id = R.id.ll_little_high_speed;
      LinearLayout llLittleHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llLittleHighSpeed == null) {
        break missingId;
      }

      id = R.id.ll_using_package;
      LinearLayout llUsingPackage = ViewBindings.findChildViewById(rootView, id);
      if (llUsingPackage == null) {
        break missingId;
      }

      id = R.id.traffic_bar;
      TrafficBar trafficBar = ViewBindings.findChildViewById(rootView, id);
      if (trafficBar == null) {
        break missingId;
      }

      id = R.id.tv_boost_now;
      SuperTextView tvBoostNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostNow == null) {
        break missingId;
      }

      id = R.id.tv_card_recycled;
      TextView tvCardRecycled = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecycled == null) {
        break missingId;
      }

      id = R.id.tv_card_recycled_date;
      TextView tvCardRecycledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecycledDate == null) {
        break missingId;
      }

      id = R.id.tv_high_speed_error;
      TextView tvHighSpeedError = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSpeedError == null) {
        break missingId;
      }

      id = R.id.tv_little_high_speed;
      TextView tvLittleHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleHighSpeed == null) {
        break missingId;
      }

      id = R.id.tv_low_speed;
      TextView tvLowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLowSpeed == null) {
        break missingId;
      }

      id = R.id.tv_mogos_name;
      TextView tvMogosName = ViewBindings.findChildViewById(rootView, id);
      if (tvMogosName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_not_support_high_speed;
      TextView tvNotSupportHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportHighSpeed == null) {
        break missingId;
      }

      id = R.id.tv_not_use_status;
      TextView tvNotUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUseStatus == null) {
        break missingId;
      }

      id = R.id.tv_not_use_tips;
      TextView tvNotUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUseTips == null) {
        break missingId;
      }

      id = R.id.tv_package_desc;
      TextView tvPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDesc == null) {
        break missingId;
      }

      id = R.id.tv_remaining_high_speed;
      TextView tvRemainingHighSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingHighSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip_empty;
      TextView tvTipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTipEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_using_expire_time;
      TextView tvUsingExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsingExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_year_not_covered;
      TextView tvYearNotCovered = ViewBindings.findChildViewById(rootView, id);
      if (tvYearNotCovered == null) {
        break missingId;
      }

      id = R.id.tv_year_order_location;
      SuperTextView tvYearOrderLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOrderLocation == null) {
        break missingId;
      }

      id = R.id.tv_year_remaining_days;
      TextView tvYearRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvYearRemainingDays == null) {
        break missingId;
      }

      id = R.id.tv_year_unavailable;
      TextView tvYearUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvYearUnavailable == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id is accepted.
      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once as rootView and
      // once as swipeLayout, so getRoot() and SwipeLayout return the same object.
      return new LayoutCardMyDeviceMogosBinding((SwipeMenuLayout) rootView, btnBuyPackage,
          btnReloadHighSpeed, cvBind, groupCardRecycled, groupEmptyPackage, groupHighSpeedError,
          groupNotUsePackage, groupYearUnavailable, guideLineLogoCenter, ivLoading, ivLogo,
          ivMainMyDevice, llLittleHighSpeed, llUsingPackage, swipeLayout, trafficBar, tvBoostNow,
          tvCardRecycled, tvCardRecycledDate, tvHighSpeedError, tvLittleHighSpeed, tvLowSpeed,
          tvMogosName, tvMore, tvNotSupportHighSpeed, tvNotUseStatus, tvNotUseTips, tvPackageDesc,
          tvRemainingHighSpeed, tvTipEmpty, tvTitle, tvUsingExpireTime, tvYearNotCovered,
          tvYearOrderLocation, tvYearRemainingDays, tvYearUnavailable, viewPlaceholder);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here and never returns null, so callers always get either a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
