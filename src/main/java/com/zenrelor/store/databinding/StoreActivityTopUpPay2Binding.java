/*
 * Binds the store_activity_top_up_pay2 layout: twenty-three required views under a RelativeLayout
 * root, among them a NestedScrollView, a CheckBox, several LinearLayout rows with their TextViews,
 * a toolbar view and two plain View fields. Both inflate overloads inflate the layout without
 * attaching it, optionally add the root to a parent, and hand it to bind. bind looks up the ids in
 * a fixed order and calls the private constructor only when all twenty-three are found. A caller
 * holding an instance can therefore use every field without null checks. The class keeps no other
 * state, and all fields are final and set once.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreActivityTopUpPay2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView BtnNextStep;

  /**
   * Bound as a CheckBox, so callers can use its checked state and listeners directly. If the
   * element at this id were another widget, bind would fail with ClassCastException.
   */
  @NonNull
  public final CheckBox CboxServiceAgreement;

  @NonNull
  public final LinearLayout LlIpointAmount;

  @NonNull
  public final LinearLayout LlIpointPrice;

  @NonNull
  public final LinearLayout LlOffer;

  @NonNull
  public final LinearLayout LlyOfferAmount;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final TextView TvFinalPayPrice;

  @NonNull
  public final TextView TvIpointAmount;

  @NonNull
  public final TextView TvIpointPrice;

  @NonNull
  public final TextView TvOfferAmount;

  @NonNull
  public final TextView TvOfferDesc;

  @NonNull
  public final TextView TvOrderName;

  @NonNull
  public final View includeToolbar;

  /**
   * Declared as LinearLayout. The field type must match what the layout holds at this id, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlOrderDetail;

  /**
   * Shares the root's RelativeLayout type but is a separate child, found by its own id.
   */
  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvIpointAmountTitle;

  @NonNull
  public final TextView tvIpointPriceTitle;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvOrderDetailTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Kept as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View viewDashLine1;

  @NonNull
  public final View viewDashLine2;

  /**
   * bind passes the views in field order. Adding a view means changing the field, this parameter
   * list and the bind call together.
   */
  private StoreActivityTopUpPay2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView BtnNextStep, @NonNull CheckBox CboxServiceAgreement,
      @NonNull LinearLayout LlIpointAmount, @NonNull LinearLayout LlIpointPrice,
      @NonNull LinearLayout LlOffer, @NonNull LinearLayout LlyOfferAmount,
      @NonNull NestedScrollView NsvContent, @NonNull TextView TvFinalPayPrice,
      @NonNull TextView TvIpointAmount, @NonNull TextView TvIpointPrice,
      @NonNull TextView TvOfferAmount, @NonNull TextView TvOfferDesc, @NonNull TextView TvOrderName,
      @NonNull View includeToolbar, @NonNull LinearLayout rlOrderDetail,
      @NonNull RelativeLayout rlSubmit, @NonNull TextView tvIpointAmountTitle,
      @NonNull TextView tvIpointPriceTitle, @NonNull TextView tvOfferTitle,
      @NonNull TextView tvOrderDetailTitle, @NonNull TextView tvTotalPrice,
      @NonNull View viewDashLine1, @NonNull View viewDashLine2) {
    this.rootView = rootView;
    this.BtnNextStep = BtnNextStep;
    this.CboxServiceAgreement = CboxServiceAgreement;
    this.LlIpointAmount = LlIpointAmount;
    this.LlIpointPrice = LlIpointPrice;
    this.LlOffer = LlOffer;
    this.LlyOfferAmount = LlyOfferAmount;
    this.NsvContent = NsvContent;
    this.TvFinalPayPrice = TvFinalPayPrice;
    this.TvIpointAmount = TvIpointAmount;
    this.TvIpointPrice = TvIpointPrice;
    this.TvOfferAmount = TvOfferAmount;
    this.TvOfferDesc = TvOfferDesc;
    this.TvOrderName = TvOrderName;
    this.includeToolbar = includeToolbar;
    this.rlOrderDetail = rlOrderDetail;
    this.rlSubmit = rlSubmit;
    this.tvIpointAmountTitle = tvIpointAmountTitle;
    this.tvIpointPriceTitle = tvIpointPriceTitle;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOrderDetailTitle = tvOrderDetailTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.viewDashLine1 = viewDashLine1;
    this.viewDashLine2 = viewDashLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityTopUpPay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without parent layout params and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityTopUpPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the root itself is returned. Attaching is done below,
    // and it throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.store_activity_top_up_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root of this layout, whether it came from inflate or from
   * elsewhere. The final cast requires that root to be a RelativeLayout.
   */
  @NonNull
  public static StoreActivityTopUpPay2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // There are twenty-three lookups in field order. For example, if both BtnNextStep and
    // viewDashLine2 are absent, id holds R.id._btn_next_step at the break, and only that name is
    // reported.
    missingId: {
      id = R.id._btn_next_step;
      TextView BtnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (BtnNextStep == null) {
        break missingId;
      }

      id = R.id._cbox_service_agreement;
      CheckBox CboxServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (CboxServiceAgreement == null) {
        break missingId;
      }

      id = R.id._ll_ipoint_amount;
      LinearLayout LlIpointAmount = ViewBindings.findChildViewById(rootView, id);
      if (LlIpointAmount == null) {
        break missingId;
      }

      id = R.id._ll_ipoint_price;
      LinearLayout LlIpointPrice = ViewBindings.findChildViewById(rootView, id);
      if (LlIpointPrice == null) {
        break missingId;
      }

      id = R.id._ll_offer;
      LinearLayout LlOffer = ViewBindings.findChildViewById(rootView, id);
      if (LlOffer == null) {
        break missingId;
      }

      id = R.id._lly_offer_amount;
      LinearLayout LlyOfferAmount = ViewBindings.findChildViewById(rootView, id);
      if (LlyOfferAmount == null) {
        break missingId;
      }

      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._tv_final_pay_price;
      TextView TvFinalPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvFinalPayPrice == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_amount;
      TextView TvIpointAmount = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointAmount == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_price;
      TextView TvIpointPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointPrice == null) {
        break missingId;
      }

      id = R.id._tv_offer_amount;
      TextView TvOfferAmount = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferAmount == null) {
        break missingId;
      }

      id = R.id._tv_offer_desc;
      TextView TvOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferDesc == null) {
        break missingId;
      }

      id = R.id._tv_order_name;
      TextView TvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderName == null) {
        break missingId;
      }

      // Only the top view of the included toolbar is checked, as a plain View. Nothing inside it
      // is verified here.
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

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.tv_ipoint_amount_title;
      TextView tvIpointAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIpointAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_ipoint_price_title;
      TextView tvIpointPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIpointPriceTitle == null) {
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

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_dash_line1;
      View viewDashLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine1 == null) {
        break missingId;
      }

      id = R.id.view_dash_line2;
      View viewDashLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine2 == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of another type passes all lookups and
      // then fails here with ClassCastException.
      return new StoreActivityTopUpPay2Binding((RelativeLayout) rootView, BtnNextStep,
          CboxServiceAgreement, LlIpointAmount, LlIpointPrice, LlOffer, LlyOfferAmount, NsvContent,
          TvFinalPayPrice, TvIpointAmount, TvIpointPrice, TvOfferAmount, TvOfferDesc, TvOrderName,
          includeToolbar, rlOrderDetail, rlSubmit, tvIpointAmountTitle, tvIpointPriceTitle,
          tvOfferTitle, tvOrderDetailTitle, tvTotalPrice, viewDashLine1, viewDashLine2);
    }
    // Runs only when some lookup returned null. The id left by the break becomes its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
