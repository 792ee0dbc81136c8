/*
 * Binds the store_new_fragment_ivoice layout: a ConstraintLayout root holding a refresh layout, a
 * tag row and its text view, all reachable through public fields. Both inflate overloads funnel
 * into bind. bind resolves the three children in a fixed order and builds the instance only when
 * all are present. Otherwise it throws a NullPointerException carrying the missing view's resource
 * name.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class StoreNewFragmentIvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LlyTagNextModule;

  @NonNull
  public final SmartRefreshLayout RefreshLayout;

  @NonNull
  public final TextView TvTagNextModule;

  /**
   * Not looked up by id: bind sets it to the root, so it is always the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  private StoreNewFragmentIvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LlyTagNextModule, @NonNull SmartRefreshLayout RefreshLayout,
      @NonNull TextView TvTagNextModule, @NonNull ConstraintLayout pageContainer) {
    this.rootView = rootView;
    this.LlyTagNextModule = LlyTagNextModule;
    this.RefreshLayout = RefreshLayout;
    this.TvTagNextModule = TvTagNextModule;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewFragmentIvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewFragmentIvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The root is attached below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.store_new_fragment_ivoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewFragmentIvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order _lly_tag_next_module, _refresh_layout, _tv_tag_next_module. Because
    // id is set before each search, the first one missing is the one reported.
    missingId: {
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

      id = R.id._tv_tag_next_module;
      TextView TvTagNextModule = ViewBindings.findChildViewById(rootView, id);
      if (TvTagNextModule == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // lookups have already passed.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      return new StoreNewFragmentIvoiceBinding((ConstraintLayout) rootView, LlyTagNextModule,
          RefreshLayout, TvTagNextModule, pageContainer);
    }
    // The id left by the failing lookup becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
