/*
 * Wraps the purchase bottom sheet layout: it inflates the layout or takes an existing view tree
 * and resolves each required child view once into a public final field, so callers never call
 * findViewById themselves. Control always goes through bind(): both inflate overloads end there,
 * and bind either returns a fully populated instance or throws. bind checks the children one after
 * another and stops at the first one that is absent. The instance holds only references into the
 * view tree, so it is valid as long as that tree is and does no work after construction.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.zenrelor.common.widget.ISwitchButton;
import com.zenrelor.store.R;

/**
 * Immutable holder of typed view references; the only way to obtain one is inflate or bind,
 * because the constructor is private.
 */
public final class StoreFragmentPurchaseBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as ClBottomSheet, because bind casts the root to
   * fill both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so hiding or resizing it
   * affects the whole layout, exactly as getRoot() would.
   */
  @NonNull
  public final ConstraintLayout ClBottomSheet;

  @NonNull
  public final ConstraintLayout ClSelectCard;

  @NonNull
  public final ImageView IvIpointLogo;

  @NonNull
  public final ImageView IvLoading;

  @NonNull
  public final ImageView IvPackageLogo;

  @NonNull
  public final ImageView IvSelUseFlow;

  /**
   * Typed as RelativeLayout, not LinearLayout, so code that casts it or builds layout params for
   * its children must use RelativeLayout types.
   */
  @NonNull
  public final RelativeLayout LlAutoBoost;

  @NonNull
  public final LinearLayout LlContent;

  @NonNull
  public final LinearLayout LlGoodsDetail;

  @NonNull
  public final LinearLayout LlGoodsDuration;

  @NonNull
  public final LinearLayout LlHighSpeedData;

  @NonNull
  public final LinearLayout LlIvoicePhoneNumber;

  @NonNull
  public final LinearLayout LlMogosRenewalGoods;

  @NonNull
  public final LinearLayout LlOffer;

  @NonNull
  public final LinearLayout LlPayment;

  @NonNull
  public final LinearLayout LlPaymentMethod;

  @NonNull
  public final LinearLayout LyFlowPlay;

  /**
   * Only the children found under this scroll view scroll with it; the other fields may sit
   * outside it in the root layout.
   */
  @NonNull
  public final NestedScrollView NsvContent;

  @NonNull
  public final ImageView OrderDetailBack;

  @NonNull
  public final RelativeLayout RlBottomSubmitOrder;

  /**
   * Typed as RecyclerView even though its prefix matches the RelativeLayout fields; it shows items
   * only after a layout manager and adapter are attached to it.
   */
  @NonNull
  public final RecyclerView RlMogosRenewalGoods;

  @NonNull
  public final RelativeLayout RlPaymentMethodTitle;

  /**
   * RecyclerView; like RlMogosRenewalGoods, it needs an adapter and layout manager from outside
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView RvSpeedList;

  /**
   * Custom switch from the shared widget module; bind assigns it through a generic lookup, so a
   * layout entry of another class makes bind fail with ClassCastException instead of returning.
   */
  @NonNull
  public final ISwitchButton SbAutoBoost;

  @NonNull
  public final SuperTextView StvPurchaseIpoint;

  @NonNull
  public final TextView TvCardExtendsDate;

  @NonNull
  public final TextView TvCouponAmount;

  @NonNull
  public final TextView TvCouponTitle;

  @NonNull
  public final TextView TvDuration;

  @NonNull
  public final TextView TvHighSpeedData;

  @NonNull
  public final TextView TvIpointTip;

  @NonNull
  public final TextView TvIpointTip2;

  @NonNull
  public final SuperTextView TvIpointTooLow;

  @NonNull
  public final TextView TvIpointTopup;

  @NonNull
  public final SuperTextView TvMogosRenewalRule;

  @NonNull
  public final TextView TvOrderName;

  @NonNull
  public final TextView TvPaymentMethodTitle;

  @NonNull
  public final TextView TvPhoneNumber;

  @NonNull
  public final TextView TvPriceLoading;

  @NonNull
  public final TextView TvPurchaseIpointDesc;

  @NonNull
  public final TextView TvSelectCardTitle;

  @NonNull
  public final SuperTextView TvSelectMogosName;

  @NonNull
  public final SuperTextView TvSelectRenew;

  /**
   * Typed as AppCompatTextView, a TextView subclass, so callers can use AppCompat text APIs on it
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView TvSubmit;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final TextView TvTitleUseFlow;

  @NonNull
  public final TextView TvTopup;

  @NonNull
  public final TextView TvTotalFlow;

  @NonNull
  public final TextView TvTotalMoney;

  @NonNull
  public final TextView TvTotalPoint;

  @NonNull
  public final TextView TvTotalUnit;

  @NonNull
  public final TextView TvUserIpoint;

  /**
   * Points at the stub itself; after ViewStub.inflate() the stub removes itself from the
   * hierarchy, so this field then refers to a detached view and a second inflate() call throws.
   */
  @NonNull
  public final ViewStub ViewStubSelectCard;

  /**
   * Same lifetime rule as ViewStubSelectCard: inflate it at most once and keep the View it
   * returns, because this field keeps the detached stub.
   */
  @NonNull
  public final ViewStub ViewStubSelectCoupon;

  @NonNull
  public final ImageView ivCouponArrowRight;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvHighSpeedDataTitle;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast; any view class in
   * the layout with this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private StoreFragmentPurchaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ClBottomSheet, @NonNull ConstraintLayout ClSelectCard,
      @NonNull ImageView IvIpointLogo, @NonNull ImageView IvLoading,
      @NonNull ImageView IvPackageLogo, @NonNull ImageView IvSelUseFlow,
      @NonNull RelativeLayout LlAutoBoost, @NonNull LinearLayout LlContent,
      @NonNull LinearLayout LlGoodsDetail, @NonNull LinearLayout LlGoodsDuration,
      @NonNull LinearLayout LlHighSpeedData, @NonNull LinearLayout LlIvoicePhoneNumber,
      @NonNull LinearLayout LlMogosRenewalGoods, @NonNull LinearLayout LlOffer,
      @NonNull LinearLayout LlPayment, @NonNull LinearLayout LlPaymentMethod,
      @NonNull LinearLayout LyFlowPlay, @NonNull NestedScrollView NsvContent,
      @NonNull ImageView OrderDetailBack, @NonNull RelativeLayout RlBottomSubmitOrder,
      @NonNull RecyclerView RlMogosRenewalGoods, @NonNull RelativeLayout RlPaymentMethodTitle,
      @NonNull RecyclerView RvSpeedList, @NonNull ISwitchButton SbAutoBoost,
      @NonNull SuperTextView StvPurchaseIpoint, @NonNull TextView TvCardExtendsDate,
      @NonNull TextView TvCouponAmount, @NonNull TextView TvCouponTitle,
      @NonNull TextView TvDuration, @NonNull TextView TvHighSpeedData,
      @NonNull TextView TvIpointTip, @NonNull TextView TvIpointTip2,
      @NonNull SuperTextView TvIpointTooLow, @NonNull TextView TvIpointTopup,
      @NonNull SuperTextView TvMogosRenewalRule, @NonNull TextView TvOrderName,
      @NonNull TextView TvPaymentMethodTitle, @NonNull TextView TvPhoneNumber,
      @NonNull TextView TvPriceLoading, @NonNull TextView TvPurchaseIpointDesc,
      @NonNull TextView TvSelectCardTitle, @NonNull SuperTextView TvSelectMogosName,
      @NonNull SuperTextView TvSelectRenew, @NonNull AppCompatTextView TvSubmit,
      @NonNull TextView TvTitle, @NonNull TextView TvTitleUseFlow, @NonNull TextView TvTopup,
      @NonNull TextView TvTotalFlow, @NonNull TextView TvTotalMoney,
      @NonNull TextView TvTotalPoint, @NonNull TextView TvTotalUnit,
      @NonNull TextView TvUserIpoint, @NonNull ViewStub ViewStubSelectCard,
      @NonNull ViewStub ViewStubSelectCoupon, @NonNull ImageView ivCouponArrowRight,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvHighSpeedDataTitle,
      @NonNull TextView tvPhoneNumberTitle, @NonNull View viewLine) {
    // Plain field stores with no checks or side effects; the order does not matter because bind
    // has already checked every argument.
    this.rootView = rootView;
    this.ClBottomSheet = ClBottomSheet;
    this.ClSelectCard = ClSelectCard;
    this.IvIpointLogo = IvIpointLogo;
    this.IvLoading = IvLoading;
    this.IvPackageLogo = IvPackageLogo;
    this.IvSelUseFlow = IvSelUseFlow;
    this.LlAutoBoost = LlAutoBoost;
    this.LlContent = LlContent;
    this.LlGoodsDetail = LlGoodsDetail;
    this.LlGoodsDuration = LlGoodsDuration;
    this.LlHighSpeedData = LlHighSpeedData;
    this.LlIvoicePhoneNumber = LlIvoicePhoneNumber;
    this.LlMogosRenewalGoods = LlMogosRenewalGoods;
    this.LlOffer = LlOffer;
    this.LlPayment = LlPayment;
    this.LlPaymentMethod = LlPaymentMethod;
    this.LyFlowPlay = LyFlowPlay;
    this.NsvContent = NsvContent;
    this.OrderDetailBack = OrderDetailBack;
    this.RlBottomSubmitOrder = RlBottomSubmitOrder;
    this.RlMogosRenewalGoods = RlMogosRenewalGoods;
    this.RlPaymentMethodTitle = RlPaymentMethodTitle;
    this.RvSpeedList = RvSpeedList;
    this.SbAutoBoost = SbAutoBoost;
    this.StvPurchaseIpoint = StvPurchaseIpoint;
    this.TvCardExtendsDate = TvCardExtendsDate;
    this.TvCouponAmount = TvCouponAmount;
    this.TvCouponTitle = TvCouponTitle;
    this.TvDuration = TvDuration;
    this.TvHighSpeedData = TvHighSpeedData;
    this.TvIpointTip = TvIpointTip;
    this.TvIpointTip2 = TvIpointTip2;
    this.TvIpointTooLow = TvIpointTooLow;
    this.TvIpointTopup = TvIpointTopup;
    this.TvMogosRenewalRule = TvMogosRenewalRule;
    this.TvOrderName = TvOrderName;
    this.TvPaymentMethodTitle = TvPaymentMethodTitle;
    this.TvPhoneNumber = TvPhoneNumber;
    this.TvPriceLoading = TvPriceLoading;
    this.TvPurchaseIpointDesc = TvPurchaseIpointDesc;
    this.TvSelectCardTitle = TvSelectCardTitle;
    this.TvSelectMogosName = TvSelectMogosName;
    this.TvSelectRenew = TvSelectRenew;
    this.TvSubmit = TvSubmit;
    this.TvTitle = TvTitle;
    this.TvTitleUseFlow = TvTitleUseFlow;
    this.TvTopup = TvTopup;
    this.TvTotalFlow = TvTotalFlow;
    this.TvTotalMoney = TvTotalMoney;
    this.TvTotalPoint = TvTotalPoint;
    this.TvTotalUnit = TvTotalUnit;
    this.TvUserIpoint = TvUserIpoint;
    this.ViewStubSelectCard = ViewStubSelectCard;
    this.ViewStubSelectCoupon = ViewStubSelectCoupon;
    this.ivCouponArrowRight = ivCouponArrowRight;
    this.tvDurationTitle = tvDurationTitle;
    this.tvHighSpeedDataTitle = tvHighSpeedDataTitle;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.viewLine = viewLine;
  }

  /**
   * Satisfies ViewBinding; fragments and dialogs use this as the content view, so it must be the
   * root of the inflated layout and not any child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams generated from its layout_
   * attributes; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static StoreFragmentPurchaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent as false with a null parent keeps the later addView call from
    // running.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used to create LayoutParams for the root, whether or not it is
   * attached.
   */
  @NonNull
  public static StoreFragmentPurchaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.store_fragment_purchase_bottom_sheet, parent, false);
    // Precondition: attachToParent may only be true with a non-null parent; the parent is
    // dereferenced here with no null check.
    if (attachToParent) {
      // Attaching only after inflation adds the root as the last child of parent, using the
      // LayoutParams created from parent during inflate.
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here as a NullPointerException, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere, as long as its root is a
   * ConstraintLayout and every id below is present with a compatible class.
   */
  @NonNull
  public static StoreFragmentPurchaseBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Labeled block: every failed lookup breaks to the code after it, with id still holding the id
    // that failed, so one error path serves all 58 lookups.
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails at once with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout ClBottomSheet = (ConstraintLayout) rootView;

      // Trace: if this id is absent, findChildViewById returns null, the break leaves id equal to
      // R.id._cl_select_card, and the exception message names that entry.
      id = R.id._cl_select_card;
      // findChildViewById searches below the root, not the root itself; the cast to the declared
      // type happens at this assignment, so a view of another class throws ClassCastException.
      ConstraintLayout ClSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (ClSelectCard == null) {
        break missingId;
      }

      id = R.id._iv_ipoint_logo;
      ImageView IvIpointLogo = ViewBindings.findChildViewById(rootView, id);
      if (IvIpointLogo == null) {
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

      id = R.id._iv_sel_use_flow;
      ImageView IvSelUseFlow = ViewBindings.findChildViewById(rootView, id);
      if (IvSelUseFlow == null) {
        break missingId;
      }

      id = R.id._ll_auto_boost;
      RelativeLayout LlAutoBoost = ViewBindings.findChildViewById(rootView, id);
      if (LlAutoBoost == null) {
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

      id = R.id._ll_goods_duration;
      LinearLayout LlGoodsDuration = ViewBindings.findChildViewById(rootView, id);
      if (LlGoodsDuration == null) {
        break missingId;
      }

      id = R.id._ll_high_speed_data;
      LinearLayout LlHighSpeedData = ViewBindings.findChildViewById(rootView, id);
      if (LlHighSpeedData == null) {
        break missingId;
      }

      id = R.id._ll_ivoice_phone_number;
      LinearLayout LlIvoicePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (LlIvoicePhoneNumber == null) {
        break missingId;
      }

      id = R.id._ll_mogos_renewal_goods;
      LinearLayout LlMogosRenewalGoods = ViewBindings.findChildViewById(rootView, id);
      if (LlMogosRenewalGoods == null) {
        break missingId;
      }

      id = R.id._ll_offer;
      LinearLayout LlOffer = ViewBindings.findChildViewById(rootView, id);
      if (LlOffer == null) {
        break missingId;
      }

      id = R.id._ll_payment;
      LinearLayout LlPayment = ViewBindings.findChildViewById(rootView, id);
      if (LlPayment == null) {
        break missingId;
      }

      id = R.id._ll_payment_method;
      LinearLayout LlPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (LlPaymentMethod == null) {
        break missingId;
      }

      id = R.id._ly_flow_play;
      LinearLayout LyFlowPlay = ViewBindings.findChildViewById(rootView, id);
      if (LyFlowPlay == null) {
        break missingId;
      }

      // A failed lookup here reports only this id, even if later ids such as _tv_submit are also
      // missing; the order of checks decides which single name appears.
      id = R.id._nsv_content;
      NestedScrollView NsvContent = ViewBindings.findChildViewById(rootView, id);
      if (NsvContent == null) {
        break missingId;
      }

      id = R.id._order_detail_back;
      ImageView OrderDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (OrderDetailBack == null) {
        break missingId;
      }

      id = R.id._rl_bottom_submit_order;
      RelativeLayout RlBottomSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (RlBottomSubmitOrder == null) {
        break missingId;
      }

      id = R.id._rl_mogos_renewal_goods;
      RecyclerView RlMogosRenewalGoods = ViewBindings.findChildViewById(rootView, id);
      if (RlMogosRenewalGoods == null) {
        break missingId;
      }

      id = R.id._rl_payment_method_title;
      RelativeLayout RlPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (RlPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id._rv_speed_list;
      RecyclerView RvSpeedList = ViewBindings.findChildViewById(rootView, id);
      if (RvSpeedList == null) {
        break missingId;
      }

      // The assignment casts the result to ISwitchButton, so the layout entry must be that class
      // or a subclass, or bind throws ClassCastException rather than NullPointerException.
      id = R.id._sb_auto_boost;
      ISwitchButton SbAutoBoost = ViewBindings.findChildViewById(rootView, id);
      if (SbAutoBoost == null) {
        break missingId;
      }

      id = R.id._stv_purchase_ipoint;
      SuperTextView StvPurchaseIpoint = ViewBindings.findChildViewById(rootView, id);
      if (StvPurchaseIpoint == null) {
        break missingId;
      }

      id = R.id._tv_card_extends_date;
      TextView TvCardExtendsDate = ViewBindings.findChildViewById(rootView, id);
      if (TvCardExtendsDate == null) {
        break missingId;
      }

      id = R.id._tv_coupon_amount;
      TextView TvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (TvCouponAmount == null) {
        break missingId;
      }

      id = R.id._tv_coupon_title;
      TextView TvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvCouponTitle == null) {
        break missingId;
      }

      id = R.id._tv_duration;
      TextView TvDuration = ViewBindings.findChildViewById(rootView, id);
      if (TvDuration == null) {
        break missingId;
      }

      id = R.id._tv_high_speed_data;
      TextView TvHighSpeedData = ViewBindings.findChildViewById(rootView, id);
      if (TvHighSpeedData == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_tip;
      TextView TvIpointTip = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointTip == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_tip2;
      TextView TvIpointTip2 = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointTip2 == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_too_low;
      SuperTextView TvIpointTooLow = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointTooLow == null) {
        break missingId;
      }

      id = R.id._tv_ipoint_topup;
      TextView TvIpointTopup = ViewBindings.findChildViewById(rootView, id);
      if (TvIpointTopup == null) {
        break missingId;
      }

      id = R.id._tv_mogos_renewal_rule;
      SuperTextView TvMogosRenewalRule = ViewBindings.findChildViewById(rootView, id);
      if (TvMogosRenewalRule == null) {
        break missingId;
      }

      id = R.id._tv_order_name;
      TextView TvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (TvOrderName == null) {
        break missingId;
      }

      id = R.id._tv_payment_method_title;
      TextView TvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id._tv_phone_number;
      TextView TvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (TvPhoneNumber == null) {
        break missingId;
      }

      id = R.id._tv_price_loading;
      TextView TvPriceLoading = ViewBindings.findChildViewById(rootView, id);
      if (TvPriceLoading == null) {
        break missingId;
      }

      id = R.id._tv_purchase_ipoint_desc;
      TextView TvPurchaseIpointDesc = ViewBindings.findChildViewById(rootView, id);
      if (TvPurchaseIpointDesc == null) {
        break missingId;
      }

      id = R.id._tv_select_card_title;
      TextView TvSelectCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvSelectCardTitle == null) {
        break missingId;
      }

      id = R.id._tv_select_mogos_name;
      SuperTextView TvSelectMogosName = ViewBindings.findChildViewById(rootView, id);
      if (TvSelectMogosName == null) {
        break missingId;
      }

      id = R.id._tv_select_renew;
      SuperTextView TvSelectRenew = ViewBindings.findChildViewById(rootView, id);
      if (TvSelectRenew == null) {
        break missingId;
      }

      // Null only when no view with this id exists below the root; a view that is present but
      // hidden or gone still binds normally.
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

      id = R.id._tv_title_use_flow;
      TextView TvTitleUseFlow = ViewBindings.findChildViewById(rootView, id);
      if (TvTitleUseFlow == null) {
        break missingId;
      }

      id = R.id._tv_topup;
      TextView TvTopup = ViewBindings.findChildViewById(rootView, id);
      if (TvTopup == null) {
        break missingId;
      }

      id = R.id._tv_total_flow;
      TextView TvTotalFlow = ViewBindings.findChildViewById(rootView, id);
      if (TvTotalFlow == null) {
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

      id = R.id._tv_user_ipoint;
      TextView TvUserIpoint = ViewBindings.findChildViewById(rootView, id);
      if (TvUserIpoint == null) {
        break missingId;
      }

      // bind expects both stubs to be uninflated; once a stub has been inflated it is gone from
      // the tree, so this lookup finds no ViewStub and bind fails.
      id = R.id._view_stub_select_card;
      ViewStub ViewStubSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (ViewStubSelectCard == null) {
        break missingId;
      }

      // Same rule as the stub above: binding a tree whose coupon stub was already inflated ends at
      // this check or at the ViewStub cast.
      id = R.id._view_stub_select_coupon;
      ViewStub ViewStubSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ViewStubSelectCoupon == null) {
        break missingId;
      }

      // These last ids have no leading underscore; lookups depend only on the R.id value, so the
      // naming style does not change how they are found.
      id = R.id.iv_coupon_arrow_right;
      ImageView ivCouponArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_speed_data_title;
      TextView tvHighSpeedDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSpeedDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_title;
      TextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      // Last check; reaching past it means every required view was found, so the constructor call
      // below cannot receive a null.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as ClBottomSheet, so both fields
      // always refer to the same ConstraintLayout.
      return new StoreFragmentPurchaseBottomSheetBinding((ConstraintLayout) rootView,
          ClBottomSheet, ClSelectCard, IvIpointLogo, IvLoading, IvPackageLogo, IvSelUseFlow,
          LlAutoBoost, LlContent, LlGoodsDetail, LlGoodsDuration, LlHighSpeedData,
          LlIvoicePhoneNumber, LlMogosRenewalGoods, LlOffer, LlPayment, LlPaymentMethod,
          LyFlowPlay, NsvContent, OrderDetailBack, RlBottomSubmitOrder, RlMogosRenewalGoods,
          RlPaymentMethodTitle, RvSpeedList, SbAutoBoost, StvPurchaseIpoint, TvCardExtendsDate,
          TvCouponAmount, TvCouponTitle, TvDuration, TvHighSpeedData, TvIpointTip, TvIpointTip2,
          TvIpointTooLow, TvIpointTopup, TvMogosRenewalRule, TvOrderName, TvPaymentMethodTitle,
          TvPhoneNumber, TvPriceLoading, TvPurchaseIpointDesc, TvSelectCardTitle,
          TvSelectMogosName, TvSelectRenew, TvSubmit, TvTitle, TvTitleUseFlow, TvTopup,
          TvTotalFlow, TvTotalMoney, TvTotalPoint, TvTotalUnit, TvUserIpoint,
          ViewStubSelectCard, ViewStubSelectCoupon, ivCouponArrowRight, tvDurationTitle,
          tvHighSpeedDataTitle, tvPhoneNumberTitle, viewLine);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry, for example
    // one ending in id/_tv_submit, so the message names a view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind and inflate: callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
