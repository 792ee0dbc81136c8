/*
 * Loads automatic-order data from two POST endpoints and publishes each outcome through LiveData
 * as a Resource: loading on start, then success or error. Each fetch builds HttpParams and puts
 * its lambdas in a CallbackBuilder. A SimpleApiCallback forwards onStart, onSuccess, onFailure and
 * onCompleted to those lambdas, and the request is passed to request. The volume history is paged
 * at ten items per page. The next page number is shared state that changes only when a fetch
 * succeeds.
 */
package com.zenrelor.device.ui.visa.record

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.device.bean.VisaAreaDetailBean
import com.zenrelor.device.bean.VisaBuyDeductionBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource

class VisaFluxRecordViewModel : BaseViewModel() {
    val areaDetail = MutableLiveData<Resource<VisaAreaDetailBean>>()
    /**
     * The Boolean is the isRefresh flag of the fetch that produced the Resource, so the observer
     * can tell replacement from appending.
     */
    val volumeHistory = MutableLiveData<Pair<Boolean, Resource<PagerList<VisaBuyDeductionBean>>>>()

    // Page requested by the next load-more call
    private var page: Int = 1

    fun fetchVisaAreaDetail(orderId: String) {
        val params = HttpParams()
        params.put("automatic_order_id", orderId)
        val builder = CallbackBuilder<VisaAreaDetailBean>().apply {
            this.onStart {
                areaDetail.postValue(Resource.loading())
            }
            onSuccess {
                areaDetail.postValue(Resource.success(it))
            }
            onFailure {
                areaDetail.postValue(Resource.error(it.message))
            }
        }
        val req =
            HttpRequests.post("/v3/automatic/auto-volume-detail", params, object : SimpleApiCallback<VisaAreaDetailBean?>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: VisaAreaDetailBean?) {
                    // The untyped result is cast to VisaAreaDetailBean? before it reaches the
                    // success lambda.
                    builder.onSuccessFunc.invoke(result as VisaAreaDetailBean?)
                }

            })
        addDisposable(req)
    }

    fun fetchVisaVolumeHistory(orderId: String, isRefresh: Boolean = true) {
        val params = HttpParams()
        params.put("automatic_order_id", orderId)
        params.put("size", "10")
        // A refresh always asks for page 1 whatever the counter holds, and a load-more asks for
        // the counter's value.
        if (isRefresh) {
            params.put("page", "1")
        } else {
            params.put("page", page.toString())
        }
        val builder = CallbackBuilder<PagerList<VisaBuyDeductionBean>>().apply {
            this.onStart {
                volumeHistory.postValue(isRefresh to Resource.loading())
            }
            onSuccess {
                // Example: a refresh succeeds, page is reset to 1 and then incremented to 2, so
                // the next load-more asks for page 2. If that succeeds, page becomes 3. A failed
                // fetch leaves page unchanged, so a retry asks for the same page again.
                if (isRefresh) {
                    page = 1
                }
                page++
                volumeHistory.postValue(isRefresh to Resource.success(it))
            }
            onFailure {
                volumeHistory.postValue(isRefresh to Resource.error(it.message))
            }
        }
        val req = HttpRequests.post(
            "/v3/automatic/y-deduction-list",
            params,
            object : SimpleApiCallback<PagerList<VisaBuyDeductionBean>?>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: PagerList<VisaBuyDeductionBean>?) {
                    builder.onSuccessFunc.invoke(result)
                }

            })
        addDisposable(req)
    }

}
