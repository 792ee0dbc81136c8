/*
 * Resolves the user's location, fetches country and city groups for a page tag, and filters them
 * by search text, publishing every result through LiveData. loadUserLocationInfo starts the
 * location helper, whose callbacks store the location and call loadAllCountryCityData, which fills
 * cityGroups with hot entries first and then regular countries. filterCityGroups reads the current
 * cityGroups value, so it only finds matches after a load has published data. searchCities works
 * on a list passed in and publishes to cities. locationState derives a Resource snapshot from
 * isLoading and userLocation.
 */
package com.zenrelor.home.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.AppHolder
import app.home.bean.HomeCityWithGroupBean
import app.home.bean.HomeCountryCityWithGroupBean
import app.model.Resource
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.home.helper.LocationReverseGenCodeHelper
import com.zenrelor.home.server.HomeApiRepository
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlinx.coroutines.launch
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.showToast

class HomeCountryCityViewModel : BaseViewModel() {
    /**
     * The repository is created on first use, when the first fetch runs.
     */
    private val api by lazy { HomeApiRepository() }

    private val _isLoading = MutableLiveData<Boolean>()
    val gpsAvailable: LiveData<Boolean> get() = _isLoading

    private val _userLocation = MutableLiveData<ReverseGenCodingBean?>()
    val location: LiveData<ReverseGenCodingBean?> = _userLocation

    private val _cityGroups = MutableLiveData<List<HomeCountryCityWithGroupBean>>()
    val countryGroups: LiveData<List<HomeCountryCityWithGroupBean>> = _cityGroups

    private val _filteredCityGroups = MutableLiveData<List<HomeCountryCityWithGroupBean>>()
    val countrySearchResults: LiveData<List<HomeCountryCityWithGroupBean>> =
        _filteredCityGroups

    private val _cities = MutableLiveData<List<HomeCityWithGroupBean>>()
    val citySearchResults: LiveData<List<HomeCityWithGroupBean>> = _cities

    /**
     * Sent with every fetch, so it must be set before loadAllCountryCityData runs to take effect.
     */
    var pageTag = "dynamic_card_page"

    fun locate(context: Context) {
        LocationReverseGenCodeHelper.get().scope(viewModelScope).attach(context)
            .onSuccess {
                LiveDataUtils.setValueSafely(_userLocation, it)
                loadAllCountryCityData()
            }
            .onResult { ok, e ->
                context.showToast(e)
                if (ok) {
                    // isLoading is only ever set to true in this class, so once this path runs
                    // locationState reports loading.
                    LiveDataUtils.setValueSafely(_isLoading, true)
                    loadAllCountryCityData()
                } else {
                    // Clearing the location makes locationState report success with null data.
                    LiveDataUtils.setValueSafely(_userLocation, null)
                }
            }
            .start()
    }

    /**
     * A city is added once when any tag matches, so tags "Paris" and "Parisian" with text "par" add
     * it once. An empty text matches every non-null tag.
     */
    fun searchCities(text: String, data: List<HomeCityWithGroupBean>) {
        val cities = mutableListOf<HomeCityWithGroupBean>()
        for (c in data) {
            if (c.data.searchKeywords?.any { it?.contains(text, ignoreCase = true) == true } == true) {
                cities.add(c)
            }
        }
        LiveDataUtils.setValueSafely(_cities, cities)
    }

    fun searchCountries(text: String) {
        // Blank text publishes nothing, so filteredCityGroups keeps its previous result.
        if (text.isBlank()) return
        val cities = mutableListOf<HomeCountryCityWithGroupBean>()
        // Adds the group once when any country tag matches; returns whether any tag matched.
        fun checkCountry(
            key: String,
            value: HomeCountryCityWithGroupBean,
        ): Boolean {
            val found = value.data.searchKeywords?.any { it?.contains(key, ignoreCase = true) == true } == true
            if (found) cities.add(value)
            return found
        }
        // Falls back to the city tags when no country tag matched; the group is added once however
        // many of its cities match.
        fun check(key: String, value: HomeCountryCityWithGroupBean) {
            if (checkCountry(key, value)) return
            if (value.data.cities?.filterNotNull()?.any { c -> c.searchKeywords?.any { it?.contains(key, ignoreCase = true) == true } == true } == true) {
                cities.add(value)
            }
        }

        // Before any load, cityGroups has no value, the loop is skipped and an empty list is
        // published.
        _cityGroups.currentValue()?.forEach {
            check(text, it)
        }
        LiveDataUtils.setValueSafely(_filteredCityGroups, cities)
    }

    /**
     * Checks run in order, so loading wins even when a location is stored.
     */
    fun locationResource(): Resource<ReverseGenCodingBean> = when {
        _isLoading.currentValue() == true -> Resource.error("")
        _userLocation.currentValue() == null -> Resource.success(null)
        else -> Resource.success(_userLocation.value)
    }

    fun loadAllCountryCityData() {
        viewModelScope.launch {
            val resource = api.fetchCountryCityData(pageTag)
            // On error the message is shown and an empty list is published. Because the status is
            // not SUCCESS, nothing further is published.
            if (resource.status == Status.ERROR) {
                val message = resource.message
                val exception = resource.code
                val data = resource.data
                AppHolder.context.showToast(message)
                LiveDataUtils.setValueSafely(_cityGroups, arrayListOf())
            }
            val hotList = arrayListOf<HomeCountryCityWithGroupBean>()
            val list = arrayListOf<HomeCountryCityWithGroupBean>()
            if (resource.status == Status.SUCCESS) {
                val data = resource.data
                val message = resource.message
                // Hot entries share the response title as their group name and are flagged isHot.
                // Regular entries are grouped by their own country name.
                data?.tops?.filterNotNull()?.forEach {
                    hotList.add(
                        HomeCountryCityWithGroupBean(
                            data = it,
                            tag = data.topsTitle.orEmpty(),
                            isCustomTag = true
                        )
                    )
                }
                data?.countrys?.filterNotNull()?.forEach {
                    list.add(
                        HomeCountryCityWithGroupBean(
                            data = it,
                            tag = it.countryName.orEmpty()
                        )
                    )
                }
                // Hot entries go first so they lead the list. A null data value publishes an empty
                // list.
                val localData = arrayListOf<HomeCountryCityWithGroupBean>()
                localData.addAll(hotList)
                localData.addAll(list)
                LiveDataUtils.setValueSafely(_cityGroups, localData)
            }
        }
    }
}
