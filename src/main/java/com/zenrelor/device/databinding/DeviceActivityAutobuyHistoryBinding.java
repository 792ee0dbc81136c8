/*
 * Binds the history screen's layout to typed fields: a LinearLayout root holding one RecyclerView.
 * inflate builds the view tree and passes its root to bind, which finds the RecyclerView once.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceActivityAutobuyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RcvHistory;

  private DeviceActivityAutobuyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RcvHistory) {
    this.rootView = rootView;
    this.RcvHistory = RcvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityAutobuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAutobuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater would otherwise return the parent
    // instead of the new root. The root is added by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_activity_autobuy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAutobuyHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // If this lookup returns null, the break skips the constructor, and this id is the one named
      // in the exception.
      id = R.id._rcv_history;
      RecyclerView RcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (RcvHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException instead of the
      // missing-view error.
      return new DeviceActivityAutobuyHistoryBinding((LinearLayout) rootView, RcvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
