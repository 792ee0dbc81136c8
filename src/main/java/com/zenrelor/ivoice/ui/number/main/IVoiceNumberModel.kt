/*
 * Holds three LiveData streams that a screen observes for the user's bound phone numbers: a flat
 * list, a category grouping, and the result of setting a default number. Each request method
 * builds its own HttpParams and picks GET or POST from a RequestBuilder. It wraps the response in
 * a Resource success or error and hands the returned call to addDisposable. Both list requests
 * call the same endpoint and differ only in data_type, which selects the response shape. onCleared
 * resets all three streams, leaving each holding null once the model is cleared.
 */
package com.zenrelor.ivoice.ui.number.main

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.bean.BindPhoneNumberCategoryBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.getString

class IVoiceNumberModel : BaseViewModel() {
    /**
     * Written only by requestAllNumbers. It holds null until the first response arrives and again
     * after onCleared.
     */
    val categoryLiveData = MutableLiveData<Resource<BindPhoneNumberCategoryBean?>?>()
    /**
     * Written only by requestAllBindNumber2List, with the same null states as categoryLiveData.
     */
    val bindNumberListLiveData = MutableLiveData<Resource<ArrayList<BindPhoneNumberBean?>?>?>()
    /**
     * Written only by setPhone2Default. On success it carries the bean that was passed in, not
     * data from the server.
     */
    val bindNumberLiveData = MutableLiveData<Resource<BindPhoneNumberBean?>?>()
    override fun onCleared() {
        super.onCleared()
        LiveDataUtils.setValueSafely(categoryLiveData, null)
        LiveDataUtils.setValueSafely(bindNumberListLiveData, null)
        LiveDataUtils.setValueSafely(bindNumberLiveData, null)
    }
    /**
     * 绑定的号码列表请求
     */
    fun requestAllBindNumber2List() {
        val builder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/numbers"
        // Caching is fixed off, so the cacheKey below is always just the url string.
        val cache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams().apply {
            // data_type "1" asks the numbers endpoint for the flat list, parsed as an ArrayList.
            // requestAllNumbers sends "2" to the same url and parses the result as a category
            // bean.
            put("data_type", "1")
        }
        // The cache key is built from the params only when caching is on
        val cacheKey = if (cache == true) builder.buildCacheKey(url, params) else url
        // This callback is bound to the model, and its start, completed and failure hooks call
        // through to super. The callback's shared handling therefore runs alongside the LiveData
        // update.
        val viewModelCallback = object : ViewModelCallback<ArrayList<BindPhoneNumberBean?>?>(this@IVoiceNumberModel) {
            override fun onStart() {
                super.onStart()
            }

            override fun onCompleted() {
                super.onCompleted()
            }

            override fun onSuccess(result: ArrayList<BindPhoneNumberBean?>?) {
                LiveDataUtils.setValueSafely(bindNumberListLiveData, Resource.success(result))
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                LiveDataUtils.setValueSafely(bindNumberListLiveData, Resource.error(e.message, e.code))
            }
        }
        // builder.method is compared with the literal "get", and any other value sends a POST with
        // identical arguments. The trailing -1L is passed through unchanged.
        addDisposable(
            if (builder.method == "get") HttpRequests.get(url, params, viewModelCallback, cache, cacheKey, cacheMode, -1L)
            else HttpRequests.post(url, params, viewModelCallback, cache, cacheKey, cacheMode, -1L)
        )
    }

    fun requestAllNumbers() {
        val builder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/numbers"
        val cache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams().apply {
            put("data_type", "2")
        }
        // The cache key is built from the params only when caching is on
        val cacheKey = if (cache == true) builder.buildCacheKey(url, params) else url
        // Unlike the other two requests, this uses a plain SimpleApiCallback that is not bound to
        // the model. Its start and completed hooks are empty, so categoryLiveData is the only
        // thing that changes.
        val apiCallback = object : SimpleApiCallback<BindPhoneNumberCategoryBean?>() {
            override fun onStart() {
            }

            override fun onCompleted() {
            }

            override fun onSuccess(result: BindPhoneNumberCategoryBean?) {
                LiveDataUtils.setValueSafely(categoryLiveData, Resource.success(result))
            }

            override fun onFailure(e: ApiException) {
                LiveDataUtils.setValueSafely(categoryLiveData, Resource.error(e.message, e.code))
            }
        }
        addDisposable(
            if (builder.method == "get") HttpRequests.get(url, params, apiCallback, cache, cacheKey, cacheMode, -1L)
            else HttpRequests.post(url, params, apiCallback, cache, cacheKey, cacheMode, -1L)
        )
    }

    fun setPhone2Default(phone: BindPhoneNumberBean) {
        // The builder comes from the post factory, while the list requests use get. The branch at
        // addDisposable still decides by builder.method.
        val builder = RequestBuilder.RequestFactory.post()
        val url = "v3/ivoice/number-default"
        val cache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams().apply {
            // A bean with a null phone is still sent, with an empty string as the phone value.
            put("phone", phone.phone ?: "")
        }
        // The cache key is built from the params only when caching is on
        val cacheKey = if (cache == true) builder.buildCacheKey(url, params) else url
        val viewModelCallback = object : ViewModelCallback<Any?>(this@IVoiceNumberModel) {
            override fun onStart() {
                super.onStart()
            }

            override fun onCompleted() {
                super.onCompleted()
            }

            override fun onSuccess(result: Any?) {
                // The server result is ignored. The same phone bean is emitted with a localized
                // success message, so the observer knows which number became the default.
                LiveDataUtils.setValueSafely(bindNumberLiveData, Resource.success(phone, R.string.ivoice_number_add_phone_set_def_success.getString()))
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                LiveDataUtils.setValueSafely(bindNumberLiveData, Resource.error(e.message, e.code))
            }
        }
        addDisposable(
            if (builder.method == "get") HttpRequests.get(url, params, viewModelCallback, cache, cacheKey, cacheMode, -1L)
            else HttpRequests.post(url, params, viewModelCallback, cache, cacheKey, cacheMode, -1L)
        )
    }


}
