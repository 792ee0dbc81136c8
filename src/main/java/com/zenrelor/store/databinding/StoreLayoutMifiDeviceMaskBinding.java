/*
 * Gives typed access to four text views of the store_layout_mifi_device_mask layout, whose root is
 * a ConstraintLayout. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each child by id and either returns a complete instance or throws an exception that names the
 * first absent view.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreLayoutMifiDeviceMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names lack the leading underscore of their ids, since bind looks them up as
   * R.id._tv_bind_now and so on, so a renamed id has to be changed in bind as well.
   */
  @NonNull
  public final TextView TvBindNow;

  @NonNull
  public final TextView TvBuyAtStore;

  @NonNull
  public final TextView TvNoMifiYet;

  @NonNull
  public final TextView TvTip1;

  private StoreLayoutMifiDeviceMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvBindNow, @NonNull TextView TvBuyAtStore, @NonNull TextView TvNoMifiYet,
      @NonNull TextView TvTip1) {
    this.rootView = rootView;
    this.TvBindNow = TvBindNow;
    this.TvBuyAtStore = TvBuyAtStore;
    this.TvNoMifiYet = TvNoMifiYet;
    this.TvTip1 = TvTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutMifiDeviceMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutMifiDeviceMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root takes its layout params from parent;
    // if attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.store_layout_mifi_device_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutMifiDeviceMaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order, and id always holds the last one tried, so a break leaves
    // it pointing at the missing view.
    missingId: {
      id = R.id._tv_bind_now;
      TextView TvBindNow = ViewBindings.findChildViewById(rootView, id);
      if (TvBindNow == null) {
        break missingId;
      }

      id = R.id._tv_buy_at_store;
      TextView TvBuyAtStore = ViewBindings.findChildViewById(rootView, id);
      if (TvBuyAtStore == null) {
        break missingId;
      }

      id = R.id._tv_no_mifi_yet;
      TextView TvNoMifiYet = ViewBindings.findChildViewById(rootView, id);
      if (TvNoMifiYet == null) {
        break missingId;
      }

      id = R.id._tv_tip1;
      TextView TvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (TvTip1 == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StoreLayoutMifiDeviceMaskBinding((ConstraintLayout) rootView, TvBindNow,
          TvBuyAtStore, TvNoMifiYet, TvTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
