/*
 * Binds the views of the store_activity_payment_method_list3 layout to typed final fields under a
 * ConstraintLayout root. The confirm button, fragment container, price labels, submit row and
 * toolbar include are each looked up once by id in bind. Both inflate overloads inflate the layout
 * and then delegate to bind, so every instance holds six non-null child references plus the root.
 * If any id is absent, no binding is returned, and a NullPointerException names the first missing
 * id.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreActivityPaymentMethodList3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView BtnConfirm;

  /**
   * Only the FrameLayout is bound here; whatever is placed inside it is not referenced by this
   * class.
   */
  @NonNull
  public final FrameLayout FragmentContainer;

  @NonNull
  public final TextView TvFinalPayPrice;

  /**
   * Held as plain View, so methods of the include's actual root type need a cast.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvTotalPrice;

  private StoreActivityPaymentMethodList3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BtnConfirm, @NonNull FrameLayout FragmentContainer,
      @NonNull TextView TvFinalPayPrice, @NonNull View includeToolbar,
      @NonNull RelativeLayout rlSubmit, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.BtnConfirm = BtnConfirm;
    this.FragmentContainer = FragmentContainer;
    this.TvFinalPayPrice = TvFinalPayPrice;
    this.includeToolbar = includeToolbar;
    this.rlSubmit = rlSubmit;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityPaymentMethodList3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityPaymentMethodList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; passing false here means the root
    // is added at most once, by the step below.
    View root = inflater.inflate(R.layout.store_activity_payment_method_list3, parent, false);
    // Needs a non-null parent when true; with a null parent, addView is reached on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityPaymentMethodList3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, and the first null ends the block with id still set, so later
      // ids are never searched.
      id = R.id._btn_confirm;
      TextView BtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirm == null) {
        break missingId;
      }

      id = R.id._fragment_container;
      FrameLayout FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainer == null) {
        break missingId;
      }

      id = R.id._tv_final_pay_price;
      TextView TvFinalPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvFinalPayPrice == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found. Three of the
      // arguments are TextViews, so swapping two of them still compiles but binds the wrong
      // labels.
      return new StoreActivityPaymentMethodList3Binding((ConstraintLayout) rootView, BtnConfirm,
          FragmentContainer, TvFinalPayPrice, includeToolbar, rlSubmit, tvTotalPrice);
    }
    // getResourceName turns the int id into its package:type/entry form, for example a name ending
    // in id/_fragment_container when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
