/*
 * Binds the store_fragment_mogos1 layout to typed fields: a SmartRefreshLayout root holding a
 * CommonLoadingView and a RecyclerView. Both inflate overloads end in bind. bind looks up each
 * child by id and throws on the first one missing; otherwise it hands the views to the private
 * constructor, and the resulting object only holds these references.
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

public final class StoreFragmentMogos1Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final RecyclerView RvPackage;

  private StoreFragmentMogos1Binding(@NonNull SmartRefreshLayout rootView,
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
  public static StoreFragmentMogos1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentMogos1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies the root's LayoutParams.
    // Attaching happens in addView below, which throws a NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.store_fragment_mogos1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentMogos1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root of another type fails here with a
      // ClassCastException instead of the missing-view error below.
      SmartRefreshLayout RefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id._rv_package;
      RecyclerView RvPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvPackage == null) {
        break missingId;
      }

      return new StoreFragmentMogos1Binding((SmartRefreshLayout) rootView, LoadingView,
          RefreshLayout, RvPackage);
    }
    // For example, if _loading_view is found but _rv_package is not, id still holds
    // R.id._rv_package here. The message then ends with that view's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
