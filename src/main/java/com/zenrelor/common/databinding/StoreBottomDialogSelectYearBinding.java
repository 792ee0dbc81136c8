/*
 * Binds the year-picker bottom dialog layout to typed fields: a RelativeLayout root with a save
 * button, a close icon, a title and the year WheelView. inflate builds the view tree and passes
 * its root to bind, and bind may also be called alone on a root that already exists. Each child is
 * looked up by ID in a fixed order; the first one not found stops the lookup and raises an error
 * naming it.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;
import com.zyyoona7.wheel.WheelView;

public final class StoreBottomDialogSelectYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvYear;

  private StoreBottomDialogSelectYearBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBottomDialogSelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBottomDialogSelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root, which bind needs; with attachToParent true
    // the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.store_bottom_dialog_select_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomDialogSelectYearBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and drops to the error at the end
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      return new StoreBottomDialogSelectYearBinding((RelativeLayout) rootView, btnSave, ivClose,
          tvTitle, wvYear);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
