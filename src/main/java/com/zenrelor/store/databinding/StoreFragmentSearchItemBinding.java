/*
 * Wraps an inflated store_fragment_search_item layout whose root is itself a TextView, exposing
 * that one view both as the root and as storeSearchItemText. Callers get an instance either from
 * inflate, which builds the view tree and then delegates to bind, or from bind called directly on
 * an existing view.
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

public final class StoreFragmentSearchItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast view for both
   * arguments.
   */
  @NonNull
  public final TextView storeSearchItemText;

  private StoreFragmentSearchItemBinding(@NonNull TextView rootView,
      @NonNull TextView storeSearchItemText) {
    this.rootView = rootView;
    this.storeSearchItemText = storeSearchItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_fragment_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentSearchItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the supplied root is not a TextView.
    TextView storeSearchItemText = (TextView) rootView;

    return new StoreFragmentSearchItemBinding((TextView) rootView, storeSearchItemText);
  }
}
