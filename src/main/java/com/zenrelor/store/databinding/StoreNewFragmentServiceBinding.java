/*
 * Binds the store_new_fragment_service layout, whose root is a ConstraintLayout, to five typed
 * child views. Either inflate overload inflates the layout, optionally adds it to a parent, and
 * then calls bind. bind finds each child by id among the root's descendants and returns a binding
 * only when all five are present. Otherwise it throws with the resource name of the first id it
 * could not find.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class StoreNewFragmentServiceBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, so bind casts to that type and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvAutoService;

  @NonNull
  public final LinearLayout LlyTagNextModule;

  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final NestedScrollView Scrollview;

  @NonNull
  public final TextView TvTagNextModule;

  private StoreNewFragmentServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvAutoService, @NonNull LinearLayout LlyTagNextModule,
      @NonNull SmartRefreshLayout RefreshLayout, @NonNull NestedScrollView Scrollview,
      @NonNull TextView TvTagNextModule) {
    this.rootView = rootView;
    this.IvAutoService = IvAutoService;
    this.LlyTagNextModule = LlyTagNextModule;
    this.RefreshLayout = RefreshLayout;
    this.Scrollview = Scrollview;
    this.TvTagNextModule = TvTagNextModule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewFragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the result is always the layout's own root; a
    // non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.store_new_fragment_service, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewFragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order, and the first null stops the rest. For example, if
    // only the scroll view is missing, the first three succeed and the message names
    // R.id._scrollview.
    missingId: {
      id = R.id._iv_auto_service;
      ImageView IvAutoService = ViewBindings.findChildViewById(rootView, id);
      if (IvAutoService == null) {
        break missingId;
      }

      id = R.id._lly_tag_next_module;
      LinearLayout LlyTagNextModule = ViewBindings.findChildViewById(rootView, id);
      if (LlyTagNextModule == null) {
        break missingId;
      }

      id = R.id._refresh_layout;
      SmartRefreshLayout RefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (RefreshLayout == null) {
        break missingId;
      }

      id = R.id._scrollview;
      NestedScrollView Scrollview = ViewBindings.findChildViewById(rootView, id);
      if (Scrollview == null) {
        break missingId;
      }

      id = R.id._tv_tag_next_module;
      TextView TvTagNextModule = ViewBindings.findChildViewById(rootView, id);
      if (TvTagNextModule == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a ConstraintLayout.
      return new StoreNewFragmentServiceBinding((ConstraintLayout) rootView, IvAutoService,
          LlyTagNextModule, RefreshLayout, Scrollview, TvTagNextModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
