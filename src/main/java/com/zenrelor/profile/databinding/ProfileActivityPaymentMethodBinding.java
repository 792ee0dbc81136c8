/*
 * Gives typed access to the views of the profile_activity_payment_method layout: a loading view,
 * two RecyclerView lists, two text views and the included toolbar. inflate builds the view tree
 * and hands it to bind, which finds the six children in a fixed order and passes them to the
 * private constructor. The included toolbar is kept as a plain View with no nested binding. An
 * absent child makes bind throw with its resource name.
 */
package com.zenrelor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.profile.R;

public final class ProfileActivityPaymentMethodBinding implements ViewBinding {

  /**
   * Private root, typed as RelativeLayout via the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonLoadingView LoadingView;

  @NonNull
  public final RecyclerView RcvBankCard;

  @NonNull
  public final RecyclerView RvPaymentMethod;

  @NonNull
  public final TextView TvMyBankCard;

  /**
   * A plain View; any views inside the included toolbar are not bound here and must be looked up
   * by the caller.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final TextView tvSelectType;

  private ProfileActivityPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonLoadingView LoadingView, @NonNull RecyclerView RcvBankCard,
      @NonNull RecyclerView RvPaymentMethod, @NonNull TextView TvMyBankCard,
      @NonNull View includeToolbar, @NonNull TextView tvSelectType) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.RcvBankCard = RcvBankCard;
    this.RvPaymentMethod = RvPaymentMethod;
    this.TvMyBankCard = TvMyBankCard;
    this.includeToolbar = includeToolbar;
    this.tvSelectType = tvSelectType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and addView runs only when asked; true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.profile_activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still set to that view, so the thrown message names the
    // first of the six that is absent.
    missingId: {
      id = R.id._loading_view;
      CommonLoadingView LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id._rcv_bank_card;
      RecyclerView RcvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (RcvBankCard == null) {
        break missingId;
      }

      id = R.id._rv_payment_method;
      RecyclerView RvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (RvPaymentMethod == null) {
        break missingId;
      }

      id = R.id._tv_my_bank_card;
      TextView TvMyBankCard = ViewBindings.findChildViewById(rootView, id);
      if (TvMyBankCard == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      // All six children were found when control gets here; the RelativeLayout cast on the root
      // comes last and fails with ClassCastException for another root type.
      return new ProfileActivityPaymentMethodBinding((RelativeLayout) rootView, LoadingView,
          RcvBankCard, RvPaymentMethod, TvMyBankCard, includeToolbar, tvSelectType);
    }
    // Converts the id to its package:id/entry name, for example one ending in id/_rcv_bank_card,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
