/*
 * Loads the official-message send records page by page and searches them by keyword. fetchMsg
 * keeps a page counter shared across calls: a refresh resets it to 1 and each successful response
 * advances it, so later calls load the next page. Loading, success and error states go to
 * pageLiveData, paired with the isRefresh flag so the observer knows whether to replace or append.
 * searchMsg posts results to historyListLiveData and also passes start, completion and failure
 * through ViewModelCallback.
 */
package com.zenrelor.im.ui.chat.official.history

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.pager.PagerList
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgHistoryBean
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

/**
 * 历史记录的viewModel
 */
class IMOfficialHisotyViewModel : BaseViewModel() {
    /**
     * Holds only keyword search results.
     */
    val historyListLiveData = MutableLiveData<Resource<List<OfficialMsgHistoryBean>>>()
    /**
     * The Boolean tells whether the emission comes from a refresh.
     */
    val pageLiveData = MutableLiveData<Pair<Boolean, Resource<PagerList<OfficialMsgHistoryBean>>>>()
    private val pageSize = 10
    /**
     * Next 1-based page to request.
     */
    private var page = 1
    fun loadData(isRefresh: Boolean, type: String) {
        if (isRefresh) {
            // After two successful loads page is 3; a refresh requests page 1 and then moves to 2.
            page = 1
        }
        val params = HttpParams().apply {
            put("page", page.toString())
            put("size", pageSize.toString())
            put("type", type)
        }
        // Page advances only here, so a failed load-more asks for the same page again.
        val success: (PagerList<OfficialMsgHistoryBean>?) -> Unit = {
            pageLiveData.postValue(Pair(isRefresh, Resource.success(it)))
            page += 1
        }
        // Failure leaves page unchanged.
        val failure: (ApiException) -> Unit = {
            pageLiveData.postValue(Pair(isRefresh, Resource.error("")))
        }
        val onStart: () -> Unit = {
            pageLiveData.postValue(Pair(isRefresh, Resource.loading()))
        }
        val builder = CallbackBuilder<PagerList<OfficialMsgHistoryBean>?>()
        builder.onStart {
            onStart()
        }
        builder.onSuccess {
            success(it)
        }
        builder.onFailure {
            failure(it)
        }
        // The page value is read into params before the request starts.
        addDisposable(HttpRequests.post("/v3/im/send-msg-record", params, object : SimpleApiCallback<PagerList<OfficialMsgHistoryBean>?>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(t: PagerList<OfficialMsgHistoryBean>?) {
                // The raw result is cast to PagerList; the element type is not checked at runtime.
                builder.onSuccessFunc.invoke(t as PagerList<OfficialMsgHistoryBean>?)
            }

        }))
    }

    fun searchMsg(keyword: String?) {
        // A null or blank keyword returns with no request and no LiveData change.
        if (keyword.isNullOrBlank()) return
        val params = HttpParams().apply {
            put("search_text", keyword)
        }
        val success: (ArrayList<OfficialMsgHistoryBean>?) -> Unit = {
            historyListLiveData.postValue(Resource.success(it))
        }
        val failure: (ApiException) -> Unit = {
            historyListLiveData.postValue(Resource.error(""))
        }

        val builder = CallbackBuilder<ArrayList<OfficialMsgHistoryBean>?>()
        builder.onSuccess {
            success(it)
        }
        builder.onFailure {
            failure(it)
        }
        // Start, completion and failure reach ViewModelCallback first and the builder second;
        // success goes only to the builder.
        addDisposable(HttpRequests.post("/v3/im/search-msg", params, object : ViewModelCallback<ArrayList<OfficialMsgHistoryBean>?>(this) {
            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(t: ArrayList<OfficialMsgHistoryBean>?) {
                // Unchecked cast of the raw result to the list type.
                builder.onSuccessFunc.invoke(t as ArrayList<OfficialMsgHistoryBean>?)
            }

        }))
    }
}
