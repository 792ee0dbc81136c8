/*
 * Backs a phone-number detail screen: each public method sends one HTTP request for the stored
 * number and posts the outcome as a Resource into its own LiveData, which the screen observes.
 * getPhoneNumberDetail must run first with a phone argument, because it is the only place mPhone
 * is assigned and the unbind, label and color calls all read it. Every request follows the same
 * steps: build a path and HttpParams, compute a cache key, wrap results in a callback, choose get
 * or post from the builder's method, and pass the returned disposable to addDisposable.
 * notUseColorList may be filled from outside to skip the color-list request.
 */
package com.zenrelor.ivoice.ui.number.detail

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberDetailBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class IVoiceNumberDetailModel : BaseViewModel() {

    /**
     * Set only by getPhoneNumberDetail, either as success with the bean or as error with the
     * exception's message and code.
     */
    val phoneDetail = MutableLiveData<Resource<BindPhoneNumberDetailBean?>>()

    val unbindResult = MutableLiveData<Resource<Any?>>()

    val labelResult = MutableLiveData<Resource<Any?>>()

    val colorsResult = MutableLiveData<Resource<List<String>?>>()

    val colorResult = MutableLiveData<Resource<Any?>>()

    /**
     * When filled from outside, getNotUseColorList posts this list directly instead of asking the
     * server; onCleared sets it back to null.
     */
    var notUseColorList: List<String>? = null

    /**
     * Assigned only in getPhoneNumberDetail, so reading it before that call throws
     * UninitializedPropertyAccessException, including through that method's default argument.
     */
    private lateinit var mPhone: String

    /**
     * Drops the outside color list and sets every result LiveData to null through setLiveValue, so
     * no Resource outlives the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        notUseColorList = null
        LiveDataUtils.setValueSafely(phoneDetail, null)
        LiveDataUtils.setValueSafely(unbindResult, null)
        LiveDataUtils.setValueSafely(labelResult, null)
        LiveDataUtils.setValueSafely(colorsResult, null)
        LiveDataUtils.setValueSafely(colorResult, null)
    }

    /**
     * Calling with no argument reloads the detail for the last stored number, so this serves both
     * as the first load and as a refresh.
     */
    fun getPhoneNumberDetail(phone: String = mPhone) {
        mPhone = phone
        val path = "v3/ivoice/number"
        val builder = RequestBuilder.RequestFactory.get()
        val params = HttpParams()
        params.put("phone", phone)
        // isCache is fixed to false, so cacheKey is always just the path and the request runs with
        // caching off.
        val isCache: Boolean? = false
        // The cache key is only built from the parameters when caching is on
        val cacheKey = if (isCache == true) builder.buildCacheKey(path, params) else path
        val callback = object : SimpleApiCallback<BindPhoneNumberDetailBean?>() {
            override fun onStart() {
            }

            override fun onCompleted() {
            }

            override fun onFailure(e: ApiException) {
                LiveDataUtils.setValueSafely(phoneDetail, Resource.error(e.message, e.code))
            }

            override fun onSuccess(result: BindPhoneNumberDetailBean?) {
                LiveDataUtils.setValueSafely(phoneDetail, Resource.success(result))
            }
        }
        // Only a method string of exactly "get" sends a GET, and anything else sends a POST; both
        // use FIRSTREMOTE and -1L.
        addDisposable(
            if (builder.method == "get") {
                HttpRequests.get(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }

    fun unbindPhoneNumber() {
        val path = "v3/ivoice/number-unbunding"
        val builder = RequestBuilder.RequestFactory.post()
        val params = HttpParams()
        params.put("phone", mPhone)
        val isCache: Boolean? = false
        val cacheKey = if (isCache == true) builder.buildCacheKey(path, params) else path
        // The callback is built with this ViewModel, and its onFailure calls super before posting
        // the error, so the base handling runs first.
        val callback = object : ViewModelCallback<Any?>(this) {
            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                LiveDataUtils.setValueSafely(unbindResult, Resource.error(e.message, e.code))
            }

            override fun onSuccess(result: Any?) {
                // Success carries no data, only the localized unbind message read through
                // getString.
                LiveDataUtils.setValueSafely(unbindResult, Resource.success(null, R.string.ivoice_number_detail_unbind_success.getString()))
            }
        }
        addDisposable(
            if (builder.method == "get") {
                HttpRequests.get(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }

    /**
     * Sends the label as tag_name together with mPhone; on success the same label is posted back
     * with the message, so the screen can show it without reloading the detail.
     */
    fun setPhoneNumberLabel(label: String) {
        val path = "v3/ivoice/tag-name"
        val builder = RequestBuilder.RequestFactory.post()
        val params = HttpParams()
        params.put("phone", mPhone)
        params.put("tag_name", label)
        val isCache: Boolean? = false
        val cacheKey = if (isCache == true) builder.buildCacheKey(path, params) else path
        val callback = object : ViewModelCallback<Any?>(this) {
            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                LiveDataUtils.setValueSafely(labelResult, Resource.error(e.message, e.code))
            }

            override fun onSuccess(result: Any?) {
                LiveDataUtils.setValueSafely(labelResult, Resource.success(
                        label, R.string.ivoice_number_detail_set_label_success.getString()
                    ))
            }
        }
        addDisposable(
            if (builder.method == "get") {
                HttpRequests.get(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }

    fun getNotUseColorList() {
        // Reuse the list handed in from outside when there is one
        if (!notUseColorList.isNullOrEmpty()) {
            // This path posts with a null message, while the server path below uses
            // Resource.success.
            LiveDataUtils.setValueSafely(colorsResult, Resource.success(notUseColorList, null))
            return
        }
        val path = "v3/ivoice/tag-colors"
        val builder = RequestBuilder.RequestFactory.get()
        val params = HttpParams()
        val isCache: Boolean? = false
        val cacheKey = if (isCache == true) builder.buildCacheKey(path, params) else path
        // The server result is typed ArrayList<String>? and is posted unchanged into colorsResult,
        // which holds List<String>?.
        val callback = object : ViewModelCallback<ArrayList<String>?>(this) {
            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                LiveDataUtils.setValueSafely(colorsResult, Resource.error(e.message, e.code))
            }

            override fun onSuccess(result: ArrayList<String>?) {
                LiveDataUtils.setValueSafely(colorsResult, Resource.success(result))
            }
        }
        addDisposable(
            if (builder.method == "get") {
                HttpRequests.get(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }

    fun setPhoneLabelColor(color: String) {
        val path = "v3/ivoice/tag-color"
        val builder = RequestBuilder.RequestFactory.post()
        val params = HttpParams()
        params.put("phone", mPhone)
        // Whitespace is trimmed first, then any '#' at either end, so " #FF8800 " is sent as
        // "FF8800".
        params.put("color", color.trim().trim('#'))
        val isCache: Boolean? = false
        val cacheKey = if (isCache == true) builder.buildCacheKey(path, params) else path
        val callback = object : ViewModelCallback<Any?>(this) {
            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                LiveDataUtils.setValueSafely(colorResult, Resource.error(e.message, e.code))
            }

            // Success posts the color exactly as it was passed in, spaces and '#' included, not
            // the trimmed value that went to the server.
            override fun onSuccess(result: Any?) {
                LiveDataUtils.setValueSafely(colorResult, Resource.success(
                        color, R.string.ivoice_number_detail_set_success.getString()
                    ))
            }
        }
        addDisposable(
            if (builder.method == "get") {
                HttpRequests.get(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(path, params, callback, isCache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }

}
