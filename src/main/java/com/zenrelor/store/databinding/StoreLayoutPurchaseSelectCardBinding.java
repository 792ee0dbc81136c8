/*
 * Binds store_layout_purchase_select_card, a RelativeLayout that holds a title SuperTextView and a
 * RecyclerView. inflate creates the tree and passes it to bind, which checks both children by id
 * and throws naming whichever is absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreLayoutPurchaseSelectCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout RlSelectCard;

  @NonNull
  public final SuperTextView TvTitleSelectCard;

  @NonNull
  public final RecyclerView rvMogos;

  private StoreLayoutPurchaseSelectCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RlSelectCard, @NonNull SuperTextView TvTitleSelectCard,
      @NonNull RecyclerView rvMogos) {
    this.rootView = rootView;
    this.RlSelectCard = RlSelectCard;
    this.TvTitleSelectCard = TvTitleSelectCard;
    this.rvMogos = rvMogos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutPurchaseSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutPurchaseSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params, and the adding happens afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.store_layout_purchase_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutPurchaseSelectCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child is
      // searched, so the missing-id message never covers the root.
      RelativeLayout RlSelectCard = (RelativeLayout) rootView;

      // id is recorded before each lookup, so if only rv_mogos is absent, the break leaves id at
      // R.id.rv_mogos and the title already found is discarded.
      id = R.id._tv_title_select_card;
      SuperTextView TvTitleSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleSelectCard == null) {
        break missingId;
      }

      id = R.id.rv_mogos;
      RecyclerView rvMogos = ViewBindings.findChildViewById(rootView, id);
      if (rvMogos == null) {
        break missingId;
      }

      return new StoreLayoutPurchaseSelectCardBinding((RelativeLayout) rootView, RlSelectCard,
          TvTitleSelectCard, rvMogos);
    }
    // Reached only after a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
