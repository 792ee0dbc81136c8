/*
 * Submits a new or edited delivery address to the store API on an IO coroutine and reports the
 * outcome through updateResult. The HTTP response, or the message of any thrown exception, is
 * turned into a Resource and then handled back on the main thread. On success the server's
 * addressId is written into the caller's address object, which is then published. On error a toast
 * is shown and null is published, so observers must treat null as failure.
 */
package com.zenrelor.store.view.address.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreApiService
import com.zenrelor.store.bean.StoreUpdateAddressResult
import com.zenrelor.store.bean.StoreUserAddress
import app.AppHolder
import app.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.showToast
import android.content.Context
import androidx.lifecycle.LiveData
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.cache.FileCache
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.store.bean.StoreCountryBeanItem

/**
 * 添加与更新收货地址的方法封装
 */
class StoreAddressEditViewModel : BaseViewModel() {

    // 更新后的地址信息
    val saveResult = MutableLiveData<StoreUserAddress?>()
    /**
     * 添加或更新用户的收货地址
     * @param map 提交的body请求
     */
    fun updateOrAddNewAddress(map: Map<String, String>, userAddress: StoreUserAddress) {
        viewModelScope.launch(Dispatchers.Main) {
            // The IO block evaluates to a Resource, and its status alone decides which branch runs
            // below.
            val result = withContext<Resource<StoreUpdateAddressResult>>(Dispatchers.IO) {
                val bean = CoroutineHttpHelper.create(StoreApiService::class.java)
                // 提交收货地址，请求异常时以异常信息作为结果
                val response: Any? = try {
                    bean.updateShippingAddress(map)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                // Anything other than an ApiResult here is the caught exception's message, or null
                // if the exception had none; the cast below then gives a null message.
                if (response is ApiResult<*>) {
                    if (response.isOk) {
                        Resource.success(DayFormatter.cast(response.data))
                    } else {
                        Resource.error(response.msg, response.code.toString(), DayFormatter.cast(response.data))
                    }
                } else {
                    // 去除错误信息中的接口地址
                    Resource.error((response as? String)?.replace(ApiConfig.getBaseUrl(), "", ignoreCase = true))
                }
            }
            when (result.status) {
                Status.SUCCESS   -> {
                    // 将返回的地址编号写回提交的地址
                    userAddress.addressId = result.data?.addressId
                    // The same userAddress instance the caller passed in is changed and published,
                    // not a copy of it.
                    LiveDataUtils.setValueSafely(saveResult, userAddress)
                }
                Status.ERROR -> {
                    // result.message is either the server's msg or the exception text with baseUrl
                    // removed.
                    AppHolder.application.showToast(result.message)
                    LiveDataUtils.setValueSafely(saveResult, null)
                }
                else -> {}
            }
        }
    }


    companion object {

    }


    /**
     * Set true at the start of requestSupportCountryList; set false on its error branches, on
     * location errors, and when the country list is reported ready.
     */
    private val _loading = MutableLiveData<Boolean>()
    override val loading = _loading


    private val _needLogin = MutableLiveData<Boolean>()
    val gpsDisabled: LiveData<Boolean> = _needLogin

    //只会有一个数据或者null
    private val _editAddress = MutableLiveData<StoreUserAddress?>()
    val deleteResult: LiveData<StoreUserAddress?> = _editAddress

    /**
     * In the shown code the first value is always true; the second is the location error message,
     * or "" when that message is null.
     */
    internal val _errorMessage = MutableLiveData<Pair<Boolean,String>>()
    val locationError:LiveData<Pair<Boolean, String>> = _errorMessage

    /**
     * Holds the one location callback this view model has registered; any previous one is removed
     * before a new one is added.
     */
    private var locationCallback : LocationHelper.LocationCallback? = null

    // 定义支持国家的状态
    private val _supportCountryState = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * The first value is always true here, and the second echoes the isCountryChanged flag of the
     * failed request, so observers can tell which path failed.
     */
    val locationRetry: LiveData<Pair<Boolean, Boolean>> = _supportCountryState

    private val _countryListReady = MutableLiveData<Boolean>()
    /**
     * Becomes true once a country list is available, either directly on a country change or after
     * a cached reverse-geocode bean is handled.
     */
    val formVisible: LiveData<Boolean> = _countryListReady

    /**
     * Uses the cached reverse-geocode JSON when it parses, so no location request is needed. When
     * the cache is blank or does not parse, it falls back to waiting on LocationHelper for
     * coordinates.
     */
    private fun loadLocationReverseGen(context: Context) {
        val reverseGenCodingBean = FileCache.getInstance(context).get(
            "LocationReverseGenCodeCacheKey")
        if(!reverseGenCodingBean.isNullOrBlank()) {
            JsonHelper.fromJson(reverseGenCodingBean, ReverseGenCodingBean::class.java)?.let {
                onReverseGenCodeLoaded(context,it)
            }?: kotlin.run {
                // Unregisters a callback left from an earlier call, so repeated calls never stack
                // listeners on LocationHelper.
                locationCallback?.let {
                    LocationHelper.removeCallback(it)
                    locationCallback = null
                }
                locationCallback = object : LocationHelper.LocationCallback {
                    override fun onFinish() {
                        // Unregisters itself first so this callback handles a single fix;
                        // coordinates are read from LocationHelper's Lon and Lat values rather
                        // than passed in.
                        LocationHelper.removeCallback(locationCallback)
                        val lon = LocationHelper.longitude.toString()
                        val lat = LocationHelper.latitude.toString()
                        loadLocationInfoByLonLat(context,lon, lat)
                    }

                    override fun onError(errorCode: Int, message: String?) {
                        LiveDataUtils.setValueSafely(_loading, false)
                        // Error code 12 raises needLogin instead of an error message; any other
                        // code shows the message.
                        if(errorCode == 12) {
                            LiveDataUtils.setValueSafely(_needLogin, true)
                        } else {
                            LiveDataUtils.setValueSafely(_errorMessage, true to ( message ?: ""))
                        }
                        LocationHelper.removeCallback(locationCallback)
                    }
                }
                LocationHelper.addCallback(locationCallback!!)
            }
        } else {
            // Same callback setup as the unparsable-cache fallback, used when no reverse-geocode
            // JSON is cached at all.
            locationCallback?.let {
                LocationHelper.removeCallback(it)
                locationCallback = null
            }
            locationCallback = object : LocationHelper.LocationCallback {
                override fun onFinish() {
                    LocationHelper.removeCallback(locationCallback)
                    val lon = LocationHelper.longitude.toString()
                    val lat = LocationHelper.latitude.toString()
                    loadLocationInfoByLonLat(context,lon, lat)
                }

                override fun onError(errorCode: Int, message: String?) {
                    LiveDataUtils.setValueSafely(_loading, false)
                    if(errorCode == 12) {
                        LiveDataUtils.setValueSafely(_needLogin, true)
                    } else {
                        LiveDataUtils.setValueSafely(_errorMessage, true to (message ?: ""))
                    }
                    LocationHelper.removeCallback(locationCallback)
                }
            }
            LocationHelper.addCallback(locationCallback!!)
        }
    }


    override fun onCleared() {
        locationCallback?.let {
            LocationHelper.removeCallback(it)
            locationCallback = null
        }
        super.onCleared()
    }

    internal val selectedCountry = MutableLiveData<StoreCountryBeanItem>()
    val countryItem: LiveData<StoreCountryBeanItem> = selectedCountry

    //我们需要获取缓存里的国家列表
    internal fun onReverseGenCodeLoaded(context: Context,reverseGenCodingBean: ReverseGenCodingBean) {
        // The action is built from the bean and this view model. loading and countryListReady are
        // set right away, before the launched block runs later on Main, so observers may see
        // readiness before the action has run.
        getSupportCountryCacheData(context,IsIsoCodeInSupportCountryListAction(reverseGenCodingBean,this))
        LiveDataUtils.setValueSafely(_loading, false)
        LiveDataUtils.setValueSafely(_countryListReady, true)
    }

    private fun getSupportCountryCacheData(context: Context, doAction : (List<StoreCountryBeanItem>) -> Unit) {
        // Loads the cached supported-country list through GetSupportCountryCacheDataAction, which
        // hands a non-empty list to doAction on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            GetSupportCountryCacheDataAction(doAction,context)()
        }
    }

    fun loadProvinces(context: Context, isoCode: String?) {
        // A null or blank ISO code starts no lookup and changes no LiveData.
        if(isoCode.isNullOrBlank()) return
        getSupportCountryCacheData(context, FindCountryBeanItemByIsoCodeAction(isoCode,this))
    }

    internal val countryPair = MutableLiveData<Pair<ReverseGenCodingBean,StoreCountryBeanItem>>()
    val reverseGeocode: LiveData<Pair<ReverseGenCodingBean,StoreCountryBeanItem>> = countryPair

    private fun loadLocationInfoByLonLat(context: Context, Lon:String,Lat:String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Passes latitude before longitude, the reverse of this method's own parameter order.
            LoadLocationInfoByLonLatAction(Lat, Lon,this@StoreAddressEditViewModel,context)()
        }
    }


    private val _userAddress = MutableLiveData<StoreUserAddress>()
    val userAddress:LiveData<StoreUserAddress> = _userAddress

    //当前页面拉起后，是否存在有保存的地址
    fun notifyRemoved() {
        viewModelScope.launch(Dispatchers.Main) {
            val resourceUserAddressList = withContext(Dispatchers.IO) {
                requestUserAddressList()
            }
            // On success, a null or empty list clears editAddress; otherwise only the first
            // address is kept. For example, a list of three addresses publishes just the first.
            if(resourceUserAddressList.status == Status.SUCCESS) {
                val result = resourceUserAddressList.data
                result?.let {
                    if(it.isEmpty()) {
                        LiveDataUtils.setValueSafely(_editAddress, null)
                    } else {
                        LiveDataUtils.setValueSafely(_editAddress, it[0])
                    }
                }?: kotlin.run {
                    LiveDataUtils.setValueSafely(_editAddress, null)
                }
            }
            // Any status other than SUCCESS or ERROR leaves editAddress unchanged.
            if(resourceUserAddressList.status == Status.ERROR) {
                //当然，如果是报错，我们也需要设置为空
                LiveDataUtils.setValueSafely(_editAddress, null)
            }
        }
    }


    fun removeAddress(addressId:Int) {
        viewModelScope.launch(Dispatchers.Main) {
            removeAddress(this@StoreAddressEditViewModel, addressId)
        }
    }


    val removeResult = MutableLiveData<Boolean>()



    fun saveAddress(userAddress: StoreUserAddress) {
        // LinkedHashMap keeps the keys in the order written below. Each null field is sent as "",
        // so a missing addressId becomes an empty address_id.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["address_id"] = userAddress.addressId?.toString() ?: ""
        params["consignee"] = userAddress.consignee ?: ""
        params["iso_code"] = userAddress.isoCode ?: ""
        params["province"] = userAddress.province ?: ""
        params["city"] = userAddress.city ?: ""
        params["address"] = userAddress.address ?: ""
        params["house_code"] = userAddress.houseCode ?: ""
        params["zipcode"] = userAddress.zipcode ?: ""
        params["area_code"] = userAddress.areaCode ?: ""
        params["mobile"] = userAddress.mobile ?: ""
        params["email"] = userAddress.email ?: ""
        // Only an isDefault of exactly 1 maps to "1"; null, 0 or 2 all map to "0".
        params["is_default"] = if(userAddress.isDefault == 1) "1" else "0"

        viewModelScope.launch(Dispatchers.Main) {
            updateOrAddNewAddress(params,userAddress)
        }
    }

    /**
     * With isCountryChanged true, the flow stops once the list is available; with false, it goes
     * on to resolve the location-based country.
     */
    fun locateAddress(context: Context, isCountryChanged: Boolean = false) {
        LiveDataUtils.setValueSafely(_loading, true)
        val supportCountryListJson = FileCache.getInstance(context).get("SupportCountryCache")
        if (!supportCountryListJson.isNullOrBlank()) {
           //如果是国家改变了，那么改变了的话，我们调用返回方法
            if(isCountryChanged) {
                LiveDataUtils.setValueSafely(_loading, false)
                LiveDataUtils.setValueSafely(_countryListReady, true)
            } else {
                loadLocationReverseGen(context)
            }
            // Returns early so that a cached list never triggers a network fetch.
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                requestSupportCountryList()
            }
            // A failed fetch and an empty successful fetch are reported the same way, through
            // supportCountryState.
            if(result.status == Status.ERROR) {
                LiveDataUtils.setValueSafely(_loading, false)
                LiveDataUtils.setValueSafely(_supportCountryState, true to isCountryChanged)
            }

            if(result.status == Status.SUCCESS) {
                val data = result.data
                if(data.isNullOrEmpty()) {
                    LiveDataUtils.setValueSafely(_loading, false)
                    LiveDataUtils.setValueSafely(_supportCountryState, true to isCountryChanged)
                } else {
                    //更新缓存
                    FileCache.getInstance(context).put("SupportCountryCache",
                        JsonHelper.toJson(data),86400)
                    // This branch mirrors the cached-list case above, so a fresh fetch leads to
                    // the same follow-up as a cache hit.
                    if(isCountryChanged) {
                         LiveDataUtils.setValueSafely(_loading, false)
                        LiveDataUtils.setValueSafely(_countryListReady, true)
                    } else {
                        loadLocationReverseGen(context)
                    }
                }
            }
        }
    }
}
