/*
 * Holds direct references to the views of one layout whose root is a RelativeLayout: a CardView, a
 * RecyclerView, image views, text views, nested layouts, a SuperTextView and a toolbar view.
 * inflate builds the tree from R.layout.store_activity_mogos_card_buy_success and passes it to
 * bind. bind finds all 26 child views by id in one fixed order and either builds the instance or
 * throws on the first one that is absent. The constructor is private and reached only from bind,
 * so every instance has every field set and callers need no null checks.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

public final class StoreActivityMogosCardBuySuccessBinding implements ViewBinding {
  /**
   * The same object that bind received as rootView, after the cast; getRoot returns it so the
   * caller can attach it or set it as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CardOrder;

  @NonNull
  public final View Divider1;

  @NonNull
  public final View Divider2;

  @NonNull
  public final ImageView IvIpointLogo;

  @NonNull
  public final ImageView IvPackageLogo;

  @NonNull
  public final LinearLayout LlPaymentMethod;

  @NonNull
  public final RecyclerView RcvDeduction;

  @NonNull
  public final RelativeLayout RlyCardContent;

  @NonNull
  public final RelativeLayout RlyIpointContent;

  @NonNull
  public final TextView TvCardCount;

  @NonNull
  public final TextView TvDeviceNumber;

  @NonNull
  public final TextView TvDeviceNumberTitle;

  @NonNull
  public final TextView TvGoodsName;

  @NonNull
  public final TextView TvIpointDesc;

  @NonNull
  public final TextView TvIpointTitle;

  @NonNull
  public final TextView TvOrderNumber;

  @NonNull
  public final TextView TvPayIpoint;

  @NonNull
  public final TextView TvPurchaseDate;

  /**
   * Kept as a plain View: only its id is checked, so the views inside it get no fields of their
   * own here.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llCardSuccess;

  /**
   * bind assigns the found view as a LinearLayout, so the view with this id must be one, whatever
   * the field name suggests.
   */
  @NonNull
  public final LinearLayout rlOrderDetail;

  /**
   * Comes from com.coorchice.library rather than the platform; bind assigns the found view to this
   * type, so the view with id tv_card_success must be a SuperTextView.
   */
  @NonNull
  public final SuperTextView tvCardSuccess;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvPaymentAmountTitle;

  @NonNull
  public final TextView tvPurchaseDateTitle;

  private StoreActivityMogosCardBuySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CardOrder, @NonNull View Divider1, @NonNull View Divider2,
      @NonNull ImageView IvIpointLogo, @NonNull ImageView IvPackageLogo,
      @NonNull LinearLayout LlPaymentMethod, @NonNull RecyclerView RcvDeduction,
      @NonNull RelativeLayout RlyCardContent, @NonNull RelativeLayout RlyIpointContent,
      @NonNull TextView TvCardCount, @NonNull TextView TvDeviceNumber,
      @NonNull TextView TvDeviceNumberTitle, @NonNull TextView TvGoodsName,
      @NonNull TextView TvIpointDesc, @NonNull TextView TvIpointTitle,
      @NonNull TextView TvOrderNumber, @NonNull TextView TvPayIpoint,
      @NonNull TextView TvPurchaseDate, @NonNull View includeToolbar,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout llCardSuccess,
      @NonNull LinearLayout rlOrderDetail, @NonNull SuperTextView tvCardSuccess,
      @NonNull TextView tvOrderNumberTitle, @NonNull TextView tvPaymentAmountTitle,
      @NonNull TextView tvPurchaseDateTitle) {
    this.rootView = rootView;
    this.CardOrder = CardOrder;
    this.Divider1 = Divider1;
    this.Divider2 = Divider2;
    this.IvIpointLogo = IvIpointLogo;
    this.IvPackageLogo = IvPackageLogo;
    this.LlPaymentMethod = LlPaymentMethod;
    this.RcvDeduction = RcvDeduction;
    this.RlyCardContent = RlyCardContent;
    this.RlyIpointContent = RlyIpointContent;
    this.TvCardCount = TvCardCount;
    this.TvDeviceNumber = TvDeviceNumber;
    this.TvDeviceNumberTitle = TvDeviceNumberTitle;
    this.TvGoodsName = TvGoodsName;
    this.TvIpointDesc = TvIpointDesc;
    this.TvIpointTitle = TvIpointTitle;
    this.TvOrderNumber = TvOrderNumber;
    this.TvPayIpoint = TvPayIpoint;
    this.TvPurchaseDate = TvPurchaseDate;
    this.includeToolbar = includeToolbar;
    this.ivArrowRight = ivArrowRight;
    this.llCardSuccess = llCardSuccess;
    this.rlOrderDetail = rlOrderDetail;
    this.tvCardSuccess = tvCardSuccess;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvPaymentAmountTitle = tvPaymentAmountTitle;
    this.tvPurchaseDateTitle = tvPurchaseDateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityMogosCardBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityMogosCardBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps LayoutInflater from attaching, so the tree is added at most once by the
    // explicit addView. parent still supplies layout parameters, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.store_activity_mogos_card_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityMogosCardBuySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order and stop at the first null, so when several views are
    // absent only the earliest is reported. For example, if _tv_card_count (the 10th) is missing,
    // the nine before it were found and the 16 after it are never searched.
    missingId: {
      id = R.id._card_order;
      // findChildViewById is generic, so the result is cast to CardView on assignment. A view that
      // has the id but another class throws ClassCastException here instead of reaching the
      // missing-view message.
      CardView CardOrder = ViewBindings.findChildViewById(rootView, id);
      if (CardOrder == null) {
        break missingId;
      }

      id = R.id._divider1;
      View Divider1 = ViewBindings.findChildViewById(rootView, id);
      if (Divider1 == null) {
        break missingId;
      }

      id = R.id._divider2;
      View Divider2 = ViewBindings.findChildViewById(rootView, id);
      if (Divider2 == null) {
        break missingId;
      }

      id = R.id._iv_ipoint_logo;
      ImageView IvIpointLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvIpointLogo == null) {
        break missingId;
      }

      id = R.id._iv_package_logo;
      ImageView IvPackageLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageLogo == null) {
        break missingId;
      }

      id = R.id._ll_payment_method;
      LinearLayout LlPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlPaymentMethod == null) {
        break missingId;
      }

      id = R.id._rcv_deduction;
      RecyclerView RcvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (RcvDeduction == null) {
        break missingId;
      }

      id = R.id._rly_card_content;
      RelativeLayout RlyCardContent = ViewBindings.findChildViewById(rootView, id);
      if (RlyCardContent == null) {
        break missingId;
      }

      id = R.id._rly_ipoint_content;
      RelativeLayout RlyIpointContent = ViewBindings.findChildViewById(rootView, id);
      if (RlyIpointContent == null) {
        break missingId;
      }

      id = R.id._tv_card_count;
      TextView TvCardCount = ViewBindings.findChildViewById(rootView, id);
      if (TvCardCount == null) {
        break missingId;
      }

      id = R.id._tv_device_number;
      TextView TvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvDeviceNumber == null) {
        break missingId;
      }

      id = R.id._tv_device_number_title;
      TextView TvDeviceNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvDeviceNumberTitle == null) {
        break missingId;
      }

      id = R.id._tv_goods_name;
      TextView TvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (TvGoodsName == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_desc;
      TextView TvIpointDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointDesc == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_title;
      TextView TvIpointTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointTitle == null) {
        break missingId;
      }

      id = R.id._tv_order_number;
      TextView TvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderNumber == null) {
        break missingId;
      }

      id = R.id._tv_pay_ipoint;
      TextView TvPayIpoint = ViewBindings.findChildViewById(rootView, id);
      if (TvPayIpoint == null) {
        break missingId;
      }

      id = R.id._tv_purchase_date;
      TextView TvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseDate == null) {
        break missingId;
      }

      // Only presence is checked; no nested binding is created for the toolbar.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_card_success;
      LinearLayout llCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llCardSuccess == null) {
        break missingId;
      }

      id = R.id.rl_order_detail;
      LinearLayout rlOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_card_success;
      SuperTextView tvCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSuccess == null) {
        break missingId;
      }

      id = R.id.tv_order_number_title;
      TextView tvOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount_title;
      TextView tvPaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_date_title;
      TextView tvPurchaseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDateTitle == null) {
        break missingId;
      }

      // Runs only after all 26 lookups returned non-null. Casting rootView throws
      // ClassCastException if the root of the passed tree is not a RelativeLayout, which can
      // happen when bind is called directly on some other view.
      return new StoreActivityMogosCardBuySuccessBinding((RelativeLayout) rootView, CardOrder,
          Divider1, Divider2, IvIpointLogo, IvPackageLogo, LlPaymentMethod, RcvDeduction,
          RlyCardContent, RlyIpointContent, TvCardCount, TvDeviceNumber, TvDeviceNumberTitle,
          TvGoodsName, TvIpointDesc, TvIpointTitle, TvOrderNumber, TvPayIpoint, TvPurchaseDate,
          includeToolbar, ivArrowRight, llCardSuccess, rlOrderDetail, tvCardSuccess,
          tvOrderNumberTitle, tvPaymentAmountTitle, tvPurchaseDateTitle);
    }
    // id still holds the value set just before the failing lookup, and getResourceName maps it to
    // the full resource name, so the message names the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
