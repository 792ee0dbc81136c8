/*
 * Checkout screen for buying an iVoice number with iPoints. It reads the package, SKU and phone
 * number from route arguments, shows the package info and coupons, and pays the payable total from
 * the user's iPoint balance. Each coupon-helper callback sets price and then calls refreshBalance
 * and updateSavings, so the affordability check uses the latest total. The package helper reports
 * its own discount, which is kept in a field and added to the coupon discount. Paying observes the
 * view model's Resource; on success it stores the new balance, tracks the purchase, opens the
 * result route and finishes the activity.
 */
package com.zenrelor.store.view.purchase.reconstruction.ivoice

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.event.UpdateIPointEvent
import com.zenrelor.common.ext.tcOrderItemEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcOrderSuccessEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.bean.StorePurchaseIVoiceResultBean
import com.zenrelor.store.databinding.StoreFragmentPurchaseIvoiceBinding
import com.zenrelor.store.databinding.StoreIncludePackageInfoBinding
import com.zenrelor.store.view.purchase.helper.PurchaseCouponHelper
import com.zenrelor.store.view.purchase.helper.PurchasePackageHelper
import com.zenrelor.store.view.purchase.reconstruction.viewmodel.StorePurchaseIVoiceViewModel
import app.counter.NumberAnimator
import app.currency.CurrencyManager
import app.appsettings.EventBusHelper
import app.model.Resource
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ext.tint
import com.zenrelor.mogosdk.ext.toPlainDigits

/**
 * The same path string is also passed to PurchasePackageHelper.withName below.
 */
@Route(path = "/store/purchase/ivoice")
class StorePurchaseIVoiceFragment :
    BaseViewBindingFragment<StorePurchaseIVoiceViewModel, StoreFragmentPurchaseIvoiceBinding>() {

    // payable total after coupons
    private var price: Double = 0.0

    // discount granted by the package itself
    private var discount: Double = 0.0

    /**
     * Read from the "data" argument; initView closes the activity when this or sku is null.
     */
    @JvmField
    @Autowired(name = "data")
    var shelvesDetail: ShelvesDetailBean? = null

    /**
     * Supplies sku_id for coupons and the purchase, and sell_price as the starting amount for the
     * coupon calculation.
     */
    @JvmField
    @Autowired(name = "data1")
    var sku: ShelvesDetailBean.Sku? = null

    /**
     * initData shows this in E164 form with a leading "+"; clickPay sends it normalized only when
     * it already starts with "+".
     */
    @JvmField
    @Autowired(name = "data2")
    var phoneNumber: String = ""

    /**
     * Passed unchanged to viewModel.purchase.
     */
    @JvmField
    @Autowired(name = "data3")
    var isDirectPurchase: Boolean = false

    /**
     * Used only in the checkout and purchase tracking calls.
     */
    @JvmField
    @Autowired(name = "item_variant")
    var itemVariant: String = ""

    @JvmField
    @Autowired(name = "item_list_name")
    var itemListName: String = ""

    /**
     * Built on first access, which reads binding and viewLifecycleOwner, so it must not be touched
     * before the view exists; the tcOrderItemEvent call in initView is its first use.
     */
    private val couponHelper by lazy {
        // A missing sku or sku_id falls back to 0 for both the SKU list and the calculation
        // request.
        val skuId = sku?.sku_id ?: 0
        val couponCalculateRequestBean = StoreCouponCalculateRequestBean(0, 1, skuId)
        PurchaseCouponHelper.create()
            .bindBinding(binding.purchaseIvoiceCoupon)
            .attachFragment(this)
            .hideShippingFee()
            .setSkuList(arrayListOf(skuId))
            .setCalculateSkuList(arrayListOf(couponCalculateRequestBean))
            .bindLifecycle(viewLifecycleOwner)
            .setOnTotalChanged { total, discount, isUserChange ->
                price = total
                // Only a change made by the user animates the price; other callbacks set it
                // directly.
                refreshBalance(withAnimation = isUserChange)
                // This discount is only the coupon's share; updateSavings adds the package
                // discount held in the field.
                updateSavings(couponDiscount = discount)
            }
    }

    private val packageHelper by lazy {
        // Binds the included package layout from the same root, so both bindings share one view
        // tree.
        val bind = StoreIncludePackageInfoBinding.bind(binding.root)
        // place the package info at the top and the "pay with" section below it
        val constraintSet = ConstraintSet().apply {
            // Cloning first keeps every existing constraint, so only the two connections below
            // change.
            clone(binding.purchaseIvoiceRoot)
            connect(bind.purchasePackageItemsTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(binding.purchaseIvoicePayWithTitle.id, ConstraintSet.TOP, bind.purchasePackageLayout.id, ConstraintSet.BOTTOM)
        }
        // Runs once, when initData first uses packageHelper.
        constraintSet.applyTo(binding.purchaseIvoiceRoot)

        PurchasePackageHelper.create()
            .withBinding(bind)
            .withName("/store/purchase/ivoice")
            .withLifecycle(viewLifecycleOwner)
    }

    /**
     * Registration is paired with the unregister in onDestroy, so it follows the fragment's
     * lifetime rather than its view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this@StorePurchaseIVoiceFragment)
    }

    override fun initView() {
        // Without both route arguments there is nothing to buy, so the hosting activity is closed.
        if (shelvesDetail == null || sku == null) {
            requireActivity().finish()
            return
        }

        // The top-up button is only visible when refreshBalance finds the balance too low.
        binding.purchaseIvoicePayTopUp.clickWithTrigger {
            navigateToFragmentWithActivity("/store/display", "/topup/frg") {
                withString("data", "from_new_store")
            }
            trackEvent("商城_充值iPoint页_访问") { map ->
                map.put("上一级页面", "商城订单页")
            }
        }

        binding.purchaseIvoicePay.clickWithTrigger {
            clickPay()
            trackEvent("虚拟号_支付") {}
        }

        // Reports the price and coupon code held at this moment.
        tcOrderItemEvent(
            "${shelvesDetail?.shelves_id}",
            "${shelvesDetail?.shelves_name}",
            "${sku?.sku_id}",
            itemVariant,
            "iVoice",
            itemListName = itemListName,
            currency = "USD",
            coupon = "${couponHelper.getCouponCode()}",
            quantity = "1",
            price = "$price",
        )
    }

    /**
     * Delivered on the main thread because refreshBalance updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateIPointEvent(event: UpdateIPointEvent) {
        // Uses the balance carried by the event instead of reading UserManager, without animation.
        refreshBalance(event.newIPoint)
    }

    private fun clickPay() {
        trackEvent("generate_lead") {
            it.put("currency", "USD")
            it.put("value", "$price")
        }
        sku?.let {
            // A SKU without sku_id leaves the let block and nothing is purchased.
            val skuId = it.sku_id ?: return@let
            viewModel.commitIVoiceOrder(
                skuId,
                if (phoneNumber.startsWith("+")) {
                    // Numbers starting with "+" are normalized; any other number is sent as given.
                    PhoneNumberUtils.toCountryCodeAndNumber(phoneNumber)
                } else phoneNumber,
                isDirectPurchase,
                couponHelper.getCouponCode()
            ).observe(viewLifecycleOwner) { res -> onPayResult(skuId, res) }
        }
    }

    private fun onPayResult(
        skuId: Int,
        res: Resource<StorePurchaseIVoiceResultBean?>,
    ) {
        // Only ERROR and SUCCESS act; any other status falls into the empty branch.
        when (res.status) {
            Status.ERROR -> requireContext().showToast(res.message)
            Status.SUCCESS -> {
                val data = res.data
                // The stored balance changes only when the response carries userIpoint.
                data?.userIpoint?.let { ipoint ->
                    UserManager.updateIPoint(ipoint.toInt())
                }
                tcOrderSuccessEvent(
                    "${shelvesDetail?.shelves_id}",
                    "${shelvesDetail?.shelves_name}",
                    "$skuId",
                    itemVariant,
                    "iVoice",
                    itemListName = itemListName,
                    currency = "USD",
                    coupon = "${couponHelper.getCouponCode()}",
                    quantity = "1",
                    price = "$price",
                    couponIds = couponHelper.getCouponIds(),
                    transactionId = "${data?.order?.orderSn}",
                    discount = "${couponHelper.getCouponDiscount()}"
                )
                // The whole result bean goes to the result screen; finishing afterwards keeps Back
                // from returning to this checkout.
                navigateToActivity("/store/purchase/ivoice_result") {
                    withParcelable("data", data)
                }
                requireActivity().finish()
            }
            else -> {
            }
        }
    }

    override fun initData() {
        if (shelvesDetail == null || sku == null) return
        // The package discount is stored so that later coupon callbacks can add to it.
        packageHelper.bind(
            shelvesDetail,
            sku,
            "+${PhoneNumberUtils.formatNumberWithDefaultRegion(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164).removePrefix("+")}"
        ) { discount ->
            this.discount = discount
            updateSavings()
        }
        // A missing sell_price starts the calculation at 0; its result arrives through the
        // couponHelper callback, which sets price.
        couponHelper.updateOriginPrice((sku?.sell_price ?: 0).toDouble(), true)
        // price may still be its initial 0.0 here; each coupon callback calls refreshBalance
        // again.
        refreshBalance()
    }

    /**
     * Shows the iPoint balance and enables paying only when it covers the price.
     * An [iPoint] of -1 takes the balance of the current user.
     */
    fun refreshBalance(
        iPoint: Int = -1,
        withAnimation: Boolean = false,
    ) {
        // -1 is the sentinel for "read the stored user's balance", and a missing user counts as 0.
        val balance = if (iPoint == -1) UserManager.getUserInfoBean()?.ipoints ?: 0 else iPoint
        binding.purchaseIvoicePayWith.text = R.string.purchase_order_pay_with_balance.getString(balance)
        setPaymentPrice(price, withAnimation)
        // The balance is in iPoints and price in currency units, 100 iPoints each: with a price of
        // 4.99, 499 is needed, so a balance of 450 shows the tip and top-up and disables Pay.
        if (balance < price * 100) {
            binding.purchaseIvoicePayTip.visibility = View.VISIBLE
            binding.purchaseIvoicePayWith.setTextColor(R.color.grey_C8D2E6.getColor())
            binding.purchaseIvoicePayTopUp.visibility = View.VISIBLE
            // The current icon drawable is tinted grey and set back on the view; the other branch
            // restores the normal icon resource.
            binding.purchaseIvoicePayIcon.drawable?.tint(
                R.color.grey_C8D2E6.getColor()
            ) { binding.purchaseIvoicePayIcon.setImageDrawable(it) }
            setPayEnabled(false)
        } else {
            binding.purchaseIvoicePayTip.visibility = View.GONE
            binding.purchaseIvoicePayWith.setTextColor(R.color.black_001E32.getColor())
            binding.purchaseIvoicePayTopUp.visibility = View.GONE
            binding.purchaseIvoicePayIcon.setImageResource(R.mipmap.common_ic_ipoint_24)
            setPayEnabled(true)
        }
    }

    private fun setPaymentPrice(total: Double, withAnimation: Boolean) {
        // Animation starts from the number after the first space of the current label, e.g. "$
        // 5.00" gives 5.00, or 0 if that part does not parse.
        if (withAnimation) {
            // the label reads "<currency> <amount>"; animate from the amount currently shown
            val original = binding.purchaseIvoiceUsd.text.toString()
                .split(" ".toPattern())[1].toFloatOrNull() ?: 0f
            // When the animation ends it writes the same final texts as the non-animated branch.
            NumberAnimator.animate(
                view = binding.purchaseIvoiceUsd,
                startValue = original,
                endValue = total.toFloat(),
                prefix = "${CurrencyManager.currency} "
            ) {
                binding.purchaseIvoiceUsd.text = CurrencyManager.formatPrice(total)
                // The iPoint line is total times 100, e.g. 4.99 becomes "=499 iPoint" as formatted
                // by formatNumber.
                binding.purchaseIvoiceIpoint.text =
                    "=%s iPoint".format((total * 100).toPlainDigits())
            }
        } else {
            binding.purchaseIvoiceUsd.text = CurrencyManager.formatPrice(total)
            binding.purchaseIvoiceIpoint.text =
                "=%s iPoint".format((total * 100).toPlainDigits())
        }
    }

    private fun updateSavings(couponDiscount: Double = 0.0) {
        // Package and coupon discounts add up: 1.0 plus 0.5 shows a saving of 1.5.
        val savings = discount + couponDiscount
        // Only an exact zero hides the label.
        if (savings == 0.0) {
            binding.purchaseIvoiceDiscount.visibility = View.GONE
        } else {
            binding.purchaseIvoiceDiscount.visibility = View.VISIBLE
        }
        // The text is updated even while the label is hidden.
        binding.purchaseIvoiceDiscount.text =
            R.string.store2_btn_caption_save.getString(savings.toPlainDigits())
    }

    private fun setPayEnabled(enable: Boolean) {
        binding.purchaseIvoicePay.isEnabled = enable
        // Enabling restores the submit drawable, because disabling tints the current background in
        // place.
        if (enable) {
            binding.purchaseIvoicePay.background = R.drawable.bg_btn_submit.drawable()
        } else {
            binding.purchaseIvoicePay.background
                ?.tint(R.color.grey_C8D2E6.getColor()) { binding.purchaseIvoicePay.background = it }
        }
    }

    override fun onDestroy() {
        // Unregisters before super so no event reaches a destroyed fragment.
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
