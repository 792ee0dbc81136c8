/*
 * Holds typed references to the views of the store_header_mogos_banner layout: a ConstraintLayout
 * root with a banner indicator, a scaling banner, a package card and three text views, with no
 * RelativeLayout inside the card. inflate always ends in bind, which builds the object only after
 * every child is found.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.BannerIndicator;
import com.zenrelor.scalebanner.ScaleBannerLayout;
import com.zenrelor.store.R;

public final class StoreHeaderMogosBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicators;

  @NonNull
  public final ScaleBannerLayout bannerLayout;

  @NonNull
  public final CardView cardPackage;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageSummary;

  private StoreHeaderMogosBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicator bannerIndicators, @NonNull ScaleBannerLayout bannerLayout,
      @NonNull CardView cardPackage, @NonNull TextView tvActivityTag,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackageSummary) {
    this.rootView = rootView;
    this.bannerIndicators = bannerIndicators;
    this.bannerLayout = bannerLayout;
    this.cardPackage = cardPackage;
    this.tvActivityTag = tvActivityTag;
    this.tvPackageName = tvPackageName;
    this.tvPackageSummary = tvPackageSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderMogosBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only provides layout parameters, then attaches
   * with addView when attachToParent is true; that path requires a non-null parent.
   */
  @NonNull
  public static StoreHeaderMogosBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_header_mogos_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderMogosBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Reaching the lines after this block means a lookup returned null and id holds that lookup's
    // id. The assignment before each break is what lets id start without a value.
    missingId: {
      id = R.id.banner_indicators;
      // A view found under this id but of another class throws ClassCastException on assignment
      // rather than taking the missing-view path.
      BannerIndicator bannerIndicators = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicators == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ScaleBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.card_package;
      CardView cardPackage = ViewBindings.findChildViewById(rootView, id);
      if (cardPackage == null) {
        break missingId;
      }

      id = R.id.tv_activity_tag;
      TextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_summary;
      TextView tvPackageSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSummary == null) {
        break missingId;
      }

      // rootView is cast only after the six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new StoreHeaderMogosBannerBinding((ConstraintLayout) rootView, bannerIndicators,
          bannerLayout, cardPackage, tvActivityTag, tvPackageName, tvPackageSummary);
    }
    // With several views missing, the message names only the first in lookup order, beginning with
    // banner_indicators.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
