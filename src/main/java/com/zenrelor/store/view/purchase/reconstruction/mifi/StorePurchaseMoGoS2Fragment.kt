/*
 * Checkout for a MoGoS2 (MiFi) data plan; everything but the layout, the order call and the
 * result page is StorePurchaseMiFiFragment.
 */
package com.zenrelor.store.view.purchase.reconstruction.mifi

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.store.bean.StorePurchaseMiFiResultBean
import com.zenrelor.store.databinding.StoreFragmentPurchaseMogos2Binding
import com.zenrelor.store.view.purchase.reconstruction.viewmodel.StorePurchaseMiFiViewModel

@Route(path = "/store/purchase/mogos2")
class StorePurchaseMoGoS2Fragment :
    StorePurchaseMiFiFragment<StorePurchaseMiFiViewModel, StoreFragmentPurchaseMogos2Binding>() {

    /**
     * Same positional order as the Views constructor: coupon, VIP banner, payment row, pay button,
     * plan name, description, icon, then the USD and iPoint totals; a mix-up among the TextViews
     * still compiles.
     */
    override val views by lazy {
        Views(
            binding.purchaseS2Coupon, binding.layoutVipBanner.root, binding.stvSelectPayment, binding.purchaseS2Pay,
            binding.purchaseS2PlanForName, binding.purchaseS2PlanForDesc, binding.purchaseS2PlanForIcon,
            binding.purchaseS2Usd, binding.purchaseS2Ipoint
        )
    }

    /**
     * The pay tap is tracked as "S2_支付".
     */
    override val trackName = "S2"

    /**
     * Unlike S1, the order call takes a third argument, passed as null; days arrives as 0 when the
     * routed days are not a number.
     */
    override fun purchase(skuId: Int, days: Int, couponCode: String) =
        viewModel.purchaseMoGoS2Order(skuId, days, null, couponCode)

    override fun toSuccessPage(data: StorePurchaseMiFiResultBean) = viewModel.toS2SuccessPage(data, true)
}
