/*
 * Binds the select-operator dialog layout to its bar view and two nested page bindings, LayoutP1
 * and LayoutP2. Inflating always ends in bind, which finds each included page's root by id and
 * hands it to that page's own bind. The whole tree of typed references is therefore built in one
 * pass or not at all.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceDialogMogos2SelectOperatorBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, and a root of a different type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View Bar;

  @NonNull
  public final DeviceDialogMogos2SelectOperatorP1Binding LayoutP1;

  @NonNull
  public final DeviceDialogMogos2SelectOperatorP2Binding LayoutP2;

  private DeviceDialogMogos2SelectOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull View Bar, @NonNull DeviceDialogMogos2SelectOperatorP1Binding LayoutP1,
      @NonNull DeviceDialogMogos2SelectOperatorP2Binding LayoutP2) {
    this.rootView = rootView;
    this.Bar = Bar;
    this.LayoutP1 = LayoutP1;
    this.LayoutP2 = LayoutP2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_dialog_mogos2_select_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._bar;
      View Bar = ViewBindings.findChildViewById(rootView, id);
      if (Bar == null) {
        break missingId;
      }

      id = R.id._layout_p1;
      View _layout_p1 = ViewBindings.findChildViewById(rootView, id);
      if (_layout_p1 == null) {
        break missingId;
      }
      // The page binding is built before the next lookup, so a missing view inside page one
      // surfaces as that page's own NullPointerException, even when _layout_p2 is also absent.
      DeviceDialogMogos2SelectOperatorP1Binding LayoutP1 = DeviceDialogMogos2SelectOperatorP1Binding.bind(_layout_p1);

      id = R.id._layout_p2;
      View _layout_p2 = ViewBindings.findChildViewById(rootView, id);
      if (_layout_p2 == null) {
        break missingId;
      }
      // This nested bind in turn binds the auto and manual sub-pages, so any view missing anywhere
      // below page two also aborts here.
      DeviceDialogMogos2SelectOperatorP2Binding LayoutP2 = DeviceDialogMogos2SelectOperatorP2Binding.bind(_layout_p2);

      return new DeviceDialogMogos2SelectOperatorBinding((LinearLayout) rootView, Bar, LayoutP1,
          LayoutP2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
