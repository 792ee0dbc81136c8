/*
 * Binds the automatic variant of the second operator page to its save button, title text and wheel
 * view. The page container calls bind on this layout's included root, and the two inflate methods
 * reach the same bind for use on its own. All three references are non-null whenever an instance
 * exists.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;
import com.zyyoona7.wheel.WheelView;

public final class DeviceDialogMogos2SelectOperatorP2AutoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives, so the included root in the
   * page container must match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnSaveNetMode;

  @NonNull
  public final TextView TvTitleSelOperator;

  @NonNull
  public final WheelView WvNetMode;

  private DeviceDialogMogos2SelectOperatorP2AutoBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnSaveNetMode, @NonNull TextView TvTitleSelOperator,
      @NonNull WheelView WvNetMode) {
    this.rootView = rootView;
    this.BtnSaveNetMode = BtnSaveNetMode;
    this.TvTitleSelOperator = TvTitleSelOperator;
    this.WvNetMode = WvNetMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2AutoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2AutoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView only after
    // inflation returns, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.device_dialog_mogos2_select_operator_p2_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2AutoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._btn_save_net_mode;
      Button BtnSaveNetMode = ViewBindings.findChildViewById(rootView, id);
      if (BtnSaveNetMode == null) {
        break missingId;
      }

      id = R.id._tv_title_sel_operator;
      TextView TvTitleSelOperator = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleSelOperator == null) {
        break missingId;
      }

      id = R.id._wv_net_mode;
      // The lookup is generic, so a view with this id that is not a WheelView fails with a
      // ClassCastException at this assignment rather than taking the null path.
      WheelView WvNetMode = ViewBindings.findChildViewById(rootView, id);
      if (WvNetMode == null) {
        break missingId;
      }

      return new DeviceDialogMogos2SelectOperatorP2AutoBinding((LinearLayout) rootView,
          BtnSaveNetMode, TvTitleSelOperator, WvNetMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
