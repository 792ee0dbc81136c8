/*
 * Holds typed references to the views of the store_item_purchase_success_card layout so callers
 * can fill in the card without repeated lookups. Callers use one of the inflate overloads, which
 * build the view tree and hand it to bind, or call bind directly on a tree they already have. bind
 * looks up each required child by id in a fixed order. It then either passes all of them to the
 * private constructor or throws, naming the first id it could not find. Because bind is the only
 * code that creates an instance, every field is final and non-null once one exists.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

/**
 * A view binding for the layout <code>store_item_purchase_success_card.xml</code>.
 * This class contains references to the views defined in the XML layout.
 */
public final class StoreItemPurchaseSuccessCardBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id._card_order; like every field below, it is assigned once in the constructor
     * and is never null after bind returns.
     */
    @NonNull
    public final CardView CardOrder;
    @NonNull
    public final ImageView IvPackageLogo;
    /**
     * LlCard is not looked up by id: bind casts the root itself, so LlCard and getRoot() return
     * the same LinearLayout instance.
     */
    @NonNull
    public final LinearLayout LlCard;
    @NonNull
    public final LinearLayout LlDeviceNumber;
    @NonNull
    public final TextView TvDeviceNumber;
    @NonNull
    public final TextView TvDeviceNumberTitle;
    @NonNull
    public final TextView TvGoodsName;
    @NonNull
    public final TextView TvOrderNumber;
    @NonNull
    public final TextView TvPayAmount;
    @NonNull
    public final TextView TvPayIpoint;
    @NonNull
    public final TextView TvPurchaseDate;
    @NonNull
    public final TextView TvValidityPeriod;
    @NonNull
    public final ImageView ivArrowRight;
    /**
     * Typed as LinearLayout and looked up under R.id.rl_order_detail; if the view under that id
     * were another type, the typed local in bind would fail with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rlOrderDetail;
    @NonNull
    public final TextView tvOrderNumberTitle;
    @NonNull
    public final TextView tvPaymentAmountTitle;
    @NonNull
    public final TextView tvPurchaseDateTitle;

    /**
     * Only bind calls this, after every lookup has succeeded; it receives the root, the sixteen
     * looked-up views and LlCard, which is the root again.
     */
    private StoreItemPurchaseSuccessCardBinding(@NonNull LinearLayout rootView,
            @NonNull CardView CardOrder,
            @NonNull ImageView IvPackageLogo,
            @NonNull LinearLayout LlCard,
            @NonNull LinearLayout LlDeviceNumber,
            @NonNull TextView TvDeviceNumber,
            @NonNull TextView TvDeviceNumberTitle,
            @NonNull TextView TvGoodsName,
            @NonNull TextView TvOrderNumber,
            @NonNull TextView TvPayAmount,
            @NonNull TextView TvPayIpoint,
            @NonNull TextView TvPurchaseDate,
            @NonNull TextView TvValidityPeriod,
            @NonNull ImageView ivArrowRight,
            @NonNull LinearLayout rlOrderDetail,
            @NonNull TextView tvOrderNumberTitle,
            @NonNull TextView tvPaymentAmountTitle,
            @NonNull TextView tvPurchaseDateTitle) {
        this.rootView = rootView;
        this.CardOrder = CardOrder;
        this.IvPackageLogo = IvPackageLogo;
        this.LlCard = LlCard;
        this.LlDeviceNumber = LlDeviceNumber;
        this.TvDeviceNumber = TvDeviceNumber;
        this.TvDeviceNumberTitle = TvDeviceNumberTitle;
        this.TvGoodsName = TvGoodsName;
        this.TvOrderNumber = TvOrderNumber;
        this.TvPayAmount = TvPayAmount;
        this.TvPayIpoint = TvPayIpoint;
        this.TvPurchaseDate = TvPurchaseDate;
        this.TvValidityPeriod = TvValidityPeriod;
        this.ivArrowRight = ivArrowRight;
        this.rlOrderDetail = rlOrderDetail;
        this.tvOrderNumberTitle = tvOrderNumberTitle;
        this.tvPaymentAmountTitle = tvPaymentAmountTitle;
        this.tvPurchaseDateTitle = tvPurchaseDateTitle;
    }

    /**
     * Returns the same LinearLayout that bind received and cast once; it is also the LlCard field.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it somewhere.
     */
    @NonNull
    public static StoreItemPurchaseSuccessCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemPurchaseSuccessCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: the parent only supplies layout params for the root,
        // and attaching is done separately below so that bind always gets the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.store_item_purchase_success_card, parent, false);
        // When attachToParent is true, parent must be non-null; with null, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemPurchaseSuccessCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: any failed lookup breaks out with id still holding the id that failed,
        // which skips the return and falls through to the throw below.
        missingId:
        {
            id = R.id._card_order;
            CardView CardOrder = ViewBindings.findChildViewById(rootView, id);
            if (CardOrder == null) {
                break missingId;
            }

            id = R.id._iv_package_logo;
            ImageView IvPackageLogo = ViewBindings.findChildViewById(rootView, id);
            if (IvPackageLogo == null) {
                break missingId;
            }

            // Not a lookup: the root view is cast to LinearLayout, so a root of any other type
            // throws ClassCastException here.
            LinearLayout LlCard = (LinearLayout) rootView;

            id = R.id._ll_device_number;
            LinearLayout LlDeviceNumber = ViewBindings.findChildViewById(rootView, id);
            if (LlDeviceNumber == null) {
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

            id = R.id._tv_order_number;
            TextView TvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (TvOrderNumber == null) {
                break missingId;
            }

            id = R.id._tv_pay_amount;
            TextView TvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (TvPayAmount == null) {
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

            id = R.id._tv_validity_period;
            TextView TvValidityPeriod = ViewBindings.findChildViewById(rootView, id);
            if (TvValidityPeriod == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.rl_order_detail;
            LinearLayout rlOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlOrderDetail == null) {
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

            // Reached only when all sixteen lookups succeeded; the root is cast a second time for
            // the rootView field.
            return new StoreItemPurchaseSuccessCardBinding((LinearLayout) rootView, CardOrder,
                    IvPackageLogo, LlCard, LlDeviceNumber, TvDeviceNumber, TvDeviceNumberTitle,
                    TvGoodsName, TvOrderNumber, TvPayAmount, TvPayIpoint, TvPurchaseDate,
                    TvValidityPeriod, ivArrowRight, rlOrderDetail, tvOrderNumberTitle,
                    tvPaymentAmountTitle, tvPurchaseDateTitle);
        }
        // Only the first missing id is reported. For example, if both _tv_goods_name and
        // tv_purchase_date_title are absent, the message names _tv_goods_name because lookups stop
        // at the first failure. getResourceName gives the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException rather than returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
