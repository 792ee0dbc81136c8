/*
 * Wraps the profile_activity_ipoint_history layout, whose root must be a LinearLayout, together
 * with its three required children. The inflate overloads inflate the layout and pass it to bind.
 * bind looks up each child in order and either constructs the binding or throws, naming the first
 * missing id.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.profile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProfileActivityIpointHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RcvHistory;

  @NonNull
  public final SmartRefreshLayout RefreshView;

  /**
   * Declared as a plain View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View Toolbar;

  private ProfileActivityIpointHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RcvHistory, @NonNull SmartRefreshLayout RefreshView,
      @NonNull View Toolbar) {
    this.rootView = rootView;
    this.RcvHistory = RcvHistory;
    this.RefreshView = RefreshView;
    this.Toolbar = Toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityIpointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityIpointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself, so the returned root is the layout's own
    // root; attaching happens below.
    View root = inflater.inflate(R.layout.profile_activity_ipoint_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityIpointHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that, after a break, it identifies the missing view for
    // the exception message.
    missingId: {
      id = R.id._rcv_history;
      RecyclerView RcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (RcvHistory == null) {
        break missingId;
      }

      id = R.id._refresh_view;
      SmartRefreshLayout RefreshView = ViewBindings.findChildViewById(rootView, id);
      if (RefreshView == null) {
        break missingId;
      }

      id = R.id._toolbar;
      View Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; throws ClassCastException if the root is
      // not a LinearLayout.
      return new ProfileActivityIpointHistoryBinding((LinearLayout) rootView, RcvHistory,
          RefreshView, Toolbar);
    }
    // For example, a layout without _refresh_view passes the first lookup, breaks at the second,
    // and the message names R.id._refresh_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
