/*
 * Loads a country-and-city list through a cached HTTP request, groups it by country for display,
 * filters it by keyword, and saves a chosen city or location as the common-use location.
 * requestCountryCityList fills cityList, cityGroups and countryItems, and filterCities reads
 * cityList, so filtering before a successful load yields an empty result. Each request builds a
 * CallbackBuilder and forwards the HTTP callback's start, success, failure and completion events
 * to it. Results reach the UI only through the LiveData fields.
 */
package com.zenrelor.mogo.ui.weather_city

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.event.UpdateCommonLocationInfoEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.cache.model.CacheResult
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogo.bean.CityLocationBean
import com.zenrelor.mogo.bean.SelectCityLocationBean
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import logging.Logger
import app.model.Resource
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import java.util.Locale
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.showToast

class WeatherCityListViewModel : BaseViewModel() {
    /**
     * One entry per country, copied from the first city of its group and rebuilt on every
     * successful load.
     */
    val countryItems = arrayListOf<SelectCityLocationBean>()
    /**
     * Cities keyed by country_name. A blank name still forms its own group, and only a warning is
     * logged for it.
     */
    val cityGroups = hashMapOf<String, ArrayList<SelectCityLocationBean>>()

    val countryCityResult = MutableLiveData<Resource<Any>>()

    val searchResult = MutableLiveData<ArrayList<SelectCityLocationBean>>()

    /**
     * Raw list from the last successful load. It is replaced rather than merged, and filterCities
     * searches it.
     */
    private var cityList = arrayListOf<CityLocationBean>()

    val loadingState = MutableLiveData<Boolean>()

    val toastMessage = MutableLiveData<String>()

    val saveSuccess = MutableLiveData<Boolean>()

    /**
     * Saves the selected city, or else the given location id, as the common-use location.
     */
    fun saveCountry2CommonUseLocation(
        selectCityLocationBean: SelectCityLocationBean? = null,
        location_id: Int? = null,
    ) {
        val params = HttpParams()
        if (selectCityLocationBean != null) {
            params.put("city_id", selectCityLocationBean.cityLocationBean.id)
            params.put("type", "1") //城市：type=1
        } else {
            // With neither a city nor a location id there is nothing to send, so no request is
            // made.
            if (location_id == null) return
            params.put("location_id", "$location_id")
            params.put("type", "2") //地点：type=2
        }
        val cb = CallbackBuilder<AppLocationInfo.Common>().apply {
            onSuccess {
                it?.let { it1 ->
                    MmkvStore.putObject("home_location_common", it1)
                    EventBusHelper.post(UpdateCommonLocationInfoEvent())
                }
                LiveDataUtils.setValueSafely(saveSuccess, true)
            }

            onFailure {
                // A failure without a message shows no toast.
                val message = it.message ?: return@onFailure
                AppHolder.context.showToast(message)
            }
        }

        // The super calls to ViewModelCallback run before the builder's start, failure and
        // completion callbacks, while onSuccess forwards straight to the builder without calling
        // super.
        addDisposable(HttpRequests.post("/v3/user/location", params, object : ViewModelCallback<AppLocationInfo.Common?>(this@WeatherCityListViewModel) {
            override fun onCompleted() {
                super.onCompleted()
                cb.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                cb.onFailureFunc(e)
            }

            override fun onStart() {
                super.onStart()
                cb.onStartFunc()
            }

            override fun onSuccess(data: AppLocationInfo.Common?) {
                cb.onSuccessFunc(data)
            }
        }))
    }

    fun requestCountryCityList() {
        val cb = CallbackBuilder<CacheResult<ArrayList<CityLocationBean>>>().apply {
            onStart {
                LiveDataUtils.setValueSafely(countryCityResult, Resource.loading())
            }
            onSuccess {
                it?.data?.run {
                    // Groups are cleared first so a reload doesn't duplicate entries. A null body
                    // leaves the previous state in place and posts no success, so
                    // countryCityResult stays at loading.
                    cityGroups.clear()
                    cityList = this
                    for (item in cityList) {
                        if (item.country_name.isNullOrBlank()) Logger.w("国家名字为空，${item.city_name}")
                        // For cities A and B in country X and C in country Y, the groups become
                        // X→[A, B] and Y→[C].
                        if (cityGroups[item.country_name] == null) {
                            cityGroups[item.country_name] = arrayListOf()
                        }
                        cityGroups[item.country_name]?.add(SelectCityLocationBean(item, 242))
                    }

                    countryItems.clear()
                    // Iterating HashMap values means country order need not follow the response.
                    // Every group holds at least one city, so items[0] exists, and hasCity is true
                    // only for multi-city countries: X gets true, Y gets false.
                    for (items in cityGroups.values) {
                        val selectCityLocationBean = items[0].copy()
                        selectCityLocationBean.hasCity = items.size > 1
                        selectCityLocationBean.type = 241
                        countryItems.add(selectCityLocationBean)
                    }

                    LiveDataUtils.setValueSafely(countryCityResult, Resource.success())
                }
            }

            onFailure {
                LiveDataUtils.setValueSafely(countryCityResult, Resource.error(it.message, it.code))
            }
        }

        // SimpleApiCallback is used here, so loading and failure reach the UI only through
        // countryCityResult.
        addDisposable(HttpRequests.get(
            "v3/home/country-city",
            null,
            object : SimpleApiCallback<CacheResult<ArrayList<CityLocationBean>>?>() {
                override fun onCompleted() {
                    cb.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    cb.onFailureFunc(e)
                }

                override fun onStart() {
                    cb.onStartFunc()
                }

                override fun onSuccess(data: CacheResult<ArrayList<CityLocationBean>>?) {
                    cb.onSuccessFunc(data)
                }
            },
            true,
            "v3/home/country-city"
        ))
    }

    fun filterCities(keyword: String) {
        val result = arrayListOf<SelectCityLocationBean>()
        // A blank keyword publishes an empty list rather than all cities.
        if (keyword.isNotBlank()) {
            for (item in cityList) {
                // Case-insensitive substring match on city or country name in the default locale,
                // so "par" matches "Paris".
                if (item.city_name.uppercase(Locale.getDefault()).contains(keyword.uppercase(Locale.getDefault())) ||
                    item.country_name.uppercase(Locale.getDefault()).contains(keyword.uppercase(Locale.getDefault()))
                ) {
                    result.add(SelectCityLocationBean(item, 242))
                }
            }
        }
        // A new list is posted on every call, even when it is empty.
        LiveDataUtils.setValueSafely(searchResult, result)
    }
}
