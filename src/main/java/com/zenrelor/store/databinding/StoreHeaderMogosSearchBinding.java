/*
 * Wraps the store_header_mogos_search layout, a single EditText that is its own root, so
 * etInputSearch and getRoot refer to one object. inflate hands the new view to bind, which only
 * null-checks and casts it.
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

public final class StoreHeaderMogosSearchBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etInputSearch;

  private StoreHeaderMogosSearchBinding(@NonNull EditText rootView,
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
  public static StoreHeaderMogosSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderMogosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added by addView after inflation, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.store_header_mogos_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHeaderMogosSearchBinding bind(@NonNull View rootView) {
    // Runs because @NonNull is only an annotation; a null root fails here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Other view types fail here with ClassCastException.
    EditText etInputSearch = (EditText) rootView;

    return new StoreHeaderMogosSearchBinding((EditText) rootView, etInputSearch);
  }
}
