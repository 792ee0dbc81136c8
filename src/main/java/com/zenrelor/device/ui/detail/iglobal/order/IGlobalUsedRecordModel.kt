/*
 * Loads the iGlobal order list one page at a time and publishes each outcome to orderListLiveData
 * as a Resource. loadPage first records the requested page in currentPage, then sends a POST whose
 * callback stages are relayed to a CallbackBuilder. The builder's success and failure handlers are
 * the only places that write to the LiveData. Observers of orderListLiveData therefore get one
 * success or error value per call.
 */
package com.zenrelor.device.ui.detail.iglobal.order

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.device.bean.IGlobalUsedBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class IGlobalUsedRecordModel : BaseViewModel() {
    val orderListLiveData = MutableLiveData<Resource<IGlobalUsedBean>>()

    /**
     * Starts at 1 and can only be changed through loadPage.
     */
    var currentPage = 1
        private set

    /**
     * With no argument it moves forward one page: if currentPage is 3, loadPage() requests page 4,
     * and loadPage(1) starts over. currentPage is set before the request is sent, so observers read
     * the requested page; a failed request then puts back the page before it, so the next loadPage()
     * asks for the failed page again.
     */
    fun loadPage(page: Int = currentPage + 1) {
        val lastPage = currentPage
        currentPage = page

        // Every request asks for pages of 10 items.
        val params = HttpParams().apply { put("page", page.toString()); put("size", "10") }

        val builder = CallbackBuilder<IGlobalUsedBean>()
        builder.onSuccess {
            LiveDataUtils.setValueSafely(orderListLiveData, Resource.success(it))
        }
        builder.onFailure {
            // Errors keep both the exception's message and its code, so observers can tell failure
            // kinds apart.
            LiveDataUtils.setValueSafely(orderListLiveData, Resource.error(it.message, it.code))
            currentPage = lastPage
        }
        addDisposable(
                HttpRequests.post("/v3/iglobal/order-list", params, object : SimpleApiCallback<IGlobalUsedBean>() {
                    // Forwards each stage of the request to the handlers collected in the builder
                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: IGlobalUsedBean?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                }))
    }
}
