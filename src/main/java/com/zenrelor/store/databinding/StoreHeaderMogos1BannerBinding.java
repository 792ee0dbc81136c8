/*
 * Binds the store_header_mogos1_banner layout, a ConstraintLayout that holds a ScaleBannerLayout,
 * its BannerIndicator and a package card carrying three texts. Both inflate paths end in bind.
 * bind searches for the seven children in declaration order and either constructs the binding with
 * all of them or throws for the first one it misses. The binding holds only final view references
 * and does not link the banner to the indicator itself.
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

public final class StoreHeaderMogos1BannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicators;

  /**
   * The layout must declare exactly this class, or a subclass, at this id, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ScaleBannerLayout bannerLayout;

  @NonNull
  public final CardView cardPackage;

  /**
   * A separate field from cardPackage, with its own id; bind requires both views to exist.
   */
  @NonNull
  public final RelativeLayout cardPackageLayout;

  @NonNull
  public final TextView tvActivityTag;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageSummary;

  private StoreHeaderMogos1BannerBinding(@NonNull ConstraintLayout rootView,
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
  public static StoreHeaderMogos1BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: the caller is responsible for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderMogos1BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching separately means
    // bind receives the ConstraintLayout instead of the parent.
    View root = inflater.inflate(R.layout.store_header_mogos1_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderMogos1BannerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    // Search order matters for error reporting: if both banner_layout and tv_package_name are
    // absent, the message names banner_layout because it is tried first.
    missingId: {
      id = R.id.banner_indicators;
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

      // The root's type is not checked until this cast; a root of another type throws
      // ClassCastException even after all children were found.
      return new StoreHeaderMogos1BannerBinding((ConstraintLayout) rootView, bannerIndicators,
          bannerLayout, cardPackage, cardPackageLayout, tvActivityTag, tvPackageName,
          tvPackageSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
