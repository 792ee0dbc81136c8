/*
 * Binds the store_fragment_mogos layout to a SmartRefreshLayout root, a CommonLoadingView and a
 * RecyclerView, each held in a final field. Every creation path goes through bind, which searches
 * for the two children by id, throws on the first absent one and only then builds the binding. The
 * refresh layout field is the root itself, not a separate child.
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

public final class StoreFragmentMogosBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final RecyclerView RvPackage;

  private StoreFragmentMogosBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonLoadingView LoadingView, @NonNull SmartRefreshLayout RefreshLayout,
      @NonNull RecyclerView RvPackage) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.RefreshLayout = RefreshLayout;
    this.RvPackage = RvPackage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentMogosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentMogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its LayoutParams but the root is not attached to it here; when attaching is
    // asked for, it is the addView call below that does it.
    View root = inflater.inflate(R.layout.store_fragment_mogos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentMogosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The loading view is checked first, so a layout missing both children reports
      // _loading_view.
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      SmartRefreshLayout RefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id._rv_package;
      RecyclerView RvPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvPackage == null) {
        break missingId;
      }

      // The root is cast to the same type twice and stored in both rootView and RefreshLayout. A
      // root that is not a SmartRefreshLayout has already failed at the earlier cast.
      return new StoreFragmentMogosBinding((SmartRefreshLayout) rootView, LoadingView, RefreshLayout,
          RvPackage);
    }
    // Reached only through break, so id is the last value set before it and names the missing
    // view. Resolving it through the root's Resources gives the readable resource name in the
    // error text rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
