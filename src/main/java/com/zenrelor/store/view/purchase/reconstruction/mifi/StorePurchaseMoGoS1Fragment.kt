/*
 * Checkout for a MoGoS1 (MiFi) data plan; everything but the layout, the order call and the
 * result page is StorePurchaseMiFiFragment.
 */
package com.zenrelor.store.view.purchase.reconstruction.mifi

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.store.bean.StorePurchaseMiFiResultBean
import com.zenrelor.store.databinding.StoreFragmentPurchaseMogos1Binding
import com.zenrelor.store.view.purchase.reconstruction.viewmodel.StorePurchaseMiFiViewModel

@Route(path = "/store/purchase/mogos1")
class StorePurchaseMoGoS1Fragment :
    StorePurchaseMiFiFragment<StorePurchaseMiFiViewModel, StoreFragmentPurchaseMogos1Binding>() {

    /**
     * Lazy because binding exists only once the view is created; the base reads views in initView
     * and in its coupon helper. The arguments are positional, so swapping two of the TextViews
     * would still compile but fill the wrong field.
     */
    override val views by lazy {
        Views(
            binding.purchaseMifiCoupon, binding.layoutVipBanner.root, binding.stvSelectPayment, binding.purchaseMifiPay,
            binding.purchaseMifiPlanForName, binding.purchaseMifiPlanForDesc, binding.purchaseMifiPlanForIcon,
            binding.purchaseMifiUsd, binding.purchaseMifiIpoint
        )
    }

    /**
     * Makes the base track the pay tap as "S1_支付".
     */
    override val trackName = "S1"

    override fun purchase(skuId: Int, days: Int, couponCode: String) =
        viewModel.purchaseMoGoS1Order(skuId, days, couponCode)

    /**
     * Runs only after the iPoint payment succeeds, with payIpoint and userIpoint already filled;
     * the base finishes the activity right after.
     */
    override fun toSuccessPage(data: StorePurchaseMiFiResultBean) = viewModel.toS1SuccessPage(data, true)
}
