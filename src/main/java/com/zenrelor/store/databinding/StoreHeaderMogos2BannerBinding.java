/*
 * Holds typed references to the views of the store_header_mogos2_banner layout: a ConstraintLayout
 * root with a banner indicator, a scaling banner, a package card with its RelativeLayout content
 * and three text views. Both inflate overloads end in bind. bind resolves every child before
 * constructing the object, so a returned binding never holds a null field.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class StoreHeaderMogos2BannerBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the very view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicators;

  @NonNull
  public final ScaleBannerLayout bannerLayout;

  @NonNull
  public final CardView cardPackage;

  @NonNull
  public final RelativeLayout cardPackageLayout;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageSummary;

  private StoreHeaderMogos2BannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicator bannerIndicators, @NonNull ScaleBannerLayout bannerLayout,
      @NonNull CardView cardPackage, @NonNull RelativeLayout cardPackageLayout,
      @NonNull TextView tvActivityTag, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackageSummary) {
    this.rootView = rootView;
    this.bannerIndicators = bannerIndicators;
    this.bannerLayout = bannerLayout;
    this.cardPackage = cardPackage;
    this.cardPackageLayout = cardPackageLayout;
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
  public static StoreHeaderMogos2BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout parameters, then adds
   * the view itself when asked; attachToParent true with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static StoreHeaderMogos2BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_header_mogos2_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderMogos2BannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Success returns from inside this block, so the code after it runs only through a break.
    // Every break follows an assignment to id, which is what lets id be declared without a value.
    missingId: {
      id = R.id.banner_indicators;
      // The result type is taken from the variable, so a view with this id but of another class
      // throws ClassCastException instead of breaking.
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

      id = R.id.card_package_layout;
      RelativeLayout cardPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPackageLayout == null) {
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

      // The root cast runs only after all seven children are found, so a root of another type
      // fails here with ClassCastException.
      return new StoreHeaderMogos2BannerBinding((ConstraintLayout) rootView, bannerIndicators,
          bannerLayout, cardPackage, cardPackageLayout, tvActivityTag, tvPackageName,
          tvPackageSummary);
    }
    // If several views are absent, only the first in lookup order is named, since the block is
    // left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
