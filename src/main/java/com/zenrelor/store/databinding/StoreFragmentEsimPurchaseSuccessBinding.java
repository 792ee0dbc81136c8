/*
 * Binds the store_fragment_esim_purchase_success layout (eSIM purchase result): the included
 * toolbar, the install card with its install and not-now buttons and timing tip, and the
 * activation block (title, scheduled-activation row with its end time, activate-now button and
 * its spinner). bind looks the children up in order and throws naming the first id that is
 * absent.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * Holds the ten views found under a LinearLayout root. Each field is set once in the private
 * constructor, so an instance exists only after all ten lookups have succeeded.
 */
public final class StoreFragmentEsimPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as plain View, not as a widget class, so this binding gives no typed
   * access to the included toolbar's own children.
   */
  @NonNull
  public final View storeEsimPurchaseSuccessTitle;

  @NonNull
  public final LinearLayout storeEsimPurchaseSuccessCard;

  @NonNull
  public final TextView storeEsimPurchaseSuccessInstall;

  @NonNull
  public final TextView storeEsimPurchaseSuccessNotNow;

  @NonNull
  public final TextView esimPurchaseSuccessfulTimeTip;

  @NonNull
  public final TextView storeEsimPurchaseSuccessActiveTitle;

  @NonNull
  public final LinearLayout storeEsimPurchaseSuccessActiveLayout;

  @NonNull
  public final TextView storeEsimPurchaseSuccessActiveTimeEnd;

  @NonNull
  public final TextView storeEsimPurchaseSuccessActiveNow;

  @NonNull
  public final ProgressBar storeEsimPurchaseSuccessActiveLoading;

  /**
   * The constructor is private, so instances come only from bind, directly or through the inflate
   * overloads.
   */
  private StoreFragmentEsimPurchaseSuccessBinding(@NonNull LinearLayout rootView, @NonNull View storeEsimPurchaseSuccessTitle, @NonNull LinearLayout storeEsimPurchaseSuccessCard, @NonNull TextView storeEsimPurchaseSuccessInstall, @NonNull TextView storeEsimPurchaseSuccessNotNow, @NonNull TextView esimPurchaseSuccessfulTimeTip, @NonNull TextView storeEsimPurchaseSuccessActiveTitle, @NonNull LinearLayout storeEsimPurchaseSuccessActiveLayout, @NonNull TextView storeEsimPurchaseSuccessActiveTimeEnd, @NonNull TextView storeEsimPurchaseSuccessActiveNow, @NonNull ProgressBar storeEsimPurchaseSuccessActiveLoading) {
    this.rootView = rootView;
    this.storeEsimPurchaseSuccessTitle = storeEsimPurchaseSuccessTitle;
    this.storeEsimPurchaseSuccessCard = storeEsimPurchaseSuccessCard;
    this.storeEsimPurchaseSuccessInstall = storeEsimPurchaseSuccessInstall;
    this.storeEsimPurchaseSuccessNotNow = storeEsimPurchaseSuccessNotNow;
    this.esimPurchaseSuccessfulTimeTip = esimPurchaseSuccessfulTimeTip;
    this.storeEsimPurchaseSuccessActiveTitle = storeEsimPurchaseSuccessActiveTitle;
    this.storeEsimPurchaseSuccessActiveLayout = storeEsimPurchaseSuccessActiveLayout;
    this.storeEsimPurchaseSuccessActiveTimeEnd = storeEsimPurchaseSuccessActiveTimeEnd;
    this.storeEsimPurchaseSuccessActiveNow = storeEsimPurchaseSuccessActiveNow;
    this.storeEsimPurchaseSuccessActiveLoading = storeEsimPurchaseSuccessActiveLoading;
  }

  /**
   * Returns the root that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static StoreFragmentEsimPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentEsimPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, and adds the view by hand
    // below. Inflating with attachment would return the parent instead of the new root, and bind
    // needs the root itself.
    View root = inflater.inflate(R.layout.store_fragment_esim_purchase_success, parent, false);
    // parent is used only on this branch, so a null parent is accepted only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentEsimPurchaseSuccessBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break out of the labeled block it still
    // names the view that was missing.
    int id;
    // Labeled block: any null lookup jumps past the return to the throw below. Lookups run in
    // field order, so if several views are absent, only the first one is reported.
    missingId: {
      id = R.id.store_esim_purchase_success_title;
      // findChildViewById searches below rootView, so the root's own id never counts as a match.
      View storeEsimPurchaseSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_success_card;
      LinearLayout storeEsimPurchaseSuccessCard = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessCard == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_success_install;
      TextView storeEsimPurchaseSuccessInstall = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessInstall == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_success_not_now;
      TextView storeEsimPurchaseSuccessNotNow = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessNotNow == null) {
        break missingId;
      }

      id = R.id.esim_purchase_successful_time_tip;
      TextView esimPurchaseSuccessfulTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (esimPurchaseSuccessfulTimeTip == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_success_active_title;
      TextView storeEsimPurchaseSuccessActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessActiveTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_success_active_layout;
      LinearLayout storeEsimPurchaseSuccessActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessActiveLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_success_active_time_end;
      TextView storeEsimPurchaseSuccessActiveTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessActiveTimeEnd == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_success_active_now;
      TextView storeEsimPurchaseSuccessActiveNow = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessActiveNow == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_success_active_loading;
      ProgressBar storeEsimPurchaseSuccessActiveLoading = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseSuccessActiveLoading == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout. A root of another type passes every lookup and then fails
      // here with a ClassCastException instead of the missing-id message.
      return new StoreFragmentEsimPurchaseSuccessBinding((LinearLayout) rootView, storeEsimPurchaseSuccessTitle, storeEsimPurchaseSuccessCard, storeEsimPurchaseSuccessInstall, storeEsimPurchaseSuccessNotNow, esimPurchaseSuccessfulTimeTip, storeEsimPurchaseSuccessActiveTitle, storeEsimPurchaseSuccessActiveLayout, storeEsimPurchaseSuccessActiveTimeEnd, storeEsimPurchaseSuccessActiveNow, storeEsimPurchaseSuccessActiveLoading);
    }
    // getResourceName gives the package:type/entry form of the id. For example, if only the card
    // is absent, the message ends in id/store_esim_purchase_success_card.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind never returns a partly filled binding; callers get this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
