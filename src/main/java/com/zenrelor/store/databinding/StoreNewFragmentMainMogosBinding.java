/*
 * Binds the views of the store_new_fragment_main_mogos layout to typed final fields, so callers
 * can reach each child without looking it up again. A caller either inflates the layout through
 * one of the inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up twenty-eight children by id in a fixed order and builds the
 * object only when all of them are found. Otherwise it throws, naming the first missing id. An
 * instance keeps no other state: getRoot returns the root FrameLayout and the public fields hold
 * the children.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.mogosdk.widget.viewpager.NoSwipeViewPager;
import com.zenrelor.scalebanner.ScaleBannerLayout;
import com.zenrelor.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class StoreNewFragmentMainMogosBinding implements ViewBinding {
  /**
   * Root of the layout: the same object that was passed to bind, cast to FrameLayout, or the one
   * that inflate created.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout AppBar;

  @NonNull
  public final ScaleBannerLayout BannerLayout;

  @NonNull
  public final CollapsingToolbarLayout CollpasingBar;

  @NonNull
  public final FrameLayout FlTabs;

  @NonNull
  public final FrameLayout FlyIndicatorContainer;

  @NonNull
  public final ImageView IvBannerLoading;

  @NonNull
  public final ImageView IvDataLoading;

  @NonNull
  public final ImageView IvMask1;

  /**
   * Held as a FrameLayout, while IvMask1 is an ImageView; the assignment in bind type-checks the
   * found view, so a different class at this id makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout IvMask2;

  @NonNull
  public final MagicIndicator LayoutTabs;

  @NonNull
  public final LinearLayout LlyBarTag;

  @NonNull
  public final LinearLayout LlyLoadingIndicator;

  @NonNull
  public final LinearLayout LlyTagNextModule;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final ConstraintLayout LyBestForYou;

  @NonNull
  public final LinearLayout LySubTabMifi;

  @NonNull
  public final RecyclerView RcvBestForYou;

  @NonNull
  public final RecyclerView RcvDataTags;

  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final NestedScrollView Scrollview;

  @NonNull
  public final TextView TvBestForYou;

  @NonNull
  public final TextView TvDataPlan;

  @NonNull
  public final TextView TvSubTabMosos1;

  @NonNull
  public final TextView TvSubTabMosos2;

  @NonNull
  public final TextView TvTagNextModule;

  @NonNull
  public final TextView TvWhatElse;

  @NonNull
  public final NoSwipeViewPager VpContent;

  /**
   * Found like the others, among the root's descendants only, so a root that itself carries this
   * id would not match.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Stores the views as given without checking them; bind, the only caller, passes them after
   * confirming that none is null.
   */
  private StoreNewFragmentMainMogosBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout AppBar, @NonNull ScaleBannerLayout BannerLayout,
      @NonNull CollapsingToolbarLayout CollpasingBar, @NonNull FrameLayout FlTabs,
      @NonNull FrameLayout FlyIndicatorContainer, @NonNull ImageView IvBannerLoading,
      @NonNull ImageView IvDataLoading, @NonNull ImageView IvMask1, @NonNull FrameLayout IvMask2,
      @NonNull MagicIndicator LayoutTabs, @NonNull LinearLayout LlyBarTag,
      @NonNull LinearLayout LlyLoadingIndicator, @NonNull LinearLayout LlyTagNextModule,
      @NonNull CommonLoadingView LoadingView, @NonNull ConstraintLayout LyBestForYou,
      @NonNull LinearLayout LySubTabMifi, @NonNull RecyclerView RcvBestForYou,
      @NonNull RecyclerView RcvDataTags, @NonNull SmartRefreshLayout RefreshLayout,
      @NonNull NestedScrollView Scrollview, @NonNull TextView TvBestForYou,
      @NonNull TextView TvDataPlan, @NonNull TextView TvSubTabMosos1,
      @NonNull TextView TvSubTabMosos2, @NonNull TextView TvTagNextModule,
      @NonNull TextView TvWhatElse, @NonNull NoSwipeViewPager VpContent,
      @NonNull CoordinatorLayout container) {
    this.rootView = rootView;
    this.AppBar = AppBar;
    this.BannerLayout = BannerLayout;
    this.CollpasingBar = CollpasingBar;
    this.FlTabs = FlTabs;
    this.FlyIndicatorContainer = FlyIndicatorContainer;
    this.IvBannerLoading = IvBannerLoading;
    this.IvDataLoading = IvDataLoading;
    this.IvMask1 = IvMask1;
    this.IvMask2 = IvMask2;
    this.LayoutTabs = LayoutTabs;
    this.LlyBarTag = LlyBarTag;
    this.LlyLoadingIndicator = LlyLoadingIndicator;
    this.LlyTagNextModule = LlyTagNextModule;
    this.LoadingView = LoadingView;
    this.LyBestForYou = LyBestForYou;
    this.LySubTabMifi = LySubTabMifi;
    this.RcvBestForYou = RcvBestForYou;
    this.RcvDataTags = RcvDataTags;
    this.RefreshLayout = RefreshLayout;
    this.Scrollview = Scrollview;
    this.TvBestForYou = TvBestForYou;
    this.TvDataPlan = TvDataPlan;
    this.TvSubTabMosos1 = TvSubTabMosos1;
    this.TvSubTabMosos2 = TvSubTabMosos2;
    this.TvTagNextModule = TvTagNextModule;
    this.TvWhatElse = TvWhatElse;
    this.VpContent = VpContent;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewFragmentMainMogosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no LayoutParams from a parent and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewFragmentMainMogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies LayoutParams. If
    // attachToRoot were true, LayoutInflater would return parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.store_new_fragment_main_mogos, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static StoreNewFragmentMainMogosBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null, which skips construction and
    // every lookup after that point.
    missingId: {
      id = R.id._app_bar;
      // findChildViewById searches the children of rootView and their descendants. If rootView is
      // not a ViewGroup it returns null, so the first lookup already fails.
      AppBarLayout AppBar = ViewBindings.findChildViewById(rootView, id);
      if (AppBar == null) {
        break missingId;
      }

      id = R.id._banner_layout;
      ScaleBannerLayout BannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (BannerLayout == null) {
        break missingId;
      }

      id = R.id._collpasing_bar;
      CollapsingToolbarLayout CollpasingBar = ViewBindings.findChildViewById(rootView, id);
      if (CollpasingBar == null) {
        break missingId;
      }

      id = R.id._fl_tabs;
      FrameLayout FlTabs = ViewBindings.findChildViewById(rootView, id);
      if (FlTabs == null) {
        break missingId;
      }

      id = R.id._fly_indicator_container;
      FrameLayout FlyIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (FlyIndicatorContainer == null) {
        break missingId;
      }

      id = R.id._iv_banner_loading;
      ImageView IvBannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvBannerLoading == null) {
        break missingId;
      }

      id = R.id._iv_data_loading;
      ImageView IvDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvDataLoading == null) {
        break missingId;
      }

      id = R.id._iv_mask1;
      ImageView IvMask1 = ViewBindings.findChildViewById(rootView, id);
      if (IvMask1 == null) {
        break missingId;
      }

      // Trace: if the layout lacks this view, the eight lookups before it succeed and id is left
      // at R.id._iv_mask2. The thrown message is then "Missing required view with ID: " followed
      // by getResourceName's package:type/name form of that id.
      id = R.id._iv_mask2;
      FrameLayout IvMask2 = ViewBindings.findChildViewById(rootView, id);
      if (IvMask2 == null) {
        break missingId;
      }

      id = R.id._layout_tabs;
      MagicIndicator LayoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTabs == null) {
        break missingId;
      }

      id = R.id._lly_bar_tag;
      LinearLayout LlyBarTag = ViewBindings.findChildViewById(rootView, id);
      if (LlyBarTag == null) {
        break missingId;
      }

      id = R.id._lly_loading_indicator;
      LinearLayout LlyLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (LlyLoadingIndicator == null) {
        break missingId;
      }

      id = R.id._lly_tag_next_module;
      LinearLayout LlyTagNextModule = ViewBindings.findChildViewById(rootView, id);
      if (LlyTagNextModule == null) {
        break missingId;
      }

      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._ly_best_for_you;
      ConstraintLayout LyBestForYou = ViewBindings.findChildViewById(rootView, id);
      if (LyBestForYou == null) {
        break missingId;
      }

      id = R.id._ly_sub_tab_mifi;
      LinearLayout LySubTabMifi = ViewBindings.findChildViewById(rootView, id);
      if (LySubTabMifi == null) {
        break missingId;
      }

      id = R.id._rcv_best_for_you;
      RecyclerView RcvBestForYou = ViewBindings.findChildViewById(rootView, id);
      if (RcvBestForYou == null) {
        break missingId;
      }

      id = R.id._rcv_data_tags;
      RecyclerView RcvDataTags = ViewBindings.findChildViewById(rootView, id);
      if (RcvDataTags == null) {
        break missingId;
      }

      id = R.id._refresh_layout;
      SmartRefreshLayout RefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (RefreshLayout == null) {
        break missingId;
      }

      id = R.id._scrollview;
      NestedScrollView Scrollview = ViewBindings.findChildViewById(rootView, id);
      if (Scrollview == null) {
        break missingId;
      }

      id = R.id._tv_best_for_you;
      TextView TvBestForYou = ViewBindings.findChildViewById(rootView, id);
      if (TvBestForYou == null) {
        break missingId;
      }

      id = R.id._tv_data_plan;
      TextView TvDataPlan = ViewBindings.findChildViewById(rootView, id);
      if (TvDataPlan == null) {
        break missingId;
      }

      id = R.id._tv_sub_tab_mosos1;
      TextView TvSubTabMosos1 = ViewBindings.findChildViewById(rootView, id);
      if (TvSubTabMosos1 == null) {
        break missingId;
      }

      id = R.id._tv_sub_tab_mosos2;
      TextView TvSubTabMosos2 = ViewBindings.findChildViewById(rootView, id);
      if (TvSubTabMosos2 == null) {
        break missingId;
      }

      id = R.id._tv_tag_next_module;
      TextView TvTagNextModule = ViewBindings.findChildViewById(rootView, id);
      if (TvTagNextModule == null) {
        break missingId;
      }

      id = R.id._tv_what_else;
      TextView TvWhatElse = ViewBindings.findChildViewById(rootView, id);
      if (TvWhatElse == null) {
        break missingId;
      }

      id = R.id._vp_content;
      NoSwipeViewPager VpContent = ViewBindings.findChildViewById(rootView, id);
      if (VpContent == null) {
        break missingId;
      }

      // This is the last check, so when both this view and an earlier one are missing, only the
      // earlier id is reported.
      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of another class throws
      // ClassCastException here, after all the lookups have passed.
      return new StoreNewFragmentMainMogosBinding((FrameLayout) rootView, AppBar, BannerLayout,
          CollpasingBar, FlTabs, FlyIndicatorContainer, IvBannerLoading, IvDataLoading, IvMask1,
          IvMask2, LayoutTabs, LlyBarTag, LlyLoadingIndicator, LlyTagNextModule, LoadingView,
          LyBestForYou, LySubTabMifi, RcvBestForYou, RcvDataTags, RefreshLayout, Scrollview,
          TvBestForYou, TvDataPlan, TvSubTabMosos1, TvSubTabMosos2, TvTagNextModule, TvWhatElse,
          VpContent, container);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with the name appended, so a partial
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
