/*
 * Drives the order-confirmation price block: subtotal, VIP price, shipping fee, voucher count or
 * applied coupon discount, and the resulting total, which it pushes to a callback after every
 * recomputation. Setup is a builder chain in which order matters: bindBinding must come before any
 * view call, attachFragment before the lazy view model is first read, bindLifecycle before
 * anything observes LiveData, and setCalculateSkuList before setOnTotalChanged, because
 * setOnTotalChanged starts the coupon request. A coupon picked in the dialog sets couponAmount,
 * which lowers the total and the amount sent with the shipping-fee request, so every coupon change
 * also re-fetches shipping. On ON_DESTROY the fragment, callback and selected coupon are dropped.
 */
package com.zenrelor.store.view.purchase.helper

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.AppHolder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.widget.bottomsheetwebdialog.CommonBottomSheetWebDialog
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.bean.StorePurchaseCouponBean
import com.zenrelor.store.databinding.StoreIncludePurchaseCouponBinding
import com.zenrelor.store.view.purchase.coupon.PurchaseCouponSelectDialog
import app.currency.CurrencyManager
import app.language.LanguageHelper
import app.model.Resource
import com.zenrelor.common.ext.screenView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.setDrawableLeft
import com.zenrelor.mogosdk.ext.toPlainDigits

/**
 * Implements the builder interface so that setup calls chain, and observes the lifecycle only to
 * receive ON_DESTROY.
 */
class PurchaseCouponHelper : CouponHelperBuilder,LifecycleObserver {

    companion object {
        fun create(): CouponHelperBuilder = PurchaseCouponHelper()
    }
    private var shelvesId = 0
    private var countryId = 0
    /**
     * Discount of the applied coupon. 0.0 means no coupon is applied, and updateVouchers resets it
     * to that.
     */
    private var couponAmount = 0.0
    private var onTotalChanged: ((total: Double, discount: Double, withAnimation: Boolean) -> Unit)? =
        null
    /**
     * Set only by a successful shipping-fee response or reset to 0.0 by the isInit path, and
     * readable from outside.
     */
    var shippingFee = 0.0
        private set
    private var selectedCoupon: StorePurchaseCouponBean.CouponInfo? = null
    private var fragment: Fragment? = null
    /**
     * Lateinit: bindLifecycle must run before getPostalCodePrices or observeCouponList, otherwise
     * the first access throws.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Lateinit: bindBinding must run before hideShippingFee, updateOriginPrice, updateVip or
     * setOnTotalChanged.
     */
    private lateinit var binding: StoreIncludePurchaseCouponBinding
    private var couponBean: StorePurchaseCouponBean? = null
    var originPrice = 0.0
        private set
    /**
     * When above 0.0 this replaces originPrice as the base of the total, so it holds the price
     * after VIP, not the VIP discount.
     */
    private var vipPrice = 0.0
    private var skuList = ArrayList<Int>()
    /**
     * Created on first read with the attached fragment as owner. If attachFragment has not run
     * before setOnTotalChanged, fragment!! throws.
     */
    private val viewModel by lazy { ViewModelProvider(fragment!!)[PurchaseCouponViewModel::class.java] }
    private val calculateSkuList = ArrayList<StoreCouponCalculateRequestBean>()
    /**
     * Cleared by hideShippingFee and checked only in refreshPostalPrices, so coupon changes stop
     * re-requesting the shipping fee.
     */
    private var postalPriceEnabled=true

    /**
     * Copies the items instead of keeping the caller's list. The coupon request and the select
     * dialog both read this copy.
     */
    override fun setCalculateSkuList(calculateSkuList: List<StoreCouponCalculateRequestBean>): CouponHelperBuilder {
        this.calculateSkuList.clear()
        this.calculateSkuList.addAll(calculateSkuList)
        return this
    }

    /**
     * 设置总价变化回调，并初始化视图。
     * 该回调会在 vip 优惠、运费初始化/刷新、coupon 优惠变化、totalValue 更新时触发。
     */
    override fun setOnTotalChanged(callback: (total: Double, discount: Double, withAnimation: Boolean) -> Unit): PurchaseCouponHelper {
        // The callback is stored before initView so that the first updateTotal inside initView
        // already reaches it.
        onTotalChanged = callback
        initView()
        return this
    }

    override fun setSkuList(skuList: List<Int>): CouponHelperBuilder {
        this.skuList.clear()
        this.skuList.addAll(skuList)
        return this
    }

    override fun hideShippingFee(): CouponHelperBuilder {
        postalPriceEnabled=false
        binding.purchaseCouponShippingFee.visibility = View.GONE
        binding.purchaseCouponShippingFeeValue.visibility = View.GONE
        binding.purchaseCouponShippingFeeFailLayout.visibility = View.GONE
        return this
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner): PurchaseCouponHelper {
        this.lifecycleOwner = lifecycleOwner
        // Registering here is what makes onDestroy run when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    /**
     * With needUpdate false, only the subtotal label changes. The total keeps its old value until
     * another path calls updateTotal.
     */
    fun updateOriginPrice(originPrice: Double,needUpdate:Boolean = false) {
        this.originPrice = originPrice
        binding.purchaseCouponSubtotalValue.text = CurrencyManager.formatPrice(originPrice)
        if(needUpdate){
            updateTotal()
        }
    }

    /**
     * Drops the fragment, callback and coupon references so that click handlers and async results
     * after destruction have nothing to act on.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        fragment = null
        onTotalChanged = null
        selectedCoupon = null
    }

    /**
     * 根据当前商品信息与区域信息，获取对应的邮费价格。
     * isInit 为 true 时只重置运费显示，不发起请求。
     */
    fun getPostalCodePrices(shelvesId: Int, countryId: Int = 0, countryCode: String = "", isInit: Boolean = false) {
        // Stores the region so that refreshPostalPrices can repeat the request with the same
        // values after a coupon change.
        this.shelvesId = shelvesId
        this.countryId = countryId
        this.countryCode = countryCode
        // The init path clears the stored region, shows the "no address" text, zeroes shippingFee
        // and recomputes the total without any request.
        if (isInit) {
            this.countryId = 0
            this.countryCode = ""
            binding.purchaseCouponShippingFeeValue.visibility = View.VISIBLE
            binding.purchaseCouponShippingFeeFailLayout.visibility = View.GONE
            binding.purchaseCouponShippingFeeValue.text =
                R.string.purchase_order_no_bind_address_from.getString()
            shippingFee = 0.0
            updateTotal()
            return
        } else {
            // With no country id and a blank code, nothing is requested and the previous fee
            // display and value stay.
            if (countryId == 0 && countryCode.isBlank()) {
                return
            }
        }
        // The fee is requested for the amount left after the coupon. For example, originPrice 100
        // with couponAmount 30 sends 70. Each call observes a new LiveData.
        val data=viewModel.getPostalPrices(shelvesId,getCouponableAmount(),countryId,countryCode)
        data.observe(lifecycleOwner,{ result ->
            handlePostalCodeResult(shelvesId, countryId, countryCode, result)
        })
    }


    private var countryCode = ""

    /**
     * 更新 VIP 优惠金额。
     */
    fun updateVip(vipPrice: Double,vipName:String) {
        this.vipPrice  = vipPrice
        if (vipPrice  > 0.0) {
            binding.purchaseCouponVipLayout.visibility = View.VISIBLE
            binding.purchaseCouponVipTitle.text = vipName
            // Shows the difference between the subtotal and the VIP price as the discount. For
            // example, 100 and 85 display "- 15", while the total uses 85.
            binding.purchaseCouponVipValue.text = "- ${CurrencyManager.formatPrice(originPrice - this.vipPrice)}"
            updateTotal()
        } else {
            binding.purchaseCouponVipLayout.visibility = View.GONE
        }
    }

    /**
     * Clamps at zero and is based on originPrice even when a VIP price is set. For example, 20 -
     * 25 gives 0.0.
     */
    private fun getCouponableAmount(): Double {
        val amount = originPrice - couponAmount
        return if (amount > 0.0) amount else 0.0
    }

    private fun observeCouponList() {
        val data=viewModel.getCoupons(calculateSkuList)
        data.observe(lifecycleOwner,{ result ->
            handleCouponList(result)
        })
    }

    /**
     * On error, shows a toast and a count of zero, which also clears couponAmount. On success,
     * stores the bean and refreshes the count only while no coupon is applied, so an applied
     * discount label is not overwritten.
     */
    private fun handleCouponList(resource: Resource<StorePurchaseCouponBean?>){
        when{
            resource.status == Status.ERROR->{
                val msg=resource.message
                val code=resource.code
                val data=resource.data
                AppHolder.context.showToast(msg)
                updateVouchers(0)
            }
            resource.status==Status.SUCCESS->{
                val data=resource.data
                val msg=resource.message
                couponBean=data
                if(couponAmount == 0.0){
                    updateVouchers(couponBean?.available?.size ?: 0)
                }
            }
        }
        // Runs for every status, so the arrow appears and the tip hides even before a result
        // arrives.
        showVoucherArrow()
    }

    private fun showVoucherArrow() {
        binding.purchaseCouponTip.visibility=View.GONE
        binding.purchaseCouponVouchersUp.visibility=View.VISIBLE
    }

    /**
     * Showing a count means no coupon is applied, so couponAmount is zeroed and the total
     * recomputed.
     */
    private fun updateVouchers(availableCount: Int) {
        couponAmount=0.0
        val purchaseCouponVouchersValue=binding.purchaseCouponVouchersValue
        purchaseCouponVouchersValue.text=R.string.store2_orderdetails_cost_voucher_availability.getString(availableCount)
        // A zero count is styled as plain grey text. A positive count gets a rounded red-on-peach
        // label with padding.
        if(availableCount==0){
            purchaseCouponVouchersValue.background=null
            purchaseCouponVouchersValue.setPadding(0,0,0,0)
            purchaseCouponVouchersValue.setTextColor(R.color.grey_8791AA.getColor())
            purchaseCouponVouchersValue.textSize=14f
            purchaseCouponVouchersValue.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
        }else{
            val drawable = GradientDrawable().apply {
                setColor(R.color.color_FEE8E1.getColor())
                cornerRadius = 4f.dpToPxF()
            }
            purchaseCouponVouchersValue.background=drawable
            purchaseCouponVouchersValue.setPadding(8f.dpToPx(), 4f.dpToPx(), 8f.dpToPx(), 4f.dpToPx())
            purchaseCouponVouchersValue.setTextColor(R.color.red_FA6D3A.getColor())
            purchaseCouponVouchersValue.textSize=12f
            purchaseCouponVouchersValue.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
        }
        updateTotal()
    }

    /**
     * Styles the shipping row, publishes the total from the current values, then starts the coupon
     * request.
     */
    private fun initView(){
        setShippingFeeIcon()
        updateTotal()
        observeCouponList()

        // The arrow forwards to the label's click so both open the same dialog.
        binding.purchaseCouponVouchersUp.clickWithTrigger {
            trackEvent("优惠券列表入口")
            binding.purchaseCouponVouchersValue.performClick()
        }

        binding.purchaseCouponVouchersValue.clickWithTrigger {
            // After onDestroy the fragment is null, so taps open nothing.
            if (fragment == null) return@clickWithTrigger
            val fragmentManager = fragment!!.childFragmentManager
            val couponCode=selectedCoupon?.couponCode.orEmpty()
            PurchaseCouponSelectDialog.newInstance()
                .setData(couponBean)
                .setCalculateRequests(calculateSkuList)
                .setFragmentManager(fragmentManager)
                .setOnSelectListener { coupon, amount ->
                    selectedCoupon = coupon
                    // A null coupon means the selection was cleared. The count comes back,
                    // couponAmount returns to 0.0 through updateVouchers, and shipping is
                    // re-fetched for the full amount.
                    if(coupon==null){
                        tcEvent("优惠券_取消选择","null")
                        updateVouchers(couponBean?.available?.size ?: 0)
                        refreshPostalPrices()
                    }else{
                        tcEvent("优惠券_使用","${coupon.name}")
                        applyCouponDiscount(amount)
                    }
                }
                .setCode(couponCode)
                .show()
        }
        showVoucherArrow()
    }

    /**
     * 应用优惠券折扣。
     * 会更新总价和运费等。
     */
    private fun applyCouponDiscount(amount: Double) {
        // Set before updateTotal and refreshPostalPrices so that both use the new discount.
        couponAmount = amount
        binding.purchaseCouponVouchersValue.apply {
            textSize=14f
            setTextColor(R.color.red_FA6D3A.getColor())
            typeface=Typeface.defaultFromStyle(Typeface.BOLD)
            setPadding(0,0,0,0)
            background=null
            text="- %s".format(CurrencyManager.formatPrice(amount))
        }
        // Only coupon application asks the callback to animate.
        updateTotal(true)
        refreshPostalPrices()
    }

    private fun refreshPostalPrices() {
        if(postalPriceEnabled){
            // Reuses the stored region. If none is stored, getPostalCodePrices returns early.
            getPostalCodePrices(shelvesId, countryId, countryCode,false)
        }

    }

    private fun setShippingFeeIcon() {
        val purchaseCouponShippingFee=binding.purchaseCouponShippingFee
        purchaseCouponShippingFee.setDrawableLeft(
            R.drawable.store_ic_boost_tips,
            width = 24f.dpToPx(),
            height = 24f.dpToPx()
        )
        purchaseCouponShippingFee.clickWithTrigger {
            openPostageAgreement()
        }
    }

    /**
     * 跳转到运费收取标准规则页面。
     */
    private fun openPostageAgreement() {
        if (fragment == null) return
        // The page language follows the app's current language setting.
        val url = ApiConfig.getBaseUrl()+"view/store/postage-agreement?lang=${LanguageHelper.currentLanguageCode()}"
        CommonBottomSheetWebDialog.Builder()
            .setFragment(fragment!!)
            .setUrl(url)
            .build()
            .show()
        screenView("商城_订单确认_邮费说明")
    }

    /**
     * Switches the row to its failure view. Each call replaces the retry listener, and tapping the
     * text forwards to the retry button.
     */
    private fun dealLoadPostalCodeFail(onLoadAction: () -> Unit) {
        binding.purchaseCouponShippingFeeFailLayout.visibility = View.VISIBLE
        binding.purchaseCouponShippingFeeValue.visibility = View.GONE

        binding.purchaseCouponShippingFeeFailRetry.clickWithTrigger {
            onLoadAction.invoke()
        }
        binding.purchaseCouponShippingFeeFailText.clickWithTrigger {
            binding.purchaseCouponShippingFeeFailRetry.performClick()
        }
    }

    /**
     * Receives the region of the original request so that retry repeats exactly that request.
     */
    private fun handlePostalCodeResult(
        shelvesId: Int,
        countryId: Int,
        countryCode: String,
        result: Resource<String>?
    ) {

        if (result != null) {
            when {
                result.status == Status.ERROR -> {
                    val msg = result.message
                    val code = result.code
                    val data = result.data
                    AppHolder.context.showToast(msg)
                    dealLoadPostalCodeFail {
                        getPostalCodePrices(shelvesId, countryId, countryCode,false)
                    }
                }

                result.status == Status.SUCCESS -> {
                    val data = result.data
                    val msg = result.message
                    val fee = data as String?
                    binding.purchaseCouponShippingFeeFailLayout.visibility = View.GONE
                    binding.purchaseCouponShippingFeeValue.visibility = View.VISIBLE
                    // Any numeric fee equal to zero, such as "0" or "0.00", is shown as the free
                    // label instead of a price.
                    if (!fee.isNullOrBlank() && fee.toFloat() == 0f) {
                        binding.purchaseCouponShippingFeeValue.text =
                            R.string.store2_free.getString()
                    } else {
                        binding.purchaseCouponShippingFeeValue.text =
                            "USD %s".format(fee?.toPlainDigits())
                    }
                    // A null fee counts as 0.0. After an error, shippingFee keeps its previous
                    // value.
                    shippingFee = fee?.toDouble() ?: 0.0
                }
            }

        }
        // Runs for every status, so the total is republished even while loading or after an error.
        updateTotal()
    }

    private fun updateTotal(withAnimation: Boolean = false) {
        // For example, originPrice 100, vipPrice 85, shippingFee 10 and couponAmount 20 give 85 +
        // 10 - 20 = 75. A coupon larger than the price clamps the total to 0.0.
        var total = (if(vipPrice>0.0) vipPrice else originPrice) + shippingFee - couponAmount
        if (total < 0) total = 0.0
        binding.purchaseCouponTotalValue.text =CurrencyManager.formatPrice(total)

        // Passes the coupon discount as the discount value, not the VIP discount.
        onTotalChanged?.invoke(total, couponAmount,
            withAnimation
        )

    }



    /**
     * 获取当前选中优惠券的编码（未选择返回空字符串）。
     */
    fun getCouponCode(): String = selectedCoupon?.couponCode ?: ""

    /**
     * Id of the applied coupon as text, for order tracking ("" when none is applied).
     */
    fun getCouponIds(): String = selectedCoupon?.couponId?.toString() ?: ""

    /**
     * Discount of the applied coupon (0.0 when none is applied).
     */
    fun getCouponDiscount(): Double = couponAmount

    /**
     * Required before the view model is read and before either dialog can open.
     */
    override fun attachFragment(fragment: Fragment): CouponHelperBuilder {
        this.fragment = fragment
        return this
    }

    /**
     * Supplies the views that every display method writes to.
     */
    override fun bindBinding(binding: StoreIncludePurchaseCouponBinding): CouponHelperBuilder {
        this.binding = binding
        return this
    }
}
