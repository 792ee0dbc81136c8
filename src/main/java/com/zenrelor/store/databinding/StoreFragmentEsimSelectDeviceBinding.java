/*
 * Binds the store_fragment_esim_select_device layout (bottom sheet choosing the eSIM a package is
 * bought for): the device list and the confirm button. bind throws naming the first id that is
 * absent.
 */
package com.zenrelor.store.databinding;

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

import com.zenrelor.store.R;

/**
 * This binding sets no adapter or layout manager on the device list; it only hands out the two
 * views found under the LinearLayout root.
 */
public final class StoreFragmentEsimSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView storeEsimDeviceDialogList;

  @NonNull
  public final TextView storeEsimDeviceDialogConfirm;

  private StoreFragmentEsimSelectDeviceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView storeEsimDeviceDialogList, @NonNull TextView storeEsimDeviceDialogConfirm) {
    this.rootView = rootView;
    this.storeEsimDeviceDialogList = storeEsimDeviceDialogList;
    this.storeEsimDeviceDialogConfirm = storeEsimDeviceDialogConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentEsimSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentEsimSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, because inflating with attachment returns the
    // parent, while bind needs the new root.
    View root = inflater.inflate(R.layout.store_fragment_esim_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentEsimSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run list first, then confirm button, so a layout missing both views reports the list
    // id.
    missingId: {
      id = R.id.store_esim_device_dialog_list;
      RecyclerView storeEsimDeviceDialogList = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDeviceDialogList == null) {
        break missingId;
      }

      id = R.id.store_esim_device_dialog_confirm;
      TextView storeEsimDeviceDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimDeviceDialogConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // both lookups have passed.
      return new StoreFragmentEsimSelectDeviceBinding((LinearLayout) rootView, storeEsimDeviceDialogList, storeEsimDeviceDialogConfirm);
    }
    // The message names the id that failed. For example, if only the button is absent, it ends in
    // id/store_esim_device_dialog_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
