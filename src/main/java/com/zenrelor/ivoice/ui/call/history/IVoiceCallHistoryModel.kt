/*
 * Loads one page of the call history from the "v3/ivoice/call-logs" endpoint and publishes the
 * result through historyData as a success or error Resource. getData records the page, sends it as
 * the "page" parameter, and the callback turns the response or the ApiException into the LiveData
 * value. Observers only see a change when the request ends, because onStart and onCompleted post
 * nothing.
 */
package com.zenrelor.ivoice.ui.call.history

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.pager.WithHeaders
import com.zenrelor.ivoice.bean.IVoiceCallHistoryBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.ext.postAsync

class IVoiceCallHistoryModel : BaseViewModel() {

    /**
     * 通话记录
     */
    val historyData = MutableLiveData<Resource<WithHeaders<ArrayList<IVoiceCallHistoryBean>>>>()

    /**
     * Holds the page of the latest getData call. It changes as soon as the request is sent, before
     * any result arrives.
     */
    var page: Int = 1
        private set

    fun getData(currentPage: Int = 1) {
        page = currentPage
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val path = "v3/ivoice/call-logs"
        // Because cache is false, the cacheKey below is always the bare path and never a key built
        // from the parameters.
        val cache: Boolean? = false
        val mode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        params.put("page", "$page")
        // 仅在启用缓存时按参数生成缓存键
        val cacheKey = if (cache == true) requestBuilder.buildCacheKey(path, params) else path
        val callback = object : SimpleApiCallback<WithHeaders<ArrayList<IVoiceCallHistoryBean>>>() {
            override fun onStart() {
            }

            override fun onCompleted() {
            }

            override fun onFailure(e: ApiException) {
                historyData.postAsync(Resource.error(msg = e.message, code = e.code))
            }

            override fun onSuccess(result: WithHeaders<ArrayList<IVoiceCallHistoryBean>>) {
                historyData.postAsync(Resource.success(data = result))
            }
        }
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(path, params, callback, cache, cacheKey, mode, -1L)
            } else {
                HttpRequests.post(path, params, callback, cache, cacheKey, mode, -1L)
            }
        )
    }
}
