/*
 * Binds the views of the store_new_dialog_igo_detail_confirm layout into one object that holds a
 * typed, final field for each required view. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each id under that root in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find. The fields are set
 * once by the private constructor, so every instance comes from bind and has no null field.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewDialogIgoDetailConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnConfirm;

  @NonNull
  public final Button BtnMinus;

  @NonNull
  public final Button BtnPlus;

  @NonNull
  public final ConstraintLayout ClyContainer;

  @NonNull
  public final ImageView IvSkuImage;

  /**
   * The view found under _ll_content is cast to ConstraintLayout when bind assigns it, so a
   * different view type at that id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout LlContent;

  @NonNull
  public final LinearLayout LlyContent;

  @NonNull
  public final LinearLayout LlyQuantity;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RecyclerView RcvProperties;

  @NonNull
  public final TextView TvQuantityVal;

  @NonNull
  public final TextView TvSelProperty;

  @NonNull
  public final TextView TvSellPrice;

  @NonNull
  public final View VTopBar;

  /**
   * Private, so it runs only from bind after every lookup has succeeded. It stores the references
   * without further checks.
   */
  private StoreNewDialogIgoDetailConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button BtnConfirm, @NonNull Button BtnMinus, @NonNull Button BtnPlus,
      @NonNull ConstraintLayout ClyContainer, @NonNull ImageView IvSkuImage,
      @NonNull ConstraintLayout LlContent, @NonNull LinearLayout LlyContent,
      @NonNull LinearLayout LlyQuantity, @NonNull NestedScrollView NsvContent,
      @NonNull RecyclerView RcvProperties, @NonNull TextView TvQuantityVal,
      @NonNull TextView TvSelProperty, @NonNull TextView TvSellPrice, @NonNull View VTopBar) {
    this.rootView = rootView;
    this.BtnConfirm = BtnConfirm;
    this.BtnMinus = BtnMinus;
    this.BtnPlus = BtnPlus;
    this.ClyContainer = ClyContainer;
    this.IvSkuImage = IvSkuImage;
    this.LlContent = LlContent;
    this.LlyContent = LlyContent;
    this.LlyQuantity = LlyQuantity;
    this.NsvContent = NsvContent;
    this.RcvProperties = RcvProperties;
    this.TvQuantityVal = TvQuantityVal;
    this.TvSelProperty = TvSelProperty;
    this.TvSellPrice = TvSellPrice;
    this.VTopBar = VTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreNewDialogIgoDetailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreNewDialogIgoDetailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_new_dialog_igo_detail_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw here if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that was already inflated. It throws when a required id is
   * absent, so it never returns null or a partial binding.
   */
  @NonNull
  public static StoreNewDialogIgoDetailConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block past the return, with id still holding the
    // failed lookup, and control falls through to the throw. For example, if _btn_confirm is found
    // but _btn_minus is not, id holds R.id._btn_minus and the message names that resource. Ids
    // after it are never checked.
    missingId: {
      id = R.id._btn_confirm;
      Button BtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirm == null) {
        break missingId;
      }

      id = R.id._btn_minus;
      Button BtnMinus = ViewBindings.findChildViewById(rootView, id);
      if (BtnMinus == null) {
        break missingId;
      }

      id = R.id._btn_plus;
      Button BtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (BtnPlus == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException even when every id is present.
      ConstraintLayout ClyContainer = (ConstraintLayout) rootView;

      id = R.id._iv_sku_image;
      ImageView IvSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (IvSkuImage == null) {
        break missingId;
      }

      id = R.id._ll_content;
      ConstraintLayout LlContent = ViewBindings.findChildViewById(rootView, id);
      if (LlContent == null) {
        break missingId;
      }

      id = R.id._lly_content;
      LinearLayout LlyContent = ViewBindings.findChildViewById(rootView, id);
      if (LlyContent == null) {
        break missingId;
      }

      id = R.id._lly_quantity;
      LinearLayout LlyQuantity = ViewBindings.findChildViewById(rootView, id);
      if (LlyQuantity == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rcv_properties;
      RecyclerView RcvProperties = ViewBindings.findChildViewById(rootView, id);
      if (RcvProperties == null) {
        break missingId;
      }

      id = R.id._tv_quantity_val;
      TextView TvQuantityVal = ViewBindings.findChildViewById(rootView, id);
      if (TvQuantityVal == null) {
        break missingId;
      }

      id = R.id._tv_sel_property;
      TextView TvSelProperty = ViewBindings.findChildViewById(rootView, id);
      if (TvSelProperty == null) {
        break missingId;
      }

      id = R.id._tv_sell_price;
      TextView TvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvSellPrice == null) {
        break missingId;
      }

      id = R.id._v_top_bar;
      View VTopBar = ViewBindings.findChildViewById(rootView, id);
      if (VTopBar == null) {
        break missingId;
      }

      return new StoreNewDialogIgoDetailConfirmBinding((ConstraintLayout) rootView, BtnConfirm,
          BtnMinus, BtnPlus, ClyContainer, IvSkuImage, LlContent, LlyContent, LlyQuantity,
          NsvContent, RcvProperties, TvQuantityVal, TvSelProperty, TvSellPrice, VTopBar);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
