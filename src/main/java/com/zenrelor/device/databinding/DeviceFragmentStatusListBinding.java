/*
 * Binds the device_fragment_status_list layout: a ConstraintLayout root holding a loading view, a
 * SmartRefreshLayout and the status RecyclerView. The inflate overloads create the tree and call
 * bind. bind resolves the three children by id in order and names the first absent one in a
 * NullPointerException. Otherwise it returns a binding whose fields are all non-null.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.device.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DeviceFragmentStatusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLoadingView StatusListLoading;

  /**
   * Found by id as a descendant; the root of this layout is the ConstraintLayout, not this refresh
   * view.
   */
  @NonNull
  public final SmartRefreshLayout StatusListRefresh;

  @NonNull
  public final RecyclerView StatusListView;

  private DeviceFragmentStatusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoadingView StatusListLoading,
      @NonNull SmartRefreshLayout StatusListRefresh, @NonNull RecyclerView StatusListView) {
    this.rootView = rootView;
    this.StatusListLoading = StatusListLoading;
    this.StatusListRefresh = StatusListRefresh;
    this.StatusListView = StatusListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind. The
    // manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_fragment_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentStatusListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to its resource id.
    int id;
    missingId: {
      id = R.id._status_list_loading;
      CommonLoadingView StatusListLoading = ViewBindings.findChildViewById(rootView, id);
      if (StatusListLoading == null) {
        break missingId;
      }

      id = R.id._status_list_refresh;
      SmartRefreshLayout StatusListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (StatusListRefresh == null) {
        break missingId;
      }

      id = R.id._status_list_view;
      RecyclerView StatusListView = ViewBindings.findChildViewById(rootView, id);
      if (StatusListView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed. A root of another
      // type therefore surfaces as ClassCastException rather than as the missing-view error.
      return new DeviceFragmentStatusListBinding((ConstraintLayout) rootView, StatusListLoading,
          StatusListRefresh, StatusListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
