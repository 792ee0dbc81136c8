/*
 * Binds the store_item_payment_method_radio layout, a ConstraintLayout root with two ImageViews
 * and two TextViews. Callers obtain the holder from inflate, which builds the tree, or from bind
 * on an existing view; bind looks up every child in order and constructs the holder only when all
 * are present, throwing with the first missing resource name otherwise.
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

import com.zenrelor.store.R;

public final class StoreItemPaymentMethodRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IvLogo, TvPaymentDesc and TvPaymentTitle come from R.id._iv_logo, R.id._tv_payment_desc and
   * R.id._tv_payment_title; ivSelectIpoint from R.id.iv_select_ipoint.
   */
  @NonNull
  public final ImageView IvLogo;

  @NonNull
  public final TextView TvPaymentDesc;

  @NonNull
  public final TextView TvPaymentTitle;

  @NonNull
  public final ImageView ivSelectIpoint;

  /**
   * Parameters arrive in the order bind passes them; TvPaymentDesc and TvPaymentTitle share a
   * type, so swapping them would compile yet bind the wrong views.
   */
  private StoreItemPaymentMethodRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvLogo, @NonNull TextView TvPaymentDesc, @NonNull TextView TvPaymentTitle,
      @NonNull ImageView ivSelectIpoint) {
    this.rootView = rootView;
    this.IvLogo = IvLogo;
    this.TvPaymentDesc = TvPaymentDesc;
    this.TvPaymentTitle = TvPaymentTitle;
    this.ivSelectIpoint = ivSelectIpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemPaymentMethodRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView on parent does, and only when attachToParent is true,
   * which requires parent to be non-null.
   */
  @NonNull
  public static StoreItemPaymentMethodRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_payment_method_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemPaymentMethodRadioBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // id is set before each of the four lookups, so a break leaves the block holding the ID whose
    // search returned null.
    missingId: {
      id = R.id._iv_logo;
      ImageView IvLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvLogo == null) {
        break missingId;
      }

      id = R.id._tv_payment_desc;
      TextView TvPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvPaymentDesc == null) {
        break missingId;
      }

      id = R.id._tv_payment_title;
      TextView TvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.iv_select_ipoint;
      ImageView ivSelectIpoint = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIpoint == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new StoreItemPaymentMethodRadioBinding((ConstraintLayout) rootView, IvLogo,
          TvPaymentDesc, TvPaymentTitle, ivSelectIpoint);
    }
    // Example: if _tv_payment_title is the first absent view, _iv_logo and _tv_payment_desc were
    // found and iv_select_ipoint is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
