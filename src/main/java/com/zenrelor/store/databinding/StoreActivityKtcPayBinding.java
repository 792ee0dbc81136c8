/*
 * Binds the store_activity_ktc_pay layout, whose RelativeLayout root holds a FrameLayout and an
 * included toolbar. inflate creates the tree detached and adds it to the parent only on request.
 * bind looks up both ids and throws NullPointerException naming the first one it does not find.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreActivityKtcPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FlContent;

  /**
   * Typed only as View, so the children of the included layout are not bound here.
   */
  @NonNull
  public final View includeToolbar;

  private StoreActivityKtcPayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout FlContent, @NonNull View includeToolbar) {
    this.rootView = rootView;
    this.FlContent = FlContent;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityKtcPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityKtcPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens through addView, so the root rather
    // than parent reaches bind.
    View root = inflater.inflate(R.layout.store_activity_ktc_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityKtcPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id._fl_content;
      FrameLayout FlContent = ViewBindings.findChildViewById(rootView, id);
      if (FlContent == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so missing ids are reported before a
      // wrong root type.
      return new StoreActivityKtcPayBinding((RelativeLayout) rootView, FlContent, includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
