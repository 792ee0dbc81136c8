/*
 * Fetches the home page data for the main screen and publishes it through mainData as a success or
 * error Resource. getMainData gathers its request settings in local values and wraps optional
 * blocks in a SimpleApiCallback. It then registers the request with addDisposable. Only the
 * success and failure blocks are set, so start and completion events do nothing. onCleared resets
 * mainData to null.
 */
package com.zenrelor.ivoice.ui.main

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.bean.IVoiceMainPagerBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class IVoiceMainModel : BaseViewModel() {

     val mainData = MutableLiveData<Resource<IVoiceMainPagerBean?>>()

    override fun onCleared() {
        super.onCleared()
        LiveDataUtils.setValueSafely(mainData, null)

    }

     fun loadData() {
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val successBlock: ((IVoiceMainPagerBean) -> Unit)? = { bean ->
            LiveDataUtils.setValueSafely(mainData, Resource.success(bean))
        }
        // An ApiException's message and code are carried into the error Resource for observers.
        val failureBlock: ((ApiException) -> Unit)? = {
            LiveDataUtils.setValueSafely(mainData, Resource.error(it.message, it.code))
        }
        val completeBlock: (() -> Unit)? = null
        val startBlock: (() -> Unit)? = null
        val isCache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        val url = "v3/ivoice/homepage"
        val cacheKey = url
        // A cache key is only built when caching is on and no own key was given
        val key = if (isCache == true && cacheKey == url) requestBuilder.buildCacheKey(url, params) else cacheKey
        val callback = object : SimpleApiCallback<IVoiceMainPagerBean>() {
            override fun onCompleted() {
                completeBlock?.invoke()
            }

            override fun onFailure(e: ApiException) {
                failureBlock?.invoke(e)
            }

            override fun onStart() {
                startBlock?.invoke()
            }

            override fun onSuccess(result: IVoiceMainPagerBean) {
                successBlock?.invoke(result)
            }
        }
        // Any method other than exactly "get" is sent as POST. Registering the request with
        // addDisposable ties it to the ViewModel's disposal handling.
        addDisposable(
            if (requestBuilder.method == "get") HttpRequests.get(url, params, callback, isCache, key, cacheMode, -1L)
            else HttpRequests.post(url, params, callback, isCache, key, cacheMode, -1L)
        )

    }


}
