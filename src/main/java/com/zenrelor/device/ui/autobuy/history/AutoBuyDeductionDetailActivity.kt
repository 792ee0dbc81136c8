/*
 * Shows the details of one automatic-order deduction. It sets the title, requests
 * "/v3/automatic/deduction" for the deduction id received through routing, and fills the text
 * views from the returned bean. Lifecycle events go from a ViewModelCallback to a CallbackBuilder
 * whose actions hold the UI logic. addDisposable registers the request with the activity.
 */
package com.zenrelor.device.ui.autobuy.history

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.R
import com.zenrelor.device.bean.DeductionDetailBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlinx.android.synthetic.main.device_activity_autobuy_deduction_detail.*
import app.appsettings.TimeUtils
import java.util.Locale

/**
 * 自动订购扣费详情
 */
@Route(path = "/device/auto_buy/deduction_detail")
class AutoBuyDeductionDetailActivity : BaseActivity<BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.device_activity_autobuy_deduction_detail
    }

    @JvmField
    @Autowired(name = "deductionId")
    var deductionId: String? = null

    /**
     * Defaults to 0 when the extra is absent, so the request sends method "1" and the page gets
     * the SIM label.
     */
    @JvmField
    @Autowired(name = "device_type")
    var deviceType: Int = 0


    override fun initViewAndEvent() {
        setTitle(getString(R.string.profile_details_title))
        getData()
    }

    private fun getData() {
        val httpParams = HttpParams()
        httpParams.put("deduction_id", deductionId)
//        0代表sim，2代表s2
        if (deviceType == 0) {
            // Only type 0 sends method "1". Every other value, not just 2, sends "2".
            httpParams.put("method", "1")
        } else {
            httpParams.put("method", "2")
        }
        val model = viewModel
        val callbackBuilder = CallbackBuilder<DeductionDetailBean?>()
        callbackBuilder.onSuccess {
            // Amounts come from patment and fall back to 0 when the bean or the field is null. For
            // example, 1250 shows "-1250 iPoint" here and "1250 iPoint" below.
            _tv_ipoint_count.text = "-${it?.patment?:0} iPoint"
            _tv_product_name.text = it?.package_name?:""
            _tv_ipoint_type.text = it?.type?:""
            _tv_ipoint_payment.text = "${it?.patment?:0} iPoint"
            // Dividing by 100f counts 100 iPoint as 1 USD, so 1250 becomes 12.50. The default
            // locale may use a comma as the decimal separator.
            _tv_ipoint_equal.text = " = USD " + String.format(Locale.getDefault(), "%.2f",
                (it?.patment?:0).div(100f))
            _tv_ipoint_date.text = TimeUtils.formatTime(it?.add_time, "yyyy/MM/dd HH:mm")
            _tv_ipoint_transfer_id.text = it?.mogos_order_sn?:""
        }
        // A failure does nothing beyond the base callback handling, so the views keep their layout
        // defaults.
        callbackBuilder.onFailure { }
        viewModel.addDisposable(
            HttpRequests.get(
                "/v3/automatic/deduction",
                httpParams,
                object : ViewModelCallback<DeductionDetailBean?>(model) {
                    override fun onCompleted() {
                        super.onCompleted()
                        callbackBuilder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        callbackBuilder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        super.onStart()
                        callbackBuilder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: DeductionDetailBean?) {
                        callbackBuilder.onSuccessFunc.invoke(result)
                    }
                }
            )
        )

    }

    /**
     * Only type 2 gets the S2 label; any other value gets the SIM one.
     */
    override fun getPageName(): String {
//        0代表sim，2代表s2
        return if (deviceType == 2) "自动订购_S2扣费方式" else "自动订购_SIM_扣费方式"
    }
}
