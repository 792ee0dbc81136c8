/*
 * Binds the store_new_item_igo_loading layout. inflate builds the tree, and bind resolves six
 * children by id: a CardView, an ImageView and four SuperTextView instances. It then constructs
 * the binding with them and the FrameLayout root. The object exists only when every child was
 * found, so all fields are non-null; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreNewItemIgoLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named the same as its type. Where a bare CardView could mean either, Java reads it as this
   * variable, so static members of the CardView class need the qualified name here.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final ImageView IvPkgCover;

  @NonNull
  public final SuperTextView TvPkgDesc;

  @NonNull
  public final SuperTextView TvPkgName;

  @NonNull
  public final SuperTextView TvPrice;

  @NonNull
  public final SuperTextView TvUnderlinePrice;

  private StoreNewItemIgoLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CardView CardView, @NonNull ImageView IvPkgCover,
      @NonNull SuperTextView TvPkgDesc, @NonNull SuperTextView TvPkgName,
      @NonNull SuperTextView TvPrice, @NonNull SuperTextView TvUnderlinePrice) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.IvPkgCover = IvPkgCover;
    this.TvPkgDesc = TvPkgDesc;
    this.TvPkgName = TvPkgName;
    this.TvPrice = TvPrice;
    this.TvUnderlinePrice = TvUnderlinePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewItemIgoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemIgoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the layout root comes back. attachToParent then
    // adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.store_new_item_igo_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemIgoLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id._card_view;
      // This local variable also shares its name with the type. _card_view is checked first, so it
      // is the one reported whenever it is absent.
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id._iv_pkg_cover;
      ImageView IvPkgCover = ViewBindings.findChildViewById(rootView, id);
      if (IvPkgCover == null) {
        break missingId;
      }

      id = R.id._tv_pkg_desc;
      SuperTextView TvPkgDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvPkgDesc == null) {
        break missingId;
      }

      id = R.id._tv_pkg_name;
      SuperTextView TvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (TvPkgName == null) {
        break missingId;
      }

      id = R.id._tv_price;
      SuperTextView TvPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvPrice == null) {
        break missingId;
      }

      id = R.id._tv_underline_price;
      SuperTextView TvUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (TvUnderlinePrice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new StoreNewItemIgoLoadingBinding((FrameLayout) rootView, CardView, IvPkgCover,
          TvPkgDesc, TvPkgName, TvPrice, TvUnderlinePrice);
    }
    // id holds the failed lookup. For example, it is _tv_price when the four lookups before it
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
