/*
 * Lists the automatic-order history for a SIM card or another device type, and opens a deduction
 * route when an entry is tapped. initData first builds the adapter and the RecyclerView, then
 * fetchHistory chooses the endpoint from deviceType and sends the request. The CallbackBuilder
 * actions either replace the adapter data or show a shared empty placeholder. The adapter is the
 * only state that view setup and the network callbacks share.
 */
package com.zenrelor.device.ui.autobuy.history

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.R
import com.zenrelor.device.adapter.AutobuyHistoryAdapter
import com.zenrelor.device.bean.AutoBuyHistoryBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlinx.android.synthetic.main.device_activity_autobuy_history.*
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 自动订购使用记录
 */
@Route(path = "/device/auto_buy/history")
class AutoBuyHistoryActivity : BaseActivity<BaseViewModel>() {

    // ARouter injects this from "device_type", where 0 means SIM. Item clicks forward it unchanged
    // to the next route.
    @JvmField
    @Autowired(name = "device_type")
    var deviceType: Int = 0

    private lateinit var mAdapter: AutobuyHistoryAdapter

    override fun getLayoutId(): Int {
        return R.layout.device_activity_autobuy_history
    }

    override fun initViewAndEvent() {
        // This must run before fetchHistory, because the callbacks read the lateinit mAdapter, and
        // reading it before initViews assigns it would throw.
        initViews()
        fetchHistory()
    }

    private fun fetchHistory() {
        val httpParams = HttpParams()

        val url: String
        // SIM history uses its own endpoint with no extra parameter. Every other type uses the
        // mifi endpoint and sends device_type as a string, so 2 becomes "2".
        if (deviceType == 0) {
//            SIM卡
            url = "/v3/automatic/order-list"
        } else {
            url = "/v3/mifi/automatic/order-list"
            httpParams.put("device_type", deviceType.toString())
        }
        val model = viewModel
        val callbackBuilder = CallbackBuilder<ArrayList<AutoBuyHistoryBean>?>()
        callbackBuilder.onSuccess {
            // An empty result only attaches the placeholder and leaves any existing adapter data
            // in place.
            if (it.isNullOrEmpty()) {
                addEmptyView()
            } else {
                mAdapter.setNewData(it)
            }
        }
        // On failure the adapter is given null data and the placeholder is shown before the error
        // toast appears.
        callbackBuilder.onFailure {
            addEmptyView()
            mAdapter.setNewData(null)
            showToast(R.string.request_error)
        }
        viewModel.addDisposable(
            HttpRequests.get(
                url,
                httpParams,
                object : ViewModelCallback<ArrayList<AutoBuyHistoryBean>?>(model) {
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

                    override fun onSuccess(result: ArrayList<AutoBuyHistoryBean>?) {
                        callbackBuilder.onSuccessFunc.invoke(result)
                    }
                }
            )
        )
    }

    private fun initViews() {
        setTitle(R.string.profile_subscriptionplan_history_title)
        mAdapter = AutobuyHistoryAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as AutoBuyHistoryBean
                navigateToActivity("/device/auto_buy/deduction_history") {
                    // The order id goes as a string under "orderId" along with the device type, so
                    // the next screen can choose the same SIM or other-device handling.
                    withString("orderId", item.automatic_order_id.toString())
                        .withInt("device_type", deviceType)
                }
            }
        }
        _rcv_history.layoutManager = LinearLayoutManager(this)
        _rcv_history.adapter = mAdapter
    }

    private fun addEmptyView() {
        // Both the empty-success path and the failure path call this. The count check inflates and
        // sets a placeholder only once, so repeated calls do not stack views.
        if (mAdapter.emptyViewCount < 1) {
            val emptyView: View = LayoutInflater.from(applicationContext)
                .inflate(R.layout.layout_common_empty, null)
            mAdapter.setEmptyView(emptyView)
        }
    }

    // Only type 2 is labelled S2; 0 and any other value fall back to the SIM label.
    override fun getPageName(): String {
        //        0代表sim，2代表s2
        return if (deviceType == 2) "自动订购_S2_使用记录" else "自动订购_SIM_使用记录"
    }


}
