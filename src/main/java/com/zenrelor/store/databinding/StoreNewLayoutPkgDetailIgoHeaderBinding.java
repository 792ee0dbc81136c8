/*
 * Gives typed access to the eighteen views of the store_new_layout_pkg_detail_igo_header layout
 * under a ConstraintLayout root. These are a ScaleBannerLayout, a CardView, a FlowLayout, a
 * RecyclerView, five FrameLayouts, two LinearLayouts and seven TextViews. Both inflate overloads
 * end in bind, which is also the entry point for a root inflated elsewhere. bind must find all
 * eighteen in its fixed order before constructing anything. An instance therefore never holds a
 * null field, and a layout change that drops or renames one view shows up as an exception at bind
 * time.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.scalebanner.ScaleBannerLayout;
import com.zenrelor.store.R;
import com.zenrelor.store.view.widget.FlowLayout;

public final class StoreNewLayoutPkgDetailIgoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleBannerLayout BannerLayout;

  @NonNull
  public final CardView CvIndicator;

  @NonNull
  public final FrameLayout FlyIndicatorContainer;

  @NonNull
  public final FrameLayout FlyOptionTabs;

  @NonNull
  public final FrameLayout FlyPostRate;

  @NonNull
  public final FrameLayout FlyRecommend1;

  @NonNull
  public final FlowLayout FlyTags;

  @NonNull
  public final LinearLayout LlyPrice;

  @NonNull
  public final LinearLayout LlyTopHeader;

  @NonNull
  public final RecyclerView RcvProperties;

  @NonNull
  public final TextView TvGoodStatus;

  @NonNull
  public final TextView TvSellPrice;

  /**
   * The ids _tv_tab_title1 and _tv_tab_title2 are also looked up by
   * StoreNewLayoutIndictorIgoContentBinding. Each search is confined to the root passed to bind,
   * so while the two roots are separate trees neither binding picks up the other's views.
   */
  @NonNull
  public final TextView TvTabTitle1;

  @NonNull
  public final TextView TvTabTitle2;

  @NonNull
  public final TextView TvTabTitle3;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final TextView TvUnderlinePrice;

  @NonNull
  public final FrameLayout VgGoods;

  private StoreNewLayoutPkgDetailIgoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleBannerLayout BannerLayout, @NonNull CardView CvIndicator,
      @NonNull FrameLayout FlyIndicatorContainer, @NonNull FrameLayout FlyOptionTabs,
      @NonNull FrameLayout FlyPostRate, @NonNull FrameLayout FlyRecommend1,
      @NonNull FlowLayout FlyTags, @NonNull LinearLayout LlyPrice,
      @NonNull LinearLayout LlyTopHeader, @NonNull RecyclerView RcvProperties,
      @NonNull TextView TvGoodStatus, @NonNull TextView TvSellPrice, @NonNull TextView TvTabTitle1,
      @NonNull TextView TvTabTitle2, @NonNull TextView TvTabTitle3, @NonNull TextView TvTitle,
      @NonNull TextView TvUnderlinePrice, @NonNull FrameLayout VgGoods) {
    this.rootView = rootView;
    this.BannerLayout = BannerLayout;
    this.CvIndicator = CvIndicator;
    this.FlyIndicatorContainer = FlyIndicatorContainer;
    this.FlyOptionTabs = FlyOptionTabs;
    this.FlyPostRate = FlyPostRate;
    this.FlyRecommend1 = FlyRecommend1;
    this.FlyTags = FlyTags;
    this.LlyPrice = LlyPrice;
    this.LlyTopHeader = LlyTopHeader;
    this.RcvProperties = RcvProperties;
    this.TvGoodStatus = TvGoodStatus;
    this.TvSellPrice = TvSellPrice;
    this.TvTabTitle1 = TvTabTitle1;
    this.TvTabTitle2 = TvTabTitle2;
    this.TvTabTitle3 = TvTabTitle3;
    this.TvTitle = TvTitle;
    this.TvUnderlinePrice = TvUnderlinePrice;
    this.VgGoods = VgGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutPkgDetailIgoHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not applied. A later addView with no params
    // falls back to the parent's default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutPkgDetailIgoHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching is done by addView below, so the returned
    // root stays the ConstraintLayout that bind casts, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.store_new_layout_pkg_detail_igo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutPkgDetailIgoHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the view that failed. The
      // alphabetical order of field names decides which view is reported when several are absent.
      id = R.id._banner_layout;
      // The generic lookup infers ScaleBannerLayout from this variable. A view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      ScaleBannerLayout BannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (BannerLayout == null) {
        break missingId;
      }

      id = R.id._cv_indicator;
      CardView CvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (CvIndicator == null) {
        break missingId;
      }

      id = R.id._fly_indicator_container;
      FrameLayout FlyIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (FlyIndicatorContainer == null) {
        break missingId;
      }

      id = R.id._fly_option_tabs;
      FrameLayout FlyOptionTabs = ViewBindings.findChildViewById(rootView, id);
      if (FlyOptionTabs == null) {
        break missingId;
      }

      id = R.id._fly_post_rate;
      FrameLayout FlyPostRate = ViewBindings.findChildViewById(rootView, id);
      if (FlyPostRate == null) {
        break missingId;
      }

      id = R.id._fly_recommend1;
      FrameLayout FlyRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (FlyRecommend1 == null) {
        break missingId;
      }

      id = R.id._fly_tags;
      FlowLayout FlyTags = ViewBindings.findChildViewById(rootView, id);
      if (FlyTags == null) {
        break missingId;
      }

      id = R.id._lly_price;
      LinearLayout LlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (LlyPrice == null) {
        break missingId;
      }

      id = R.id._lly_top_header;
      LinearLayout LlyTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (LlyTopHeader == null) {
        break missingId;
      }

      id = R.id._rcv_properties;
      RecyclerView RcvProperties = ViewBindings.findChildViewById(rootView, id);
      if (RcvProperties == null) {
        break missingId;
      }

      id = R.id._tv_good_status;
      TextView TvGoodStatus = ViewBindings.findChildViewById(rootView, id);
      if (TvGoodStatus == null) {
        break missingId;
      }

      id = R.id._tv_sell_price;
      TextView TvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvSellPrice == null) {
        break missingId;
      }

      id = R.id._tv_tab_title1;
      TextView TvTabTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvTabTitle1 == null) {
        break missingId;
      }

      id = R.id._tv_tab_title2;
      TextView TvTabTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (TvTabTitle2 == null) {
        break missingId;
      }

      // Example: with only _tv_tab_title3 and _vg_goods absent, the fourteen lookups before this
      // one succeed and the break leaves id holding R.id._tv_tab_title3. The exception names that
      // resource, and the three lookups after it, including _vg_goods, never run.
      id = R.id._tv_tab_title3;
      TextView TvTabTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (TvTabTitle3 == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._tv_underline_price;
      TextView TvUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (TvUnderlinePrice == null) {
        break missingId;
      }

      id = R.id._vg_goods;
      FrameLayout VgGoods = ViewBindings.findChildViewById(rootView, id);
      if (VgGoods == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is handed a root that is not a ConstraintLayout. The
      // instance exists only after this cast succeeds.
      return new StoreNewLayoutPkgDetailIgoHeaderBinding((ConstraintLayout) rootView, BannerLayout,
          CvIndicator, FlyIndicatorContainer, FlyOptionTabs, FlyPostRate, FlyRecommend1, FlyTags,
          LlyPrice, LlyTopHeader, RcvProperties, TvGoodStatus, TvSellPrice, TvTabTitle1, TvTabTitle2,
          TvTabTitle3, TvTitle, TvUnderlinePrice, VgGoods);
    }
    // getResourceName resolves the stored id to its package:type/entry name for the message. This
    // NullPointerException is the only way bind reports a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
