/*
 * Loads the iGlobal package list and publishes its progress as Resource states in packageList.
 * requestData collects handlers in a CallbackBuilder and wraps them in a SimpleApiCallback that
 * relays each event. That request goes to HttpRequests and then to the base class's execute. The
 * observer sees LOADING on start, then SUCCESS with the response data or ERROR with the
 * exception's message and code.
 */
package com.zenrelor.store.view.iglobal.list

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.cache.model.CacheResult
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.IGlobalPackageListResponseBean
import app.model.Resource
import com.zenrelor.mogosdk.ext.postAsync

class IGlobalStoreViewModel : BaseViewModel() {
    private val _packageList = MutableLiveData<Resource<IGlobalPackageListResponseBean>>()
    /**
     * Returns the same backing instance, so observers and callers share one stream.
     */
    val packageList: MutableLiveData<Resource<IGlobalPackageListResponseBean>> get() = _packageList
    fun requestData() {
        // One string serves as both the request path and the cache key passed below.
        val cacheKey = "/v3/iglobal/iglobal-package"
        val result = CallbackBuilder<CacheResult<IGlobalPackageListResponseBean>>().apply {
            onStart { _packageList.postAsync(Resource.loading()) }
            onSuccess {
                it?.let {
                    // Only the inner data is posted. If it is null, the fragment keeps its loading
                    // view.
                    _packageList.postAsync(Resource.success(it.data))
                }
            }
            onFailure {
                _packageList.postAsync(Resource.error(it.message, it.code))
            }
        }
        addDisposable(
            HttpRequests.get(
                cacheKey,
                null,
                // forwards every callback event to the matching handler of the builder
                object : SimpleApiCallback<CacheResult<IGlobalPackageListResponseBean>>() {
                    override fun onStart() {
                        result.onStartFunc.invoke()
                    }

                    override fun onSuccess(response: CacheResult<IGlobalPackageListResponseBean>?) {
                        result.onSuccessFunc.invoke(response)
                    }

                    override fun onFailure(e: ApiException) {
                        result.onFailureFunc.invoke(e)
                    }

                    override fun onCompleted() {
                        result.onCompletedFunc.invoke()
                    }
                },
                true,
                cacheKey,
            )
        )
    }
}
