/*
 * Wraps an inflated purchase screen whose root is a ConstraintLayout and exposes nine of the views
 * beneath that root as public fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both routes end in bind, which finds every view by
 * id and builds an instance only when all of them are present. After construction the object holds
 * only fixed references and keeps no other state.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

/**
 * Instances come only from bind, so every public field is non-null for as long as the object
 * lives.
 */
public final class StoreFragmentPurchaseMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView Card1;

  @NonNull
  public final TextView PurchaseIpoint;

  @NonNull
  public final CommonLoadingView PurchaseLoading;

  @NonNull
  public final RelativeLayout PurchaseLoadingBottom;

  @NonNull
  public final TextView PurchasePay;

  @NonNull
  public final ConstraintLayout PurchasePayLayout;

  /**
   * Typed as plain View, so callers must cast it themselves if they need toolbar-specific methods.
   */
  @NonNull
  public final View PurchaseToolbar;

  @NonNull
  public final TextView PurchaseUsd;

  @NonNull
  public final FragmentContainerView purchaseFragmentContainer;

  private StoreFragmentPurchaseMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView Card1, @NonNull TextView PurchaseIpoint,
      @NonNull CommonLoadingView PurchaseLoading, @NonNull RelativeLayout PurchaseLoadingBottom,
      @NonNull TextView PurchasePay, @NonNull ConstraintLayout PurchasePayLayout,
      @NonNull View PurchaseToolbar, @NonNull TextView PurchaseUsd,
      @NonNull FragmentContainerView purchaseFragmentContainer) {
    this.rootView = rootView;
    this.Card1 = Card1;
    this.PurchaseIpoint = PurchaseIpoint;
    this.PurchaseLoading = PurchaseLoading;
    this.PurchaseLoadingBottom = PurchaseLoadingBottom;
    this.PurchasePay = PurchasePay;
    this.PurchasePayLayout = PurchasePayLayout;
    this.PurchaseToolbar = PurchaseToolbar;
    this.PurchaseUsd = PurchaseUsd;
    this.purchaseFragmentContainer = purchaseFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which is the view callers attach or hand to a
    // fragment.
    return rootView;
  }

  @NonNull
  public static StoreFragmentPurchaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes cannot be resolved against a
    // parent, so the caller must supply layout params if it adds the root somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentPurchaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent produce layout params for
    // the root, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.store_fragment_purchase_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentPurchaseMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and the first null result breaks out of this
    // block with id still pointing at that view. For example, if every view up to _purchase_pay
    // exists but _purchase_pay does not, the later ids are never checked and the exception below
    // names _purchase_pay.
    missingId: {
      id = R.id._card1;
      SuperTextView Card1 = ViewBindings.findChildViewById(rootView, id);
      if (Card1 == null) {
        break missingId;
      }

      id = R.id._purchase_ipoint;
      TextView PurchaseIpoint = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseIpoint == null) {
        break missingId;
      }

      id = R.id._purchase_loading;
      CommonLoadingView PurchaseLoading = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseLoading == null) {
        break missingId;
      }

      id = R.id._purchase_loading_bottom;
      RelativeLayout PurchaseLoadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseLoadingBottom == null) {
        break missingId;
      }

      id = R.id._purchase_pay;
      TextView PurchasePay = ViewBindings.findChildViewById(rootView, id);
      if (PurchasePay == null) {
        break missingId;
      }

      id = R.id._purchase_pay_layout;
      ConstraintLayout PurchasePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (PurchasePayLayout == null) {
        break missingId;
      }

      id = R.id._purchase_toolbar;
      View PurchaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseToolbar == null) {
        break missingId;
      }

      id = R.id._purchase_usd;
      TextView PurchaseUsd = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseUsd == null) {
        break missingId;
      }

      id = R.id.purchase_fragment_container;
      FragmentContainerView purchaseFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even after all children were found.
      return new StoreFragmentPurchaseMainBinding((ConstraintLayout) rootView, Card1, PurchaseIpoint,
          PurchaseLoading, PurchaseLoadingBottom, PurchasePay, PurchasePayLayout, PurchaseToolbar,
          PurchaseUsd, purchaseFragmentContainer);
    }
    // Reached only through a break, so id is always the first view that was not found;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
