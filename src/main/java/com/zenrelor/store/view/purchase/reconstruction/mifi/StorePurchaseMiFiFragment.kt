/*
 * The checkout of a MoGoS1 or MoGoS2 (MiFi) data plan, hosted by /store/display; the two routed
 * screens (StorePurchaseMoGoS1Fragment, StorePurchaseMoGoS2Fragment) differ only in their layout,
 * the order call and the result page, which they supply through the views and the abstract
 * members. The plan comes either as the shelf detail and SKU beans ("data", "data1", "data2" days,
 * "data3" gift call time) or, from the plan detail page, as plain ids ("shelve_id", "sku_id",
 * "sku_desc", "days"); in the second case the price is read from the order check
 * (v4/store/mogos/check-order). The order is paid from the user's iPoint balance: the purchase
 * creates the order, v4/pay/ipoint pays it, and the result page opens.
 */
package com.zenrelor.store.view.purchase.reconstruction.mifi

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.zenrelor.common.event.UpdateIPointEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ext.toPlainDigits
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.bean.StorePurchaseMiFiResultBean
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.coorchice.library.SuperTextView
import com.zenrelor.store.databinding.StoreIncludePurchaseCouponBinding
import com.zenrelor.store.view.purchase.helper.PurchaseCouponHelper
import com.zenrelor.store.view.purchase.reconstruction.viewmodel.StorePurchaseMiFiViewModel
import com.zenrelor.store.view.purchase.reconstruction.viewmodel.StorePurchaseViewModel
import app.appsettings.EventBusHelper
import app.currency.CurrencyManager
import app.model.Resource
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

abstract class StorePurchaseMiFiFragment<T : StorePurchaseMiFiViewModel, VB : ViewBinding> :
    BaseViewBindingFragment<T, VB>() {

    /** The views of the screen's layout that this checkout fills. */
    class Views(
        val coupon: StoreIncludePurchaseCouponBinding,
        val vipBanner: View,
        val selectPayment: SuperTextView,
        val pay: TextView,
        val planName: TextView,
        val planDesc: TextView,
        val planIcon: ImageView,
        val usd: TextView,
        val ipoint: TextView
    )

    protected abstract val views: Views

    /** Prefix of the tracked pay event, "S1" or "S2". */
    protected abstract val trackName: String

    protected abstract fun purchase(skuId: Int, days: Int, couponCode: String): LiveData<Resource<StorePurchaseMiFiResultBean?>>

    protected abstract fun toSuccessPage(data: StorePurchaseMiFiResultBean)

    /** The checkout route arguments, read once in initView. */
    private val args by lazy { MiFiPurchaseArgs.from(arguments) }

    /** Payable total after coupons, in USD; 100 iPoint pay for 1 USD. */
    private var price = 0.0

    private val couponHelper: PurchaseCouponHelper by lazy {
        val skuId = args.skuId
        PurchaseCouponHelper.create()
            .bindBinding(views.coupon)
            .attachFragment(this)
            .hideShippingFee()
            .setSkuList(arrayListOf(skuId))
            .setCalculateSkuList(arrayListOf(StoreCouponCalculateRequestBean(0, 1, skuId)))
            .bindLifecycle(viewLifecycleOwner)
            .setOnTotalChanged { total, _, _ ->
                price = total
                refreshBalance()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun initView() {
        if (args.skuId == 0) {
            requireContext().showToast(R.string.request_error.getString())
            requireActivity().finish()
            return
        }
        views.vipBanner.visibility = View.GONE
        views.selectPayment.text = R.string.purchase_order_pay_with_balance.getString(currentBalance())
        views.pay.clickWithTrigger { clickPay() }
        views.selectPayment.clickWithTrigger {
            // Too small a balance: the top-up screen, then back here through UpdateIPointEvent.
            if (currentBalance() < price * 100) {
                navigateToFragmentWithActivity("/store/display", "/topup/frg") {
                    withString("data", "from_new_store")
                }
            }
        }
        showPlan(args.shelvesName, args.skuDesc, args.shelvesImage)
    }

    override fun initData() {
        val sellPrice = args.sellPrice
        if (sellPrice != null) {
            couponHelper.updateOriginPrice(sellPrice, true)
            return
        }
        // Only ids were routed: the order check gives the package name, picture and price.
        val checkViewModel = ViewModelProvider(this)[StorePurchaseViewModel::class.java]
        checkViewModel.pair.observe(viewLifecycleOwner) { (loading, bean) ->
            if (loading) return@observe
            val pkg = bean?.packageShelves ?: return@observe
            showPlan(pkg.shelvesName ?: args.shelvesName, args.skuDesc, pkg.shelvesImgs ?: args.shelvesImage)
            couponHelper.updateOriginPrice(pkg.sellPrice ?: 0.0, true)
        }
        checkViewModel.getPurchaseOrderDetail(args.shelvesId, args.skuId.toString(), args.days)
    }

    private fun showPlan(name: String?, desc: String?, image: String?) {
        views.planName.text = name.orEmpty()
        views.planDesc.text = desc.orEmpty()
        if (!image.isNullOrBlank()) {
            Glide.with(this).load(image).into(views.planIcon)
        }
    }

    private fun currentBalance(): Int = UserManager.getUserInfoBean()?.ipoints ?: 0

    /**
     * Shows the total in USD and iPoint and allows paying only when the balance covers it.
     */
    private fun refreshBalance(balance: Int = currentBalance()) {
        views.usd.text = CurrencyManager.formatPrice(price)
        views.ipoint.text = "=%s iPoint".format((price * 100).toPlainDigits())
        views.selectPayment.text = R.string.purchase_order_pay_with_balance.getString(balance)
        views.pay.isEnabled = balance >= price * 100
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateIPointEvent(event: UpdateIPointEvent) {
        refreshBalance(event.newIPoint)
    }

    private fun clickPay() {
        trackEvent("${trackName}_支付") {}
        val days = args.days.toIntOrNull() ?: 0
        purchase(args.skuId, days, couponHelper.getCouponCode())
            .observe(viewLifecycleOwner) { onOrderCreated(it) }
    }

    /**
     * A created order is paid from the iPoint balance right away; a failed payment leaves the
     * order unpaid and the user on this page.
     */
    private fun onOrderCreated(res: Resource<StorePurchaseMiFiResultBean?>) {
        when (res.status) {
            Status.ERROR -> requireContext().showToast(res.message)
            Status.SUCCESS -> {
                val data = res.data ?: return
                val orderSn = data.order?.orderSn.orEmpty()
                viewModel.iPointPay(data.order?.goodsType ?: 0, orderSn).observe(viewLifecycleOwner) { paid ->
                    if (paid) {
                        if (data.payIpoint == null) data.payIpoint = (price * 100).roundToInt()
                        if (data.userIpoint == null) data.userIpoint = currentBalance() + data.payIpoint!!
                        toSuccessPage(data)
                        requireActivity().finish()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }
}
