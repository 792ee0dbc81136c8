/*
 * Loads the SMS conversation list and the bound phone numbers, marks a conversation as read, and
 * deletes one or several conversations over HTTP, posting each outcome as a Resource on its own
 * LiveData. Every request method follows the same steps: pick a RequestBuilder, fill HttpParams,
 * call get or post depending on the builder's method, and pass the returned request to
 * addDisposable. Results arrive in SimpleApiCallback hooks and are posted with postLiveValue, so
 * observers receive them asynchronously. A conversation's counterpart number is smsTo when type is
 * 1 and smsFrom otherwise, formatted by PhoneNumberUtils before it is sent.
 */
package com.zenrelor.ivoice.ui.sms.main

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.IVoiceSmsBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberCategoryBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.app.NetworkUtil
import app.AppHolder
import app.model.Resource
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.postAsync

class IVoiceSmsMainModel : BaseViewModel() {
    /**
     * Set to true when the connectivity check in loadSmsList or getBindPhoneNumberList fails; no
     * request is sent in that case.
     */
    val noNetwork = MutableLiveData<Boolean>()
    val smsList = MutableLiveData<Resource<ArrayList<IVoiceSmsBean>>>();
    val bindPhoneNumbers = MutableLiveData<Resource<BindPhoneNumberCategoryBean>>()
    /**
     * Carries Pair(position, item) when a single delete succeeds, and carries the errors from both
     * delete methods.
     */
    val deleteResult = MutableLiveData<Resource<Any>>()
    /**
     * Carries the whole deleted list when a bulk delete succeeds.
     */
    val deleteSomeResult = MutableLiveData<Resource<Any>>()
    /**
     * Carries the item on both success and error, so an observer always knows which conversation
     * the result belongs to.
     */
    val smsReadResult = MutableLiveData<Resource<IVoiceSmsBean>>();
    /**
     * Checks connectivity first; getSmsListWithNoLoading can be called directly to skip that
     * check, and neither method touches loading.
     */
    fun loadSmsList() {

        if (!NetworkUtil.isNetworkAvailable(AppHolder.application)) {
            noNetwork.postAsync(true)
            return
        }
        getSmsListWithNoLoading();

    }

    fun  getSmsListWithNoLoading(){
        // Read requests use create(), while the write methods below use createForWrite().
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/sms-list"
        val cache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        // The cache key only depends on the params when caching is switched on
        val cacheKey = if (cache == true && url == url) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : SimpleApiCallback<ArrayList<IVoiceSmsBean>>() {
                override fun onSuccess(result: ArrayList<IVoiceSmsBean>?) {
                    // A null result is wrapped unchanged, so observers must handle an empty
                    // success.
                    smsList.postAsync(Resource.success(result))
                }

                override fun onFailure(e: ApiException) {
                    smsList.postAsync(Resource.error(e.message, e.code))
                }

                override fun onCompleted() {
                }

                override fun onStart() {
                }

            }
        // The builder's method string decides the verb: exactly "get" uses HttpRequests.get, and
        // any other value falls back to post.
        addDisposable(
            if (requestBuilder.method == "get") HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            else HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
        )
    }
    fun setSms2Read(item: IVoiceSmsBean){

        // Type 1 selects smsTo and every other type selects smsFrom, so the value sent is always
        // the other party's number for that conversation.
        val phone = PhoneNumberUtils.formatNumber( if (item.type == 1) item.smsTo else item.smsFrom)
        val requestBuilder = RequestBuilder.RequestFactory.post()
        val url = "v3/ivoice/sms-setread"
        val cache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        params.put("numbers",phone )
        val cacheKey = if (cache == true && url == url) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : SimpleApiCallback<Any>() {
                    override fun onSuccess(result: Any?) {
                        smsReadResult.postAsync(Resource.success(item))
                    }

                    override fun onFailure(e: ApiException) {
                        // The item is attached to the error so the caller can leave or restore
                        // that conversation's unread state.
                        smsReadResult.postAsync(Resource.error(e.message, e.code,item))
                    }

                    override fun onCompleted() {
                    }

                    override fun onStart() {
                    }

                }
        addDisposable(
            if (requestBuilder.method == "get") HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            else HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
        )

    }
    fun deleteSomeSms(list:ArrayList<IVoiceSmsBean>){
        // Set to true before the request and set back to false in onSuccess, onFailure and
        // onCompleted, so the indicator clears on every exit path.
        loading.postValue(true)
        // Joins the formatted numbers with commas and skips the comma after the last index. For
        // example, three items give "a,b,c", and an empty list gives an empty string.
        val sp = SpannableStringBuilder()
        for (i in 0 until list.size) {
            val item = list[i]
            sp.append(
                PhoneNumberUtils.formatNumber( if (item.type == 1) item.smsTo else item.smsFrom)
            )
            if (i != list.lastIndex) sp.append(",")
        }
        val requestBuilder = RequestBuilder.RequestFactory.post()
        val url = "v3/ivoice/sms-delete"
        val cache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        // All conversations go in one request as a single comma-separated "numbers" value.
        params.put("numbers", sp.toString())
        val cacheKey = if (cache == true && url == url) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : SimpleApiCallback<Any>() {
                override fun onSuccess(result: Any?) {
                    deleteSomeResult.postAsync(Resource.success(
                            list,
                            R.string.ivoice_number_detail_remove_success.getString()
                        ))
                    loading.postValue(false)
                }

                // The failure goes to deleteResult rather than deleteSomeResult, so error handling
                // for bulk deletes must observe deleteResult.
                override fun onFailure(e: ApiException) {
                    deleteResult.postAsync(Resource.error(e.message, e.code))
                    loading.postValue(false)
                }

                override fun onCompleted() {
                    loading.postValue(false)
                }

                override fun onStart() {
                }

            }
        addDisposable(
            if (requestBuilder.method == "get") HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            else HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
        )
    }
    /**
     * Shares the noNetwork flag with loadSmsList, so one observer covers both screens' offline
     * state.
     */
    fun getBindPhoneNumberList() {
        if (!NetworkUtil.isNetworkAvailable(AppHolder.application)) {
            noNetwork.postAsync(true)
            return
        }
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/numbers"
        val cache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        params.put("data_type","2")
        val cacheKey = if (cache == true && url == url) requestBuilder.buildCacheKey(url, params) else url
        // The type argument is nullable, matching the nullable result passed to onSuccess.
        val callback = object : SimpleApiCallback<BindPhoneNumberCategoryBean?>() {
                override fun onSuccess(result: BindPhoneNumberCategoryBean?) {
                    bindPhoneNumbers.postAsync(Resource.success(result))
                }

                override fun onFailure(e: ApiException) {
                    bindPhoneNumbers.postAsync(Resource.error(e.message, e.code))
                }

                override fun onCompleted() {
                }

                override fun onStart() {
                }
            }
        addDisposable(
            if (requestBuilder.method == "get") HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            else HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
        )
    }
    /**
     * The position is never sent to the server. It is only echoed back in the success Pair so the
     * UI can remove that row without searching for it.
     */
    fun deleteOneSms(item: IVoiceSmsBean,position:Int){
        val delete = PhoneNumberUtils.formatNumber( if (item.type == 1) item.smsTo else item.smsFrom)
        val requestBuilder = RequestBuilder.RequestFactory.post()
        val url = "v3/ivoice/sms-delete"
        val cache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        // Uses the same "numbers" key and endpoint as deleteSomeSms, here with a single formatted
        // number.
        params.put("numbers",delete )
        val cacheKey = if (cache == true && url == url) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : SimpleApiCallback<Any>() {
                override fun onSuccess(result: Any?) {
                    // The success message comes from a string resource, and the error branch posts
                    // no position, so the UI must not remove a row on failure.
                    deleteResult.postAsync(Resource.success(
                            Pair(position,item),
                            R.string.ivoice_number_detail_remove_success.getString()
                        ))
                }

                override fun onFailure(e: ApiException) {
                    deleteResult.postAsync(Resource.error(e.message, e.code))
                }

                override fun onCompleted() {
                }

                override fun onStart() {
                }

            }
        addDisposable(
            if (requestBuilder.method == "get") HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            else HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
        )

    }
}
