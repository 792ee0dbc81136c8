/*
 * Binds the collapsed title bar: a ConstraintLayout root holding two ImageViews and two
 * LinearLayouts. inflate creates the tree and optionally attaches it, then bind finds each child
 * in field order. On the first child not found it jumps to one shared error path. LlyTitleBar is
 * not searched for; it is the root itself, so it and getRoot return the same view.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewTitleBarCollapseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvIpoint;

  @NonNull
  public final ImageView IvSearch;

  @NonNull
  public final LinearLayout LlySearch;

  @NonNull
  public final ConstraintLayout LlyTitleBar;

  @NonNull
  public final LinearLayout LlyTopUp;

  private StoreNewTitleBarCollapseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvIpoint, @NonNull ImageView IvSearch, @NonNull LinearLayout LlySearch,
      @NonNull ConstraintLayout LlyTitleBar, @NonNull LinearLayout LlyTopUp) {
    this.rootView = rootView;
    this.IvIpoint = IvIpoint;
    this.IvSearch = IvSearch;
    this.LlySearch = LlySearch;
    this.LlyTitleBar = LlyTitleBar;
    this.LlyTopUp = LlyTopUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewTitleBarCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewTitleBarCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params; attaching happens below so the method can return the
    // inflated root whether or not it is attached.
    View root = inflater.inflate(R.layout.store_new_title_bar_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewTitleBarCollapseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the tree under the root, and the order here decides which ID is
      // reported when several are missing.
      id = R.id._iv_ipoint;
      ImageView IvIpoint = ViewBindings.findChildViewById(rootView, id);
      if (IvIpoint == null) {
        break missingId;
      }

      id = R.id._iv_search;
      ImageView IvSearch = ViewBindings.findChildViewById(rootView, id);
      if (IvSearch == null) {
        break missingId;
      }

      id = R.id._lly_search;
      LinearLayout LlySearch = ViewBindings.findChildViewById(rootView, id);
      if (LlySearch == null) {
        break missingId;
      }

      // No search is done because LlyTitleBar is the root view itself. This is the first cast, so
      // a root that is not a ConstraintLayout fails here with ClassCastException, after the three
      // lookups above have succeeded.
      ConstraintLayout LlyTitleBar = (ConstraintLayout) rootView;

      id = R.id._lly_top_up;
      LinearLayout LlyTopUp = ViewBindings.findChildViewById(rootView, id);
      if (LlyTopUp == null) {
        break missingId;
      }

      return new StoreNewTitleBarCollapseBinding((ConstraintLayout) rootView, IvIpoint, IvSearch,
          LlySearch, LlyTitleBar, LlyTopUp);
    }
    // id still holds the last ID looked up, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
