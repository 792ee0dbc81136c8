/*
 * Fetches the first page of i-point history records and publishes each stage of the request
 * (loading, error, success) into LiveData, paired with the caller's refresh flag. A
 * CallbackBuilder holds the stage handlers, and an anonymous SimpleApiCallback relays the HTTP
 * events to them.
 */
package com.zenrelor.profile.ui.ipoint.main

import app.model.Resource
import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.IPointHistoryBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

class ProfileIPointViewModel : BaseViewModel() {

    /**
     * The Boolean half carries isRefresh unchanged, so observers can tell a refresh result from
     * another load.
     */
    val ipointHistory = MutableLiveData<Pair<Resource<List<IPointHistoryBean>>, Boolean>>()

    fun loadRecords(isRefresh: Boolean) {
        val params = HttpParams()
        // Page and size are fixed whatever isRefresh is, so every call asks for the same ten
        // records.
        params.put("page", "1")
        params.put("size", "10")
        val builder = CallbackBuilder<PagerList<IPointHistoryBean>>()
        builder.onStart {
            ipointHistory.postValue(Resource.loading<List<IPointHistoryBean>>() to isRefresh)
        }
        builder.onFailure {
            // The error keeps both the exception's message and its code for the observer.
            ipointHistory.postValue(Resource.error<List<IPointHistoryBean>>(it.message, it.code) to isRefresh)
        }
        // A null PagerList still posts success, carrying a null list.
        builder.onSuccess { list ->
            ipointHistory.postValue(Resource.success<List<IPointHistoryBean>>(list?.list) to isRefresh)
        }
        addDisposable(HttpRequests
                .get("/v4/ipoint/records", params, object : SimpleApiCallback<PagerList<IPointHistoryBean>>() {
                    // Every request event is forwarded to the handler registered on the builder
                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }

                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onSuccess(info: PagerList<IPointHistoryBean>?) {
                        builder.onSuccessFunc(info)
                    }
                }))
    }

    companion object
}
