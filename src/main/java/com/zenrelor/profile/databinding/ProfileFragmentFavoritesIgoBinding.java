/*
 * Wraps the favorites layout, whose root is a SmartRefreshLayout, and holds direct references to
 * its loading view and its RecyclerView. Both inflate overloads end in bind, and bind can also be
 * called on an existing view tree. bind resolves both children once, so callers read the fields
 * without repeating id lookups.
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

public final class ProfileFragmentFavoritesIgoBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonLoadingView favoriteCommonLoading;

  @NonNull
  public final RecyclerView favoriteCommonRecyclerView;

  private ProfileFragmentFavoritesIgoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonLoadingView favoriteCommonLoading,
      @NonNull RecyclerView favoriteCommonRecyclerView) {
    this.rootView = rootView;
    this.favoriteCommonLoading = favoriteCommonLoading;
    this.favoriteCommonRecyclerView = favoriteCommonRecyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentFavoritesIgoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentFavoritesIgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params, and
    // attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_fragment_favorites_igo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentFavoritesIgoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.favorite_common_loading;
      CommonLoadingView favoriteCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCommonLoading == null) {
        break missingId;
      }

      id = R.id.favorite_common_recyclerView;
      RecyclerView favoriteCommonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCommonRecyclerView == null) {
        break missingId;
      }

      return new ProfileFragmentFavoritesIgoBinding((SmartRefreshLayout) rootView,
          favoriteCommonLoading, favoriteCommonRecyclerView);
    }
    // id still holds the last id tried. If the loading view is found but the RecyclerView is not,
    // the message names favorite_common_recyclerView by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
