/*
 * Binds a ConstraintLayout root to a single required FrameLayout child. inflate reads the layout
 * and forwards the root to bind, which looks up that child and builds the holder or throws naming
 * it.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceFragmentInstallTipBinding implements ViewBinding {
  /**
   * This is the view passed to bind; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout storeEsimInstallClose;

  private DeviceFragmentInstallTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout storeEsimInstallClose) {
    this.rootView = rootView;
    this.storeEsimInstallClose = storeEsimInstallClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentInstallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentInstallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off, so this returns the new root for bind to search. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.device_fragment_install_tip, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentInstallTipBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still set to store_esim_install_close, which the
    // message below then names.
    missingId: {
      id = R.id.store_esim_install_close;
      FrameLayout storeEsimInstallClose = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimInstallClose == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeviceFragmentInstallTipBinding((ConstraintLayout) rootView, storeEsimInstallClose
          );
    }
    // The id is mapped to its "package:type/entry" name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
