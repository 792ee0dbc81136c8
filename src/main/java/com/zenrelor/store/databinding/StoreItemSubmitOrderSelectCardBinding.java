/*
 * Holds typed references to a card item layout: a LinearLayout root containing a CardView, its
 * ConstraintLayout content, a logo ImageView, a select ImageView and four TextViews. inflate
 * builds the layout and hands it to bind. bind resolves every child by id once, so callers reach
 * the children through fields instead of repeated lookups. All eight children are required, and
 * the first one not found stops binding with an exception that names its resource.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreItemSubmitOrderSelectCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView CardViewLayout;

  @NonNull
  public final ConstraintLayout ClyCardContent;

  @NonNull
  public final ImageView IvLogo;

  @NonNull
  public final TextView TvCardType;

  @NonNull
  public final TextView TvDesc;

  @NonNull
  public final TextView TvRemark;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final ImageView ivSelectItem;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private StoreItemSubmitOrderSelectCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CardViewLayout, @NonNull ConstraintLayout ClyCardContent,
      @NonNull ImageView IvLogo, @NonNull TextView TvCardType, @NonNull TextView TvDesc,
      @NonNull TextView TvRemark, @NonNull TextView TvTitle, @NonNull ImageView ivSelectItem) {
    this.rootView = rootView;
    this.CardViewLayout = CardViewLayout;
    this.ClyCardContent = ClyCardContent;
    this.IvLogo = IvLogo;
    this.TvCardType = TvCardType;
    this.TvDesc = TvDesc;
    this.TvRemark = TvRemark;
    this.TvTitle = TvTitle;
    this.ivSelectItem = ivSelectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemSubmitOrderSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemSubmitOrderSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params of the
    // parent's type while still returning the inflated view itself.
    View root = inflater.inflate(R.layout.store_item_submit_order_select_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemSubmitOrderSelectCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the earliest is
      // reported; for example, with both _iv_logo and _tv_title missing, the message names
      // _iv_logo.
      id = R.id._card_view_layout;
      // findChildViewById searches below the root rather than the root itself. It returns null
      // instead of throwing, and the null check turns that into a break with this id still in
      // "id".
      CardView CardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardViewLayout == null) {
        break missingId;
      }

      id = R.id._cly_card_content;
      ConstraintLayout ClyCardContent = ViewBindings.findChildViewById(rootView, id);
      if (ClyCardContent == null) {
        break missingId;
      }

      id = R.id._iv_logo;
      ImageView IvLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvLogo == null) {
        break missingId;
      }

      id = R.id._tv_card_type;
      TextView TvCardType = ViewBindings.findChildViewById(rootView, id);
      if (TvCardType == null) {
        break missingId;
      }

      id = R.id._tv_desc;
      TextView TvDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvDesc == null) {
        break missingId;
      }

      id = R.id._tv_remark;
      TextView TvRemark = ViewBindings.findChildViewById(rootView, id);
      if (TvRemark == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.iv_select_item;
      ImageView ivSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectItem == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new StoreItemSubmitOrderSelectCardBinding((LinearLayout) rootView, CardViewLayout,
          ClyCardContent, IvLogo, TvCardType, TvDesc, TvRemark, TvTitle, ivSelectItem);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows the id as named in the layout rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
