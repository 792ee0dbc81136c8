/*
 * Binds the top-up screen: a RelativeLayout root with a confirm button, an amount list, a balance
 * text, an included toolbar and several label views. inflate inflates detached, adds the root to
 * the parent only when asked, and then calls bind. bind finds each child by id in a fixed order
 * and throws NullPointerException naming the first one that is absent, so a partly built binding
 * is never returned.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreActivityIglobalTopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnConfirm;

  @NonNull
  public final RecyclerView RvAmount;

  @NonNull
  public final TextView TvBalance;

  /**
   * Typed as a plain View, so callers have to look inside it for the toolbar's own children.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private StoreActivityIglobalTopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnConfirm, @NonNull RecyclerView RvAmount, @NonNull TextView TvBalance,
      @NonNull View includeToolbar, @NonNull TextView tvBalanceTitle, @NonNull TextView tvColon,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.BtnConfirm = BtnConfirm;
    this.RvAmount = RvAmount;
    this.TvBalance = TvBalance;
    this.includeToolbar = includeToolbar;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvColon = tvColon;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityIglobalTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityIglobalTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout's own root; when attachToParent is
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.store_activity_iglobal_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityIglobalTopUpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break from any check leaves it holding the failing
    // view's id for the message below.
    missingId: {
      id = R.id._btn_confirm;
      Button BtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirm == null) {
        break missingId;
      }

      id = R.id._rv_amount;
      // A view found under this id but of another type than RecyclerView makes the assignment
      // throw ClassCastException rather than reach the missing-view path.
      RecyclerView RvAmount = ViewBindings.findChildViewById(rootView, id);
      if (RvAmount == null) {
        break missingId;
      }

      id = R.id._tv_balance;
      TextView TvBalance = ViewBindings.findChildViewById(rootView, id);
      if (TvBalance == null) {
        break missingId;
      }

      // Unlike the other screens here, the root is not exposed as a second field, so only getRoot
      // gives access to it.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_colon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout throws ClassCastException if the inflated root is
      // of another type, even after all eight lookups succeed.
      return new StoreActivityIglobalTopUpBinding((RelativeLayout) rootView, BtnConfirm, RvAmount,
          TvBalance, includeToolbar, tvBalanceTitle, tvColon, tvTips, tvTitle);
    }
    // Only reached through a break, so id always holds the id of the missing view; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
