/*
 * Loads the country list from the v3/common/countries endpoint and publishes it as a Resource in
 * liveData for SelectCountryActivity. A CallbackBuilder holds the success and error handlers. An
 * anonymous ViewModelCallback forwards each request event to that builder, after running its own
 * base handling for start, completion and failure.
 */
package com.zenrelor.common.pages.country_code

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class SelectCountryViewModel : BaseViewModel() {
    val liveData = MutableLiveData<Resource<List<SelectCountryItemBean>>>()


    fun getData(){
        val callbackBuilder = CallbackBuilder<ArrayList<SelectCountryItemBean>>().apply {
            onSuccess {
              LiveDataUtils.setValueSafely(liveData, Resource.success(it))
            }
            onFailure {
                // The error Resource carries the ApiException's message and code; the activity
                // shows the message and finishes.
                LiveDataUtils.setValueSafely(liveData, Resource.error(it.message, it.code))
            }
        }

        // The request is cached with CacheMode.FIRSTCACHE and a cacheTime of 60*60*2L, which is
        // 7200.
        HttpRequests.get("v3/common/countries", callback = object  : ViewModelCallback<ArrayList<SelectCountryItemBean>>(this){
            override fun onCompleted() {
                super.onCompleted()
                callbackBuilder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callbackBuilder.onFailureFunc.invoke(e)

            }

            override fun onStart() {
                super.onStart()
                callbackBuilder.onStartFunc.invoke()
            }

            // Unlike the other overrides, this one does not call super. A null result is published
            // as a success with null data.
            override fun onSuccess(result: ArrayList<SelectCountryItemBean>?) {
                callbackBuilder.onSuccessFunc.invoke(result)
            }
        }, isCache = true, cacheMode = CacheMode.FIRSTCACHE, cacheTime = 60*60*2L)
    }
}
