/*
 * Holds the single RecyclerView of the store_new_layout_pkg_detail_gbplan layout alongside its
 * LinearLayout root. Callers inflate through either overload or bind an existing root. bind finds
 * the list once and throws if it is missing, so RcvGbPlan is never null.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewLayoutPkgDetailGbplanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RcvGbPlan;

  private StoreNewLayoutPkgDetailGbplanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RcvGbPlan) {
    this.rootView = rootView;
    this.RcvGbPlan = RcvGbPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutPkgDetailGbplanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutPkgDetailGbplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps root equal to the layout's own
    // LinearLayout, which bind then casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.store_new_layout_pkg_detail_gbplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutPkgDetailGbplanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._rcv_gb_plan;
      RecyclerView RcvGbPlan = ViewBindings.findChildViewById(rootView, id);
      if (RcvGbPlan == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a LinearLayout.
      return new StoreNewLayoutPkgDetailGbplanBinding((LinearLayout) rootView, RcvGbPlan);
    }
    // Reached only after the break, with id still set to the RecyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
