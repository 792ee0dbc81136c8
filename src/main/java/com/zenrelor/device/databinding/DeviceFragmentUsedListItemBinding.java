/*
 * Binds the two TextViews of device_fragment_used_list_item to fields for direct access. inflate
 * creates the layout and delegates to bind, and bind is the only path to the private constructor,
 * so both fields are non-null whenever an instance exists.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceFragmentUsedListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvUsedItem;

  @NonNull
  public final TextView TvUsedItemTime;

  private DeviceFragmentUsedListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvUsedItem, @NonNull TextView TvUsedItemTime) {
    this.rootView = rootView;
    this.TvUsedItem = TvUsedItem;
    this.TvUsedItemTime = TvUsedItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentUsedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the XML; a container it is added to later
    // supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentUsedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not parent, which is what bind
    // needs; attaching follows and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_fragment_used_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentUsedListItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // If both children are absent, _tv_used_item fails first and is the only one named in the
    // exception.
    missingId: {
      id = R.id._tv_used_item;
      TextView TvUsedItem = ViewBindings.findChildViewById(rootView, id);
      if (TvUsedItem == null) {
        break missingId;
      }

      id = R.id._tv_used_item_time;
      TextView TvUsedItemTime = ViewBindings.findChildViewById(rootView, id);
      if (TvUsedItemTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new DeviceFragmentUsedListItemBinding((ConstraintLayout) rootView, TvUsedItem,
          TvUsedItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
