/*
 * Shows a product's delivery destination and its postal rate on a detail page. initData asks the
 * view model for delivery info. On success, handleDeliveryState shows the country name and may
 * pass its ISO code to loadPostalRates, whose result handleRatesState turns into a price or a free
 * label. The country picker and updateTotalAmount also go through loadPostalRates, and
 * currentIsoCode keeps the last code requested. The fragment is registered on the event bus from
 * onCreate to onDestroy, so that a login event can refetch delivery info.
 */
package com.zenrelor.store.view.storenew.detail.postcode

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.appsettings.EventBusHelper
import app.model.Resource
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.R
import com.zenrelor.store.databinding.StoreFragmentDetailPostCodeBinding
import com.zenrelor.store.view.address.dialog.StoreSelectCountryDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.toPlainDigits

@Route(path = "/store/detail/igo_postal_rates")
class StorePostalRatesFragment : BaseViewBindingFragment<StoreDetailPostalRatesViewModel, StoreFragmentDetailPostCodeBinding>() {

    /**
     * Injected by the router from the "data" extra and sent as productId with every rates request;
     * it stays 0 if the extra is absent.
     */
    @Autowired(name = "data", desc = "商品ID")
    @JvmField
    var productId = 0

    /**
     * Injected from the "data1" extra and sent as totalPrice; updateTotalAmount replaces it before
     * the next rates request.
     */
    @Autowired(name = "data1", desc = "总金额")
    @JvmField
    var totalAmount = 0.0
    /**
     * Stays empty until loadPostalRates gets a non-blank code, so updateTotalAmount requests
     * nothing before then.
     */
    private var currentIsoCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun initView() {
        binding.detailPostCodeDeliversLoadFailRetry.clickWithTrigger {
            initData()
        }
        binding.detailPostCodeLocation.clickWithTrigger {
            // The callback's item may be null; the label is then cleared and loadPostalRates gets
            // an empty code, so no request is made.
            StoreSelectCountryDialog.Launcher.show(childFragmentManager, isOnlyDealWithCountrySource = true) { item, _->
                binding.detailPostCodeLocation.text = item?.countryName
                loadPostalRates(item?.isoCode.orEmpty())
            }
            trackEvent("iGO商品_收货地")
        }
    }

    /**
     * Re-requests rates for the last destination so the shown price matches the new total.
     */
    fun updateTotalAmount(price: Double) {
        totalAmount = price
        loadPostalRates(currentIsoCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        if (view == null) return
        initData()
    }

    override fun initData() {
        // Each call observes a fresh LiveData, scoped to the view lifecycle, so observers end when
        // the view is destroyed.
        viewModel.requestSupportCountryListInfo(requireContext()).observe(viewLifecycleOwner) {
            handleDeliveryState(it)
        }
    }

    /**
     * 处理交货信息状态
     */
    private fun handleDeliveryState(resource: Resource<*>) {
        // The three checks are independent; a status other than these three leaves the views as
        // they are.
        if (resource.status == Status.LOADING) {
            binding.detailPostCodeDeliversLoading.visibility = View.VISIBLE
            binding.detailPostCodeDeliversLoadFailLayout.visibility = View.GONE
            binding.detailPostCodeLocationIcon.visibility = View.GONE
        }
        if (resource.status == Status.ERROR) {
            val msg = resource.message
            val code = resource.code
            val data = resource.data

            requireContext().showToast(msg)
            binding.detailPostCodeDeliversLoadFailLayout.visibility = View.VISIBLE
            binding.detailPostCodeDeliversLoading.visibility = View.GONE
            binding.detailPostCodeLocationIcon.visibility = View.GONE
        }
        if (resource.status == Status.SUCCESS) {
            val data = resource.data as Pair<StorePostalRatesData?, Boolean>?
            val msg = resource.message
            // A null or blank country name falls back to the destination-prompt string resource.
            val countryName = if (data?.first?.countryName.isNullOrBlank()) {
                R.string.store2_igo_destination_set.getString()
            } else {
                data?.first?.countryName
            }
            val isoCode = data?.first?.isoCode ?: ""
            val showIgoRates = data?.second ?: false

            binding.detailPostCodeLocationIcon.visibility = View.VISIBLE
            binding.detailPostCodeLocation.text = countryName
            binding.detailPostCodeLocation.visibility = View.VISIBLE
            binding.detailPostCodeDeliversLoading.visibility = View.GONE

            // This flag is checked before showIgoRates, so it shows the calculated placeholder and
            // returns without requesting rates.
            if (data?.first?.isLocalNotFound == true) {
                binding.detailPostCodeWarnLayout.visibility = View.GONE
                binding.detailPostCodePriceTitle.visibility = View.VISIBLE
                binding.detailPostCodePriceCalculated.visibility = View.VISIBLE
                binding.detailPostCodePrice.visibility = View.GONE
                binding.detailPostCodeRatesLoadFailLayout.visibility = View.GONE
                return
            }

            // While the rates load, the calculated placeholder stands in for the price;
            // handleRatesState later swaps it for the price.
            if (showIgoRates) {
                binding.detailPostCodeWarnLayout.visibility = View.GONE
                binding.detailPostCodePriceTitle.visibility = View.VISIBLE
                binding.detailPostCodePriceCalculated.visibility = View.VISIBLE
                binding.detailPostCodePrice.visibility = View.GONE
                binding.detailPostCodeRatesLoadFailLayout.visibility = View.GONE
                loadPostalRates(isoCode)
            } else {
                binding.detailPostCodeWarnLayout.visibility = View.VISIBLE
                binding.detailPostCodePriceTitle.visibility = View.GONE
                binding.detailPostCodePriceCalculated.visibility = View.GONE
                binding.detailPostCodePrice.visibility = View.GONE
                binding.detailPostCodeRatesLoadFailLayout.visibility = View.GONE
            }
        }
    }

    private fun loadPostalRates(isoCode: String) {
        // An empty or blank code (no item picked, nothing resolved yet) ends here, leaving
        // currentIsoCode and the views unchanged.
        if (isoCode.isBlank()) return
        currentIsoCode = isoCode
        viewModel.loadPostalRates(
            shelvesId = productId,
            isoCode = isoCode,
            totalAmount = totalAmount
        ).observe(viewLifecycleOwner) {
            if (isoCode == currentIsoCode) handleRatesState(it)
        }
        // Rebinding on every call makes retry request the most recent code, not the one from the
        // first call.
        binding.detailPostCodeRatesLoadFailRetry.clickWithTrigger {
            loadPostalRates(isoCode)
        }
    }

    /**
     * 处理费率状态
     */
    private fun handleRatesState(
        resource: Resource<*>,
    ) {
        // The title stays visible with the rates retry layout beneath it, while the price and
        // placeholder are hidden.
        if (resource.status == Status.ERROR) {
            val msg = resource.message
            val code = resource.code
            val data = resource.data as String?
            requireContext().showToast(msg)
            binding.detailPostCodeWarnLayout.visibility = View.GONE
            binding.detailPostCodePriceCalculated.visibility = View.GONE
            binding.detailPostCodePrice.visibility = View.GONE
            binding.detailPostCodePriceTitle.visibility = View.VISIBLE
            binding.detailPostCodeRatesLoadFailLayout.visibility = View.VISIBLE
        }

        if (resource.status == Status.SUCCESS) {
            val data = resource.data as String?
            val msg = resource.message
            binding.detailPostCodePriceCalculated.visibility = View.GONE
            binding.detailPostCodeRatesLoadFailLayout.visibility = View.GONE
            binding.detailPostCodeWarnLayout.visibility = View.GONE
            binding.detailPostCodePrice.visibility = View.VISIBLE
            binding.detailPostCodePriceTitle.visibility = View.VISIBLE

            // The rate arrives as a numeric string: "0" or "0.00" parses to 0f and shows the free
            // label, while "12.5" shows "USD " followed by its formatDecimal result.
            if (!data.isNullOrBlank() && data.toFloat() == 0f) {
                // "USD 0" 以 free 显示
                binding.detailPostCodePrice.text = R.string.store2_free.getString()
            } else {
                binding.detailPostCodePrice.text = "USD ${data?.toPlainDigits()}"
            }
        }
    }
}
