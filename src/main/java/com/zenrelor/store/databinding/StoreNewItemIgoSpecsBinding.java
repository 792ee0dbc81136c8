/*
 * Binds the store_new_item_igo_specs layout: bind finds three children by id, a plain View and two
 * text views, and wraps them with the FrameLayout root. A missing child makes bind throw a
 * NullPointerException naming its id, so a returned binding has every field set.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewItemIgoSpecsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View Divider;

  @NonNull
  public final TextView TvSpec;

  @NonNull
  public final TextView TvSpecValue;

  private StoreNewItemIgoSpecsBinding(@NonNull FrameLayout rootView, @NonNull View Divider,
      @NonNull TextView TvSpec, @NonNull TextView TvSpecValue) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.TvSpec = TvSpec;
    this.TvSpecValue = TvSpecValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewItemIgoSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemIgoSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. Attachment, when asked for, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.store_new_item_igo_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemIgoSpecsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Lookup order _divider, _tv_spec, _tv_spec_value decides which id is reported. For example,
    // with only _tv_spec_value present, the message names _divider.
    missingId: {
      id = R.id._divider;
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id._tv_spec;
      TextView TvSpec = ViewBindings.findChildViewById(rootView, id);
      if (TvSpec == null) {
        break missingId;
      }

      id = R.id._tv_spec_value;
      TextView TvSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (TvSpecValue == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise it throws ClassCastException.
      return new StoreNewItemIgoSpecsBinding((FrameLayout) rootView, Divider, TvSpec, TvSpecValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
