/*
 * Wraps the store_new_item_data_offers layout: inflate builds it, and bind finds four child views
 * by id, then creates the binding with them and the root. The root ConstraintLayout is exposed
 * twice, privately as rootView for getRoot and publicly as container. Both hold the same object.
 * Any missing child stops binding with a NullPointerException that names its id.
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

public final class StoreNewItemDataOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child, so changes made through it and through getRoot
   * affect the same layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout LlyPkgContainer;

  @NonNull
  public final TextView TvDesc;

  @NonNull
  public final TextView TvPromotion;

  @NonNull
  public final TextView TvTitle;

  /**
   * Takes container last although its field is declared first; arguments must follow this
   * parameter order, not the field order.
   */
  private StoreNewItemDataOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LlyPkgContainer, @NonNull TextView TvDesc,
      @NonNull TextView TvPromotion, @NonNull TextView TvTitle,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.LlyPkgContainer = LlyPkgContainer;
    this.TvDesc = TvDesc;
    this.TvPromotion = TvPromotion;
    this.TvTitle = TvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewItemDataOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemDataOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching, when asked for, is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.store_new_item_data_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemDataOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id._lly_pkg_container;
      LinearLayout LlyPkgContainer = ViewBindings.findChildViewById(rootView, id);
      if (LlyPkgContainer == null) {
        break missingId;
      }

      id = R.id._tv_desc;
      TextView TvDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvDesc == null) {
        break missingId;
      }

      id = R.id._tv_promotion;
      TextView TvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (TvPromotion == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      // Not looked up by id, so it can never be reported missing; the cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new StoreNewItemDataOffersBinding((ConstraintLayout) rootView, LlyPkgContainer, TvDesc,
          TvPromotion, TvTitle, container);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, it holds _tv_promotion when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
