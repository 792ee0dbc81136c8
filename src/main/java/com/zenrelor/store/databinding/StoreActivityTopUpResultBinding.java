/*
 * Gives typed access to the views of the store_activity_top_up_result layout, among them a Lottie
 * animation view and several text views. inflate builds the tree, bind resolves each required id
 * in order, and only a fully resolved set of views reaches the private constructor. Any missing id
 * ends in an exception that names it, so a returned instance always holds non-null references into
 * the tree returned by getRoot.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrelor.store.R;

public final class StoreActivityTopUpResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LlySuccessDetail;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must declare that exact
   * class, or a subclass, under this id.
   */
  @NonNull
  public final LottieAnimationView LottieView;

  @NonNull
  public final TextView TvBackStore;

  @NonNull
  public final TextView TvDateOfPurchase;

  @NonNull
  public final TextView TvGoStore;

  @NonNull
  public final TextView TvIpoint;

  @NonNull
  public final TextView TvOrderSn;

  @NonNull
  public final TextView TvPayAmount;

  /**
   * Plain View, so anything inside it needs its own cast or lookup.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final LinearLayout llCardSuccess;

  private StoreActivityTopUpResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LlySuccessDetail, @NonNull LottieAnimationView LottieView,
      @NonNull TextView TvBackStore, @NonNull TextView TvDateOfPurchase,
      @NonNull TextView TvGoStore, @NonNull TextView TvIpoint, @NonNull TextView TvOrderSn,
      @NonNull TextView TvPayAmount, @NonNull View includeToolbar,
      @NonNull LinearLayout llCardSuccess) {
    this.rootView = rootView;
    this.LlySuccessDetail = LlySuccessDetail;
    this.LottieView = LottieView;
    this.TvBackStore = TvBackStore;
    this.TvDateOfPurchase = TvDateOfPurchase;
    this.TvGoStore = TvGoStore;
    this.TvIpoint = TvIpoint;
    this.TvOrderSn = TvOrderSn;
    this.TvPayAmount = TvPayAmount;
    this.includeToolbar = includeToolbar;
    this.llCardSuccess = llCardSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityTopUpResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityTopUpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root itself; attaching, if asked for,
    // happens by hand on the next lines.
    View root = inflater.inflate(R.layout.store_activity_top_up_result, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityTopUpResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For instance, if LottieView is found
      // but _tv_back_store is not, id keeps that value and the remaining seven ids are never
      // tried.
      id = R.id._lly_success_detail;
      LinearLayout LlySuccessDetail = ViewBindings.findChildViewById(rootView, id);
      if (LlySuccessDetail == null) {
        break missingId;
      }

      id = R.id._lottie_view;
      LottieAnimationView LottieView = ViewBindings.findChildViewById(rootView, id);
      if (LottieView == null) {
        break missingId;
      }

      id = R.id._tv_back_store;
      TextView TvBackStore = ViewBindings.findChildViewById(rootView, id);
      if (TvBackStore == null) {
        break missingId;
      }

      id = R.id._tv_date_of_purchase;
      TextView TvDateOfPurchase = ViewBindings.findChildViewById(rootView, id);
      if (TvDateOfPurchase == null) {
        break missingId;
      }

      id = R.id._tv_go_store;
      TextView TvGoStore = ViewBindings.findChildViewById(rootView, id);
      if (TvGoStore == null) {
        break missingId;
      }

      id = R.id._tv_ipoint;
      TextView TvIpoint = ViewBindings.findChildViewById(rootView, id);
      if (TvIpoint == null) {
        break missingId;
      }

      id = R.id._tv_order_sn;
      TextView TvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderSn == null) {
        break missingId;
      }

      id = R.id._tv_pay_amount;
      TextView TvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (TvPayAmount == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.ll_card_success;
      LinearLayout llCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llCardSuccess == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast requires the layout root to be a
      // RelativeLayout, or a ClassCastException follows.
      return new StoreActivityTopUpResultBinding((RelativeLayout) rootView, LlySuccessDetail,
          LottieView, TvBackStore, TvDateOfPurchase, TvGoStore, TvIpoint, TvOrderSn, TvPayAmount,
          includeToolbar, llCardSuccess);
    }
    // The numeric id becomes a readable resource name, so the message points at the view that is
    // missing rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
