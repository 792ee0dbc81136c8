/*
 * Binds the store_fragment_esim_mask layout: a ConstraintLayout root holding a close ImageView, a
 * confirm SuperTextView, an AutoClearContentEditText input and two TextViews. The inflate
 * overloads funnel into bind, which finds the five children in a fixed order and only then builds
 * the binding, so every public field stays non-null for the binding's lifetime. If a child is
 * missing, bind throws with the resource name of the first one not found.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.input.AutoClearContentEditText;
import com.zenrelor.store.R;

public final class StoreFragmentEsimMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView storeEsimMaskClose;

  @NonNull
  public final SuperTextView storeEsimMaskConfirm;

  /**
   * The view with this id must be an AutoClearContentEditText or a subclass; otherwise bind fails
   * on the assignment with a ClassCastException.
   */
  @NonNull
  public final AutoClearContentEditText storeEsimMaskInput;

  @NonNull
  public final TextView storeEsimMaskTip;

  @NonNull
  public final TextView storeEsimMaskTitle;

  private StoreFragmentEsimMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView storeEsimMaskClose, @NonNull SuperTextView storeEsimMaskConfirm,
      @NonNull AutoClearContentEditText storeEsimMaskInput, @NonNull TextView storeEsimMaskTip,
      @NonNull TextView storeEsimMaskTitle) {
    this.rootView = rootView;
    this.storeEsimMaskClose = storeEsimMaskClose;
    this.storeEsimMaskConfirm = storeEsimMaskConfirm;
    this.storeEsimMaskInput = storeEsimMaskInput;
    this.storeEsimMaskTip = storeEsimMaskTip;
    this.storeEsimMaskTitle = storeEsimMaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentEsimMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentEsimMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so an attachToParent of true
    // with a null parent fails in addView before bind runs.
    View root = inflater.inflate(R.layout.store_fragment_esim_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentEsimMaskBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The lookup order decides which id is reported. If both tip and title were missing, only
    // store_esim_mask_tip is named, because the block breaks at the first null.
    missingId: {
      id = R.id.store_esim_mask_close;
      ImageView storeEsimMaskClose = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimMaskClose == null) {
        break missingId;
      }

      id = R.id.store_esim_mask_confirm;
      SuperTextView storeEsimMaskConfirm = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimMaskConfirm == null) {
        break missingId;
      }

      id = R.id.store_esim_mask_input;
      AutoClearContentEditText storeEsimMaskInput = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimMaskInput == null) {
        break missingId;
      }

      id = R.id.store_esim_mask_tip;
      TextView storeEsimMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimMaskTip == null) {
        break missingId;
      }

      id = R.id.store_esim_mask_title;
      TextView storeEsimMaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimMaskTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root cast comes last, so a
      // non-ConstraintLayout root is detected only after every child lookup has passed.
      return new StoreFragmentEsimMaskBinding((ConstraintLayout) rootView, storeEsimMaskClose,
          storeEsimMaskConfirm, storeEsimMaskInput, storeEsimMaskTip, storeEsimMaskTitle);
    }
    // id still holds the id that failed, because every lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
