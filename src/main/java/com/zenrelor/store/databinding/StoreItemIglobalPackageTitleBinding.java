/*
 * Binds store_item_iglobal_package_title, whose root is itself the title TextView, so the binding
 * has no children to look up. bind only checks for null and casts, and both inflate overloads go
 * through it.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrelor.store.R;

/**
 * @see android.widget.TextView Base class: android.widget.TextView
 */
public final class StoreItemIglobalPackageTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, not a separate child.
   */
  @NonNull
  public final TextView TvTitle;

  private StoreItemIglobalPackageTitleBinding(@NonNull TextView rootView, @NonNull TextView TvTitle) {
    this.rootView = rootView;
    this.TvTitle = TvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemIglobalPackageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemIglobalPackageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_iglobal_package_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemIglobalPackageTitleBinding bind(@NonNull View rootView) {
    // Explicit null guard: a cast passes null through, so without it the binding would hold a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields; a root that is not a TextView throws ClassCastException.
    TextView rootView_ = (TextView) rootView;
    return new StoreItemIglobalPackageTitleBinding(rootView_, rootView_);
  }
}
