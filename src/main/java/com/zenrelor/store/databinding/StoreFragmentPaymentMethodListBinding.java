/*
 * Binds the store_fragment_payment_method_list layout, rooted at a NestedScrollView, to three
 * LinearLayout containers and two TextView titles. Either inflate overload funnels into bind,
 * which resolves the five ids in order, throws on the first missing one and otherwise builds the
 * binding through the private constructor. Callers reach the scroll root through getRoot and the
 * children through the public final fields.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreFragmentPaymentMethodListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout LlPaymentMethod;

  @NonNull
  public final LinearLayout LlSavedPaymentMethod;

  @NonNull
  public final LinearLayout LyContainer;

  @NonNull
  public final TextView TvMyCardTitle;

  @NonNull
  public final TextView TvOtherPaymentTitle;

  private StoreFragmentPaymentMethodListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout LlPaymentMethod, @NonNull LinearLayout LlSavedPaymentMethod,
      @NonNull LinearLayout LyContainer, @NonNull TextView TvMyCardTitle,
      @NonNull TextView TvOtherPaymentTitle) {
    this.rootView = rootView;
    this.LlPaymentMethod = LlPaymentMethod;
    this.LlSavedPaymentMethod = LlSavedPaymentMethod;
    this.LyContainer = LyContainer;
    this.TvMyCardTitle = TvMyCardTitle;
    this.TvOtherPaymentTitle = TvOtherPaymentTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets parent produce the root's LayoutParams without
    // adding the root to it. The addView below is the only attach step, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_fragment_payment_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentPaymentMethodListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order the constructor takes them. For example, if
      // _ll_payment_method exists but _ll_saved_payment_method does not, the exception names
      // _ll_saved_payment_method and the later ids are never looked up.
      id = R.id._ll_payment_method;
      LinearLayout LlPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlPaymentMethod == null) {
        break missingId;
      }

      id = R.id._ll_saved_payment_method;
      LinearLayout LlSavedPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlSavedPaymentMethod == null) {
        break missingId;
      }

      id = R.id._ly_container;
      LinearLayout LyContainer = ViewBindings.findChildViewById(rootView, id);
      if (LyContainer == null) {
        break missingId;
      }

      id = R.id._tv_my_card_title;
      TextView TvMyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvMyCardTitle == null) {
        break missingId;
      }

      id = R.id._tv_other_payment_title;
      TextView TvOtherPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvOtherPaymentTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, so a root of another type clears all five lookups
      // before failing with a ClassCastException.
      return new StoreFragmentPaymentMethodListBinding((NestedScrollView) rootView, LlPaymentMethod,
          LlSavedPaymentMethod, LyContainer, TvMyCardTitle, TvOtherPaymentTitle);
    }
    // id still holds the value that triggered the break, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
