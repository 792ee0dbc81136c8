/*
 * Holds typed references to the views of the store_dialog_mogos_card_commit_order_order layout, so
 * callers can reach them without doing their own lookups. A caller either calls inflate, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root it has already
 * inflated. bind looks up all twenty-one required ids in a fixed order and builds the object only
 * when every one is found; otherwise it throws, naming the first id that was absent. After
 * construction nothing changes: every reference is final and set once by the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.store.R;

/**
 * Instances exist only through bind, so holding one means every field below refers to a view that
 * was present in the layout at bind time.
 */
public final class StoreDialogMogosCardCommitOrderOrderBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to ConstraintLayout, so the layout root must be of that
   * class, and getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IcPurchaseIpoint;

  @NonNull
  public final ImageView IvLoading;

  @NonNull
  public final ImageView IvPackageLogo;

  @NonNull
  public final LinearLayout LlContent;

  @NonNull
  public final LinearLayout LlGoodsDetail;

  @NonNull
  public final LinearLayout LlIvoicePhoneNumber;

  @NonNull
  public final LinearLayout LlOffer;

  @NonNull
  public final LinearLayout LlOfferPrice;

  /**
   * Typed as RelativeLayout rather than LinearLayout; each field's type follows the view class
   * used in the layout, whatever its name prefix says.
   */
  @NonNull
  public final RelativeLayout LlPurchaseIpoint;

  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final RelativeLayout RlBottomSubmitOrder;

  @NonNull
  public final SuperTextView StvPurchaseIpoint;

  @NonNull
  public final TextView TvCardCount;

  @NonNull
  public final TextView TvOfferPrice;

  @NonNull
  public final TextView TvOrderName;

  @NonNull
  public final TextView TvOriginalPrice;

  @NonNull
  public final TextView TvPostage;

  @NonNull
  public final TextView TvPurchaseIpointDesc;

  /**
   * Declared as AppCompatTextView, unlike the other text fields, so the layout must hold that
   * class (or a subclass) under this id or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView TvSubmit;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final TextView TvTotalPoint;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null; the
   * constructor stores the references with no further checks.
   */
  private StoreDialogMogosCardCommitOrderOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IcPurchaseIpoint, @NonNull ImageView IvLoading,
      @NonNull ImageView IvPackageLogo, @NonNull LinearLayout LlContent,
      @NonNull LinearLayout LlGoodsDetail, @NonNull LinearLayout LlIvoicePhoneNumber,
      @NonNull LinearLayout LlOffer, @NonNull LinearLayout LlOfferPrice,
      @NonNull RelativeLayout LlPurchaseIpoint, @NonNull NestedScrollView NsvContent,
      @NonNull RelativeLayout RlBottomSubmitOrder, @NonNull SuperTextView StvPurchaseIpoint,
      @NonNull TextView TvCardCount, @NonNull TextView TvOfferPrice, @NonNull TextView TvOrderName,
      @NonNull TextView TvOriginalPrice, @NonNull TextView TvPostage,
      @NonNull TextView TvPurchaseIpointDesc, @NonNull AppCompatTextView TvSubmit,
      @NonNull TextView TvTitle, @NonNull TextView TvTotalPoint) {
    this.rootView = rootView;
    this.IcPurchaseIpoint = IcPurchaseIpoint;
    this.IvLoading = IvLoading;
    this.IvPackageLogo = IvPackageLogo;
    this.LlContent = LlContent;
    this.LlGoodsDetail = LlGoodsDetail;
    this.LlIvoicePhoneNumber = LlIvoicePhoneNumber;
    this.LlOffer = LlOffer;
    this.LlOfferPrice = LlOfferPrice;
    this.LlPurchaseIpoint = LlPurchaseIpoint;
    this.NsvContent = NsvContent;
    this.RlBottomSubmitOrder = RlBottomSubmitOrder;
    this.StvPurchaseIpoint = StvPurchaseIpoint;
    this.TvCardCount = TvCardCount;
    this.TvOfferPrice = TvOfferPrice;
    this.TvOrderName = TvOrderName;
    this.TvOriginalPrice = TvOriginalPrice;
    this.TvPostage = TvPostage;
    this.TvPurchaseIpointDesc = TvPurchaseIpointDesc;
    this.TvSubmit = TvSubmit;
    this.TvTitle = TvTitle;
    this.TvTotalPoint = TvTotalPoint;
  }

  /**
   * Returns the root stored at bind time, which is what a caller attaches or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no container to build params from,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static StoreDialogMogosCardCommitOrderOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogMogosCardCommitOrderOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while still passing false lets the inflater create the root's layout
    // params from that parent without adding the view yet; attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.store_dialog_mogos_card_commit_order_order, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants for each id in the same order as the fields; the first failed
   * lookup breaks out of the labelled block, and the code after it turns the id into an exception.
   */
  @NonNull
  public static StoreDialogMogosCardCommitOrderOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was
      // missing. For example, if every id up to _ll_content resolves but _ll_goods_detail does
      // not, control leaves the block with id holding R.id._ll_goods_detail, and the later lookups
      // never run.
      id = R.id._ic_purchase_ipoint;
      // findChildViewById is generic, so assigning its result to ImageView casts it; a view of
      // another class under this id throws ClassCastException instead of producing null.
      ImageView IcPurchaseIpoint = ViewBindings.findChildViewById(rootView, id);
      if (IcPurchaseIpoint == null) {
        break missingId;
      }

      id = R.id._iv_loading;
      ImageView IvLoading = ViewBindings.findChildViewById(rootView, id);
      if (IvLoading == null) {
        break missingId;
      }

      id = R.id._iv_package_logo;
      ImageView IvPackageLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvPackageLogo == null) {
        break missingId;
      }

      id = R.id._ll_content;
      LinearLayout LlContent = ViewBindings.findChildViewById(rootView, id);
      if (LlContent == null) {
        break missingId;
      }

      id = R.id._ll_goods_detail;
      LinearLayout LlGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (LlGoodsDetail == null) {
        break missingId;
      }

      id = R.id._ll_ivoice_phone_number;
      LinearLayout LlIvoicePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (LlIvoicePhoneNumber == null) {
        break missingId;
      }

      id = R.id._ll_offer;
      LinearLayout LlOffer = ViewBindings.findChildViewById(rootView, id);
      if (LlOffer == null) {
        break missingId;
      }

      id = R.id._ll_offer_price;
      LinearLayout LlOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (LlOfferPrice == null) {
        break missingId;
      }

      id = R.id._ll_purchase_ipoint;
      RelativeLayout LlPurchaseIpoint = ViewBindings.findChildViewById(rootView, id);
      if (LlPurchaseIpoint == null) {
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

      id = R.id._stv_purchase_ipoint;
      SuperTextView StvPurchaseIpoint = ViewBindings.findChildViewById(rootView, id);
      if (StvPurchaseIpoint == null) {
        break missingId;
      }

      id = R.id._tv_card_count;
      TextView TvCardCount = ViewBindings.findChildViewById(rootView, id);
      if (TvCardCount == null) {
        break missingId;
      }

      id = R.id._tv_offer_price;
      TextView TvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvOfferPrice == null) {
        break missingId;
      }

      id = R.id._tv_order_name;
      TextView TvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderName == null) {
        break missingId;
      }

      id = R.id._tv_original_price;
      TextView TvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (TvOriginalPrice == null) {
        break missingId;
      }

      id = R.id._tv_postage;
      TextView TvPostage = ViewBindings.findChildViewById(rootView, id);
      if (TvPostage == null) {
        break missingId;
      }

      id = R.id._tv_purchase_ipoint_desc;
      TextView TvPurchaseIpointDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseIpointDesc == null) {
        break missingId;
      }

      id = R.id._tv_submit;
      AppCompatTextView TvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (TvSubmit == null) {
        break missingId;
      }

      id = R.id._tv_title;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._tv_total_point;
      TextView TvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalPoint == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new StoreDialogMogosCardCommitOrderOrderBinding((ConstraintLayout) rootView,
          IcPurchaseIpoint, IvLoading, IvPackageLogo, LlContent, LlGoodsDetail,
          LlIvoicePhoneNumber, LlOffer, LlOfferPrice, LlPurchaseIpoint, NsvContent,
          RlBottomSubmitOrder, StvPurchaseIpoint, TvCardCount, TvOfferPrice, TvOrderName,
          TvOriginalPrice, TvPostage, TvPurchaseIpointDesc, TvSubmit, TvTitle, TvTotalPoint);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
