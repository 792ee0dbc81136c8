/*
 * Binds the four required views of store_activity_ivoice_select_number under a RelativeLayout root
 * by the same path. inflate creates the tree detached and adds it to the parent only on request.
 * bind then resolves each id in order or throws, naming the first id it could not find.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class StoreActivityIvoiceSelectNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final RecyclerView RvPhoneNumber;

  /**
   * Held as a plain View, so no nested binding is built for the included layout; callers reach its
   * inner views with their own lookups.
   */
  @NonNull
  public final View includeToolbar;

  private StoreActivityIvoiceSelectNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonLoadingView LoadingView, @NonNull SmartRefreshLayout RefreshLayout,
      @NonNull RecyclerView RvPhoneNumber, @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.RefreshLayout = RefreshLayout;
    this.RvPhoneNumber = RvPhoneNumber;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityIvoiceSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityIvoiceSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root, not parent, reaches bind; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.store_activity_ivoice_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityIvoiceSelectNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._refresh_layout;
      SmartRefreshLayout RefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (RefreshLayout == null) {
        break missingId;
      }

      id = R.id._rv_phone_number;
      RecyclerView RvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (RvPhoneNumber == null) {
        break missingId;
      }

      // Checked last, so a missing include_toolbar is reported only after the other three were
      // found; any View type matches here.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all four lookups, so a missing
      // view is reported before a wrong root type.
      return new StoreActivityIvoiceSelectNumberBinding((RelativeLayout) rootView, LoadingView,
          RefreshLayout, RvPhoneNumber, includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
