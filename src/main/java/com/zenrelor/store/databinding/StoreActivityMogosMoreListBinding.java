/*
 * Binds the views of the store_activity_mogos_more_list layout to typed final fields. Both inflate
 * overloads build the view tree and then call bind. bind looks up the search field, the
 * RecyclerView and the toolbar include by id and passes them to the private constructor. Every
 * instance therefore holds three non-null references, and a layout lacking any of these ids fails
 * with a NullPointerException instead of producing a binding.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreActivityMogosMoreListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText EtInputSearch;

  @NonNull
  public final RecyclerView RvPackage;

  /**
   * Typed as plain View, so only View methods are reachable on the include without a cast.
   */
  @NonNull
  public final View includeToolbar;

  private StoreActivityMogosMoreListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText EtInputSearch, @NonNull RecyclerView RvPackage,
      @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.EtInputSearch = EtInputSearch;
    this.RvPackage = RvPackage;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityMogosMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityMogosMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // left to the next step, so bind always sees the same root either way.
    View root = inflater.inflate(R.layout.store_activity_mogos_more_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityMogosMoreListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id._et_input_search;
      EditText EtInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (EtInputSearch == null) {
        break missingId;
      }

      id = R.id._rv_package;
      RecyclerView RvPackage = ViewBindings.findChildViewById(rootView, id);
      if (RvPackage == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout, and it runs only after all
      // three lookups have succeeded.
      return new StoreActivityMogosMoreListBinding((RelativeLayout) rootView, EtInputSearch,
          RvPackage, includeToolbar);
    }
    // id still holds the last id tried, so the message names the first missing view: if both
    // _rv_package and include_toolbar are absent, only _rv_package is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
