/*
 * Binds device_item_card_face, a CardView holding a CheckBox and an ImageView, to typed fields.
 * inflate feeds the new root to bind, which verifies both children and is the only code that
 * builds instances through the private constructor.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemCardFaceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind assigns the lookup result to CheckBox, so a view of another class at cb_select throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivCardFace;

  private DeviceItemCardFaceBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivCardFace) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivCardFace = ivCardFace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemCardFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the XML are not applied; a container the root is added
    // to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemCardFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the layout root comes back; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.device_item_card_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemCardFaceBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // cb_select is checked before iv_card_face, so when both are absent only cb_select is named.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_card_face;
      ImageView ivCardFace = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFace == null) {
        break missingId;
      }

      return new DeviceItemCardFaceBinding((CardView) rootView, cbSelect, ivCardFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:id/name string from getResourceName, for example ending
    // in :id/iv_card_face.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
