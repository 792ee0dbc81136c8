/*
 * Holds typed references to the views of the store_new_fragment_igo layout so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which is also the entry point for
 * an already inflated root. bind finds every required child by id and only then calls the private
 * constructor. Every field is final and set once, so an instance is a fixed view of one tree. If
 * any required id is absent, no instance is built and a NullPointerException naming that id is
 * thrown instead.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class StoreNewFragmentIgoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the root passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collpasingBar;

  @NonNull
  public final CommonLoadingView commonLoading;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout flTabs;

  @NonNull
  public final FrameLayout flyBanner;

  @NonNull
  public final FrameLayout flyDataLoading;

  @NonNull
  public final ImageView ivIgoBanner;

  @NonNull
  public final MagicIndicator layoutTabs;

  @NonNull
  public final LinearLayout llyLoadingIndicator;

  /**
   * pageContainer is not looked up by id: bind assigns the root itself, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final RecyclerView rcvDataLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ViewPager viewpager;

  private StoreNewFragmentIgoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collpasingBar,
      @NonNull CommonLoadingView commonLoading, @NonNull CoordinatorLayout container,
      @NonNull FrameLayout flTabs, @NonNull FrameLayout flyBanner,
      @NonNull FrameLayout flyDataLoading, @NonNull ImageView ivIgoBanner,
      @NonNull MagicIndicator layoutTabs, @NonNull LinearLayout llyLoadingIndicator,
      @NonNull ConstraintLayout pageContainer, @NonNull RecyclerView rcvDataLoading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollview,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collpasingBar = collpasingBar;
    this.commonLoading = commonLoading;
    this.container = container;
    this.flTabs = flTabs;
    this.flyBanner = flyBanner;
    this.flyDataLoading = flyDataLoading;
    this.ivIgoBanner = ivIgoBanner;
    this.layoutTabs = layoutTabs;
    this.llyLoadingIndicator = llyLoadingIndicator;
    this.pageContainer = pageContainer;
    this.rcvDataLoading = rcvDataLoading;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static StoreNewFragmentIgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewFragmentIgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params here. Attaching is
    // done by hand below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.store_new_fragment_igo, parent, false);
    // With attachToParent true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, as long as it is a ConstraintLayout that contains every id
   * searched below.
   */
  @NonNull
  public static StoreNewFragmentIgoBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup fails and control breaks out, it still
    // holds the id that was not found.
    int id;
    // The labeled block is the single failure exit: a missing view breaks to the code after it,
    // while success returns from inside. Lookups run in a fixed order, so if app_bar and
    // scrollview are both absent, only app_bar is reported.
    missingId: {
      id = R.id.app_bar;
      // A null result means no descendant of the root carries this id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collpasing_bar;
      CollapsingToolbarLayout collpasingBar = ViewBindings.findChildViewById(rootView, id);
      if (collpasingBar == null) {
        break missingId;
      }

      id = R.id.common_loading;
      CommonLoadingView commonLoading = ViewBindings.findChildViewById(rootView, id);
      if (commonLoading == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_tabs;
      FrameLayout flTabs = ViewBindings.findChildViewById(rootView, id);
      if (flTabs == null) {
        break missingId;
      }

      id = R.id.fly_banner;
      FrameLayout flyBanner = ViewBindings.findChildViewById(rootView, id);
      if (flyBanner == null) {
        break missingId;
      }

      id = R.id.fly_data_loading;
      FrameLayout flyDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (flyDataLoading == null) {
        break missingId;
      }

      id = R.id.iv_igo_banner;
      ImageView ivIgoBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivIgoBanner == null) {
        break missingId;
      }

      id = R.id.layout_tabs;
      MagicIndicator layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.lly_loading_indicator;
      LinearLayout llyLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llyLoadingIndicator == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call, throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      id = R.id.rcv_data_loading;
      RecyclerView rcvDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (rcvDataLoading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new StoreNewFragmentIgoBinding((ConstraintLayout) rootView, appBar, collpasingBar,
          commonLoading, container, flTabs, flyBanner, flyDataLoading, ivIgoBanner, layoutTabs,
          llyLoadingIndicator, pageContainer, rcvDataLoading, refreshLayout, scrollview, viewpager);
    }
    // Turns the integer id into its resource name, so the exception text names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
