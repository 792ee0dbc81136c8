/*
 * Works out which country a store item's postage should be calculated for, and whether postage is
 * supported there, then fetches the postage amount. requestSupportCountryListInfo is the entry
 * point: it makes sure the supported-country list is in the file cache, then hands off to
 * maybeLogin. maybeLogin uses the logged-in user's default shipping address, or otherwise the
 * device location turned into a country by reverse geocoding. Each path pairs a
 * StorePostalRatesData with a flag from isCountrySupported, which checks the isoCode against the
 * cached list. loadPostalRates is called separately with an isoCode and returns the postage as a
 * string.
 */
package com.zenrelor.store.view.storenew.detail.postcode

import android.content.Context
import androidx.lifecycle.liveData
import app.model.Resource
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.cache.FileCache
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.StoreCountryBeanItem
import com.zenrelor.mogosdk.ext.showToast

class StoreDetailPostalRatesViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by every request this view model makes.
     */
    private val api: StoreRepository by lazy { StoreRepository() }

    // 缓存key
    private val cacheKey = "SupportCountryCache"

    /**
     *  是否支持运费
     */
    private fun isCountrySupported(
        context: Context,
        isoCode: String
    ): Boolean {
        // 判断缓存是否有 是否支持isoCode地区的 邮费计算
        val cacheStr = FileCache.getInstance(context).get(cacheKey)
        // With no cached list, nothing counts as supported, so the result is false rather than an
        // error.
        if (cacheStr.isNullOrBlank()) {
            return false
        }
        val listType = object : TypeToken<List<StoreCountryBeanItem?>>() {}.type
        val list: List<StoreCountryBeanItem>? = JsonHelper.fromJson(cacheStr, listType)
        if (list.isNullOrEmpty()) {
            return false
        }
        // The scan uses an exact string match, so a cached item with isoCode "US" matches "US" but
        // not "us".
        list!!.forEach {
            if (it.isoCode == isoCode) {
                return true
            }
        }
        return false
    }

    /**
     * 已登录时获取默认收货地址，否则获取定位地址
     */
    private fun maybeLogin(context: Context) = liveData<Resource<Pair<StorePostalRatesData, Boolean>>> {
        // Login state is read when this LiveData runs, and emitSource forwards whichever source is
        // chosen to the observer.
        if (LoginManager.isLoggedIn()) {
            emitSource(requestUserDefaultShippingAddress(context))
        } else {
            emitSource(getLocalLocationInfo(context))
        }
    }


    /**
     * 获取定位逆地址
     */
    private fun getLocalLocationInfo(context: Context) = liveData<Resource<Pair<StorePostalRatesData, Boolean>>> {
        val latitude = LocationHelper.latitude
        val longitude = LocationHelper.longitude
        // 没有定位信息
        if (latitude == 0.0 && longitude == 0.0) {
            emit(
                Resource.success(
                    data = StorePostalRatesData("", "", true) to false
                )
            )
            return@liveData
        }

        // The coordinates are sent as decimal strings, and the reply is requested in English.
        val reverseGoCoding = api.getReverseGeoCodingInfo(
            lat = latitude.toString(),
            lon = longitude.toString(),
            lang = "en-us"
        )

        // 失败只显示错误信息
        when (reverseGoCoding.status) {
            Status.ERROR -> {
                emit(
                    Resource.error(
                        data = null,
                        msg = reverseGoCoding.message,
                        code = reverseGoCoding.code
                    )
                )
            }
            Status.SUCCESS -> {
                val data = reverseGoCoding.data
                val message = reverseGoCoding.message
                // Both isoCode and country must be non-blank to use the geocoding result; if
                // either is blank, the caller gets empty fields and false.
                when {
                    ((data?.isoCode.isNullOrBlank() ||
                            data?.country.isNullOrBlank()).not()) -> run {

                        val isSupport = isCountrySupported(
                            context = context,
                            isoCode = data!!.isoCode!!
                        )

                        emit(
                            Resource.success(
                                data = StorePostalRatesData(
                                    countryName = data.country!!,
                                    isoCode = data.isoCode!!
                                ) to isSupport
                            )
                        )
                    }
                    else -> {
                        emit(
                            Resource.success(
                                data = StorePostalRatesData("", "") to false
                            )
                        )
                    }
                }
            }
            else -> {

            }
        }

    }


    /**
     * 请求收货地址
     */
    private fun requestUserDefaultShippingAddress(context: Context) = liveData<Resource<Pair<StorePostalRatesData, Boolean>>> {
        /**
         * 默认收货地址
         */
        val defaultShippingAddress = api.getUserDefaultShippingAddress()
        // On error the user sees a toast, and the location path then becomes the source of this
        // LiveData.
        if (defaultShippingAddress.status == Status.ERROR) {
            val message = defaultShippingAddress.message
            val code = defaultShippingAddress.code
            context.showToast(message)
            // 失败时改用定位地址
           emitSource(getLocalLocationInfo(context))
        }
        if (defaultShippingAddress.status == Status.SUCCESS) {
            val data = defaultShippingAddress.data
            val message = defaultShippingAddress.message
            // Only isoCode is required here, and a missing countryName becomes an empty string;
            // the location path requires both fields.
            when {
                ((data?.isoCode.isNullOrBlank()).not()) -> run {
                    val isSupport = isCountrySupported(
                        context = context,
                        isoCode = data!!.isoCode!!
                    )
                    emit(
                        Resource.success(
                            data = StorePostalRatesData(
                                countryName = data.countryName ?: "",
                                isoCode = data.isoCode ?: ""
                            ) to isSupport
                        )
                    )
                }
                else -> {
                    // 没有默认收货地址时改用定位地址
                    emitSource(getLocalLocationInfo(context))
                }
            }

        }
    }

    /**
     * Emits loading first, then at most one error or one success; null is passed as the second
     * argument of getPostalRates.
     */
    fun loadPostalRates(shelvesId: Int, isoCode: String, totalAmount: Double) = liveData<Resource<String>>{
        emit(Resource.loading(null))
        val postalRates = api.getPostalRates(shelvesId, null, totalAmount, isoCode)
        when (postalRates.status) {
            Status.ERROR -> {
                emit(
                    Resource.error(
                           msg = postalRates.message,
                            data = "",
                           code = postalRates.code
                    )
                )
            }
            Status.SUCCESS -> {
                val data = postalRates.data
                val message = postalRates.message
                (data as JsonObject).entrySet().forEach { entry ->
                    val postage = entry.value.asString
                    emit(
                        Resource.success(
                            data = postage
                        )
                    )
                    return@liveData
                }

            }
            else -> {

            }
        }
    }


    /**
     * 请求支持的国家列表
     */
    fun requestSupportCountryListInfo(context: Context) = liveData<Resource<Pair<StorePostalRatesData, Boolean>>> {
        // pending is emitted before any cache or network work, so observers can show a waiting
        // state.
        emit(Resource.loading())
        val cacheStr = FileCache.getInstance(context).get(cacheKey)
        // A non-blank cache means the supported list is already known, so the network request is
        // skipped.
        if (cacheStr.isNullOrBlank().not()) {
            // 缓存不为空，直接获取地址
            emitSource(maybeLogin(context))
            return@liveData
        }
        /**
         * 获取支持的国家请求
         */
        val getSupportCountries = api.getSupportCountries()
        // On error only the error is emitted, and the address lookup does not run.
        if (getSupportCountries.status == Status.ERROR) {
            emit(
                Resource.error(
                    data = null,
                    msg = getSupportCountries.message,
                    code = getSupportCountries.code
                )
            )
        }
        if (getSupportCountries.status == Status.SUCCESS) {
            val data = getSupportCountries.data
            val message = getSupportCountries.message
            when {
                (data.isNullOrEmpty()).not() -> run {
                    // 请求后才保存 对应数据支持的国家
                    FileCache.getInstance(context).put(cacheKey, JsonHelper.toJson(data!!), 3600 * 24)
                }
                else -> {

                }
            }
            emitSource(maybeLogin(context))
        }
    }
}
