/*
 * Binds the store_new_item_banner_igo layout, a ConstraintLayout root with one required ImageView
 * child. Both inflate overloads funnel into bind, which finds the child among the root's
 * descendants. bind returns the binding when the child is present and throws, with that id's
 * resource name, when it is not.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewItemBannerIgoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvContent;

  private StoreNewItemBannerIgoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvContent) {
    this.rootView = rootView;
    this.IvContent = IvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewItemBannerIgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemBannerIgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take LayoutParams from parent without
    // being added; with a null parent no such LayoutParams are created.
    View root = inflater.inflate(R.layout.store_new_item_banner_igo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemBannerIgoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so any failure here names R.id._iv_content.
      id = R.id._iv_content;
      ImageView IvContent = ViewBindings.findChildViewById(rootView, id);
      if (IvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StoreNewItemBannerIgoBinding((ConstraintLayout) rootView, IvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
