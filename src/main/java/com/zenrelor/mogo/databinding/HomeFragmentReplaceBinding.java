/*
 * Gives typed access to the home_fragment_replace layout, whose ConstraintLayout root doubles as
 * the container field. bind casts the root first and then looks up one child, the loading view. It
 * throws a NullPointerException naming that id if the view is absent, and otherwise builds the
 * holder.
 */
package com.zenrelor.mogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.mogo.R;

public final class HomeFragmentReplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, because the root is used as the container and is never
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout homeFragmentReplaceContainer;

  @NonNull
  public final CommonLoadingView homeFragmentReplaceLoading;

  private HomeFragmentReplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeFragmentReplaceContainer,
      @NonNull CommonLoadingView homeFragmentReplaceLoading) {
    this.rootView = rootView;
    this.homeFragmentReplaceContainer = homeFragmentReplaceContainer;
    this.homeFragmentReplaceLoading = homeFragmentReplaceLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated ConstraintLayout is what gets bound. It is attached
    // to parent below only on request.
    View root = inflater.inflate(R.layout.home_fragment_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentReplaceBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the loading view is checked.
    ConstraintLayout homeFragmentReplaceContainer = (ConstraintLayout) rootView;

    int id;
    // The block holds a single lookup, and a null result skips to the throw below.
    missingId: {
      id = R.id.home_fragment_replace_loading;
      CommonLoadingView homeFragmentReplaceLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentReplaceLoading == null) {
        break missingId;
      }

      return new HomeFragmentReplaceBinding((ConstraintLayout) rootView,
          homeFragmentReplaceContainer, homeFragmentReplaceLoading);
    }
    // getResourceName turns the id into its package:id/entry name, so the message names
    // home_fragment_replace_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
