/*
 * Binds the second operator page, a container whose layout includes both the automatic and the
 * manual sub-pages. bind resolves each include by id and delegates to that sub-page's bind, so one
 * call yields ready bindings for both variants. Both includes must exist in the layout for binding
 * to succeed.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceDialogMogos2SelectOperatorP2Binding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout; the sub-pages are its descendants, found by id rather than
   * by position.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DeviceDialogMogos2SelectOperatorP2AutoBinding LayoutP2Auto;

  @NonNull
  public final DeviceDialogMogos2SelectOperatorP2ManualBinding LayoutP2Manual;

  private DeviceDialogMogos2SelectOperatorP2Binding(@NonNull FrameLayout rootView,
      @NonNull DeviceDialogMogos2SelectOperatorP2AutoBinding LayoutP2Auto,
      @NonNull DeviceDialogMogos2SelectOperatorP2ManualBinding LayoutP2Manual) {
    this.rootView = rootView;
    this.LayoutP2Auto = LayoutP2Auto;
    this.LayoutP2Manual = LayoutP2Manual;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root, so callers that need it in a hierarchy must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_dialog_mogos2_select_operator_p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogMogos2SelectOperatorP2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._layout_p2_auto;
      View _layout_p2_auto = ViewBindings.findChildViewById(rootView, id);
      if (_layout_p2_auto == null) {
        break missingId;
      }
      // The auto sub-page is bound before the manual one is looked up, so an error inside it is
      // thrown first, from that sub-page's own bind.
      DeviceDialogMogos2SelectOperatorP2AutoBinding LayoutP2Auto = DeviceDialogMogos2SelectOperatorP2AutoBinding.bind(_layout_p2_auto);

      id = R.id._layout_p2_manual;
      View _layout_p2_manual = ViewBindings.findChildViewById(rootView, id);
      if (_layout_p2_manual == null) {
        break missingId;
      }
      // Binding this sub-page checks seven views of its own, and a missing one throws from there
      // naming its own id, not _layout_p2_manual.
      DeviceDialogMogos2SelectOperatorP2ManualBinding LayoutP2Manual = DeviceDialogMogos2SelectOperatorP2ManualBinding.bind(_layout_p2_manual);

      return new DeviceDialogMogos2SelectOperatorP2Binding((FrameLayout) rootView, LayoutP2Auto,
          LayoutP2Manual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
