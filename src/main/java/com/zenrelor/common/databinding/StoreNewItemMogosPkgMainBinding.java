/*
 * Binds the package item layout, whose FrameLayout root holds a CardView, a loading image, a logo
 * image, a name text and a price text. inflate creates the views from the layout and passes the
 * root to bind, or bind is called directly on an inflated root. bind fetches the five children by
 * ID and fails on the first one missing. flContent is not looked up but taken from the root
 * itself, so it and getRoot return the same FrameLayout.
 */
package com.zenrelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.R;

public final class StoreNewItemMogosPkgMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ImageView IvLoading;

  @NonNull
  public final ImageView IvLogo;

  @NonNull
  public final TextView PkgName;

  @NonNull
  public final TextView TvPkgPrice;

  @NonNull
  public final FrameLayout flContent;

  private StoreNewItemMogosPkgMainBinding(@NonNull FrameLayout rootView,
      @NonNull CardView CardView, @NonNull ImageView IvLoading, @NonNull ImageView IvLogo,
      @NonNull TextView PkgName, @NonNull TextView TvPkgPrice, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.IvLoading = IvLoading;
    this.IvLogo = IvLogo;
    this.PkgName = PkgName;
    this.TvPkgPrice = TvPkgPrice;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewItemMogosPkgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemMogosPkgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the return value for bind;
    // parent is used only for layout params and, when attachToParent is true, must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.store_new_item_mogos_pkg_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemMogosPkgMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing the error names the
      // earliest one in the list.
      id = R.id._card_view;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id._iv_loading;
      ImageView IvLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvLoading == null) {
        break missingId;
      }

      id = R.id._iv_logo;
      ImageView IvLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvLogo == null) {
        break missingId;
      }

      id = R.id._pkg_name;
      TextView PkgName = ViewBindings.findChildViewById(rootView, id);
      if (PkgName == null) {
        break missingId;
      }

      id = R.id._tv_pkg_price;
      TextView TvPkgPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvPkgPrice == null) {
        break missingId;
      }

      // The root view itself is the content container
      FrameLayout flContent = (FrameLayout) rootView;

      // The root must be a FrameLayout; any other root type makes these casts throw
      // ClassCastException instead of the missing-view error.
      return new StoreNewItemMogosPkgMainBinding((FrameLayout) rootView, CardView, IvLoading, IvLogo,
          PkgName, TvPkgPrice, flContent);
    }
    // Reached only after a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
