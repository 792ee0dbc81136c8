/*
 * Binds the profile_fragment_favorite_im layout. Its SmartRefreshLayout root holds a
 * CommonLoadingView, a RecyclerView and a sub-layout wrapped by ProfileLayoutFavoriteEmptyBinding.
 * inflate always ends in bind, which finds the children by id, takes the refresh layout directly
 * from the root, and only then constructs the binding.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProfileFragmentFavoriteImBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ProfileLayoutFavoriteEmptyBinding LayoutEmptySearch;

  @NonNull
  public final CommonLoadingView LoadingView;

  /**
   * The same object as rootView, since bind assigns both from the root; this field and getRoot
   * return the same view.
   */
  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final RecyclerView RvIm;

  private ProfileFragmentFavoriteImBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ProfileLayoutFavoriteEmptyBinding LayoutEmptySearch,
      @NonNull CommonLoadingView LoadingView, @NonNull SmartRefreshLayout RefreshLayout,
      @NonNull RecyclerView RvIm) {
    this.rootView = rootView;
    this.LayoutEmptySearch = LayoutEmptySearch;
    this.LoadingView = LoadingView;
    this.RefreshLayout = RefreshLayout;
    this.RvIm = RvIm;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentFavoriteImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentFavoriteImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the SmartRefreshLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.profile_fragment_favorite_im, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentFavoriteImBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups can break out here, checked in order: _layout_empty_search, _loading_view,
    // _rv_im. The refresh layout step between the second and third uses no id and cannot cause the
    // missing-view exception. So with _rv_im alone missing, the message names _rv_im.
    missingId: {
      id = R.id._layout_empty_search;
      View _layoutEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (_layoutEmptySearch == null) {
        break missingId;
      }
      // The sub-layout's binding is built as soon as its root view is found, and the constructor
      // stores this binding object, not the view.
      ProfileLayoutFavoriteEmptyBinding binding_LayoutEmptySearch = ProfileLayoutFavoriteEmptyBinding.bind(_layoutEmptySearch);

      id = R.id._loading_view;
      CommonLoadingView _loadingView = ViewBindings.findChildViewById(rootView, id);
      if (_loadingView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout _refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id._rv_im;
      RecyclerView _rvIm = ViewBindings.findChildViewById(rootView, id);
      if (_rvIm == null) {
        break missingId;
      }

      // rootView is cast here for the root field and earlier for RefreshLayout; both casts require
      // a SmartRefreshLayout root.
      return new ProfileFragmentFavoriteImBinding((SmartRefreshLayout) rootView,
          binding_LayoutEmptySearch, _loadingView, _refreshLayout, _rvIm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
