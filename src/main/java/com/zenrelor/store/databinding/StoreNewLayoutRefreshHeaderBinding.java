/*
 * Builds a typed handle to the refresh-header layout. inflate creates the view tree, and bind
 * finds the one required child, a FrameLayout, and fails at once if it is absent. The root must be
 * a LinearLayout, and the child must lie below it.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewLayoutRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout HeaderContainer;

  private StoreNewLayoutRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout HeaderContainer) {
    this.rootView = rootView;
    this.HeaderContainer = HeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewLayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewLayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; the inflation
    // itself uses parent only for layout params.
    View root = inflater.inflate(R.layout.store_new_layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewLayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return to the error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id._header_container;
      // findChildViewById searches beneath the root, not the root itself, and returns null when
      // nothing matches.
      FrameLayout HeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (HeaderContainer == null) {
        break missingId;
      }

      return new StoreNewLayoutRefreshHeaderBinding((LinearLayout) rootView, HeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
