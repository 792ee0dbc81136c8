/*
 * Gives typed access to the views of the store_activity_top_up_pay layout so callers never look
 * them up by id themselves. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every required id in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. The private constructor only stores
 * what bind hands it, so every public field of a returned instance points into the same tree as
 * getRoot. No field changes after construction.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * Instances can only come from bind, because the constructor is private; each one wraps exactly
 * one inflated tree.
 */
public final class StoreActivityTopUpPayBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all lookups succeed, so a layout whose root
   * has another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnConfirmPayment;

  @NonNull
  public final CheckBox CboxServiceAgreement;

  @NonNull
  public final ImageView IvPaymentMethodLogo;

  @NonNull
  public final LinearLayout LlIpointAmount;

  @NonNull
  public final LinearLayout LlOffer;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlPaymentMethod;

  @NonNull
  public final TextView TvIpointAmount;

  @NonNull
  public final TextView TvOfferAmount;

  @NonNull
  public final TextView TvOrderName;

  @NonNull
  public final TextView TvPaymentAmount;

  @NonNull
  public final TextView TvSaveCardCode;

  /**
   * Typed only as View, so anything inside it has to be reached by a cast or by a further lookup
   * under this view.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final LinearLayout rlOrderDetail;

  @NonNull
  public final TextView tvIpointAmountTitle;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvOrderDetailTitle;

  @NonNull
  public final TextView tvPaymentAmountTitle;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final View viewDashLine;

  /**
   * Parameters come in the same order bind finds the views, and nothing is checked here, so the
   * non-null guarantee of every field rests entirely on bind.
   */
  private StoreActivityTopUpPayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnConfirmPayment, @NonNull CheckBox CboxServiceAgreement,
      @NonNull ImageView IvPaymentMethodLogo, @NonNull LinearLayout LlIpointAmount,
      @NonNull LinearLayout LlOffer, @NonNull NestedScrollView NsvContent,
      @NonNull RelativeLayout RlPaymentMethod, @NonNull TextView TvIpointAmount,
      @NonNull TextView TvOfferAmount, @NonNull TextView TvOrderName,
      @NonNull TextView TvPaymentAmount, @NonNull TextView TvSaveCardCode,
      @NonNull View includeToolbar, @NonNull LinearLayout rlOrderDetail,
      @NonNull TextView tvIpointAmountTitle, @NonNull TextView tvOfferTitle,
      @NonNull TextView tvOrderDetailTitle, @NonNull TextView tvPaymentAmountTitle,
      @NonNull TextView tvPaymentMethodTitle, @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.BtnConfirmPayment = BtnConfirmPayment;
    this.CboxServiceAgreement = CboxServiceAgreement;
    this.IvPaymentMethodLogo = IvPaymentMethodLogo;
    this.LlIpointAmount = LlIpointAmount;
    this.LlOffer = LlOffer;
    this.NsvContent = NsvContent;
    this.RlPaymentMethod = RlPaymentMethod;
    this.TvIpointAmount = TvIpointAmount;
    this.TvOfferAmount = TvOfferAmount;
    this.TvOrderName = TvOrderName;
    this.TvPaymentAmount = TvPaymentAmount;
    this.TvSaveCardCode = TvSaveCardCode;
    this.includeToolbar = includeToolbar;
    this.rlOrderDetail = rlOrderDetail;
    this.tvIpointAmountTitle = tvIpointAmountTitle;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOrderDetailTitle = tvOrderDetailTitle;
    this.tvPaymentAmountTitle = tvPaymentAmountTitle;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, already cast, so it is the view to attach or to hand
    // to the window.
    return rootView;
  }

  @NonNull
  public static StoreActivityTopUpPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller must add it somewhere before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityTopUpPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while the fixed false makes inflate
    // return the layout's own root rather than parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.store_activity_top_up_pay, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static StoreActivityTopUpPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it holds exactly the id that failed.
      // Example: if the button and checkbox are found but the lookup for
      // R.id._iv_payment_method_logo returns null, the block exits with that id, and the seventeen
      // later lookups are never tried.
      id = R.id._btn_confirm_payment;
      Button BtnConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (BtnConfirmPayment == null) {
        break missingId;
      }

      id = R.id._cbox_service_agreement;
      CheckBox CboxServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (CboxServiceAgreement == null) {
        break missingId;
      }

      id = R.id._iv_payment_method_logo;
      ImageView IvPaymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvPaymentMethodLogo == null) {
        break missingId;
      }

      id = R.id._ll_ipoint_amount;
      LinearLayout LlIpointAmount = ViewBindings.findChildViewById(rootView, id);
      if (LlIpointAmount == null) {
        break missingId;
      }

      id = R.id._ll_offer;
      LinearLayout LlOffer = ViewBindings.findChildViewById(rootView, id);
      if (LlOffer == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._rl_payment_method;
      RelativeLayout RlPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (RlPaymentMethod == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_amount;
      TextView TvIpointAmount = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointAmount == null) {
        break missingId;
      }

      id = R.id._tv_offer_amount;
      TextView TvOfferAmount = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferAmount == null) {
        break missingId;
      }

      id = R.id._tv_order_name;
      TextView TvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderName == null) {
        break missingId;
      }

      id = R.id._tv_payment_amount;
      TextView TvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (TvPaymentAmount == null) {
        break missingId;
      }

      id = R.id._tv_save_card_code;
      TextView TvSaveCardCode = ViewBindings.findChildViewById(rootView, id);
      if (TvSaveCardCode == null) {
        break missingId;
      }

      // Each id from here on must still match a view in the layout; renaming a view there without
      // renaming it here makes every bind call throw.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.rl_order_detail;
      LinearLayout rlOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_ipoint_amount_title;
      TextView tvIpointAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIpointAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_title;
      TextView tvOrderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount_title;
      TextView tvPaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new StoreActivityTopUpPayBinding((RelativeLayout) rootView, BtnConfirmPayment,
          CboxServiceAgreement, IvPaymentMethodLogo, LlIpointAmount, LlOffer, NsvContent,
          RlPaymentMethod, TvIpointAmount, TvOfferAmount, TvOrderName, TvPaymentAmount,
          TvSaveCardCode, includeToolbar, rlOrderDetail, tvIpointAmountTitle, tvOfferTitle,
          tvOrderDetailTitle, tvPaymentAmountTitle, tvPaymentMethodTitle, viewDashLine);
    }
    // Turns the numeric id into its full resource name so the message shows which view is absent.
    // Reusing the label's name for this local is legal, because Java keeps labels and variable
    // names apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover have to catch NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
