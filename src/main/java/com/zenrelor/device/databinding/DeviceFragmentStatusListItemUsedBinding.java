/*
 * Binds the device_fragment_status_list_item_used layout, a ConstraintLayout holding a record
 * RecyclerView and two TextViews. inflate builds the tree and passes its root to bind. bind
 * fetches each view by id in field order and throws a NullPointerException naming the first
 * missing id. Otherwise it hands all views to the private constructor.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceFragmentStatusListItemUsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RvUsingRecordList;

  @NonNull
  public final TextView TvShowAll;

  @NonNull
  public final TextView TvUsingRecordTitle;

  private DeviceFragmentStatusListItemUsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RvUsingRecordList, @NonNull TextView TvShowAll,
      @NonNull TextView TvUsingRecordTitle) {
    this.rootView = rootView;
    this.RvUsingRecordList = RvUsingRecordList;
    this.TvShowAll = TvShowAll;
    this.TvUsingRecordTitle = TvUsingRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout attributes are not turned into layout
   * parameters, and the view is returned unattached.
   */
  @NonNull
  public static DeviceFragmentStatusListItemUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentStatusListItemUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_fragment_status_list_item_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentStatusListItemUsedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to its resource id.
    int id;
    missingId: {
      id = R.id._rv_using_record_list;
      RecyclerView RvUsingRecordList = ViewBindings.findChildViewById(rootView, id);
      if (RvUsingRecordList == null) {
        break missingId;
      }

      // The three lookups are independent; their order only decides which id is named when several
      // views are absent. For example, with both the show-all and the title views missing, the
      // message names the id of TvShowAll, since it is checked first.
      id = R.id._tv_show_all;
      TextView TvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (TvShowAll == null) {
        break missingId;
      }

      id = R.id._tv_using_record_title;
      TextView TvUsingRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvUsingRecordTitle == null) {
        break missingId;
      }

      return new DeviceFragmentStatusListItemUsedBinding((ConstraintLayout) rootView,
          RvUsingRecordList, TvShowAll, TvUsingRecordTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so the message carries a
    // readable name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
