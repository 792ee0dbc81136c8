/*
 * Binds the views of the device_scene_mogos2_history layout to typed, final fields: a LinearLayout
 * root holding CardView and FrameLayout containers, two RecyclerView lists, SmartRefreshLayout and
 * ShimmerFrameLayout views, and their titles. inflate builds the tree from the layout resource and
 * always ends in bind. bind looks up all 25 required children in a fixed order and passes them to
 * the private constructor. An instance therefore holds every view or is never created, and getRoot
 * returns the LinearLayout for the caller to place in a parent.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenrelor.device.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Final class with final fields set once in the constructor, so the references it holds never
 * change after bind returns.
 */
public final class DeviceSceneMogos2HistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; it is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ContainerListUnused;

  @NonNull
  public final LinearLayout ContainerUnused;

  @NonNull
  public final CardView CvPkgHistory;

  @NonNull
  public final CardView CvUseList;

  @NonNull
  public final CardView CvViewHistory;

  @NonNull
  public final FrameLayout FlyEmptyUnused;

  @NonNull
  public final FrameLayout FlyEmptyUsed;

  @NonNull
  public final ImageView IvPkgHistoryMinimize;

  @NonNull
  public final ImageView IvPkgHistoryMinimize2;

  @NonNull
  public final ShimmerFrameLayout LyLoadingUnused;

  @NonNull
  public final ShimmerFrameLayout LyLoadingUsed;

  @NonNull
  public final SmartRefreshLayout LyRefreshUnused;

  @NonNull
  public final SmartRefreshLayout LyRefreshUsed;

  @NonNull
  public final FrameLayout LyShimmerContainer;

  @NonNull
  public final FrameLayout LyUsedCollapse;

  @NonNull
  public final FrameLayout LyViewMoreUnused;

  /**
   * The binding only holds the RecyclerView and bind sets no adapter on it, so callers must attach
   * one before the list can show items; the same holds for RcvListUsed.
   */
  @NonNull
  public final RecyclerView RcvListUnused;

  @NonNull
  public final RecyclerView RcvListUsed;

  @NonNull
  public final TextView TvSort;

  @NonNull
  public final TextView TvSortDesc;

  @NonNull
  public final TextView TvTitleHistoryList;

  @NonNull
  public final TextView TvTitlePkgHistory;

  @NonNull
  public final TextView TvTitlePkgHistory2;

  @NonNull
  public final TextView TvTitleUnused;

  @NonNull
  public final TextView TvViewMoreUnused;

  /**
   * Private so bind is its only caller; it performs no checks of its own and relies on bind having
   * found every argument, in the same order as the call there.
   */
  private DeviceSceneMogos2HistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ContainerListUnused, @NonNull LinearLayout ContainerUnused,
      @NonNull CardView CvPkgHistory, @NonNull CardView CvUseList, @NonNull CardView CvViewHistory,
      @NonNull FrameLayout FlyEmptyUnused, @NonNull FrameLayout FlyEmptyUsed,
      @NonNull ImageView IvPkgHistoryMinimize, @NonNull ImageView IvPkgHistoryMinimize2,
      @NonNull ShimmerFrameLayout LyLoadingUnused, @NonNull ShimmerFrameLayout LyLoadingUsed,
      @NonNull SmartRefreshLayout LyRefreshUnused, @NonNull SmartRefreshLayout LyRefreshUsed,
      @NonNull FrameLayout LyShimmerContainer, @NonNull FrameLayout LyUsedCollapse,
      @NonNull FrameLayout LyViewMoreUnused, @NonNull RecyclerView RcvListUnused,
      @NonNull RecyclerView RcvListUsed, @NonNull TextView TvSort, @NonNull TextView TvSortDesc,
      @NonNull TextView TvTitleHistoryList, @NonNull TextView TvTitlePkgHistory,
      @NonNull TextView TvTitlePkgHistory2, @NonNull TextView TvTitleUnused,
      @NonNull TextView TvViewMoreUnused) {
    this.rootView = rootView;
    this.ContainerListUnused = ContainerListUnused;
    this.ContainerUnused = ContainerUnused;
    this.CvPkgHistory = CvPkgHistory;
    this.CvUseList = CvUseList;
    this.CvViewHistory = CvViewHistory;
    this.FlyEmptyUnused = FlyEmptyUnused;
    this.FlyEmptyUsed = FlyEmptyUsed;
    this.IvPkgHistoryMinimize = IvPkgHistoryMinimize;
    this.IvPkgHistoryMinimize2 = IvPkgHistoryMinimize2;
    this.LyLoadingUnused = LyLoadingUnused;
    this.LyLoadingUsed = LyLoadingUsed;
    this.LyRefreshUnused = LyRefreshUnused;
    this.LyRefreshUsed = LyRefreshUsed;
    this.LyShimmerContainer = LyShimmerContainer;
    this.LyUsedCollapse = LyUsedCollapse;
    this.LyViewMoreUnused = LyViewMoreUnused;
    this.RcvListUnused = RcvListUnused;
    this.RcvListUsed = RcvListUsed;
    this.TvSort = TvSort;
    this.TvSortDesc = TvSortDesc;
    this.TvTitleHistoryList = TvTitleHistoryList;
    this.TvTitlePkgHistory = TvTitlePkgHistory;
    this.TvTitlePkgHistory2 = TvTitlePkgHistory2;
    this.TvTitleUnused = TvTitleUnused;
    this.TvViewMoreUnused = TvViewMoreUnused;
  }

  /**
   * Returns the same LinearLayout on every call, which satisfies ViewBinding for code that does
   * not know the concrete layout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static DeviceSceneMogos2HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSceneMogos2HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent;
    // bind needs that root as its argument.
    View root = inflater.inflate(R.layout.device_scene_mogos2_history, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; the lookups search only its
   * descendants, so a matching id elsewhere in a larger tree is not found.
   */
  @NonNull
  public static DeviceSceneMogos2HistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, which is then reported.
    int id;
    // Lookups run in field order and the first null breaks out with id still set to that view's
    // resource. For example, if both _rcv_list_unused and _tv_sort are absent, only
    // _rcv_list_unused is reported, because it is looked up first.
    missingId: {
      id = R.id._container_list_unused;
      FrameLayout ContainerListUnused = ViewBindings.findChildViewById(rootView, id);
      if (ContainerListUnused == null) {
        break missingId;
      }

      id = R.id._container_unused;
      LinearLayout ContainerUnused = ViewBindings.findChildViewById(rootView, id);
      if (ContainerUnused == null) {
        break missingId;
      }

      id = R.id._cv_pkg_history;
      CardView CvPkgHistory = ViewBindings.findChildViewById(rootView, id);
      if (CvPkgHistory == null) {
        break missingId;
      }

      id = R.id._cv_use_list;
      CardView CvUseList = ViewBindings.findChildViewById(rootView, id);
      if (CvUseList == null) {
        break missingId;
      }

      id = R.id._cv_view_history;
      CardView CvViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (CvViewHistory == null) {
        break missingId;
      }

      id = R.id._fly_empty_unused;
      FrameLayout FlyEmptyUnused = ViewBindings.findChildViewById(rootView, id);
      if (FlyEmptyUnused == null) {
        break missingId;
      }

      id = R.id._fly_empty_used;
      FrameLayout FlyEmptyUsed = ViewBindings.findChildViewById(rootView, id);
      if (FlyEmptyUsed == null) {
        break missingId;
      }

      id = R.id._iv_pkg_history_minimize;
      ImageView IvPkgHistoryMinimize = ViewBindings.findChildViewById(rootView, id);
      if (IvPkgHistoryMinimize == null) {
        break missingId;
      }

      id = R.id._iv_pkg_history_minimize2;
      ImageView IvPkgHistoryMinimize2 = ViewBindings.findChildViewById(rootView, id);
      if (IvPkgHistoryMinimize2 == null) {
        break missingId;
      }

      id = R.id._ly_loading_unused;
      // ShimmerFrameLayout and SmartRefreshLayout come from external libraries; the generic result
      // is cast to them on assignment, so a view of another class under these ids throws a
      // ClassCastException here rather than a missing-view error.
      ShimmerFrameLayout LyLoadingUnused = ViewBindings.findChildViewById(rootView, id);
      if (LyLoadingUnused == null) {
        break missingId;
      }

      id = R.id._ly_loading_used;
      ShimmerFrameLayout LyLoadingUsed = ViewBindings.findChildViewById(rootView, id);
      if (LyLoadingUsed == null) {
        break missingId;
      }

      id = R.id._ly_refresh_unused;
      SmartRefreshLayout LyRefreshUnused = ViewBindings.findChildViewById(rootView, id);
      if (LyRefreshUnused == null) {
        break missingId;
      }

      id = R.id._ly_refresh_used;
      SmartRefreshLayout LyRefreshUsed = ViewBindings.findChildViewById(rootView, id);
      if (LyRefreshUsed == null) {
        break missingId;
      }

      id = R.id._ly_shimmer_container;
      FrameLayout LyShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (LyShimmerContainer == null) {
        break missingId;
      }

      id = R.id._ly_used_collapse;
      FrameLayout LyUsedCollapse = ViewBindings.findChildViewById(rootView, id);
      if (LyUsedCollapse == null) {
        break missingId;
      }

      id = R.id._ly_view_more_unused;
      FrameLayout LyViewMoreUnused = ViewBindings.findChildViewById(rootView, id);
      if (LyViewMoreUnused == null) {
        break missingId;
      }

      id = R.id._rcv_list_unused;
      RecyclerView RcvListUnused = ViewBindings.findChildViewById(rootView, id);
      if (RcvListUnused == null) {
        break missingId;
      }

      id = R.id._rcv_list_used;
      RecyclerView RcvListUsed = ViewBindings.findChildViewById(rootView, id);
      if (RcvListUsed == null) {
        break missingId;
      }

      id = R.id._tv_sort;
      TextView TvSort = ViewBindings.findChildViewById(rootView, id);
      if (TvSort == null) {
        break missingId;
      }

      id = R.id._tv_sort_desc;
      TextView TvSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvSortDesc == null) {
        break missingId;
      }

      id = R.id._tv_title_history_list;
      TextView TvTitleHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleHistoryList == null) {
        break missingId;
      }

      id = R.id._tv_title_pkg_history;
      TextView TvTitlePkgHistory = ViewBindings.findChildViewById(rootView, id);
      if (TvTitlePkgHistory == null) {
        break missingId;
      }

      id = R.id._tv_title_pkg_history2;
      TextView TvTitlePkgHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (TvTitlePkgHistory2 == null) {
        break missingId;
      }

      id = R.id._tv_title_unused;
      TextView TvTitleUnused = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleUnused == null) {
        break missingId;
      }

      id = R.id._tv_view_more_unused;
      TextView TvViewMoreUnused = ViewBindings.findChildViewById(rootView, id);
      if (TvViewMoreUnused == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root cast comes after every child check,
      // so a missing child is always reported first.
      return new DeviceSceneMogos2HistoryBinding((LinearLayout) rootView, ContainerListUnused,
          ContainerUnused, CvPkgHistory, CvUseList, CvViewHistory, FlyEmptyUnused, FlyEmptyUsed,
          IvPkgHistoryMinimize, IvPkgHistoryMinimize2, LyLoadingUnused, LyLoadingUsed,
          LyRefreshUnused, LyRefreshUsed, LyShimmerContainer, LyUsedCollapse, LyViewMoreUnused,
          RcvListUnused, RcvListUsed, TvSort, TvSortDesc, TvTitleHistoryList, TvTitlePkgHistory,
          TvTitlePkgHistory2, TvTitleUnused, TvViewMoreUnused);
    }
    // The numeric id is mapped back to its package:type/entry name so the exception names the
    // exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a binding with a null field, which the @NonNull fields
    // promise never happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
