/*
 * The purchase sheet of the older store pages: it shows what is being bought and its price in
 * iPoint against the user's balance, asks for the MoGoS card a plan or renewal is for, and places
 * the order through StorePurchaseViewModel, which pays it from the iPoint balance; a boost pack
 * order (type 5) is placed unpaid and then paid with the method tapped in its payment list. A paid
 * order opens /store/purchase/success, runs the listener given to setOnPurchaseSuccess and closes
 * the sheet. The PurchaseParamBean type picks the goods and the order call: 1 MoGoS plan, 2 MoGoS1
 * (MiFi) plan, 3 iGlobal package, 4 iVoice number, 5 MoGoS boost pack, 6 MiFi boost pack, 7 MoGoS
 * renewal, 8 MoGoS2 plan.
 */
package com.zenrelor.store.view.purchase

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.bottomsheet.CustomBottomSheetBehavior
import com.zenrelor.mogosdk.widget.dialog.BaseAdjustableBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosBoostPackPurchase
import com.zenrelor.store.bean.PaymentMethodBean
import com.zenrelor.store.bean.PurchaseParamBean
import com.zenrelor.store.bean.PurchaseResultBean
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.store.databinding.StoreFragmentPurchaseBottomSheetBinding
import com.zenrelor.store.view.topup.pay.TopUpPayViewModel

class StorePurchaseBottomSheetDialogFragment : BaseAdjustableBottomSheetFragment() {

    companion object {
        fun newInstance(param: PurchaseParamBean) = StorePurchaseBottomSheetDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("data", param) }
        }
    }

    private lateinit var binding: StoreFragmentPurchaseBottomSheetBinding
    private lateinit var param: PurchaseParamBean

    private val viewModel: StorePurchaseViewModel by lazy {
        ViewModelProvider(this)[StorePurchaseViewModel::class.java]
    }

    /** Pays the placed boost pack order with the method tapped in the payment list. */
    private val payViewModel: TopUpPayViewModel by lazy {
        ViewModelProvider(this)[TopUpPayViewModel::class.java]
    }

    /** The placed, still unpaid boost pack order, as the payment pages take it. */
    private var payBean: TopUpCommitOrderResultBean? = null

    /** The purchase type of the PurchaseParamBean; card pages receive it as their goods type. */
    var goodsType = 0

    /** Runs after the close button has dismissed the sheet. */
    var dismissCallback: (() -> Unit)? = null

    private var onPurchaseSuccess: (() -> Unit)? = null

    /** The MoGoS card the order is for; types 1 and 7 cannot be ordered without one. */
    private var iccid: String? = null

    private var selectCardExt: SelectMogosCardViewExt? = null

    /** 0 while the card list is closed, 1 while it is shown. */
    private var pageState = 0

    /** 0 while the coupon list is closed, 1 while it is shown. */
    private var couponState = 0

    private var paymentCode = PaymentMethodBean.IPOINT

    val sheetBehavior: CustomBottomSheetBehavior<FrameLayout>
        get() = customBottomSheetDialog.behavior

    override fun getLayoutId(): Int = R.layout.store_fragment_purchase_bottom_sheet

    override val bottomSheetLayout: ConstraintLayout?
        get() = if (::binding.isInitialized) binding.ClBottomSheet else null

    override val contentHeight: Int
        get() = if (::binding.isInitialized) binding.LlContent.height else 0

    fun setOnPurchaseSuccess(listener: () -> Unit) {
        onPurchaseSuccess = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = requireArguments().getParcelable("data")!!
        goodsType = param.type
        iccid = param.mogosRenewalGoodsPurchaseParamsBean?.iccid ?: param.mogosBoostPackPurchaseParamsBean?.iccid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = StoreFragmentPurchaseBottomSheetBinding.bind(view)
    }

    override fun initContentView() {
        if (!param.checkData()) {
            requireContext().showToast(R.string.request_error)
            dismissAllowingStateLoss()
            return
        }
        binding.OrderDetailBack.clickWithTrigger(block = CloseSheetClick(this))
        binding.TvTopup.clickWithTrigger(block = TopUpClick)
        binding.TvOrderName.text = goodsName()
        // Prices are in USD (100 iPoint to the dollar); a renewal's price is already in iPoint.
        binding.TvTotalPoint.text = "${payIPoint()} iPoint"
        binding.RlBottomSubmitOrder.visibility = View.VISIBLE
        binding.TvSubmit.clickWithTrigger { submit() }
        // Only plans and renewals for a MoGoS card ask which card they are for.
        binding.ClSelectCard.visibility = if (goodsType == 1 || goodsType == 7) View.VISIBLE else View.GONE
        binding.TvSelectMogosName.clickWithTrigger { showSelectCard() }
        refreshBalance()
        viewModel.purchaseResult.observe(viewLifecycleOwner) { res ->
            when (res?.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    res.data?.let { onPurchased(it) }
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    requireContext().showToast(res.message)
                }
                else -> {}
            }
        }
        viewModel.mogosBoostPackPurchase.observe(viewLifecycleOwner) { res ->
            when (res?.status) {
                Status.LOADING -> showLoadingDialog()
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    res.data?.let { showPaymentMethods(it) }
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    requireContext().showToast(res.message)
                }
                else -> {}
            }
        }
        // Success comes only after the pay call's paid reply; a refused payment is shown.
        payViewModel.topUpResultLiveData.observe(viewLifecycleOwner) { res ->
            // Boost and renewal payments answer without the pay info: the order placed here fills it in.
            if (res?.status == Status.SUCCESS) {
                val paid = res.data?.pay_points ?: payIPoint().toInt()
                onPurchased(PurchaseResultBean(type = goodsType, goodsName = goodsName(), order_sn = res.data?.order_sn ?: payBean?.order_sn,
                    pay_ipoint = paid, user_ipoint = res.data?.user_ipoint ?: ((UserManager.getUserInfoBean()?.ipoints ?: 0) - paid),
                    add_time = res.data?.pay_time ?: (System.currentTimeMillis() / 1000).toInt()))
            }
            if (res?.status == Status.ERROR) requireContext().showToast(res.message)
        }
    }

    private fun payIPoint(): Long = if (goodsType == 7) price().toLongOrNull() ?: 0L else Math.round((price().toDoubleOrNull() ?: 0.0) * 100)

    private fun goodsName(): String = when (goodsType) {
        1 -> param.mogosPackageDetailBean?.good_name
        2 -> param.mogos1PackageDetailBean?.good_name
        3 -> param.iGlobalPackageBean?.name
        4 -> param.iVoicePurchaseParamsBean?.goodsName
        5, 6 -> param.mogosBoostPackPurchaseParamsBean?.data?.speed_name
        7 -> param.mogosRenewalGoodsPurchaseParamsBean?.data?.name
        else -> param.mogos2PackageDetailBean?.good_name
    }.orEmpty()

    private fun price(): String = when (goodsType) {
        1 -> param.mogosPackageDetailBean?.price
        2 -> param.mogos1PackageDetailBean?.price
        3 -> param.iGlobalPackageBean?.interface_price
        4 -> param.iVoicePurchaseParamsBean?.selling_price?.toString()
        5, 6 -> param.mogosBoostPackPurchaseParamsBean?.data?.speed_price
        7 -> param.mogosRenewalGoodsPurchaseParamsBean?.data?.ipoint?.toString()
        else -> param.mogos2PackageDetailBean?.price
    }.orEmpty()

    private fun refreshBalance() {
        binding.TvUserIpoint.text = "${UserManager.getUserInfoBean()?.ipoints ?: 0} iPoint"
    }

    /** Places the order for the goods of this sheet; the result arrives through the observers. */
    private fun submit() {
        if ((goodsType == 1 || goodsType == 7) && iccid.isNullOrBlank()) {
            showSelectCard()
            return
        }
        when (goodsType) {
            1 -> param.mogosPackageDetailBean?.let {
                viewModel.purchaseMogos(iccid!!, it.goods_id, it.packageType, it.days)
            }
            2 -> param.mogos1PackageDetailBean?.let {
                viewModel.purchaseMifi(it.goods_id, it.goods_group, it.days)
            }
            3 -> param.iGlobalPackageBean?.let { viewModel.purchaseIGlobal(it.global_id) }
            4 -> param.iVoicePurchaseParamsBean?.let {
                viewModel.commitIvoiceOrder(it.goodsId, it.phoneNumber, it.iso, it.duration_id, it.isRenewal, null)
            }
            5 -> param.mogosBoostPackPurchaseParamsBean?.let {
                viewModel.checkMogosSpeedPackageOrder(it.orderSn, it.data.speed_id, it.imsi, it.operator)
            }
            6 -> param.mogosBoostPackPurchaseParamsBean?.let {
                viewModel.purchaseMifiSpeed(it.orderSn, it.data.speed_id, it.imsi, it.operator)
            }
            7 -> param.mogosRenewalGoodsPurchaseParamsBean?.let { viewModel.renewPurchase(iccid!!, it.data.goodsId) }
            else -> param.mogos2PackageDetailBean?.let {
                viewModel.purchaseMogos2(it.goods_id.toString(), it.goods_group ?: 0, it.days, "", "0", "")
            }
        }
    }

    /** Lists the payment methods the placed boost pack order offers, one row each. */
    private fun showPaymentMethods(order: MogosBoostPackPurchase) {
        payBean = TopUpCommitOrderResultBean(order.amount, order.braintreeToken, order_sn = order.orderSn,
            payment_method = order.paymentMethod.toMutableList(), verify_url = order.verifyUrl)
        payViewModel.setOrderInfo(payBean, goodsType)
        binding.LlPaymentMethod.removeAllViews()
        order.paymentMethod.forEach { bean ->
            val row = TextView(requireContext()).apply { text = bean.payment_code; minHeight = 48f.dpToPx(); gravity = android.view.Gravity.CENTER_VERTICAL }
            row.clickWithTrigger(block = PaymentMethodClick(this, row, bean))
            binding.LlPaymentMethod.addView(row)
        }
    }

    private fun onPurchased(result: PurchaseResultBean) {
        navigateToActivity("/store/purchase/success") {
            withParcelable("purchaseResult", result)
        }
        onPurchaseSuccess?.invoke()
        dismissAllowingStateLoss()
    }

    /** Opens the card list over the sheet; the chosen card becomes the order's card. */
    private fun showSelectCard() {
        val ext = selectCardExt ?: SelectMogosCardViewExt(
            requireContext(),
            binding.ViewStubSelectCard.apply { layoutResource = R.layout.store_layout_purchase_select_card }
                .inflate() as android.widget.RelativeLayout,
            viewLifecycleOwner,
            sheetBehavior
        ).also { ext ->
            selectCardExt = ext
            ext.onDataLoaded = InitSelectCardViewCallback(ext, this)
            ext.onCardSelected = { cardIccid, name, _, _ ->
                iccid = cardIccid
                binding.TvSelectMogosName.text = name
                ext.hide()
                updatePageState(0)
            }
        }
        ext.show()
    }

    /** Called once the card list has its data and height. */
    fun onSelectCardReady() {
        binding.ClSelectCard.visibility = View.VISIBLE
    }

    fun updatePageState(state: Int) {
        pageState = state
        binding.RlBottomSubmitOrder.visibility = if (state == 1) View.GONE else View.VISIBLE
    }

    fun showCouponList() {
        binding.LlOffer.visibility = View.VISIBLE
    }

    fun updateCouponState(state: Int) {
        couponState = state
        binding.RlBottomSubmitOrder.visibility = if (state == 1) View.GONE else View.VISIBLE
    }

    /** Pays the placed order with the tapped method: iPoint from the balance, cards and the others on their pages. */
    fun handlePaymentMethodClick(view: View, bean: PaymentMethodBean) {
        paymentCode = bean.payment_code
        view.isSelected = true
        when (paymentCode) {
            PaymentMethodBean.IPOINT -> payViewModel.payIpoint(fragment = this)
            PaymentMethodBean.VISA_MASTERCARD -> navigateToActivity("/topup/pay/credit", withExtAction = PayContinueWithTypeOne(payBean, this))
            PaymentMethodBean.VISA -> navigateToActivity("/topup/pay/credit", withExtAction = PayContinueWithTypeTwo(payBean, this))
            else -> navigateToActivity("/topup/payment/list") { withParcelable("orderBean", payBean).withInt("goodsType", goodsType) }
        }
    }

    fun onMogosRenewalGoodsAnimationEnd() {
        collapseAfterContentChange()
    }

    private fun collapseAfterContentChange() {
        binding.LlContent.requestLayout()
    }

    override fun onBackPressed(): Boolean {
        // The open card list closes first; a second back closes the sheet.
        if (pageState == 1) {
            selectCardExt?.hide()
            updatePageState(0)
            return true
        }
        return false
    }
}
