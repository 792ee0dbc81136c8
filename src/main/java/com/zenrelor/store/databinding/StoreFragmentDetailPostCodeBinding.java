/*
 * Holds typed references to the views of the store_fragment_detail_post_code layout, whose root
 * must be a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up sixteen child views by id in a fixed order and builds the object only when all of them are
 * found. Otherwise it throws, naming the first missing id. After construction every field is final
 * and non-null, so later code needs no lookups or null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * Instances come only from bind, since the constructor is private. The three Group fields are
 * ConstraintLayout helpers that refer to other views by id rather than containing them.
 */
public final class StoreFragmentDetailPostCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout that bind cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailPostCodeDelivers;

  @NonNull
  public final TextView detailPostCodeDeliversLoadFail;

  @NonNull
  public final Group detailPostCodeDeliversLoadFailLayout;

  @NonNull
  public final TextView detailPostCodeDeliversLoadFailRetry;

  @NonNull
  public final TextView detailPostCodeDeliversLoading;

  @NonNull
  public final TextView detailPostCodeLocation;

  @NonNull
  public final ImageView detailPostCodeLocationIcon;

  @NonNull
  public final TextView detailPostCodePrice;

  @NonNull
  public final TextView detailPostCodePriceCalculated;

  @NonNull
  public final TextView detailPostCodePriceTitle;

  @NonNull
  public final TextView detailPostCodeRatesLoadFail;

  @NonNull
  public final Group detailPostCodeRatesLoadFailLayout;

  @NonNull
  public final TextView detailPostCodeRatesLoadFailRetry;

  @NonNull
  public final ImageView detailPostCodeWarnIcon;

  @NonNull
  public final Group detailPostCodeWarnLayout;

  @NonNull
  public final TextView detailPostCodeWarnText;

  /**
   * Takes every view already resolved and non-null and does no lookup or checking of its own, so
   * bind is the one place that enforces the non-null fields.
   */
  private StoreFragmentDetailPostCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailPostCodeDelivers, @NonNull TextView detailPostCodeDeliversLoadFail,
      @NonNull Group detailPostCodeDeliversLoadFailLayout,
      @NonNull TextView detailPostCodeDeliversLoadFailRetry,
      @NonNull TextView detailPostCodeDeliversLoading, @NonNull TextView detailPostCodeLocation,
      @NonNull ImageView detailPostCodeLocationIcon, @NonNull TextView detailPostCodePrice,
      @NonNull TextView detailPostCodePriceCalculated, @NonNull TextView detailPostCodePriceTitle,
      @NonNull TextView detailPostCodeRatesLoadFail,
      @NonNull Group detailPostCodeRatesLoadFailLayout,
      @NonNull TextView detailPostCodeRatesLoadFailRetry,
      @NonNull ImageView detailPostCodeWarnIcon, @NonNull Group detailPostCodeWarnLayout,
      @NonNull TextView detailPostCodeWarnText) {
    this.rootView = rootView;
    this.detailPostCodeDelivers = detailPostCodeDelivers;
    this.detailPostCodeDeliversLoadFail = detailPostCodeDeliversLoadFail;
    this.detailPostCodeDeliversLoadFailLayout = detailPostCodeDeliversLoadFailLayout;
    this.detailPostCodeDeliversLoadFailRetry = detailPostCodeDeliversLoadFailRetry;
    this.detailPostCodeDeliversLoading = detailPostCodeDeliversLoading;
    this.detailPostCodeLocation = detailPostCodeLocation;
    this.detailPostCodeLocationIcon = detailPostCodeLocationIcon;
    this.detailPostCodePrice = detailPostCodePrice;
    this.detailPostCodePriceCalculated = detailPostCodePriceCalculated;
    this.detailPostCodePriceTitle = detailPostCodePriceTitle;
    this.detailPostCodeRatesLoadFail = detailPostCodeRatesLoadFail;
    this.detailPostCodeRatesLoadFailLayout = detailPostCodeRatesLoadFailLayout;
    this.detailPostCodeRatesLoadFailRetry = detailPostCodeRatesLoadFailRetry;
    this.detailPostCodeWarnIcon = detailPostCodeWarnIcon;
    this.detailPostCodeWarnLayout = detailPostCodeWarnLayout;
    this.detailPostCodeWarnText = detailPostCodeWarnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentDetailPostCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into layout
    // params until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentDetailPostCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent.
    // A given parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.store_fragment_detail_post_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Attaching happens before bind, so a layout missing a view is still added to parent
    // when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentDetailPostCodeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup sets id before searching and breaks out of the block on the first null. The
    // statements after the block therefore run only for a missing view, and they always see that
    // view's id.
    missingId: {
      id = R.id.detail_post_code_delivers;
      // The result is typed as the declared variable. A view with the right id but an incompatible
      // class fails here with a ClassCastException, not with the missing-view message.
      TextView detailPostCodeDelivers = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeDelivers == null) {
        break missingId;
      }

      id = R.id.detail_post_code_delivers_load_fail;
      TextView detailPostCodeDeliversLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeDeliversLoadFail == null) {
        break missingId;
      }

      // A Group must be found like any other child, so a layout without it fails here even though
      // it draws nothing itself.
      id = R.id.detail_post_code_delivers_load_fail_layout;
      Group detailPostCodeDeliversLoadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeDeliversLoadFailLayout == null) {
        break missingId;
      }

      id = R.id.detail_post_code_delivers_load_fail_retry;
      TextView detailPostCodeDeliversLoadFailRetry = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeDeliversLoadFailRetry == null) {
        break missingId;
      }

      // Worked case: if this id is absent, the four lookups above succeed, id stays
      // detail_post_code_delivers_loading, and bind throws with that resource's full name.
      id = R.id.detail_post_code_delivers_loading;
      TextView detailPostCodeDeliversLoading = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeDeliversLoading == null) {
        break missingId;
      }

      id = R.id.detail_post_code_location;
      TextView detailPostCodeLocation = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeLocation == null) {
        break missingId;
      }

      id = R.id.detail_post_code_location_icon;
      ImageView detailPostCodeLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeLocationIcon == null) {
        break missingId;
      }

      id = R.id.detail_post_code_price;
      TextView detailPostCodePrice = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodePrice == null) {
        break missingId;
      }

      id = R.id.detail_post_code_price_calculated;
      TextView detailPostCodePriceCalculated = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodePriceCalculated == null) {
        break missingId;
      }

      id = R.id.detail_post_code_price_title;
      TextView detailPostCodePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodePriceTitle == null) {
        break missingId;
      }

      id = R.id.detail_post_code_rates_load_fail;
      TextView detailPostCodeRatesLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeRatesLoadFail == null) {
        break missingId;
      }

      id = R.id.detail_post_code_rates_load_fail_layout;
      Group detailPostCodeRatesLoadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeRatesLoadFailLayout == null) {
        break missingId;
      }

      id = R.id.detail_post_code_rates_load_fail_retry;
      TextView detailPostCodeRatesLoadFailRetry = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeRatesLoadFailRetry == null) {
        break missingId;
      }

      id = R.id.detail_post_code_warn_icon;
      ImageView detailPostCodeWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeWarnIcon == null) {
        break missingId;
      }

      id = R.id.detail_post_code_warn_layout;
      Group detailPostCodeWarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeWarnLayout == null) {
        break missingId;
      }

      id = R.id.detail_post_code_warn_text;
      TextView detailPostCodeWarnText = ViewBindings.findChildViewById(rootView, id);
      if (detailPostCodeWarnText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, so the root type is checked last, after the children.
      return new StoreFragmentDetailPostCodeBinding((ConstraintLayout) rootView,
          detailPostCodeDelivers, detailPostCodeDeliversLoadFail,
          detailPostCodeDeliversLoadFailLayout, detailPostCodeDeliversLoadFailRetry,
          detailPostCodeDeliversLoading, detailPostCodeLocation, detailPostCodeLocationIcon,
          detailPostCodePrice, detailPostCodePriceCalculated, detailPostCodePriceTitle,
          detailPostCodeRatesLoadFail, detailPostCodeRatesLoadFailLayout,
          detailPostCodeRatesLoadFailRetry, detailPostCodeWarnIcon, detailPostCodeWarnLayout,
          detailPostCodeWarnText);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // as written in XML. Reusing the name missingId for a local is legal because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never returns null, and callers can never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
