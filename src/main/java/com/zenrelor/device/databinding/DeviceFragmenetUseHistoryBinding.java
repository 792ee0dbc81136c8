/*
 * Binds the use-history fragment layout to its list, its pull-to-refresh container and its title
 * text. Both inflate methods end in bind, which looks up the three children in order. It throws on
 * the first one that is absent, and otherwise wraps them with the root in a holder whose fields
 * are final.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DeviceFragmenetUseHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RcvHistory;

  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final TextView TvTitle;

  private DeviceFragmenetUseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RcvHistory, @NonNull SmartRefreshLayout RefreshLayout,
      @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.RcvHistory = RcvHistory;
    this.RefreshLayout = RefreshLayout;
    this.TvTitle = TvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmenetUseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmenetUseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView, which throws when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.device_fragmenet_use_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmenetUseHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is checked first, so a layout missing both the list and the title reports
      // _rcv_history.
      id = R.id._rcv_history;
      RecyclerView RcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (RcvHistory == null) {
        break missingId;
      }

      id = R.id._refresh_layout;
      SmartRefreshLayout RefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (RefreshLayout == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      return new DeviceFragmenetUseHistoryBinding((LinearLayout) rootView, RcvHistory, RefreshLayout,
          TvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
