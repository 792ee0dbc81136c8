/*
 * Binds the store_new_item_igo_pkg_main layout. bind finds seven children by id: two CardView
 * instances, an ImageView and four TextView instances. It passes them with the FrameLayout root to
 * the private constructor. inflate only builds the tree and delegates to bind, so both paths share
 * the same checks. A missing child stops binding with a NullPointerException naming its id.
 */
package com.zenrelor.store.databinding;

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

import com.zenrelor.store.R;

public final class StoreNewItemIgoPkgMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named like its type. In this class a bare CardView in an expression resolves to this field, so
   * static members of the class must be reached through the qualified name.
   */
  @NonNull
  public final CardView CardView;

  /**
   * A second CardView, found through _cardview2. A view carries one id, so it is never the same
   * view as the one found through _card_view.
   */
  @NonNull
  public final CardView Cardview2;

  @NonNull
  public final ImageView IvPkgCover;

  @NonNull
  public final TextView TvPkgDesc;

  @NonNull
  public final TextView TvPkgName;

  @NonNull
  public final TextView TvPrice;

  @NonNull
  public final TextView TvUnderlinePrice;

  private StoreNewItemIgoPkgMainBinding(@NonNull FrameLayout rootView,
      @NonNull CardView CardView, @NonNull CardView Cardview2, @NonNull ImageView IvPkgCover,
      @NonNull TextView TvPkgDesc, @NonNull TextView TvPkgName, @NonNull TextView TvPrice,
      @NonNull TextView TvUnderlinePrice) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.Cardview2 = Cardview2;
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
  public static StoreNewItemIgoPkgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewItemIgoPkgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root. With attachToParent true,
    // addView attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.store_new_item_igo_pkg_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreNewItemIgoPkgMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Checks run from _card_view to _tv_underline_price, and the block is left at the first miss.
    // So with both _cardview2 and _tv_price absent, only _cardview2 is reported.
    missingId: {
      id = R.id._card_view;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id._cardview2;
      CardView Cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (Cardview2 == null) {
        break missingId;
      }

      id = R.id._iv_pkg_cover;
      ImageView IvPkgCover = ViewBindings.findChildViewById(rootView, id);
      if (IvPkgCover == null) {
        break missingId;
      }

      id = R.id._tv_pkg_desc;
      TextView TvPkgDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvPkgDesc == null) {
        break missingId;
      }

      id = R.id._tv_pkg_name;
      TextView TvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (TvPkgName == null) {
        break missingId;
      }

      id = R.id._tv_price;
      TextView TvPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvPrice == null) {
        break missingId;
      }

      id = R.id._tv_underline_price;
      TextView TvUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (TvUnderlinePrice == null) {
        break missingId;
      }

      // All seven children were found; the cast requires a FrameLayout root.
      return new StoreNewItemIgoPkgMainBinding((FrameLayout) rootView, CardView, Cardview2,
          IvPkgCover, TvPkgDesc, TvPkgName, TvPrice, TvUnderlinePrice);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
