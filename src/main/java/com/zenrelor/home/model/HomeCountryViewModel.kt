/*
 * Holds the data for the country picker: it resolves the user's location through a
 * reverse-geocoding helper, loads the country list, and filters that list by search text. A
 * successful lookup, or a failure whose callback flag is true, calls loadAllCountryCityData, which
 * fills countryGroups. filterCountries only reads countryGroups, so search results stay empty
 * until the list has loaded. locationState merges locationReady and reverseGenCode into one
 * Resource for callers.
 */
package com.zenrelor.home.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.AppHolder
import app.home.bean.HomeCountryWithGroupBean
import app.model.Resource
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.home.helper.LocationReverseGenCodeHelper
import com.zenrelor.home.server.HomeApiRepository
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlinx.coroutines.launch
import app.live.util.LiveDataUtils

/**
 * 国家选择页面的ViewModel = 首页的国家信息数据。
 * 包括2个数据，
 * 1，定位的国家名称
 * 2，所以国家列表
 */
class HomeCountryViewModel : BaseViewModel() {

    /**
     * Passed to fetchCountries as the page argument, so a change only takes effect on the next
     * loadAllCountryCityData call.
     */
    var pageName = "dynamic_card_page"

    //地理信息 private repository instance
    private val api: HomeApiRepository by lazy { HomeApiRepository() }

    /**
     * Only the failure callback sets this, when its success flag is true, and nothing here ever
     * resets it.
     */
    private val _locationReady = MutableLiveData<Boolean>()
    val gpsDisabled: LiveData<Boolean> = _locationReady

    //反向地址编码
    private val _reverseGenCode = MutableLiveData<ReverseGenCodingBean?>()
    val location: LiveData<ReverseGenCodingBean?> = _reverseGenCode

    //国家列表信息
    private val _countryGroups = MutableLiveData<List<HomeCountryWithGroupBean>>()

    val countries: LiveData<List<HomeCountryWithGroupBean>> = _countryGroups

    //搜索结果
    private val _searchResults = MutableLiveData<List<HomeCountryWithGroupBean>>()

    val searchResults: LiveData<List<HomeCountryWithGroupBean>> = _searchResults

    //搜索关键字过滤
    fun search(text: String) {
        // Blank text returns without posting, so the previous searchResults stay visible.
        if (text.isBlank()) return
        val searchList = mutableListOf<HomeCountryWithGroupBean>()
        _countryGroups.currentValue()?.forEach {
            // A country is added once when any of its names matches, so names ["China",
            // "China Mainland"] searched with "china" add the bean once.
            if (it.data.searchKeywords?.any { name -> name?.contains(text, ignoreCase = true) == true } == true) {
                searchList.add(it)
            }
        }
        // A new list is posted on every non-blank search, and it is empty when nothing matches.
        LiveDataUtils.setValueSafely(_searchResults, searchList)
    }

    //地址反编码
    fun locate(context: Context) {
        // Both callbacks are registered on the chain before start() begins the lookup.
        LocationReverseGenCodeHelper
            .get()
            .scope(viewModelScope)
            .attach(context)
            .onSuccess {
                LiveDataUtils.setValueSafely(_reverseGenCode, it)
                //加载国家地区城市数据
                loadAllCountryCityData()
            }
            .onResult { success, message ->
                context.showToast(message)
                // When the flag is true, the location is marked ready and the list still loads.
                // Otherwise reverseGenCode becomes null and no list load starts.
                if (success) {
                    LiveDataUtils.setValueSafely(_locationReady, true)
                    //加载国家地区城市数据
                    loadAllCountryCityData()
                } else {
                    LiveDataUtils.setValueSafely(_reverseGenCode, null)
                }
            }.start()
    }

    //定位结果的状态
    val locationResource: Resource<ReverseGenCodingBean> get() {
        // A ready flag takes priority over any stored geocode. Without it, callers get a data
        // Resource holding the current geocode, or null.
        return if (_locationReady.currentValue() == true) {
            Resource.error("")
        } else {
            if (_reverseGenCode.currentValue() == null) {
                Resource.success(null)
            } else {
                Resource.success(_reverseGenCode.value)
            }
        }
    }

    //加载国家列表。
    fun loadAllCountryCityData() {
        this.viewModelScope.launch {
            val resource = api.fetchCountries(pageName)
            // On error a toast is shown and an empty list is posted, so observers still receive a
            // value.
            if (resource.status == Status.ERROR) {
                val errorMessage = resource.message
                resource.data
                AppHolder.context.showToast(errorMessage)
                LiveDataUtils.setValueSafely(_countryGroups, arrayListOf())
            }
            if (resource.status == Status.SUCCESS) {
                val dataBean = resource.data
                resource.message
                val countryGroup = mutableListOf<HomeCountryWithGroupBean>()
                // Hot countries come first, each tagged with the response's groupName and the true
                // flag, and all countries follow under their own names. So 2 hot and 10 total give
                // 12 entries.
                dataBean?.tops?.filterNotNull()?.forEach { data ->
                    //热门国家修改国家名字。
                    countryGroup.add(HomeCountryWithGroupBean(data, dataBean.topsTitle ?: "", true))
                }
                val allCountryBean = mutableListOf<HomeCountryWithGroupBean>()
                dataBean?.countrys?.filterNotNull()?.forEach { data ->
                    allCountryBean.add(HomeCountryWithGroupBean(data, data.countryName ?: ""))
                }
                val countries = mutableListOf<HomeCountryWithGroupBean>()
                countries.addAll(countryGroup)
                countries.addAll(allCountryBean)
                val result = countries
                LiveDataUtils.setValueSafely(_countryGroups, result)
            }
        }
    }
}
