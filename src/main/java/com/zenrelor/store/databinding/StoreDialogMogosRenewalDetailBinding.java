/*
 * Gives typed access to the views of the store_dialog_mogos_renewal_detail layout, rooted in a
 * RelativeLayout. inflate creates the view tree and hands its root to bind, which resolves
 * fourteen ids among the root's descendants in a fixed order. bind creates the object only if all
 * of them are present; otherwise it throws, naming the first missing id. Fields are final and set
 * once, so the binding stays fixed to the views found at bind time.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreDialogMogosRenewalDetailBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to RelativeLayout only after every child lookup has succeeded,
   * and getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvLoading;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlBottomSubmitOrder;

  @NonNull
  public final RecyclerView RvGoodsList;

  @NonNull
  public final TextView TvDateAfterRenewal;

  @NonNull
  public final TextView TvPriceLoading;

  @NonNull
  public final TextView TvPurchaseNotes;

  @NonNull
  public final SuperTextView TvPurchaseNotesTitle;

  @NonNull
  public final TextView TvSubmit;

  @NonNull
  public final TextView TvTotalMoney;

  @NonNull
  public final TextView TvTotalPoint;

  @NonNull
  public final TextView TvTotalUnit;

  /**
   * Looked up with R.id.tv_title, unlike the fields above, whose ids all begin with an underscore;
   * bind uses exactly the id shown in each step.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.view_line is accepted and only its absence
   * can make bind fail.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private StoreDialogMogosRenewalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvLoading, @NonNull NestedScrollView NsvContent,
      @NonNull RelativeLayout RlBottomSubmitOrder, @NonNull RecyclerView RvGoodsList,
      @NonNull TextView TvDateAfterRenewal, @NonNull TextView TvPriceLoading,
      @NonNull TextView TvPurchaseNotes, @NonNull SuperTextView TvPurchaseNotesTitle,
      @NonNull TextView TvSubmit, @NonNull TextView TvTotalMoney, @NonNull TextView TvTotalPoint,
      @NonNull TextView TvTotalUnit, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.IvLoading = IvLoading;
    this.NsvContent = NsvContent;
    this.RlBottomSubmitOrder = RlBottomSubmitOrder;
    this.RvGoodsList = RvGoodsList;
    this.TvDateAfterRenewal = TvDateAfterRenewal;
    this.TvPriceLoading = TvPriceLoading;
    this.TvPurchaseNotes = TvPurchaseNotes;
    this.TvPurchaseNotesTitle = TvPurchaseNotesTitle;
    this.TvSubmit = TvSubmit;
    this.TvTotalMoney = TvTotalMoney;
    this.TvTotalPoint = TvTotalPoint;
    this.TvTotalUnit = TvTotalUnit;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogMogosRenewalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogMogosRenewalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false gives the root layout params from that
    // parent without adding it; the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.store_dialog_mogos_renewal_detail, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup either yields a view of the declared type or breaks out with id still set; a view
   * of the wrong class under a known id throws ClassCastException from the cast at assignment, not
   * the missing-view error.
   */
  @NonNull
  public static StoreDialogMogosRenewalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Because id is set before every lookup, a failure here leaves R.id._iv_loading in id, and
      // none of the later views are searched.
      id = R.id._iv_loading;
      ImageView IvLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvLoading == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rl_bottom_submit_order;
      RelativeLayout RlBottomSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (RlBottomSubmitOrder == null) {
        break missingId;
      }

      id = R.id._rv_goods_list;
      RecyclerView RvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (RvGoodsList == null) {
        break missingId;
      }

      id = R.id._tv_date_after_renewal;
      TextView TvDateAfterRenewal = ViewBindings.findChildViewById(rootView, id);
      if (TvDateAfterRenewal == null) {
        break missingId;
      }

      id = R.id._tv_price_loading;
      TextView TvPriceLoading = ViewBindings.findChildViewById(rootView, id);
      if (TvPriceLoading == null) {
        break missingId;
      }

      id = R.id._tv_purchase_notes;
      TextView TvPurchaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseNotes == null) {
        break missingId;
      }

      id = R.id._tv_purchase_notes_title;
      SuperTextView TvPurchaseNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseNotesTitle == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      TextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_total_money;
      TextView TvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalMoney == null) {
        break missingId;
      }

      id = R.id._tv_total_point;
      TextView TvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalPoint == null) {
        break missingId;
      }

      id = R.id._tv_total_unit;
      TextView TvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalUnit == null) {
        break missingId;
      }

      // Ids are checked in this order, so if both tv_title and view_line are absent, only tv_title
      // is reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new StoreDialogMogosRenewalDetailBinding((RelativeLayout) rootView, IvLoading,
          NsvContent, RlBottomSubmitOrder, RvGoodsList, TvDateAfterRenewal, TvPriceLoading,
          TvPurchaseNotes, TvPurchaseNotesTitle, TvSubmit, TvTotalMoney, TvTotalPoint, TvTotalUnit,
          tvTitle, viewLine);
    }
    // getResourceName gives the id's package:type/entry name for the message; the
    // NullPointerException below means no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
