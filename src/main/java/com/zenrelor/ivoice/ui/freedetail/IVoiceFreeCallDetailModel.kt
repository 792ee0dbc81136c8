/*
 * Loads one page of free-call history from the server and posts the result to historyLiveData as a
 * success or error Resource. loadHistory records the requested page and may reset it according to
 * the page-size rule, then builds page and length params. It sends a GET or POST depending on the
 * request builder's method and registers the subscription with the view model's disposables. The
 * page and hasMore values persist between calls.
 */
package com.zenrelor.ivoice.ui.freedetail

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.pager.WithHeaders
import com.zenrelor.ivoice.bean.IVoiceFreeCallHistoryBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.live.util.LiveDataUtils

class IVoiceFreeCallDetailModel : BaseViewModel() {

    /**
     * Readable from outside, but only loadHistory changes it, so it holds the page actually sent.
     */
    var page = 1
        private set
    /**
     * Starts true, so even the first (2, 10) call is sent as page 1.
     */
    private var hasMore = true
    val historyLiveData = MutableLiveData<Resource<WithHeaders<ArrayList<IVoiceFreeCallHistoryBean>>>>()

    fun loadHistory(currentPage: Int = 1, lengthPerPager: Int = 10) {

        this.page = currentPage

        // after a short (5 item) load, the first full page 2 request starts again from page 1
        if (hasMore && lengthPerPager == 10 && currentPage == 2) {
            page = 1
            hasMore = false
        } else {
            hasMore = lengthPerPager == 5
        }

        var requestBuilder = RequestBuilder.RequestFactory.get()

        val buildParams: (HttpParams) -> Unit = {
            it.put("page", page.toString())
            it.put("length", lengthPerPager.toString())
        }

        // An unchecked cast, and null data still posts a success holding null.
        val successHandler = { data: Any? ->
            val result = data as WithHeaders<ArrayList<IVoiceFreeCallHistoryBean>>?
            LiveDataUtils.setValueSafely(historyLiveData, Resource.success(result))
        }
        val errorHandler: ((ApiException) -> Unit)? = { e: ApiException ->
            LiveDataUtils.setValueSafely(historyLiveData, Resource.error(e.message, e.code))
        }

        val url = "v3/ivoice/gift-call-logs"
        val isCache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        buildParams(params)
        val defaultCacheKey = url
        // with caching on, the key also depends on the request params
        val cacheKey = if (isCache == true && defaultCacheKey == url) {
            requestBuilder.buildCacheKey(url, params)
        } else {
            defaultCacheKey
        }
        // No start or completion handlers are given, so those events do nothing.
        val callback = FreeCallHistoryCallback(successHandler, errorHandler, null, null)
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, isCache, cacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, isCache, cacheKey, cacheMode, -1L)
            }
        )
    }
}
