/*
 * Binds the select-connect-count dialog layout to typed references for its bar, title text, save
 * button and wheel view. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. It looks up every child and builds the holder only when all four are found.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;
import com.zyyoona7.wheel.WheelView;

public final class DeviceDialogMogos2SelectConnectCountBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the given root to ConstraintLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View Bar;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final WheelView wvMaxCount;

  private DeviceDialogMogos2SelectConnectCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View Bar, @NonNull TextView TvTitle, @NonNull Button btnSave,
      @NonNull WheelView wvMaxCount) {
    this.rootView = rootView;
    this.Bar = Bar;
    this.TvTitle = TvTitle;
    this.btnSave = btnSave;
    this.wvMaxCount = wvMaxCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogMogos2SelectConnectCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogMogos2SelectConnectCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView below, so setting
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.device_dialog_mogos2_select_connect_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogMogos2SelectConnectCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so at a break id names the absent view: with the bar
    // found but the title missing, id stays R.id._tv_title.
    missingId: {
      id = R.id._bar;
      View Bar = ViewBindings.findChildViewById(rootView, id);
      if (Bar == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.wv_max_count;
      WheelView wvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxCount == null) {
        break missingId;
      }

      return new DeviceDialogMogos2SelectConnectCountBinding((ConstraintLayout) rootView, Bar,
          TvTitle, btnSave, wvMaxCount);
    }
    // getResourceName expands that id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
