/*
 * Binds store_header_mogos1_search, a layout that is a single EditText. The same view is offered
 * both as getRoot and as etInputSearch, and bind only null-checks and casts it.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

public final class StoreHeaderMogos1SearchBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  /**
   * Same object as rootView, not a child, so text read here and through getRoot is identical.
   */
  @NonNull
  public final EditText etInputSearch;

  private StoreHeaderMogos1SearchBinding(@NonNull EditText rootView,
      @NonNull EditText etInputSearch) {
    this.rootView = rootView;
    this.etInputSearch = etInputSearch;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHeaderMogos1SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderMogos1SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation means bind is given the EditText, not the parent.
    View root = inflater.inflate(R.layout.store_header_mogos1_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderMogos1SearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: a root that is not an EditText throws ClassCastException here.
    EditText etInputSearch =(EditText) rootView;
    return new StoreHeaderMogos1SearchBinding((EditText) rootView, etInputSearch);
  }
}
