/*
 * Binds the use-record layout to four typed fields: a RecyclerView, a CommonLoadingView, a
 * SmartRefreshLayout and a view under the lly_toolbar_common id. inflate creates the tree from
 * R.layout.device_activity_iglobal_use_record and passes it to bind. bind resolves the children in
 * order and builds the binding only when all are present, throwing otherwise.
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

public final class DeviceActivityIglobalUseRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView IglobalUseRecordList;

  @NonNull
  public final CommonLoadingView IglobalUseRecordLoading;

  @NonNull
  public final SmartRefreshLayout IglobalUseRecordRefresh;

  /**
   * Typed only as View, so callers need a cast or a further lookup to use anything beyond the View
   * API.
   */
  @NonNull
  public final View llyToolbarCommon;

  private DeviceActivityIglobalUseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView IglobalUseRecordList,
      @NonNull CommonLoadingView IglobalUseRecordLoading,
      @NonNull SmartRefreshLayout IglobalUseRecordRefresh, @NonNull View llyToolbarCommon) {
    this.rootView = rootView;
    this.IglobalUseRecordList = IglobalUseRecordList;
    this.IglobalUseRecordLoading = IglobalUseRecordLoading;
    this.IglobalUseRecordRefresh = IglobalUseRecordRefresh;
    this.llyToolbarCommon = llyToolbarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityIglobalUseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityIglobalUseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always receives this layout's
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.device_activity_iglobal_use_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityIglobalUseRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming the view just
    // found missing. Swapping the two would report the previous view instead.
    missingId: {
      id = R.id._iglobal_use_record_list;
      RecyclerView IglobalUseRecordList = ViewBindings.findChildViewById(rootView, id);
      if (IglobalUseRecordList == null) {
        break missingId;
      }

      id = R.id._iglobal_use_record_loading;
      CommonLoadingView IglobalUseRecordLoading = ViewBindings.findChildViewById(rootView, id);
      if (IglobalUseRecordLoading == null) {
        break missingId;
      }

      id = R.id._iglobal_use_record_refresh;
      SmartRefreshLayout IglobalUseRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (IglobalUseRecordRefresh == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_common;
      View llyToolbarCommon = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarCommon == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type.
      return new DeviceActivityIglobalUseRecordBinding((ConstraintLayout) rootView,
          IglobalUseRecordList, IglobalUseRecordLoading, IglobalUseRecordRefresh, llyToolbarCommon);
    }
    // Converts the failing id into its resource name, e.g. R.id.lly_toolbar_common when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
