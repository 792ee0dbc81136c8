/*
 * Wraps the store_header_mogos2_search layout, whose root is itself the EditText, so getRoot and
 * etInputSearch return the same object. Both inflate overloads funnel into bind, which performs no
 * child lookup and only checks and casts the root.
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

public final class StoreHeaderMogos2SearchBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etInputSearch;

  private StoreHeaderMogos2SearchBinding(@NonNull EditText rootView,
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
  public static StoreHeaderMogos2SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderMogos2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_header_mogos2_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderMogos2SearchBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check gives a null root a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException here.
    EditText etInputSearch = (EditText) rootView;

    return new StoreHeaderMogos2SearchBinding((EditText) rootView, etInputSearch);
  }
}
