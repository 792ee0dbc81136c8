/*
 * Shows the deduction history of one automatic order in a list. `initData` first builds the
 * RecyclerView and its adapter, then requests the list for `orderId`. The network callback
 * forwards each lifecycle event to a `CallbackBuilder`, whose success and failure handlers fill
 * the adapter and attach an empty view once. Tapping a row opens the deduction-detail route with
 * that row's id and the same device type. `orderId` and `deviceType` are read from the fields when
 * `initData` runs, so they keep their defaults if nothing injected them earlier.
 */
package com.zenrelor.device.ui.autobuy.history

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.R
import com.zenrelor.device.adapter.AutobuyTransactionAdapter
import com.zenrelor.device.bean.AutoBuyDeductionBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.device_activity_autobuy_history.*
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/device/auto_buy/deduction_history")
class AutoBuyTransHistoryActivity : BaseActivity<BaseViewModel>() {

    // Filled from the "orderId" extra and sent as the order id parameter in `fetchData`.
    @JvmField
    @Autowired(name = "orderId")
    var orderId = ""

    // Read three ways: 2 picks the page title, 0 picks the endpoint, and the value is forwarded
    // unchanged to the detail page.
    @JvmField
    @Autowired(name = "device_type")
    var deviceType: Int = 0

    private lateinit var mAdapter: AutobuyTransactionAdapter

    // Only 2 gives the first title; 0, 1 or any other value gives the second.
    override fun getPageName(): String = if (deviceType == 2) "自动订购_S2_明细列表" else "自动订购_SIM_明细列表"

    override fun getLayoutId(): Int = R.layout.device_activity_autobuy_history

    // `initViews` must run before `fetchData`, because the request handlers use the lateinit
    // `mAdapter` and would throw if it were not yet set.
    override fun initViewAndEvent() {
        initViews()
        fetchData(orderId)
    }

    private fun initViews() {
        setTitle(R.string.profile_subscriptionplan_history_title)
        mAdapter = AutobuyTransactionAdapter()
        _rcv_history.layoutManager = LinearLayoutManager(this)
        _rcv_history.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val deductionBean = adapter.getItem(position)
                    as? AutoBuyDeductionBean

            navigateToActivity("/device/auto_buy/deduction_detail") {
                // If the row is null or not an `AutoBuyDeductionBean`, id 0 is sent, so the detail
                // page still opens.
                val deductionId = deductionBean?.deduction_id ?: 0
                withString("deductionId", deductionId.toString())
                        .withInt("device_type", deviceType)
            }
        }
    }

    private fun fetchData(orderId: String?) {
        val httpParams = HttpParams()
        val url: String
        // For example, `deviceType` 0 requests `/v3/automatic/deduction-list` with
        // `automatic_order_id`, while 1 or 2 request the mifi path with `auto_order_id`; a null
        // `orderId` is sent as "".
        if (deviceType == 0) {
            url = "/v3/automatic/deduction-list"
            httpParams.put("automatic_order_id", orderId ?: "")
        } else {
            url = "/v3/mifi/automatic/deduction-list"
            httpParams.put("auto_order_id", orderId ?: "")
        }

        val callbackBuilder = CallbackBuilder<ArrayList<AutoBuyDeductionBean>?>()
        callbackBuilder.onSuccess {
            if (mAdapter.emptyViewCount < 1) {
                mAdapter.emptyView = LayoutInflater.from(this@AutoBuyTransHistoryActivity)
                        .inflate(R.layout.layout_common_empty, null)
            }
            mAdapter.setNewData(it)
        }

        // On failure the list is cleared, so the empty view shows, and an error toast is raised.
        callbackBuilder.onFailure {
            if (mAdapter.emptyViewCount < 1) {
                mAdapter.emptyView = LayoutInflater.from(this@AutoBuyTransHistoryActivity)
                        .inflate(R.layout.layout_common_empty, null)
            }
            mAdapter.setNewData(null)
            showToast(R.string.request_error)
        }

        // Forwards the request lifecycle to the handlers collected in the builder
        viewModel.addDisposable(HttpRequests.get(url, httpParams,
                object : ViewModelCallback<ArrayList<AutoBuyDeductionBean>?>(viewModel) {
                    // Each override calls the `ViewModelCallback` base first and then the matching
                    // builder handler; `onSuccess` is the only one that skips the base call.
                    override fun onStart() {
                        super.onStart()
                        callbackBuilder.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        callbackBuilder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        callbackBuilder.onFailureFunc.invoke(e)
                    }

                    // A null result is passed straight to `setNewData`.
                    override fun onSuccess(result: ArrayList<AutoBuyDeductionBean>?) {
                        callbackBuilder.onSuccessFunc.invoke(result)
                    }
                }))
    }
}
