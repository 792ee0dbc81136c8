/*
 * Binds the store_fragment_search_recommend layout, a ConstraintLayout root holding a single
 * RecyclerView exposed as searchRecommendList. inflate creates the tree and delegates to bind,
 * which locates the list and either returns the binding or throws if the list is absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreFragmentSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchRecommendList;

  private StoreFragmentSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchRecommendList) {
    this.rootView = rootView;
    this.searchRecommendList = searchRecommendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. It receives the root through addView solely when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static StoreFragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_fragment_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the failed lookup, so the
    // exception below can name it.
    missingId: {
      id = R.id.searchRecommendList;
      RecyclerView searchRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new StoreFragmentSearchRecommendBinding((ConstraintLayout) rootView,
          searchRecommendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
