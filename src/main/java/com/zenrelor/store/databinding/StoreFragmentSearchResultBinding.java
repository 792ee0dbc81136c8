/*
 * Provides typed access to the store_fragment_search_result layout: a FrameLayout root containing
 * a CardView, a TabLayout, a RecyclerView for results and a CommonLoadingView. inflate produces
 * the view tree and passes it to bind. bind resolves the four children in a fixed order and
 * constructs the binding only if all of them are present. Any absent child ends binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

public final class StoreFragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView searchResultCardView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final CommonLoadingView searchResultLoading;

  @NonNull
  public final TabLayout searchResultTab;

  private StoreFragmentSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull CardView searchResultCardView, @NonNull RecyclerView searchResultList,
      @NonNull CommonLoadingView searchResultLoading, @NonNull TabLayout searchResultTab) {
    this.rootView = rootView;
    this.searchResultCardView = searchResultCardView;
    this.searchResultList = searchResultList;
    this.searchResultLoading = searchResultLoading;
    this.searchResultTab = searchResultTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to derive layout params, because attachToRoot is false. The
   * separate addView means root is always the inflated layout itself, which is the view bind
   * expects.
   */
  @NonNull
  public static StoreFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentSearchResultBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when the labelled block is left early it
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.searchResultCardView;
      CardView searchResultCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCardView == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      // Lookups run in declaration order, so if both searchResultList and searchResultTab are
      // absent, the message names searchResultList.
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.searchResultLoading;
      CommonLoadingView searchResultLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLoading == null) {
        break missingId;
      }

      id = R.id.searchResultTab;
      TabLayout searchResultTab = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTab == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root has another type.
      return new StoreFragmentSearchResultBinding((FrameLayout) rootView, searchResultCardView,
          searchResultList, searchResultLoading, searchResultTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
