/*
 * Checkout for a SIM card data plan (/store/purchase/main), opened by the plan detail page with
 * the shelf, SKU and days ("shelve_id"/"shelvesId", "sku_id"/"skuId", "days"). It loads the order
 * check (v4/store/mogos/check-order), shows its body in StorePurchaseBindOneFragment and keeps the
 * pay bar: the order is created with v4/store/mogos/purchase and paid from the user's iPoint
 * balance (v4/pay/ipoint); a paid order opens the result page through toSuccessPage.
 */
package com.zenrelor.store.view.purchase.reconstruction

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ext.toPlainDigits
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreOrderCheckBean
import com.zenrelor.store.bean.StorePurchaseHadBindOrderBean
import com.zenrelor.store.databinding.StoreFragmentPurchaseMainBinding
import com.zenrelor.store.view.purchase.reconstruction.card.StorePurchaseBindOneFragment
import com.zenrelor.store.view.purchase.reconstruction.mifi.MiFiPurchaseArgs
import com.zenrelor.store.view.purchase.reconstruction.viewmodel.StorePurchaseMiFiViewModel
import com.zenrelor.store.view.purchase.reconstruction.viewmodel.StorePurchaseViewModel
import app.currency.CurrencyManager
import app.model.Resource
import kotlin.math.roundToInt

@Route(path = "/store/purchase/main")
class StorePurchaseActivity :
    BaseViewBindingActivity<StorePurchaseViewModel, StoreFragmentPurchaseMainBinding>() {

    private val args by lazy { MiFiPurchaseArgs.from(intent.extras) }

    /** The pay call of v4/pay/ipoint lives in the MiFi view model. */
    private val payViewModel by lazy { ViewModelProvider(this)[StorePurchaseMiFiViewModel::class.java] }

    private var checkBean: StoreOrderCheckBean? = null
    private var orderFragment: StorePurchaseBindOneFragment? = null

    /** Payable total after coupons, in USD. */
    private var price = 0.0

    override fun initViewAndEvent() {
        title = R.string.purchase_order_title.getString()
        binding.PurchasePay.isEnabled = false
        binding.PurchasePay.clickWithTrigger { clickPay() }
        binding.PurchaseLoading.setOnReloadListener { loadOrderCheck() }
        viewModel.pair.observe(this) { (loading, bean) ->
            when {
                loading -> binding.PurchaseLoading.showLoading()
                bean == null -> binding.PurchaseLoading.showErrorView { loadOrderCheck() }
                else -> showOrder(bean)
            }
        }
        loadOrderCheck()
    }

    private fun loadOrderCheck() {
        viewModel.getPurchaseOrderDetail(args.shelvesId, args.skuId.toString(), args.days)
    }

    private fun showOrder(bean: StoreOrderCheckBean) {
        checkBean = bean
        binding.PurchaseLoading.hideWithAnimation()
        price = bean.packageShelves?.sellPrice ?: 0.0
        showPrice()
        val fragment = StorePurchaseBindOneFragment().apply {
            arguments = Bundle().apply { putParcelable("data", bean) }
            onTotalChanged = { total ->
                price = total
                showPrice()
            }
        }
        orderFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.purchase_fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The total in USD and iPoint; paying is allowed only when the iPoint balance covers it.
     */
    private fun showPrice() {
        binding.PurchaseUsd.text = CurrencyManager.formatPrice(price)
        binding.PurchaseIpoint.text = "=%s iPoint".format((price * 100).toPlainDigits())
        val balance = UserManager.getUserInfoBean()?.ipoints ?: 0
        binding.PurchasePay.isEnabled = checkBean != null && balance >= price * 100
    }

    private fun clickPay() {
        val bean = checkBean ?: return
        trackEvent("SIM卡_支付") {}
        viewModel.gotoPay(
            bean.status ?: 0,
            "[]",
            args.skuId,
            args.days,
            orderFragment?.couponCode().orEmpty()
        ).observe(this) { onOrderCreated(it) }
    }

    private fun onOrderCreated(res: Resource<StorePurchaseHadBindOrderBean?>) {
        when (res.status) {
            Status.ERROR -> showToast(res.message)
            Status.SUCCESS -> {
                val order = res.data ?: return
                val goodsType = order.items?.firstOrNull()?.goodsType
                    ?: checkBean?.packageShelves?.goodsType?.toIntOrNull() ?: 0
                payViewModel.iPointPay(goodsType, order.getOrderSn()).observe(this) { paid ->
                    if (!paid) return@observe
                    val payIpoint = order.payIpoint ?: (price * 100).roundToInt()
                    order.payIpoint = payIpoint
                    // iPointPay already stored the new balance; the result page shows the old
                    // balance minus what was paid.
                    if (order.userIpoint == null) {
                        order.userIpoint = (UserManager.getUserInfoBean()?.ipoints ?: 0) + payIpoint
                    }
                    viewModel.toSuccessPage(order, true)
                    finish()
                }
            }
            else -> {
            }
        }
    }
}
