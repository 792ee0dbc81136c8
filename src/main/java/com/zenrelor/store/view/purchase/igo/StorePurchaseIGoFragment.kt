/*
 * Runs the order confirmation screen for buying a quantity of one SKU. It shows the item, its
 * price and any strikethrough savings, loads the saved address and the last payment method, and
 * lets the user choose both before paying. The displayed total comes from PurchaseCouponHelper,
 * whose onResult callback writes totalAmount and the coupon discount, while addressId and
 * paymentCode gate the pay button. Paying calls payOrder and then branches on the returned type
 * into a card, PayPal, UnionPay, third-party, direct or FENVETIX web flow. Results arrive through
 * onActivityResult, event bus events or an onResume status query, and all of them are passed to
 * TopUpPayViewModel, whose payResultLive success opens the result page.
 */
package com.zenrelor.store.view.purchase.igo

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.common.event.WxPayResultEvent
import com.zenrelor.common.ext.tcOrderItemEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcOrderSuccessEvent
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.widget.bottomsheetwebdialog.CommonBottomSheetWebDialog
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ext.tint
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.PaymentMethodBean
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.bean.StoreIGoDetailBean
import com.zenrelor.store.bean.StoreUserAddress
import com.zenrelor.store.databinding.StoreFragmentPurchaseIgoBinding
import com.zenrelor.store.dialog.StoreNewPayMethodDialogFragment
import com.zenrelor.store.event.StoreUpdateAddressEvent
import com.zenrelor.store.view.purchase.helper.PurchaseCouponHelper
import com.zenrelor.store.view.topup.pay.PaypalPayActivity
import com.zenrelor.store.view.topup.pay.TopUpPayViewModel
import com.zenrelor.store.view.topup.pay.VisaCheckoutPayActivity
import app.appsettings.EventBusHelper
import app.counter.NumberAnimator
import org.greenrobot.eventbus.Subscribe
import glide.GlideImageRequest
import android.graphics.drawable.Drawable
import app.language.LanguageHelper
import link.ClickableLinkSpan
import link.LinkTextHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern
import app.live.util.LiveDataUtils
import com.zenrelor.common.ext.tcClick
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNotNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.setDrawableLeft
import com.zenrelor.mogosdk.ext.setDrawableRight
import com.zenrelor.mogosdk.ext.toPlainDigits
import kotlin.math.roundToInt

@Route(path = "/store/purchase/igo")
class StorePurchaseIGoFragment :
    BaseViewBindingFragment<StorePurchaseIGoViewModel, StoreFragmentPurchaseIgoBinding>() {

    /**
     * Defaults to 1. initData raises a zero or negative value to 1 before it shows the count.
     */
    @Autowired(name = "data", desc = "购买的数量")
    @JvmField
    var quantity: Int = 1

    @Autowired(name = "data1", desc = "商品的名称")
    @JvmField
    var name: String = ""

    /**
     * Supplies the price, images, specs and skuId. Every read tolerates null and falls back to 0
     * or 0.0.
     */
    @Autowired(name = "data2", desc = "商品的sku对象")
    @JvmField
    var sku: StoreIGoDetailBean.Sku? = null

    @Autowired(name = "data3", desc = "商品ID")
    @JvmField
    var itemId: Int = 0

    /**
     * This field and the two below are passed unchanged to checkout and purchase tracking.
     */
    @Autowired(name = "item_variant")
    @JvmField
    var itemVariant: String = ""

    @Autowired(name = "category2")
    @JvmField
    var category: String = ""

    @Autowired(name = "item_list_name")
    @JvmField
    var itemListName: String = ""

    private var paymentMethod: PaymentMethodBean? = null

    /**
     * Coupon-adjusted total, written only by the coupon helper's onResult. Tracking, the UnionPay
     * amount and the result page read it, so it stays 0.0 until that callback runs.
     */
    private var totalAmount = 0.0

    private var userAddress: StoreUserAddress? = null

    /**
     * Set after a FENVETIX page opens and cleared on the next onResume, so returning from the page
     * triggers exactly one status query.
     */
    private var waitingPayResult = false

    /**
     * Saved payment method picked in the dialog and forwarded to payOrder. It is null when none
     * was chosen.
     */
    private var savedPaymentMethod: SavedPaymentMethodBean? = null
    /**
     * Savings from the strikethrough price times the quantity, e.g. (20.0 - 15.0) * 2 = 10.0.
     * updateDiscount adds the coupon discount to it.
     */
    private var originalDiscount = 0.0
    /**
     * Kept so that a non-animated update can cancel a running count before it writes the final
     * text.
     */
    private var amountAnimator: ValueAnimator? = null
    /**
     * 0 means no address. Both the pay click and the pay button label check this value.
     */
    private var addressId: Int = 0

    private var countryId: Int = 0

    /**
     * Order number taken from a FENVETIX response and used by the onResume status query.
     */
    private var orderSn = ""

    /**
     * Scoped to this fragment. The payment launch, onActivityResult, the event handlers and
     * payResultLive all share this one instance.
     */
    private val payViewModel: TopUpPayViewModel by lazy {
        ViewModelProvider(this).get(TopUpPayViewModel::class.java)
    }

    /**
     * Lazy because it needs binding and viewLifecycleOwner, so the first access must come after
     * the view exists. initData touches it first during setup.
     */
    private val couponHelper: PurchaseCouponHelper by lazy {
        // One calculate request, built from the routed quantity and the skuId (falling back to 0).
        val request = StoreCouponCalculateRequestBean(0, quantity, sku?.skuId ?: 0)
        PurchaseCouponHelper.create()
            .bindBinding(binding.purchaseIgoCoupon)
            .attachFragment(this)
            .setSkuList(arrayListOf(sku?.skuId ?: 0))
            .bindLifecycle(viewLifecycleOwner)
            .setCalculateSkuList(arrayListOf(request))
            .setOnTotalChanged { total, couponDiscount, _ ->
                totalAmount = total
                // Animates from the value currently shown to the new total.
                updateAmount(total, true)
                updateDiscount(couponDiscount)
            }
    }

    /**
     * Blank means no method was chosen. In that case the pay click opens the method dialog instead
     * of paying.
     */
    private var paymentCode = ""

    /**
     * Built once and reused, so every show uses the same dialog instance and callback.
     */
    private val paymentMethodDialog: StoreNewPayMethodDialogFragment by lazy {
        StoreNewPayMethodDialogFragment(type = 6, callBack = object : StoreNewPayMethodDialogFragment.OnPaymentSelectedListener {
            override fun onPaymentSelected(saved: SavedPaymentMethodBean?, method: PaymentMethodBean?) {
            paymentMethod = method
            savedPaymentMethod = saved
            setPaymentMethodInfo(method?.payment_code, method?.payment_logo)
            updatePayButtonText()
        } })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the fragment's whole lifetime, from onCreate to onDestroy, rather
        // than the view's.
        EventBusHelper.register(this)
    }

    /**
     * Unregisters before the parent teardown, pairing with the registration in onCreate.
     */
    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // True only after requestPayment opened a FENVETIX page.
        if (waitingPayResult) {
            waitingPayResult = false
            // Both branches query the same order with goods type 6. Only the method name passed to
            // notifyPayResult differs.
            if (paymentCode == "FENVETIX") {
                viewModel
                    .payCheckState(orderSn, "6")
                    .observe(viewLifecycleOwner) { bean ->
                        if (bean!!.pay_status == 1) {
                            payViewModel.onPayResult(2, "FENVETIX")
                        } else if (bean.pay_status == 0) {
                            payViewModel.onPayResult(3, "FENVETIX")
                        }
                    }
            } else {
                viewModel
                    .payCheckState(orderSn, "6")
                    .observe(viewLifecycleOwner) { bean ->
                        if (bean!!.pay_status == 1) {
                            payViewModel.onPayResult(2, "PAYPAL_OFFICIAL")
                        } else if (bean.pay_status == 0) {
                            payViewModel.onPayResult(3, "PAYPAL_OFFICIAL")
                        }
                    }
            }
        }
    }

    /**
     * Receives StoreUpdateAddressEvent on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedAddressInfo(event: StoreUpdateAddressEvent) {
        // A null address clears the selection, shows the empty address layout and recalculates the
        // coupon without a country.
        if (null == event.address) {
            addressId = 0
            binding.purchaseIgoAddressInclude.purchaseAddressNoExistLayout.visibility = View.VISIBLE
            binding.purchaseIgoAddressInclude.purchaseAddressExistGroup.visibility = View.GONE
            couponHelper.getPostalCodePrices(itemId, isInit = true)
        } else {
            updateAddress(event.address)
        }

        // Runs for both branches so that the label follows addressId.
        updatePayButtonText()
    }

    /**
     * Seeds the coupon helper with the base amount before requesting checkout info. The helper
     * therefore already has an amount when updateAddress asks it to refresh the coupon.
     */
    override fun initData() {
        // Base amount before coupons, e.g. sellPrice 15.0 x quantity 2 = 30.0. It is also the
        // total shown when no saved address comes back.
        val number: Double = (sku?.sellPrice ?: 0.0) * quantity
        couponHelper.updateOriginPrice(number, true)

        observeCheckoutInfo(number)

        binding.purchaseIgoPackageName.text = name
        val sb = StringBuilder()
        // Joins the spec strings with ", ", so ["Red", "64GB"] becomes "Red, 64GB".
        sku?.specs?.forEachIndexed { index, s ->
            sb.append(s)
            if (index != sku!!.specs!!.size - 1) {
                sb.append(", ")
            }
        }
        binding.purchaseIgoPackageDesc.text = sb.toString()
        if (quantity <= 0) {
            quantity = 1
        }

        binding.purchaseIgoPackageCount.text = "x$quantity"

        // Loads only the first image, and only when the list is non-empty.
        if (sku?.images.isNotNullOrEmptyList()) {
            GlideImageRequest.of(binding.purchaseIgoPackageIcon)
                .forFragment(this)
                .roundCorners(10.0f.dpToPx())
                .load(if (sku?.images == null) null else sku?.images?.get(0))
                .execute()
        }

        val igoPackagePrice: Double = sku?.sellPrice ?: 0.0
        binding.purchaseIgoPackageUsd.text =
            "USD ${igoPackagePrice.toPlainDigits()}"

        val originalPrice: Double = sku?.underlinePrice ?: 0.0

        // Strikethrough pricing appears only when the underline price is higher than the selling
        // price.
        if (originalPrice > igoPackagePrice) {
            originalDiscount = (originalPrice - igoPackagePrice) * quantity
            updateDiscount()
            binding.purchaseIgoPackageOrigin.visibility = View.VISIBLE
            binding.purchaseIgoPackageSubPercent.visibility = View.VISIBLE
            binding.purchaseIgoPackageOrigin.text =
                "USD ${originalPrice.toPlainDigits()}"
            // Percentage change from the original price, e.g. sell 15.0 and underline 20.0 give
            // (15 - 20) / 20 * 100 = -25.
            val percent =
                ((igoPackagePrice - originalPrice).div(originalPrice).times(100)).toFloat()
            // A change of -100 means the selling price is 0, so a free label replaces the
            // percentage.
            if (Math.abs(percent) == 100.0f) {
                binding.purchaseIgoPackageSubPercent.text =
                    R.string.purchase_order_pay_free.getString()
            } else {
                binding.purchaseIgoPackageSubPercent.text =
                    "${percent.toDouble().toPlainDigits(0)}%"
            }
        } else {
            binding.purchaseIgoPackageOrigin.visibility = View.GONE
            binding.purchaseIgoPackageSubPercent.visibility = View.GONE
        }
        // SUCCESS from any payment flow fetches the detail and leads to the result page. ERROR
        // shows the message and sets payLoading back to false.
        payViewModel.topUpResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (result.status == Status.SUCCESS) {
                    getPayResultDetail()
                }
                if (result.status == Status.ERROR) {
                    requireContext().showToast(result.message)
                    LiveDataUtils.setValueSafely(viewModel.loading, false)
                }
            }
        }
    }

    override fun initView() {
        // The toolbar back button asks for confirmation, just as the hardware back key does in
        // onKeyDown.
        binding.purchaseIgoToolbar.findViewById<Toolbar?>(R.id.toolbar_custom)
            ?.setNavigationOnClickListener {
                showExitDialog()
            }

        binding.purchaseIgoToolbar.findViewById<TextView>(R.id.tv_toolbar_title)?.apply {
            text = R.string.purchase_order_title.getString()
            visibility = View.VISIBLE
        }

        binding.purchaseIgoToolbar.findViewById<ImageView>(R.id.iv_toolbar_fun)?.apply {
            setImageResource(R.drawable.ic_service)
            visibility = View.VISIBLE
            clickWithTrigger {
                navigateToActivity("/common/customer_service") {}
            }
        }

        // The loading view stays up until observeCheckoutInfo receives its first pair.
        binding.purchaseIgoLoadView.showLoading()

        val agreementLinkText = R.string.store2_igo_orderdetails_agreement.getString()
        val tipText = R.string.store_ipoint_order_agreement.getString(agreementLinkText)
        // Tapping the agreement link also ticks the agreement. It then opens the agreement page in
        // a full-screen bottom sheet, passing the current language.
        val linkSpan = ClickableLinkSpan(agreementLinkText).setUnderline(false).setOnClick {
            binding.purchaseIgoAgreementRadioButton.isSelected = true
            CommonBottomSheetWebDialog.Builder()
                .setActivity(requireActivity())
                .setUrl("${ApiConfig.getBaseUrl()}view/store/purchase-mogos-card-agreement?lang=${LanguageHelper.currentLanguageCode()}")
                .setFull(true)
                .build().show()
        }
        binding.purchaseIgoAgreementTip.text = tipText
        LinkTextHelper.setLinks(binding.purchaseIgoAgreementTip, linkSpan)
        // Toggles the agreement and recolors the pay button. The pay click does nothing while the
        // agreement is unticked.
        binding.purchaseIgoAgreementRadioButton.clickWithTrigger {
            it.isSelected = !it.isSelected
            updateAgreementColor()
            if (it.isSelected) {
                trackEvent("iGO_勾选协议")
            } else {
                trackEvent("iGO_取消勾选协议")
            }
        }

        binding.purchaseIgoPayWith.setDrawableLeft(R.drawable.ic_payment)

        binding.purchaseIgoPayWith.setDrawableRight(
            R.drawable.ic_around_fill_up,
            color = R.color.grey_8791AA.getColor()
        )
        binding.purchaseIgoPayWith.clickWithTrigger {
            trackEvent("商城_订单确认页_iGO_支付方式_点击") {
                it["item_id"] = itemId
            }
            paymentMethodDialog.show(childFragmentManager, StoreNewPayMethodDialogFragment.getTag())
        }

        binding.purchaseIgoAddressInclude.purchaseAddressNoAdd.clickWithTrigger {
            navigateToFragmentWithActivity("/store/display", "/store/address/main") {
                withBoolean("showTitle", false)
                withBoolean("data1", true)
            }
        }
        binding.purchaseIgoAddressInclude.purchaseAddressChange.clickWithTrigger {
            trackEvent("商城_订单确认页_iGO_邮寄地址区_点击") {}
            navigateToFragmentWithActivity("/store/display", "/store/address/main") {
                withInt("data", addressId)
            }
        }
        binding.purchaseIgoAddressInclude.addressExistEditChange.clickWithTrigger {
            trackEvent("商城_订单确认页_iGO_邮寄地址区_点击") {}
            navigateToFragmentWithActivity("/store/display", "/store/address/main") {
                withInt("data", addressId)
            }
        }

        // The checks run in order: agreement, then address, then payment method. A missing address
        // or method opens its picker instead of paying, and requestPayment runs only when all
        // three checks pass.
        binding.purchaseIgoPay.clickWithTrigger {
            trackEvent("iGO_支付")
            if (!binding.purchaseIgoAgreementRadioButton.isSelected) {
                return@clickWithTrigger
            }
            if (addressId == 0) {
                tcClick("商城_订单确认页_iGO_下一步_点击")
                // performClick reuses the no-address handler, which opens the address page.
                binding.purchaseIgoAddressInclude.purchaseAddressNoAdd.performClick()
                return@clickWithTrigger
            }
            if (paymentCode.isBlank()) {
                tcClick("商城_订单确认页_iGO_下一步_点击")
                binding.purchaseIgoPayWith.performClick()
                return@clickWithTrigger
            }
            trackEvent("商城_订单确认页_SIM卡_支付方式区_点击") {
                it["payment"] = getPaymentMethodName()
            }
            requestPayment()
        }
    }

    /**
     * Consumes only the back key's down event and shows the exit dialog. Every other key event
     * returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            showExitDialog()
            true
        } else {
            false
        }
    }

    /**
     * 支付
     *  sku售卖ID
     *  quantity 购买数量
     *  paymentCode 支付方式
     *  addressId 收货地址iD
     *
     */
    private fun requestPayment() {
        // 0 when no SKU is set.
        val skuId = sku?.skuId ?: 0
        // payOrder emits pairs of a flow type and order data. Type 10 finishes the activity, and
        // null data ends the handling before any flow starts.
        viewModel.postIGoPurchase(
            payViewModel = payViewModel,
            savedPaymentMethodBean = savedPaymentMethod,
            skuId = skuId,
            number = quantity,
            paymentCode = paymentCode,
            addressId = addressId,
            couponCode = couponHelper.getCouponCode(),
        ).observe(
            viewLifecycleOwner
        ) { pair ->
            val type = pair.first
            if (type == 10) {
                requireActivity().finish()
            }
            val data = pair.second ?: return@observe
            when (type) {
                // Types 1 and 2 open the same credit card page with request code 221. They differ
                // only in the type extra (2 versus 1).
                1 -> navigateToActivity("/topup/pay/credit", activity, 221) {
                    withInt("type", 2)
                    withString("orderSn", data.order_sn)
                    withString("braintreeToken", data.braintree_token)
                    withInt("goodsType", 6)
                    withString("amount", data.amount.toString())
                    withString("verify_url", data.verify_url)
                }

                2 -> navigateToActivity("/topup/pay/credit", activity, 221) {
                    withInt("type", 1)
                    withString("orderSn", data.order_sn)
                    withString("braintreeToken", data.braintree_token)
                    withInt("goodsType", 6)
                    withString("amount", data.amount.toString())
                    withString("verify_url", data.verify_url)
                }

                // The amount is passed in cents, rounded by roundToInt, so 12.34 becomes 1234. The
                // result returns under request code 238.
                3 -> startActivityForResult(
                    VisaCheckoutPayActivity.newIntent(
                        requireActivity(),
                        data.braintree_token!!,
                        (data.amount * 100).roundToInt(),
                        data.amount
                    ), 238
                )

                // Passes this fragment's coupon total rather than data.amount.
                4 -> navigateToActivity("/topup/pay/unionpay") {
                    withString("orderSn", data.order_sn)
                    withInt("goodsType", 6)
                    withString("amount", totalAmount.toString())
                }

                5 -> navigateToActivity("/profile/union_pay/add_step1") {
                    withString("order_sn", data.order_sn)
                    withInt("goods_type", 6)
                }

                // Types 6, 7 and 9 hand the launch over to TopUpPayViewModel.
                6 -> payViewModel.payAlipay(requireActivity())
                7 -> payViewModel.payWechat(requireActivity())
                // Requires paypalToken to be set on payViewModel already. The result returns under
                // request code 204.
                8 -> startActivityForResult(
                    PaypalPayActivity.newIntent(
                        requireActivity(),
                        payViewModel.braintreeToken!!,
                        payViewModel.amount
                    ), 204
                )

                9 -> payViewModel.payKtc(fragment = this, goodsType = 6)
                13 -> payViewModel.payIpoint(fragment = this)
                // Types 11 and 12 request a FENVETIX pay_url and open it in WebActivity. They store
                // the returned orderSn and set waitingPayResult so that onResume queries the
                // outcome.
                11 -> viewModel.payPayple(data.order_sn, 6)
                    .observe(viewLifecycleOwner) { bean ->
                        if (bean?.pay_url != null) {
                            orderSn = bean.orderSn!!
                            WebActivity.open(bean.pay_url!!)
                            waitingPayResult = true
                        }
                    }

                12 -> viewModel.payFenvetix(data.order_sn, 6)
                    .observe(viewLifecycleOwner) { bean ->
                        if (bean?.pay_url != null) {
                            orderSn = bean.orderSn!!
                            WebActivity.open(bean.pay_url!!)
                            waitingPayResult = true
                        }
                    }

                else -> {}
            }
            // Checkout tracking runs for every type with non-null data, after the flow has been
            // started.
            tcOrderItemEvent(
                itemId.toString(), name, sku?.skuId.toString(), itemVariant.toString(), "IGO",
                category.toString(),
                itemListName = itemListName.toString(),
                currency = "USD",
                price = sku?.sellPrice.toString(),
                quantity = quantity.toString(),
                value = totalAmount.toString()
            )
        }
    }

    /**
     * 显示折扣金额
     * netValue:优惠券金额
     */
    private fun updateDiscount(netValue: Double = 0.0) {
        // Strikethrough savings plus the coupon discount, e.g. 10.0 + 2.5 = 12.5. The row is
        // hidden only when the sum is exactly 0.0.
        val discount = originalDiscount + netValue
        if (discount == 0.0) {
            binding.purchaseIgoDiscount.visibility = View.GONE
        } else {
            binding.purchaseIgoDiscount.visibility = View.VISIBLE
        }
        binding.purchaseIgoDiscount.text = R.string.store2_btn_caption_save.getString(discount.toPlainDigits())
    }

    private fun updateAmount(total: Double, anim: Boolean = false) {
        if (anim) {
            // Takes the start value from the text after the first space, so "USD 30.00" starts the
            // count at 30. Text that does not parse starts the count at 0.
            val current =
                binding.purchaseIgoUsd.text.toString().split(Pattern.compile(" "))[1].toFloatOrNull() ?: 0f
            amountAnimator =
                NumberAnimator.animate(binding.purchaseIgoUsd, current, total.toFloat(), prefix = "USD ")
        } else {
            // Cancels any running count so it cannot overwrite the plain text written next.
            amountAnimator?.cancel()
            binding.purchaseIgoUsd.text = "USD ${total.toPlainDigits()}"
        }
    }

    /**
     * 设置支付方式
     */
    private fun setPaymentMethodInfo(paymentCode: String?, logo: String?) {
        // A null code becomes blank, which the pay click treats as no method chosen.
        this.paymentCode = paymentCode ?: ""
        GlideImageRequest.create()
            .forContext(requireContext())
            .load(logo)
            .execute<Drawable> { drawable, isError ->
                if (!isError) {
                    binding.purchaseIgoPayWith.setDrawableLeft(drawable = drawable)
                }
            }
        binding.purchaseIgoPayWith.text = ""
        // Choosing a method also ticks the agreement.
        binding.purchaseIgoAgreementRadioButton.isSelected = true//选中
    }

    /**
     * 确认退出,Toolbar返回按钮、系统返回按钮
     */
    private fun showExitDialog() {
        // Only the positive button has a handler, and it finishes the hosting activity.
        AppAlertDialog.Builder(requireActivity()).setMessage(R.string.store2_igo_popup_text.getString())
            .setPositiveText(R.string.store2_igo_popup_btn_primary.getString()).setNegativeText(
                R.string.store2_igo_popup_btn_secondary.getString()
            ).setPositiveListener { _ ->
                requireActivity().finish()
            }
            .create().show()
    }

    /**
     * 已选地址和支付方式时显示支付，否则显示下一步
     */
    private fun updatePayButtonText() {
        if (addressId != 0 && !paymentCode.isBlank()) {
            binding.purchaseIgoPay.text =
                R.string.purchase_order_pay.getString()
        } else {
            binding.purchaseIgoPay.text =
                R.string.store_ipoint_payment_union_next.getString()
        }
    }

    private fun updateAddress(data: StoreUserAddress) {
        // Null ids become 0, which the pay click treats as no address.
        addressId = data.addressId ?: 0
        countryId = data.countryId ?: 0
        // Recalculates the coupon for the address's country. Unlike the null-address path, this
        // call does not pass async = true.
        couponHelper.getPostalCodePrices(itemId, countryId)
        binding.purchaseIgoAddressInclude.addressExistName.text = data.consignee
        binding.purchaseIgoAddressInclude.addressExistApartment.text = data.houseCode
        if (data.houseCode.isNullOrBlank()) {
            binding.purchaseIgoAddressInclude.addressExistApartment.visibility = View.GONE
        } else {
            binding.purchaseIgoAddressInclude.addressExistApartment.visibility = View.VISIBLE
        }
        binding.purchaseIgoAddressInclude.addressExistStreet.text = data.address
        if (data.address.isNullOrBlank()) {
            binding.purchaseIgoAddressInclude.addressExistStreet.visibility = View.GONE
        } else {
            binding.purchaseIgoAddressInclude.addressExistStreet.visibility = View.VISIBLE
        }
        // Builds "city,province,zipcode" and skips blank parts. City A, province B and zip 1 give
        // "A,B,1". No city gives "B,1". No city and no province give just the zipcode.
        var strCityProvinceCode: String? =
            if (data.city.isNullOrBlank()) data.province else "${data.city},${data.province ?: ""}"
        if (strCityProvinceCode.isNullOrBlank()) {
            strCityProvinceCode = data.zipcode
        } else {
            // A blank province here means the string is "A," from the city alone. It becomes "A"
            // without a zip, or "A,1" with zip 1.
            if (data.province.isNullOrBlank()) {
                // 省份为空时去掉城市后的逗号
                strCityProvinceCode = if (data.zipcode.isNullOrBlank()) {
                    strCityProvinceCode.substring(0, strCityProvinceCode.length - 1)
                } else {
                    strCityProvinceCode + data.zipcode
                }
            } else {
                if (!data.zipcode.isNullOrBlank()) {
                    strCityProvinceCode += ",${data.zipcode}"
                }
            }
        }
        binding.purchaseIgoAddressInclude.addressExistCityPostalCode.text = strCityProvinceCode
        binding.purchaseIgoAddressInclude.addressExistCityPostalCode.visibility =
            if (strCityProvinceCode.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.purchaseIgoAddressInclude.addressExistCountry.text = data.countryName
        binding.purchaseIgoAddressInclude.addressExistCountry.visibility =
            if (data.countryName.isNullOrBlank()) View.GONE else View.VISIBLE
        // Shown as "+areaCode mobile". The row is hidden only when the mobile is blank.
        binding.purchaseIgoAddressInclude.addressExistPhone.text = "+${data.areaCode} ${data.mobile}"
        binding.purchaseIgoAddressInclude.addressExistPhone.visibility =
            if (data.mobile.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.purchaseIgoAddressInclude.addressExistEmail.text = data.email
        binding.purchaseIgoAddressInclude.addressExistEmail.visibility =
            if (data.email.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.purchaseIgoAddressInclude.purchaseAddressNoExistLayout.visibility = View.GONE
        binding.purchaseIgoAddressInclude.purchaseAddressExistGroup.visibility = View.VISIBLE
        // Loads the bg_color_line placeholder into the line view with 10dp rounded bottom corners.
        GlideImageRequest.of(binding.purchaseIgoAddressInclude.purchaseAddressLine1)
            .forFragment(this)
            .roundedCorners(10.0f.dpToPx(), RoundedCornersTransformation.CornerType.BOTTOM)
            .placeholder(R.drawable.bg_color_line)
            .load(null).execute()

        // Kept for the result page, which receives it under data3.
        userAddress = data
    }

    /**
     * 根据协议勾选状态更新支付按钮颜色
     */
    private fun updateAgreementColor() {
        // Grey when the agreement is unticked and blue when it is ticked. The tinted background is
        // set back on the button.
        val color = if (!binding.purchaseIgoAgreementRadioButton.isSelected) {
            R.color.grey_C8D2E6.getColor()
        } else {
            R.color.blue_456EFF.getColor()
        }
        binding.purchaseIgoPay.background?.tint(color) {
            binding.purchaseIgoPay.background = it
        }
    }

    /**
     * Any status other than SUCCESS reaches the result page as a failure, and ERROR also shows its
     * message. Purchase tracking, navigation and finishing the activity run on every emission.
     */
    private fun getPayResultDetail() {
        viewModel.getIGoOrderDetail().observe(viewLifecycleOwner) { result ->
            var success = false
            if (result.status == Status.SUCCESS) {
                success = true
            }
            if (result.status == Status.ERROR) {
                success = false
                requireContext().showToast(result.message)
            }
            tcOrderSuccessEvent(
                itemId.toString(), name, sku?.skuId.toString(), itemVariant.toString(), "IGO",
                category.toString(),
                itemListName = itemListName.toString(),
                currency = "USD",
                price = sku?.sellPrice.toString(),
                quantity = quantity.toString(),
                value = totalAmount.toString(),
                coupon = couponHelper.getCouponCode(),
                transactionId = viewModel.orderSn,
                discount = couponHelper.getCouponDiscount().toString()
            )
            // Passes the arguments StoreIGoPurchaseSuccessFragment reads, data to data6.
            navigateToFragmentWithActivity("/store/display", "/store/purchase/igo_result") {
                withInt("data", quantity)
                withString("data1", name)
                withParcelable("data2", sku)
                withString("data3", totalAmount.toString())
                withInt("data4", itemId)
                withString("data5", viewModel.orderSn)
                withBoolean("data6", success)
            }
            requireActivity().finish()
        }
    }

    // 加载默认收货地址与上次使用的支付方式
    private fun observeCheckoutInfo(amount: Double) {
        // The outer LiveData yields a pair: first the default address, then the last payment
        // method. Each is observed separately.
        viewModel.loadDefaultShippingAddressAndPayment().observe(viewLifecycleOwner) { pair ->
            pair.first.observe(viewLifecycleOwner) { bean ->
                if (bean == null) {
                    // No saved address, so the base amount is shown directly without animation.
                    updateAmount(amount)
                    return@observe
                }
                updateAddress(
                    StoreUserAddress(
                        bean.address, bean.addressId, bean.countryId, bean.areaCode, bean.city,
                        bean.consignee, bean.countryName, bean.email, bean.houseCode, bean.isDefault,
                        bean.isoCode, bean.mobile, bean.province, bean.zipcode
                    )
                )
            }
            pair.second.observe(viewLifecycleOwner) { bean ->
                if (bean == null) {
                    // No previous method, so only the button color is set, from the agreement's
                    // current state.
                    updateAgreementColor()
                    return@observe
                }
                setPaymentMethodInfo(bean.paymentCode, bean.paymentLogo)
            }
            // Hides the loading view as soon as the pair arrives, without waiting for either inner
            // value.
            binding.purchaseIgoLoadView.hideWithAnimation()
            updatePayButtonText()
        }
    }

    /**
     * Routes each request code to its TopUpPayViewModel handler. Codes 204, 221 and 238 match the
     * launches in requestPayment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            204 -> payViewModel.onPaypalResult(resultCode, data)
            209 -> payViewModel.onKtcResult(resultCode)
            221 -> payViewModel.onPayActivityResult(resultCode, data)
            238 -> payViewModel.onBraintreeVisaCheckoutResult(resultCode, data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResultEvent(event: WxPayResultEvent) {
        payViewModel.onWxPayResult(event)
    }

    /**
     * 返回支付方式名称
     */
    private fun getPaymentMethodName() = when (paymentCode) {
        "VISA" -> "visa"
        "VISA/MASTER" -> "visa"
        "PAYPAL" -> "paypal"
        "PAYPAL_OFFICIAL" -> "PAYPAL_OFFICIAL"
        "ALIPAY" -> "支付宝"
        "WECHAT" -> "微信支付"
        "UNIONPAY" -> "中国银联"
        "FENVETIX" -> "FENVETIX"
        "KTC" -> "KTC"
        "VISACHECKOUT" -> "visa"
        "IPOINT" -> "iPoint"
        else -> ""
    }
}
