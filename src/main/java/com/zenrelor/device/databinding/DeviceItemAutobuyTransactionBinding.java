/*
 * Binds the three TextViews of device_item_autobuy_transaction, TvDate, TvName and TvValue, which
 * sit under a ConstraintLayout root. inflate hands the inflated root to bind, the only caller of
 * the private constructor, so an instance exists only once all three children have been found.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceItemAutobuyTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvDate;

  @NonNull
  public final TextView TvName;

  @NonNull
  public final TextView TvValue;

  private DeviceItemAutobuyTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvDate, @NonNull TextView TvName, @NonNull TextView TvValue) {
    this.rootView = rootView;
    this.TvDate = TvDate;
    this.TvName = TvName;
    this.TvValue = TvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemAutobuyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root keeps no layout params from the XML until a container supplies
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemAutobuyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attaching is left to the lines below; a null parent
    // with attachToParent true fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.device_item_autobuy_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemAutobuyTransactionBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // Order is _tv_date, _tv_name, _tv_value; if only _tv_value is absent, the first two lookups
    // pass and the exception names _tv_value.
    missingId: {
      id = R.id._tv_date;
      TextView TvDate = ViewBindings.findChildViewById(rootView, id);
      if (TvDate == null) {
        break missingId;
      }

      id = R.id._tv_name;
      TextView TvName = ViewBindings.findChildViewById(rootView, id);
      if (TvName == null) {
        break missingId;
      }

      id = R.id._tv_value;
      TextView TvValue = ViewBindings.findChildViewById(rootView, id);
      if (TvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DeviceItemAutobuyTransactionBinding((ConstraintLayout) rootView, TvDate, TvName,
          TvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
