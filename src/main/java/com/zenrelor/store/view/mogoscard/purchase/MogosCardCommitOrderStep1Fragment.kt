/*
 * Shows the first step of a card order inside a parent commit dialog: it reads the purchase
 * parameter from its arguments, fills in the product, offer and price views, and lets the user
 * toggle an iPoint top-up add-on. The add-on flag lives in a view model scoped to the parent
 * dialog, so the dialog and this fragment read the same value. Each toggle recomputes the shown
 * totals through updatePriceInfo. Submitting is handed to the parent dialog.
 */
package com.zenrelor.store.view.mogoscard.purchase

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.ViewModelProvider
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosCardPurchaseParamBean
import com.zenrelor.store.view.mogoscard.detail.MogosCardDetailViewModel
import glide.GlideImageRequest
import kotlinx.android.synthetic.main.store_dialog_mogos_card_commit_order_order.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx

class MogosCardCommitOrderStep1Fragment : BaseFragment<BaseViewModel>() {

    // Scoped to the parent dialog's ViewModelStore, so chooseIPoint is shared with that dialog; if
    // the parent is any other type, the cast throws.
    val _mCommitViewModel by lazy {
        ViewModelProvider(parentFragment as MogosCardCommitOrderDialog).get(MogosCardDetailViewModel::class.java)
    }

    private var purchaseParam: MogosCardPurchaseParamBean? = null

    companion object {
        val TAG: String = MogosCardCommitOrderStep1Fragment::class.java.simpleName

        /**
         * The bean may be null, and it is stored under the same key that initData reads back.
         */
        fun newInstance(purchaseParamBean: MogosCardPurchaseParamBean?) = MogosCardCommitOrderStep1Fragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("purchase_param", purchaseParamBean)
            this.arguments = bundle
        }
    }

    // Switches from the loading indicator to the content.
    private fun showContent() {
        _tv_total_point.visibility = VISIBLE
        _iv_loading.visibility = GONE
        _nsv_content.visibility = VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun initMogosCardView() {
        // The card count is always 1.
        _tv_card_count.text = "${1} ${R.string.buycard_detail_unit.getString()}"

        this.purchaseParam?.data?.let { data ->
            _tv_order_name.text = data.card_product?.name
            _stv_purchase_ipoint.text = data.product_ipoint?.name
            _tv_purchase_ipoint_desc.text = data.product_ipoint?.offer_details
            GlideImageRequest
                    .of(_iv_package_logo)
                    .forContext(context)
                    .roundCorners(10f.dpToPx())
                    .load(data.card_product?.small_img)
                    .execute()

            // status 1: the card is on offer, so the discount and the struck-through original price are shown
            when (data.status) {
                1 -> {
                    _ll_offer_price.visibility = VISIBLE
                    _ll_purchase_ipoint.visibility = VISIBLE
                    _tv_original_price.visibility = VISIBLE
                    _tv_original_price.paintFlags = _tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                else -> {
                    _ll_offer_price.visibility = GONE
                    _ll_purchase_ipoint.visibility = GONE
                    _tv_original_price.visibility = GONE
                }
            }
        }

        // The icon starts from the flag held in the view model, so a recreated view shows the
        // earlier choice.
        _ic_purchase_ipoint.setImageResource(if (_mCommitViewModel.chooseIPoint) R.drawable.store_ic_mogos_card_topup_sel else R.drawable.store_ic_mogos_card_topup_nor)
        this.updatePriceInfo(_mCommitViewModel.chooseIPoint)

        // Toggles the add-on and keeps the icon and totals in step; the tracking event fires only
        // when the add-on is selected, not when it is cleared.
        _ic_purchase_ipoint.clickWithTrigger {
            if (_mCommitViewModel.chooseIPoint.not()) {
                _mCommitViewModel.chooseIPoint = true
                _ic_purchase_ipoint.setImageResource(R.drawable.store_ic_mogos_card_topup_sel)
                trackEvent("商城tab_商品详情_下单页_充值iPoint_点击后记录_充值1000iPoint_点击") { tcMap ->
                    tcMap["商品ID"] = this@MogosCardCommitOrderStep1Fragment.purchaseParam?.data?.product_ipoint?.ipoint_id.toString()
                }
            } else {
                _mCommitViewModel.chooseIPoint = false
                _ic_purchase_ipoint.setImageResource(R.drawable.store_ic_mogos_card_topup_nor)
            }
            this@MogosCardCommitOrderStep1Fragment.updatePriceInfo(_mCommitViewModel.chooseIPoint)
        }

        _tv_submit.clickWithTrigger {
            (this@MogosCardCommitOrderStep1Fragment.parentFragment as MogosCardCommitOrderDialog).submitOrder()
        }

        (parentFragment as MogosCardCommitOrderDialog).updateOrderInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceInfo(isChooseIPoint: Boolean) {
        purchaseParam?.data?.let { data ->
            val secPrice = if (data.status == 1) data.card_product?.discount_price ?: 0.0 else data.card_product?.price ?: 0.0
            // The undiscounted price always feeds the struck-through original total.
            val secPriceHasIPoint = data.card_product?.price ?: 0.0

            // Choosing iPoint replaces the postage instead of adding to it. For example, with
            // status 1, price 20, discount 15, postage 5 and iPoint 10: chosen gives a total of 25
            // and an original of 30; not chosen gives 20 and 25.
            val totalPrice = if (isChooseIPoint) {
                secPrice + (data.product_ipoint?.price ?: 0.0)
            } else {
                secPrice + (data.card_product?.postage ?: 0.0)
            }

            val totalPriceHasIPoint = if (isChooseIPoint) {
                secPriceHasIPoint + (data.product_ipoint?.price ?: 0.0)
            } else {
                secPriceHasIPoint + (data.card_product?.postage ?: 0.0)
            }

            // When iPoint is chosen, postage shows 0 in grey, matching its removal from the total.
            if (isChooseIPoint) {
                _tv_postage.text = "0"
                _tv_postage.setTextColor(R.color.grey_8791AA.getColor())
            } else {
                _tv_postage.text = "USD ${data.card_product?.postage ?: 0.0}"
                _tv_postage.setTextColor(R.color.blue_456EFF.getColor())
            }

            _tv_total_point.text = "USD $totalPrice"
            // Shows the saving as price minus discount price; for example, 20 minus 15 shows -USD
            // 5.0.
            _tv_offer_price.text = "-USD ${data.card_product?.price?.minus((data.card_product?.discount_price ?: 0.0))}"
            _tv_original_price.text = "USD $totalPriceHasIPoint"
        }
    }

    override fun initViewAndEvent() {
        // purchaseParam must be set before initMogosCardView; with null data, only the count, icon
        // and listeners are set.
        this.purchaseParam = arguments?.getParcelable("purchase_param")
        showContent()
        initMogosCardView()
    }

    override fun getLayoutId() = R.layout.store_dialog_mogos_card_commit_order_order

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
