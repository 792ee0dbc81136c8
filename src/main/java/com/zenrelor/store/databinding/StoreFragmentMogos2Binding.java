/*
 * Binds the store_fragment_mogos2 layout, whose root is a SmartRefreshLayout containing a
 * CommonLoadingView and a RecyclerView, to public final fields. inflate creates the view tree and
 * delegates to bind. bind checks both child ids in turn and reports the first missing one as a
 * NullPointerException; only when both are found does it call the private constructor.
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

public final class StoreFragmentMogos2Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final RecyclerView RvPackage;

  private StoreFragmentMogos2Binding(@NonNull SmartRefreshLayout rootView,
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
  public static StoreFragmentMogos2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a parent, and the caller must
    // attach and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentMogos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_fragment_mogos2, parent, false);
    // The inflater was told not to attach, so this step does the attaching instead, and it needs
    // parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentMogos2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      // RefreshLayout is the root view itself, so this field and getRoot return one object. The
      // cast throws a ClassCastException if the layout's root is of another type.
      SmartRefreshLayout RefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id._rv_package;
      RecyclerView RvPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvPackage == null) {
        break missingId;
      }

      return new StoreFragmentMogos2Binding((SmartRefreshLayout) rootView, LoadingView,
          RefreshLayout, RvPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
