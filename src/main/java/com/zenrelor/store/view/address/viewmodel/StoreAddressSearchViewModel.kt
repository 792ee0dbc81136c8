/*
 * Resolves the user's current country and checks it against a cached list of supported countries,
 * and filters country or city lists by typed text. startLocation first tries a cached
 * reverse-geocode result. If there is none, it registers a one-shot LocationHelper callback whose
 * coordinates are sent to the reverse-geocode API on the IO dispatcher. Every path then ends in
 * isIsoCodeInSupportCountryList or in a direct post to locationResult. Results reach observers
 * only through the LiveData pairs, and filterList is independent of location.
 */
package com.zenrelor.store.view.address.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.cache.FileCache
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.StoreCityBeanItem
import com.zenrelor.store.bean.StoreCountryBeanItem
import app.api.ApiService
import app.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import com.zenrelor.mogosdk.ext.postAsync
import com.zenrelor.mogosdk.ext.showToast

class StoreAddressSearchViewModel: BaseViewModel() {

    /**
     * The first value repeats the isCountry flag passed to filterList, so observers know which
     * list the second value belongs to.
     */
    private val _filterResult = MutableLiveData<Pair<Boolean, List<BaseIndexPinyinBean>>>()

    /**
     * 数据过滤
     */
    val filterResult: LiveData<Pair<Boolean, List<BaseIndexPinyinBean>>> = _filterResult

    private val _noLocation = MutableLiveData<Boolean>()

    /**
     * 没获取到经纬度
     */
    val noLocation: LiveData<Boolean> = _noLocation

    /**
     * As posted in this class, the first value is always true and the second is the error message
     * or an empty string.
     */
    private val _errorMessage = MutableLiveData<Pair<Boolean, String>>()
    /**
     * 获取经纬度失败
     */
    val errorMessage: LiveData<Pair<Boolean, String>> = _errorMessage

    /**
     * Keys are "isSupport" (always present), and "data" and "matchBean" (present only when a
     * supported-country check ran and found them).
     */
    private val _locationResult = MutableLiveData<Map<String, Any?>>()
    /**
     * 获取国家信息
     */
    val locationResult: LiveData<Map<String, Any?>> = _locationResult

    private var locationCallback: LocationHelper.LocationCallback? = null

    override fun onCleared() {
        locationCallback?.let {
            LocationHelper.removeCallback(it)
            locationCallback = null
        }
        super.onCleared()
    }

    fun startLocation(context: Context){
        // 有缓存的逆地理编码结果时直接使用，不再定位
        FileCache.getInstance(context).get("LocationReverseGenCodeCacheKey")?.let {
            if (it.isNotBlank()){
                val data = JsonHelper.fromJson(it, ReverseGenCodingBean::class.java)
                data?.let { bean ->
                    isIsoCodeInSupportCountryList(context, bean)
                    return
                }
            }
        }
        // Unregistering any earlier callback keeps repeated calls from leaving several listeners
        // that would each trigger a geocode request.
        locationCallback?.let {
            LocationHelper.removeCallback(it)
            locationCallback = null
        }
        locationCallback = object : LocationHelper.LocationCallback {
            override fun onFinish() {
                // The callback removes itself before the request, so one location fix produces at
                // most one reverse-geocode call.
                LocationHelper.removeCallback(locationCallback)
                loadLocationInfoByLonLat(context, LocationHelper.longitude.toString(), LocationHelper.latitude.toString())
            }

            override fun onError(code: Int, message: String?) {
                // Error code 12 is routed to noLocation; every other code goes to errorMessage,
                // with a null message sent as an empty string.
                if (code == 12){
                    _noLocation.postAsync(true)
                }else{
                    _errorMessage.postAsync(true to (message ?: ""))
                }
                LocationHelper.removeCallback(locationCallback)
            }

        }
        locationCallback?.let {
            LocationHelper.addCallback(it)
        }
    }

    /**
     * Each item must be a StoreCountryBeanItem when isCountry is true and a StoreCityBeanItem
     * otherwise, or the cast throws. Matching is a case-insensitive substring test, so an empty
     * input keeps every item, and a null name is read as "" and matches only empty input.
     */
    fun filterList(input: String, data: List<BaseIndexPinyinBean>, isCountry: Boolean) {
        val list: MutableList<BaseIndexPinyinBean> = mutableListOf()
        if (isCountry) {
            data.forEach {
                val countryName = (it as StoreCountryBeanItem).countryName ?: ""
                if (countryName.contains(input, true)) {
                    list.add(it)
                }
            }
        } else {
            data.forEach {
                val city = (it as StoreCityBeanItem).city ?: ""
                if (city.contains(input, true)) {
                    list.add(it)
                }
            }
        }
        _filterResult.postAsync(isCountry to list)

    }

    private fun loadLocationInfoByLonLat(context: Context, longitude: String, latitude: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result: Resource<ReverseGenCodingBean> = withContext(Dispatchers.IO) {
                val service = CoroutineHttpHelper.create(ApiService::class.java)
                // A thrown exception is replaced by its message, which may be null, so userinfo is
                // either an ApiResult or a String?. It is classified below.
                val userinfo = try {
                    service.reverseGeocode(lat = latitude, lon = longitude, lang = "en-us")
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }

                if (userinfo is ApiResult<*>) {
                    if (userinfo.isOk()) {
                        Resource.success(
                            DayFormatter.cast(userinfo.data)
                        )
                    } else {
                        Resource.error(
                            userinfo.msg,
                            userinfo.code.toString(),
                            DayFormatter.cast(userinfo.data)
                        )
                    }
                } else Resource.error(
                    (userinfo as? String)?.replace(
                        ApiConfig.getBaseUrl(),
                        "",
                        true
                    )
                )
            }
            // Only SUCCESS and ERROR are handled; any other status posts nothing.
            result.run {
                if (status == Status.SUCCESS) {
                    val bean = data
                    val isoCode = bean?.isoCode

                    // A success without a bean or with a blank isoCode counts as unsupported
                    // rather than as an error.
                    if (bean != null && isoCode != null && isoCode.isNotBlank()) {
                        isIsoCodeInSupportCountryList(context, bean)
                        // The bean is cached so that later startLocation calls take the
                        // early-return path. The support check above runs in its own coroutine and
                        // does not wait for this write.
                        FileCache.getInstance(context).put("LocationReverseGenCodeCacheKey", JsonHelper.toJson(bean), 5 * 60)
                    }else{
                        val backData = mutableMapOf<String, Any?>(
                            "isSupport" to false
                        )
                        _locationResult.postAsync(backData)
                    }
                }
                if (status == Status.ERROR) {
                    val message = this.message
                    // Errors are shown as a toast and also reported as unsupported, so observers
                    // always receive a locationResult on this path.
                    context.showToast(message)
                    val backData = mutableMapOf<String, Any?>(
                        "isSupport" to false
                    )
                    _locationResult.postAsync(backData)
                }
            }
        }
    }

    private fun isIsoCodeInSupportCountryList(context: Context, data: ReverseGenCodingBean) {
        // If the supported-country cache is missing, blank or empty, this lambda never runs and
        // nothing is posted to locationResult.
        getSupportCountryCacheData(context) { countries ->
            var isalInSupport = false
            var matchBean: StoreCountryBeanItem? = null
            // The loop does not stop at the first hit, so with duplicate isoCodes the last
            // matching country becomes matchBean.
            countries.forEach { country ->
                if (country.isoCode == data.isoCode) {
                    isalInSupport = true
                    matchBean = country
                }
            }

            val backData = mutableMapOf<String, Any?>(
                "isSupport" to isalInSupport,
                "data" to data
            )
            matchBean?.let {
                backData["matchBean"] = it
            }
            _locationResult.postAsync(backData)
        }
    }

    /**
     * 获取支持的国家列表的缓存数据
     */
    fun getSupportCountryCacheData(context: Context, doAction: ((List<StoreCountryBeanItem>) -> Unit)?) {
        // The cache is read and parsed on IO, and doAction is then invoked on the main thread. It
        // is invoked only with a non-empty list.
        viewModelScope.launch(Dispatchers.Main) {
            val cacheBeans: List<StoreCountryBeanItem>? = withContext(Dispatchers.IO) {
                FileCache.getInstance(context).get("SupportCountryCache")?.let {
                    if (it.isNotBlank()) {
                        return@withContext JsonHelper.fromJson(
                            it,
                            object : TypeToken<List<StoreCountryBeanItem>>() {}.type
                        )
                    }
                    return@withContext null
                }
                return@withContext null
            }
            cacheBeans?.let {
                if (it.isNotEmpty()) {
                    doAction?.invoke(it)
                }
            }
        }
    }

}
