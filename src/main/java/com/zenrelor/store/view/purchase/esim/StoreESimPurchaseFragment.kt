/*
 * eSIM checkout (`/store/esim/purchase`, hosted by `/store/display`). Shows the package chosen on
 * the eSIM detail page, the eSIM it is bought for (`purchaseId`, the iccid; empty = a new eSIM card
 * comes with the package) and the payment methods the server offers. Paying orders the package and
 * then pays it from the iPoint balance (on to `/store/esim/purchase_success`), or goes to the card payment page
 * (`/topup/pay/credit`), or, for FENVETIX, to the hosted pay page.
 * The route arguments are filled by `StoreESimPurchaseFragment$$ARouter$$Autowired`.
 */
package com.zenrelor.store.view.purchase.esim

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.StoreESimPkgDetailBean
import com.zenrelor.store.bean.StoreESimPurchaseInfo
import com.zenrelor.store.databinding.StoreFragmentEsimPurchaseBinding
import kotlin.jvm.internal.Ref

@Route(path = "/store/esim/purchase")
class StoreESimPurchaseFragment :
    BaseViewBindingFragment<StoreESimPurchaseViewModel, StoreFragmentEsimPurchaseBinding>() {

    @Autowired(name = "data")
    @JvmField
    var pkgDetail: StoreESimPkgDetailBean.Package? = null

    @Autowired(name = "data1")
    @JvmField
    var source: String = ""

    @Autowired(name = "data2")
    @JvmField
    var isFromPurchase: Boolean = false

    @Autowired(name = "data3")
    @JvmField
    var orderSource: String = ""

    @Autowired(name = "data4")
    @JvmField
    var channel: String = ""

    @Autowired(name = "data5")
    @JvmField
    var referrer: String = ""

    @Autowired(name = "data6")
    @JvmField
    var memberInfo: ShelvesDetailBean.MemberInfo? = null

    @Autowired(name = "data7")
    @JvmField
    var extraInfo: String = ""

    /** The iccid of the eSIM the package is bought for; empty when a new eSIM card is bought. */
    var purchaseId: String = ""

    private var purchaseInfo: StoreESimPurchaseInfo? = null
    private var paymentCode: String = ""

    override fun getPageName(): String = "eSIM_订单确认"

    override fun initView() {
        binding.storeEsimPurchaseLoading.setOnReloadListener(RequestRefreshLambda(this))
        binding.storeEsimPurchasePayNoIPointTopUp.clickWithTrigger(block = RechargeNavigateLambda)
        binding.storeEsimPurchasePayIPointLayout.clickWithTrigger { selectPayment("IPOINT") }
        binding.storeEsimPurchasePayFenvetixLayout.clickWithTrigger { selectPayment("FENVETIX") }
        binding.storeEsimPurchasePayPaypalLayout.clickWithTrigger { selectPayment("PAYPAL") }
        binding.storeEsimPurchasePayPaypleOfficialLayout.clickWithTrigger { selectPayment("PAYPAL_OFFICIAL") }
        binding.storeEsimPurchasePayVisaLayout.clickWithTrigger { selectPayment("VISA") }
        binding.storeEsimPurchasePayGo.clickWithTrigger { pay() }
    }

    override fun initData() {
        refreshData()
    }

    /** Loads the order preview (price, discounts, payment methods) for the package. */
    fun refreshData() {
        val packageId = pkgDetail?.packageId?.toString() ?: return
        binding.storeEsimPurchaseLoading.showLoading()
        viewModel.getPurchaseInfo(packageId, "").observe(viewLifecycleOwner) { result ->
            if (result.second == null) {
                binding.storeEsimPurchaseLoading.showErrorView(InitDataRefreshLambda(this))
                return@observe
            }
            binding.storeEsimPurchaseLoading.visibility = View.GONE
            purchaseInfo = result.second
            paymentCode = result.second?.paymentMethod?.firstOrNull()?.paymentCode ?: ""
            updateSummary()
        }
    }

    /** Buys the package for this eSIM instead of a new card. */
    fun applyEsimData(data: DeviceListBean.ESimData) {
        purchaseId = data.iccid ?: ""
        binding.storeEsimPurchaseCurrentName.text = data.esimNote ?: data.esimName ?: ""
    }

    /** Shows the package, the chosen eSIM and the amounts of the current preview. */
    fun updateSummary() {
        val info = purchaseInfo
        binding.storeEsimPurchasePackageName.text = info?.packageInfo?.name ?: ""
        binding.storeEsimPurchasePackagePrice.text = (info?.packageInfo?.price ?: pkgDetail?.price ?: 0f).toString()
        binding.storeEsimPurchaseUsd.text = (info?.price ?: 0f).toString()
        binding.storeEsimPurchaseCurrentLayout.visibility = if (purchaseId.isEmpty()) View.GONE else View.VISIBLE
        binding.storeEsimPurchaseNeedNewLayout.visibility = if (purchaseId.isEmpty()) View.VISIBLE else View.GONE
        binding.storeEsimPurchasePayIPointChecked.isSelected = paymentCode == "IPOINT"
        binding.storeEsimPurchasePayFenvetixChecked.isSelected = paymentCode == "FENVETIX"
        binding.storeEsimPurchasePayPaypalChecked.isSelected = paymentCode == "PAYPAL"
        binding.storeEsimPurchasePaypleOfficialChecked.isSelected = paymentCode == "PAYPAL_OFFICIAL"
        binding.storeEsimPurchasePayVisaChecked.isSelected = paymentCode == "VISA"
    }

    private fun selectPayment(code: String) {
        paymentCode = code
        updateSummary()
    }

    private fun pay() {
        val packageId = pkgDetail?.packageId?.toString() ?: return
        viewModel.getPurchasePackage(packageId, purchaseId, "").observe(viewLifecycleOwner) { entity ->
            if (entity == null) return@observe
            if (paymentCode == "FENVETIX") {
                viewModel.payEsimByFenvetix(entity.orderSn ?: "", paymentCode).observe(viewLifecycleOwner) { payResult ->
                    if (payResult != null) refreshData()
                }
                return@observe
            }
            if (paymentCode == "IPOINT") {
                viewModel.purchasePackage(HttpParams("order_sn", entity.orderSn ?: ""), paymentCode).observe(viewLifecycleOwner) { paid ->
                    if (paid != null) navigateToFragmentWithActivity("/store/display", "/store/esim/purchase_success", requireActivity(), null, HandlePayResultLambda(paid, this))
                }
                return@observe
            }
            val price = Ref.FloatRef()
            price.element = purchaseInfo?.price ?: 0f
            navigateToActivity("/topup/pay/credit", requireActivity(), null, PurchasePackageArgsLambda(entity, price))
        }
    }
}
