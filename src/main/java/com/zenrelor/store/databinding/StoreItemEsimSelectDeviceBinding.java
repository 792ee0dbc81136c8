/*
 * Exposes the icon, title, description and button image of a store_item_esim_select_device row
 * through final fields of a binding object rooted at a ConstraintLayout. Creation always passes
 * through bind, whether from a fresh inflation or an existing view. bind either returns a binding
 * whose four children are all present or throws, naming the first one it could not find. Fields
 * are fixed at construction, so a binding stays tied to one view tree.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * @see androidx.constraintlayout.widget.ConstraintLayout Base class: androidx.constraintlayout.widget.ConstraintLayout
 */
public final class StoreItemEsimSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so only ImageView and View API is reachable through this field.
   */
  @NonNull
  public final ImageView storeEsimSelectDeviceItemButton;

  @NonNull
  public final TextView storeEsimSelectDeviceItemDesc;

  @NonNull
  public final ImageView storeEsimSelectDeviceItemIcon;

  @NonNull
  public final TextView storeEsimSelectDeviceItemTitle;

  private StoreItemEsimSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView storeEsimSelectDeviceItemButton,
      @NonNull TextView storeEsimSelectDeviceItemDesc,
      @NonNull ImageView storeEsimSelectDeviceItemIcon,
      @NonNull TextView storeEsimSelectDeviceItemTitle) {
    this.rootView = rootView;
    this.storeEsimSelectDeviceItemButton = storeEsimSelectDeviceItemButton;
    this.storeEsimSelectDeviceItemDesc = storeEsimSelectDeviceItemDesc;
    this.storeEsimSelectDeviceItemIcon = storeEsimSelectDeviceItemIcon;
    this.storeEsimSelectDeviceItemTitle = storeEsimSelectDeviceItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemEsimSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemEsimSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only contributes layout params, and the addView
    // below does the attaching when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.store_item_esim_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemEsimSelectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // Four lookups run in order: button, desc, icon, title. If the button exists but desc is
    // absent, the block breaks at desc and the exception names store_esim_select_device_item_desc,
    // without icon or title ever being checked.
    missingId: {
      id = R.id.store_esim_select_device_item_button;
      ImageView storeEsimSelectDeviceItemButton = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectDeviceItemButton == null) {
        break missingId;
      }

      id = R.id.store_esim_select_device_item_desc;
      TextView storeEsimSelectDeviceItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectDeviceItemDesc == null) {
        break missingId;
      }

      id = R.id.store_esim_select_device_item_icon;
      ImageView storeEsimSelectDeviceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectDeviceItemIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_select_device_item_title;
      TextView storeEsimSelectDeviceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimSelectDeviceItemTitle == null) {
        break missingId;
      }

      return new StoreItemEsimSelectDeviceBinding((ConstraintLayout) rootView,
          storeEsimSelectDeviceItemButton, storeEsimSelectDeviceItemDesc,
          storeEsimSelectDeviceItemIcon, storeEsimSelectDeviceItemTitle);
    }
    // Only the break path reaches here, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
