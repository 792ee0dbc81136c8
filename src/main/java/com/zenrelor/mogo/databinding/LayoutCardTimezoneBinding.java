/*
 * Binds the views of the layout_card_timezone layout into typed, non-null references: a
 * SwipeMenuLayout card holding two parallel sets of region, date and time views. inflate builds
 * the tree and hands its root to bind. bind looks up each child by id and either builds the
 * binding or throws naming the first missing id. The private constructor only stores what bind
 * found.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.SwipeMenuLayout;
import com.zenrelor.mogo.R;

/**
 * Fields ending in 1 and 2 form two parallel sets with identical types, so a swap between them
 * would compile yet bind the wrong views.
 */
public final class LayoutCardTimezoneBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView IvLeftIcTimeDifference;

  @NonNull
  public final ImageView IvRightIcTimeDifference;

  /**
   * Same instance as the root, filled by a cast rather than a lookup.
   */
  @NonNull
  public final SwipeMenuLayout SwipeLayout;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llSelectCountry1;

  @NonNull
  public final LinearLayout llSelectCountry2;

  @NonNull
  public final LinearLayout llTimezone1;

  @NonNull
  public final LinearLayout llTimezone2;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view with the rly_card id
   * is of another class.
   */
  @NonNull
  public final LinearLayout rlyCard;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvRegion1;

  @NonNull
  public final TextView tvRegion2;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeDifference;

  /**
   * Private and reached only from bind; many parameters share a type, so the argument order must
   * match the call in bind.
   */
  private LayoutCardTimezoneBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView IvLeftIcTimeDifference, @NonNull ImageView IvRightIcTimeDifference,
      @NonNull SwipeMenuLayout SwipeLayout, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llSelectCountry1, @NonNull LinearLayout llSelectCountry2,
      @NonNull LinearLayout llTimezone1, @NonNull LinearLayout llTimezone2,
      @NonNull LinearLayout rlyCard, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvRegion1, @NonNull TextView tvRegion2, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTimeDifference) {
    this.rootView = rootView;
    this.IvLeftIcTimeDifference = IvLeftIcTimeDifference;
    this.IvRightIcTimeDifference = IvRightIcTimeDifference;
    this.SwipeLayout = SwipeLayout;
    this.ivFlag = ivFlag;
    this.llSelectCountry1 = llSelectCountry1;
    this.llSelectCountry2 = llSelectCountry2;
    this.llTimezone1 = llTimezone1;
    this.llTimezone2 = llTimezone2;
    this.rlyCard = rlyCard;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvRegion1 = tvRegion1;
    this.tvRegion2 = tvRegion2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeDifference = tvTimeDifference;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true. Inflating with false and adding
   * afterwards keeps the returned view the layout's own root, which bind expects.
   */
  @NonNull
  public static LayoutCardTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardTimezoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Here two lookups run before the root is cast. So a root of the wrong class reports a missing
    // icon if one is absent, and fails with ClassCastException only once both icons were found.
    missingId: {
      // A null result breaks to the throw with id still holding this constant; later lookups are
      // skipped, so only the first missing view is reported.
      id = R.id._iv_left_ic_time_difference;
      ImageView IvLeftIcTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (IvLeftIcTimeDifference == null) {
        break missingId;
      }

      id = R.id._iv_right_ic_time_difference;
      ImageView IvRightIcTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (IvRightIcTimeDifference == null) {
        break missingId;
      }

      // The cast root is also passed as SwipeLayout, so that field and getRoot() return one
      // object.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_select_country1;
      LinearLayout llSelectCountry1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry1 == null) {
        break missingId;
      }

      id = R.id.ll_select_country2;
      LinearLayout llSelectCountry2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry2 == null) {
        break missingId;
      }

      id = R.id.ll_timezone1;
      LinearLayout llTimezone1 = ViewBindings.findChildViewById(rootView, id);
      if (llTimezone1 == null) {
        break missingId;
      }

      id = R.id.ll_timezone2;
      LinearLayout llTimezone2 = ViewBindings.findChildViewById(rootView, id);
      if (llTimezone2 == null) {
        break missingId;
      }

      id = R.id.rly_card;
      LinearLayout rlyCard = ViewBindings.findChildViewById(rootView, id);
      if (rlyCard == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_region1;
      TextView tvRegion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion1 == null) {
        break missingId;
      }

      id = R.id.tv_region2;
      TextView tvRegion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion2 == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_difference;
      TextView tvTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDifference == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so a binding is never built with some views
      // missing.
      return new LayoutCardTimezoneBinding((SwipeMenuLayout) rootView, IvLeftIcTimeDifference,
          IvRightIcTimeDifference, swipeLayout, ivFlag, llSelectCountry1, llSelectCountry2,
          llTimezone1, llTimezone2, rlyCard, tvDate1, tvDate2, tvRegion1, tvRegion2, tvTime1,
          tvTime2, tvTimeDifference);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException itself for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
