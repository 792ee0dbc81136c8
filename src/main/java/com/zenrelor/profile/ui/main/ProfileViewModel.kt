/*
 * Supplies the profile screen's city as LiveData. loadCity first reads a cached
 * AppLocationInfo.Common under "home_location_common"; without one it asks LocationHelper for a
 * position and then queries ProfileApiRequest, by coordinates on success or by IP on failure. A
 * successful query caches the result and publishes its city, so later loads skip the lookup; any
 * failure publishes an empty string.
 */
package com.zenrelor.profile.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.appsettings.MmkvStore
import app.model.Resource

import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.api.ProfileApiRequest

import kotlinx.coroutines.launch
import app.live.util.LiveDataUtils

/**
 * 个人资料页的ViewModel，提供当前城市信息
 */
class ProfileViewModel : BaseViewModel() {
    /**
     * Created on first use, so cache hits never build it.
     */
    private val api by lazy { ProfileApiRequest() }

    private val cityData = MutableLiveData<String>()
    /**
     * Read-only view of cityData; observers see "" when no city is known.
     */
    val city: LiveData<String> = cityData

    /**
        加载城市信息
     */
    fun loadCity() {
        val locationInfo = MmkvStore.getObject<AppLocationInfo.Common>("home_location_common", AppLocationInfo.Common::class.java)
        if(locationInfo != null){
            LiveDataUtils.setValueSafely(cityData, locationInfo.city ?: "")
        } else {
            // 无缓存时先定位；定位失败则按IP查询城市
            LocationHelper.requestLocation { latitude, longitude, resultState ->
                if (resultState.status == Status.ERROR) {
                    doFetchLocation(true)
                }
                if (resultState.status == Status.SUCCESS) {
                    doFetchLocation(false, latitude, longitude)
                }
            }
        }
    }

    private fun doFetchLocation(isIpRequest: Boolean, lat: Double = 0.0, lon: Double = 0.0) {
        viewModelScope.launch {
            // Query type 2 asks by IP with the 0.0 defaults, type 1 by the given coordinates.
            val result: Resource<AppLocationInfo> = api.getCommonlyUsedLocationInfo(lat, lon, if (isIpRequest) 2 else 1)
            if (result.status == Status.SUCCESS) {
                val data = result.data
                // Saving data?.common lets the next loadCity take the cached branch.
                MmkvStore.putObject("home_location_common", data?.common)
                LiveDataUtils.setValueSafely(cityData, data?.common?.city ?: "")
            }
            if (result.status == Status.ERROR) {
                LiveDataUtils.setValueSafely(cityData, "")
            }
        }
    }
}
