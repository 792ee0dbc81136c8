/*
 * Backs the call screen by loading the user's bound numbers, the call price list and the
 * free-minute balance, and exposing each through LiveData for the UI to observe. refresh starts
 * these loads together and raises the shared loading flag, which only the price path lowers again.
 * The price list is kept in priceList. Until it arrives, a chosen area code waits in countryCode
 * and is matched by findPriceBean when the list comes back. Every price lookup that finds no match
 * publishes the same fixed fallback bean, and each request's disposable is handed to
 * addDisposable.
 */
package com.zenrelor.ivoice.ui.call.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.bean.IVoiceCallPriceBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.ivoice.event.UpdateDefaultPhoneEvent
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.appsettings.EventBusHelper
import io.reactivex.Observable
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Resource
import io.reactivex.schedulers.Schedulers
import app.live.util.LiveDataUtils

class IVoiceCallViewModel : BaseViewModel() {
    /**
     * The first value is a minute count. The flag is true when the count comes from the points
     * balance or the server's free-minute answer, and false when it falls back to the user's
     * ipoints.
     */
    val freeMinutes= MutableLiveData<Pair<Int,Boolean>>()
    val bindPhoneList= MutableLiveData<Resource<ArrayList<BindPhoneNumberBean>>>()
    val defaultPhoneLive=MutableLiveData<BindPhoneNumberBean>()
    val priceLive=MutableLiveData<IVoiceCallPriceBean>()
    val contactName=MutableLiveData<String>()
    /**
     * Keeps the last default found by updateDefaultPhone and is not reset when a later list has no
     * default, so the earlier number is published again in that case.
     */
    private var defaultPhone:BindPhoneNumberBean?=null
    /**
     * Null or empty means prices have not loaded, which makes selectPriceByCode fetch them instead
     * of matching.
     */
    private var priceList:ArrayList<IVoiceCallPriceBean>?=null
    /**
     * Area code waiting to be matched once prices arrive. findPriceBean uses it and then sets it
     * to null, so it applies to a single load.
     */
    private var countryCode:String?=null

    fun updateCountryCode(code: String?) {
        countryCode = code
    }

    /**
     * Picks the first item whose isDefault is 1. For example, flags [0, 1, 1] select the second
     * item.
     */
    fun updateDefaultPhone(list: ArrayList<BindPhoneNumberBean>) {
        for (item in list) {
            if (item.isDefault == 1) {
                defaultPhone = item
                break
            }
        }
        LiveDataUtils.setValueSafely(defaultPhoneLive, defaultPhone)
    }
    /**
     * Publishes the chosen number at once, before the server answers, and then sends it. Only a
     * successful response posts UpdateDefaultPhoneEvent with the label and colour; on failure the
     * previously shown number is published again, unless another choice has replaced it.
     */
    fun setDefaultPhoneNumber(phone:BindPhoneNumberBean){
        val previous = defaultPhoneLive.value
        LiveDataUtils.setValueSafely(defaultPhoneLive, phone)
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/number-default"
        val cache: Boolean? = false
        val params = HttpParams()
        // Leading and trailing '+' are trimmed, so "+123" is sent as "123". A null phone is sent
        // as an empty string.
        params.put("phone",phone.phone?.trim('+') ?:"")
        // 不使用缓存时直接以 url 作为缓存 key
        val cacheKey = if (cache == true) requestBuilder.buildCacheKey(url, params) else url
        val callback = object :SimpleApiCallback<Any>(){
            override fun onStart() {}

            override fun onSuccess(result: Any?) {
                EventBusHelper.post(UpdateDefaultPhoneEvent(phone.label,phone.labelColor))
            }

            override fun onFailure(e: ApiException) {
                if (defaultPhoneLive.value === phone) {
                    LiveDataUtils.setValueSafely(defaultPhoneLive, previous)
                }
            }

            override fun onCompleted() {}
        }
        // The builder's method string chooses GET or POST. Both calls use FIRSTREMOTE, and the
        // returned disposable is registered with the view model.
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, cache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(url, params, callback, cache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }

    /**
     * Success and failure are both wrapped in Resource, so observers read one LiveData for either
     * outcome. This request uses create(), while setDefaultPhoneNumber uses createSecondary().
     */
    fun getAllBindPhoneNumber(){
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/numbers"
        val cache: Boolean? = false
        val params = HttpParams()
        params.put("data_type","1")
        val cacheKey = if (cache == true) requestBuilder.buildCacheKey(url, params) else url
        val callback = object :SimpleApiCallback<ArrayList<BindPhoneNumberBean>>(){
            override fun onStart() {}

            override fun onSuccess(result: ArrayList<BindPhoneNumberBean>?) {
                LiveDataUtils.setValueSafely(bindPhoneList, Resource.success(result))
            }

            override fun onFailure(e: ApiException) {
                LiveDataUtils.setValueSafely(bindPhoneList, Resource.error(e.message,e.code ))
            }

            override fun onCompleted() {}
        }
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, cache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(url, params, callback, cache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }
    /**
     * The price is matched by area code and the free minutes are requested by ISO code. The two
     * requests run independently of each other.
     */
    fun selectCountry(item: SelectCountryItemBean) {
        selectPriceByCode(item.code)
        getFreeCallTimeByCountryIso(item.iso)
    }

    private fun getFreeCallTimeByCountryIso(iso:String){
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/call-free"
        val cache: Boolean? = false
        val params = HttpParams()
        params.put("call_type","1")
        params.put("country_iso",iso)
        val cacheKey = if (cache == true) requestBuilder.buildCacheKey(url, params) else url
        val callback = object :SimpleApiCallback<Map<String,String>>(){
            override fun onStart() {}

            // Only a response containing the free_minutes key changes the value. If that key maps
            // to null, "0" is used, so 0 is published with flag true.
            override fun onSuccess(result: Map<String, String>?) {
                result?.apply {
                    if (containsKey("free_minutes")){
                        val freeTime=result["free_minutes"] ?:"0"
                        LiveDataUtils.setValueSafely(freeMinutes, freeTime.toInt() to true)
                    }
                }
            }

            override fun onFailure(e: ApiException) {}

            override fun onCompleted() {}
        }
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, cache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(url, params, callback, cache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }

    /**
     * Reads only local user data and makes no request. Free minutes left (UserManager.freeMinutes,
     * 0 when unknown) win with flag true. Otherwise the user's ipoints, or 0 when there is no user
     * info, is published with flag false.
     */
    private fun updateFreeMinutes(){
        val pointsSurplus= UserManager.freeMinutes.value ?:0
        if (pointsSurplus>0){
            LiveDataUtils.setValueSafely(freeMinutes, pointsSurplus to true)
        }else {
            val iPoint=UserManager.getUserInfoBean()?.ipoints ?:0
            LiveDataUtils.setValueSafely(freeMinutes, iPoint to false)
        }
    }

    /**
     * Requests the whole price list with no parameters. A non-empty result is cached and then
     * matched in findPriceBean; an empty result or a failure publishes the fallback bean. Every
     * branch clears loading.
     */
    private fun getNetWorkFee(){
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/call-price-list"
        val cache: Boolean? = false
        val params = HttpParams()
        val cacheKey = if (cache == true) requestBuilder.buildCacheKey(url, params) else url
        val callback = object :SimpleApiCallback<ArrayList<IVoiceCallPriceBean>>(){
            override fun onStart() {}

            override fun onSuccess(result: ArrayList<IVoiceCallPriceBean>?) {
                LiveDataUtils.setValueSafely(loading, false)
                if (!result.isNullOrEmpty()) {
                    priceList=result!!
                    findPriceBean()
                }else {
                    // 默认选中美国
                    LiveDataUtils.setValueSafely(priceLive, IVoiceCallPriceBean("1", "1", "1", "US", "USA","0"))
                }
            }

            override fun onFailure(e: ApiException) {
                LiveDataUtils.setValueSafely(priceLive, IVoiceCallPriceBean("1", "1", "1", "US", "USA","0"))
                LiveDataUtils.setValueSafely(loading, false)
            }

            override fun onCompleted() {}
        }
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, cache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            } else {
                HttpRequests.post(url, params, callback, cache, cacheKey, CacheMode.FIRSTREMOTE, -1L)
            }
        )
    }
    /**
     * Matching works in one of two modes. With no pending code, the device country from
     * CountryUtils.getCountryName() is compared against countryIso; otherwise the pending code is
     * compared against areaCode. In both modes the first match wins and no match gives the
     * fallback bean.
     */
    private fun findPriceBean(){
        if (priceList.isNullOrEmpty()) {
            LiveDataUtils.setValueSafely(priceLive, IVoiceCallPriceBean("1", "1", "1", "US", "USA","0"))
            return
        }
        var t:IVoiceCallPriceBean?=null
        // 没有待匹配的区号时，按本地国家匹配
        if (countryCode.isNullOrEmpty()){
            val countryName = CountryUtils.currentCountryIso()
            for (item in priceList.orEmpty()) {
                Logger.d("Locale countryName $countryName => bean ${item.areaCode} , ${item.countryIso}")
                if (item.countryIso == countryName) {
                    t = item
                    Logger.d("countryIso 相同，不再执行下面的代码")
                    break
                }
            }
            if (t==null){
                LiveDataUtils.setValueSafely(priceLive, IVoiceCallPriceBean("1", "1", "1", "US", "USA","0"))
            } else LiveDataUtils.setValueSafely(priceLive, t)
        } else {
            for (item in priceList.orEmpty()) {
                Logger.d("mWaitToParsePhoneNumberCountryCode => bean ${item.areaCode}")
                if (item.areaCode==countryCode){
                    t=item
                    Logger.d("areaCode 相同，不再执行下面的代码")
                    break
                }
            }
            if (t==null){
                LiveDataUtils.setValueSafely(priceLive, IVoiceCallPriceBean("1", "1", "1", "US", "USA","0"))
            } else LiveDataUtils.setValueSafely(priceLive, t)
            // Clearing the code here means the next load matches by the device's country again,
            // unless a new code has been set.
            countryCode=null
        }
        LiveDataUtils.setValueSafely(loading, false)
    }
    /**
     * Only the price request lowers the loading flag (on success, on failure, or through
     * findPriceBean). The flag therefore tracks the price load alone, not the number list or the
     * free minutes.
     */
    fun refresh() {
        LiveDataUtils.setValueSafely(loading, true)
        // 并发调用
        getAllBindPhoneNumber()
        updateFreeMinutes()
        getNetWorkFee()

    }


    /**
     * Sets every LiveData except contactName to null and drops the cached default, price list and
     * pending code.
     */
    override fun onCleared() {
        super.onCleared()
        LiveDataUtils.setValueSafely(freeMinutes, null)
        LiveDataUtils.setValueSafely(bindPhoneList, null)
        LiveDataUtils.setValueSafely(defaultPhoneLive, null)
        defaultPhone=null
        priceList=null
        LiveDataUtils.setValueSafely(priceLive, null)
        countryCode=null
    }

    /**
     * When prices are not loaded, the code is stored and a fetch is started, so the match happens
     * later in findPriceBean. For example, "44" with no list sets countryCode to "44"; when the
     * list arrives, the item with areaCode "44" or the fallback is published. When a list is
     * present, the match happens here directly and countryCode is left unchanged.
     */
    fun selectPriceByCode(code: String) {
        if (priceList.isNullOrEmpty()){
            countryCode=code
            getNetWorkFee()
        } else {
            var bean:IVoiceCallPriceBean?= null
            for (item in priceList.orEmpty()) {
                if (item.areaCode==code){
                    bean=item
                    break
                }
            }
            if (bean==null){
                LiveDataUtils.setValueSafely(priceLive, IVoiceCallPriceBean("1", "1", "1", "US", "USA","0"))
            } else LiveDataUtils.setValueSafely(priceLive, bean)
        }
    }
    /**
     * Empty input publishes null without a lookup. Otherwise the contact lookup runs on the io
     * scheduler and the result is delivered on the ui scheduler. An error publishes an empty
     * string, which differs from the null used for empty input.
     */
    fun searchContactName(context: Context, input: String) {
        if (input.isEmpty()) {
            LiveDataUtils.setValueSafely(contactName, null)
            return
        }
        addDisposable(Observable.create<String> {
            val name=ContactsHelper.getContactName(context,input)
            it.onNext(name)

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LiveDataUtils.setValueSafely(contactName, it)
            }, {
                LiveDataUtils.setValueSafely(contactName, "")
            }))
    }
}
