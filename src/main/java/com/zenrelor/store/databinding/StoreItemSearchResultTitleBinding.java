/*
 * Wraps an inflated layout whose root is itself the only bound view, a TextView, so getRoot and
 * searchResultItemTitle return the same object. Both inflate overloads end in bind, which does no
 * child lookup.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

public final class StoreItemSearchResultTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchResultItemTitle;

  private StoreItemSearchResultTitleBinding(@NonNull TextView rootView,
      @NonNull TextView searchResultItemTitle) {
    this.rootView = rootView;
    this.searchResultItemTitle = searchResultItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attaching
    // happens separately so the returned root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.store_item_search_result_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemSearchResultTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the layout root is the title itself, any other root type fails this cast with
    // ClassCastException.
    TextView searchResultItemTitle = (TextView) rootView;

    return new StoreItemSearchResultTitleBinding((TextView) rootView, searchResultItemTitle);
  }
}
