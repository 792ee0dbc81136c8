/*
 * Finds the device location, fetches the timezone for it, loads the full timezone list and filters
 * that list by keyword, publishing each result through LiveData. loadUserLocationInfo starts the
 * location helper. Its coordinates go to loadCurrentLocationTimezone, which also starts
 * loadAllTimezoneData. Its result callback either marks the location as ready and loads the list,
 * or falls back to a request with empty coordinates. filterTimezones reads only what the last list
 * load published, so it finds nothing until that load has succeeded.
 */
package com.zenrelor.home.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.AppHolder
import app.home.bean.HomeCurrentLocationTimezoneBean
import app.home.bean.HomeTimezoneWithGroupBean
import app.model.Resource
import com.zenrelor.home.helper.LocationReverseGenCodeHelper
import com.zenrelor.home.server.HomeApiRepository
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlinx.coroutines.launch
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue

/**
 * 时区选择 - 搜索功能 VM
 */
class HomeTimezoneViewModel : BaseViewModel() {
    /**
     * Passed as-is to getAllTimezones; it can be changed before loadAllTimezoneData runs.
     */
    var pages = "dynamic_card_page"

    private val api by lazy { HomeApiRepository() }

    /**
     * LD: 定位结果
     */
    private val _locationReady = MutableLiveData<Boolean>()
    val gpsError: LiveData<Boolean> = _locationReady

    /**
     * LD: 当前定位时区数据 (注意会重置)
     */
    private val _currentLocation = MutableLiveData<HomeCurrentLocationTimezoneBean?>()
    val currentLocation: LiveData<HomeCurrentLocationTimezoneBean?> = _currentLocation

    /**
     * 所有时区数据
     */
    private val _allTimezones = MutableLiveData<List<HomeTimezoneWithGroupBean>>()
    val timezones: LiveData<List<HomeTimezoneWithGroupBean>> = _allTimezones

    /**
     * 搜索结果
     */
    private val _filteredTimezones = MutableLiveData<List<HomeTimezoneWithGroupBean>>()
    val searchResults: LiveData<List<HomeTimezoneWithGroupBean>> = _filteredTimezones

    /**
     * 搜索匹配时区
     */
    fun search(query: String) {
        // A blank query returns early and leaves the previous search results published.
        if (query.isBlank()) return
        val filteredList = mutableListOf<HomeTimezoneWithGroupBean>()
        _allTimezones.currentValue()?.let { allTimezones ->
            allTimezones.forEach { item ->
                // An item is added once when any of its keywords matches, so with keywords "Tokyo"
                // and "Tokyo Time" the query "tokyo" adds it once.
                if (item.data.searchKeywords?.any { it?.contains(query, ignoreCase = true) == true } == true) {
                    filteredList.add(item)
                }
            }
        }
        // An empty list is published when nothing matches or when no timezone list has been loaded
        // yet.
        LiveDataUtils.setValueSafely(_filteredTimezones, filteredList)
    }

    /**
     * 用户定位时区数据
     */
    fun loadLocation(context: Context) {
        // The onLocation coordinates start the timezone request. The onResult callback runs
        // separately and decides whether to load the list or fall back to default coordinates.
        LocationReverseGenCodeHelper.get()
            .scope(viewModelScope)
            .attach(context)
            .locate()
            .onLocation { lat, lng ->
                loadCurrentLocationTimezone(lat, lng)
            }
            .onResult { isSuccess, msg ->
                // UI 处理
                context.showToast(msg)
                if (isSuccess) {
                    LiveDataUtils.setValueSafely(_locationReady, true)
                    loadAllTimezoneData()
                } else {
                    loadDefaultLocationTimezone()
                }
            }.start()
    }

    /**
     * 根据 LD 状态获取当前定位时区数据
     */
    fun locationResult(): Resource<HomeCurrentLocationTimezoneBean?> {
        // Once the location is ready, this return value is used no matter what _currentLocation
        // holds.
        if (_locationReady.currentValue() == true) {
            return Resource.error("")
        }
        // Both branches wrap the current value, which is null before any load or after an error
        // reset.
        if (_currentLocation.currentValue() == null) {
            return Resource.success(null)
        } else {
            return Resource.success(_currentLocation.value)
        }
    }

    /**
     * 加载当前地址时区数据
     */
    private fun loadCurrentLocationTimezone(lat: String, lon: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The list load
        // below starts without waiting for this request.
        viewModelScope.launch {
            api.getCurrentLocationTimezone(lat, lon).run {
                if (status == Status.SUCCESS) {
                    // 更新定位时区数据
                    LiveDataUtils.setValueSafely(_currentLocation, data)
                }
                // Any status other than SUCCESS or ERROR leaves _currentLocation unchanged.
                if (status == Status.ERROR) {
                    // 提示错误并重置 LD
                    AppHolder.context.showToast(message)
                    LiveDataUtils.setValueSafely(_currentLocation, null)
                }
            }
        }
        // 加载所有时区数据
        loadAllTimezoneData()
    }

    /**
     * 加载当前默认时区数据
     */
    fun loadDefaultLocationTimezone() {
        // 默认用空定位参数发请求
        loadCurrentLocationTimezone("", "")
    }

    /**
     * 加载所有时区数据
     */
    fun loadAllTimezoneData() {
        viewModelScope.launch {
            api.getAllTimezones(pages).run {
                if (status == Status.SUCCESS) {
                    val allTimezones = mutableListOf<HomeTimezoneWithGroupBean>()
                    // Group entries come first and take home.topsTitle as their label. Plain
                    // entries follow and use their countryName, else "". For example, a null
                    // countryName gives "".
                    data?.let { home ->
                        // 分组数据
                        home.tops?.filterNotNull()?.let {
                            allTimezones.addAll(it.map { group ->
                                HomeTimezoneWithGroupBean(
                                    group,
                                    home.topsTitle ?: "",
                                    isCustomTag = true
                                )
                            })
                        }
                        // 普通时区数据
                        val normalTimezones = mutableListOf<HomeTimezoneWithGroupBean>()
                        home.timezones?.filterNotNull()?.let {
                            normalTimezones.addAll(it.map { item ->
                                HomeTimezoneWithGroupBean(
                                    item,
                                    item.countryName ?: ""
                                )
                            })
                        }
                        allTimezones.addAll(normalTimezones)
                    }
                    // A SUCCESS with null data still publishes an empty list.
                    LiveDataUtils.setValueSafely(_allTimezones, allTimezones)
                }
                if (status == Status.ERROR) {
                    // 提示错误并清空 LD
                    AppHolder.context.showToast(message)
                    // Clearing the list on error makes every later search return empty until a
                    // load succeeds.
                    LiveDataUtils.setValueSafely(_allTimezones, mutableListOf())
                }
            }
        }
    }
}
