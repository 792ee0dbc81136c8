/*
 * Wraps the inflated R.layout.store_fragment_ivoice tree, whose root is a SmartRefreshLayout, and
 * exposes a loading view and a RecyclerView as typed fields. bind checks both children and throws
 * naming the first missing one. An instance can only be obtained through inflate or bind.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class StoreFragmentIvoiceBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final RecyclerView RvGoodsList;

  private StoreFragmentIvoiceBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonLoadingView LoadingView, @NonNull SmartRefreshLayout RefreshLayout,
      @NonNull RecyclerView RvGoodsList) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.RefreshLayout = RefreshLayout;
    this.RvGoodsList = RvGoodsList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_fragment_ivoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentIvoiceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that the exception names the view that is missing.
    int id;
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      // The root itself serves as RefreshLayout, so it is taken by cast with no lookup and no null
      // check. A root that is not a SmartRefreshLayout throws ClassCastException here, before the
      // goods list lookup runs.
      SmartRefreshLayout RefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id._rv_goods_list;
      RecyclerView RvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (RvGoodsList == null) {
        break missingId;
      }

      return new StoreFragmentIvoiceBinding((SmartRefreshLayout) rootView, LoadingView, RefreshLayout,
          RvGoodsList);
    }
    // Only _loading_view or _rv_goods_list can be reported here, because the RefreshLayout step
    // never breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
