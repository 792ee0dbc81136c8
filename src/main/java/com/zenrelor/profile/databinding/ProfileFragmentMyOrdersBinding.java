/*
 * Wraps the view tree of the profile_fragment_my_orders layout, whose root is a FrameLayout, and
 * keeps final references to its loading view, refresh layout and order list. Both inflate
 * overloads end in bind. bind looks up each required child by resource id and builds the holder
 * only when all three are found; otherwise it throws, naming the first id that failed.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProfileFragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonLoadingView orderLoading;

  @NonNull
  public final SmartRefreshLayout orderRefreshLayout;

  @NonNull
  public final RecyclerView orderRvOrders;

  private ProfileFragmentMyOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull CommonLoadingView orderLoading, @NonNull SmartRefreshLayout orderRefreshLayout,
      @NonNull RecyclerView orderRvOrders) {
    this.rootView = rootView;
    this.orderLoading = orderLoading;
    this.orderRefreshLayout = orderRefreshLayout;
    this.orderRvOrders = orderRvOrders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters without
    // attaching the view. Attaching then happens through addView, and only when asked.
    View root = inflater.inflate(R.layout.profile_fragment_my_orders, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentMyOrdersBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. The lookups run
    // in the order loading, refresh layout, list, so only the first missing view is reported.
    missingId: {
      id = R.id.order_loading;
      CommonLoadingView orderLoading = ViewBindings.findChildViewById(rootView, id);
      if (orderLoading == null) {
        break missingId;
      }

      id = R.id.order_refresh_layout;
      SmartRefreshLayout orderRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRefreshLayout == null) {
        break missingId;
      }

      id = R.id.order_rv_orders;
      RecyclerView orderRvOrders = ViewBindings.findChildViewById(rootView, id);
      if (orderRvOrders == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null. The cast requires the
      // layout root to be a FrameLayout, or it throws ClassCastException.
      return new ProfileFragmentMyOrdersBinding((FrameLayout) rootView, orderLoading,
          orderRefreshLayout, orderRvOrders);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
