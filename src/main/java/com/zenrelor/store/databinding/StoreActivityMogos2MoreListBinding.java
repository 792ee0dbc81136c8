/*
 * Wraps one inflated layout tree whose root is a RelativeLayout and keeps direct references to its
 * EditText, RecyclerView and toolbar view. Either inflate overload builds the tree from
 * R.layout.store_activity_mogos2_more_list and hands it to bind, while bind alone can wrap a tree
 * that already exists. bind is the only caller of the private constructor, so every instance holds
 * all three children. Callers show getRoot and reach the children through the public final fields.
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

public final class StoreActivityMogos2MoreListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText EtInputSearch;

  @NonNull
  public final RecyclerView RvPackage;

  @NonNull
  public final View includeToolbar;

  private StoreActivityMogos2MoreListBinding(@NonNull RelativeLayout rootView,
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
  public static StoreActivityMogos2MoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityMogos2MoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view, so the attach happens at most once, below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.store_activity_mogos2_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityMogos2MoreListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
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

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new StoreActivityMogos2MoreListBinding((RelativeLayout) rootView, EtInputSearch,
          RvPackage, includeToolbar);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
