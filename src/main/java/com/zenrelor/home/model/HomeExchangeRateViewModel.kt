/*
 * Fetches the exchange rate for the user's current location and the full rate list, and publishes
 * both through LiveData that the UI observes. Location lookup feeds coordinates into the
 * location-rate request, and every path through it also reloads the full list. The full list is
 * then the source for keyword filtering. Failed requests show a toast, and the matching LiveData
 * is set to null or an empty list so observers still get a value.
 */
package com.zenrelor.home.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.AppHolder
import app.home.bean.HomeCurrentLocationExchangeRateInfoBean
import app.home.bean.HomeExchangeRateWithGroupBean
import app.model.Resource
import com.zenrelor.home.helper.LocationReverseGenCodeHelper
import com.zenrelor.home.server.HomeApiRepository
import com.zenrelor.mogosdk.ext.*
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlinx.coroutines.launch
import app.live.util.LiveDataUtils

class HomeExchangeRateViewModel : BaseViewModel() {
    /**
     * Sent to getExchangeRates on every full-list load, so a change here only takes effect on the
     * next loadAllExchangeRateData call.
     */
    var pages = "dynamic_card_page"
    private val api: HomeApiRepository by lazy { HomeApiRepository() }

    private val _loading = MutableLiveData<Boolean>()
    fun gpsState(): LiveData<Boolean> = _loading

    private val _currentLocationRate = MutableLiveData<HomeCurrentLocationExchangeRateInfoBean>()
    fun locationInfo(): LiveData<HomeCurrentLocationExchangeRateInfoBean> = _currentLocationRate

    private val _allRates = MutableLiveData<List<HomeExchangeRateWithGroupBean>>()
    fun allRates(): LiveData<List<HomeExchangeRateWithGroupBean>> = _allRates

    private val _filteredRates = MutableLiveData<List<HomeExchangeRateWithGroupBean>>()
    fun filteredRates(): LiveData<List<HomeExchangeRateWithGroupBean>> = _filteredRates

    /**
     * The coroutine and the following full-list load run independently, so either LiveData may
     * update first.
     */
    private fun loadCurrentLocationExchangeRate(latitude: String, longitude: String) {
        viewModelScope.launch {
            api.getCurrentLocationRate(latitude, longitude).apply {
                if (status == Status.SUCCESS) {
                    LiveDataUtils.setValueSafely(_currentLocationRate, data)
                }
                if (status == Status.ERROR) {
                    // The message is copied before clearMessage so the toast still shows it.
                    val msg = message
                    AppHolder.context.showToast(msg)
                    LiveDataUtils.setValueSafely(_currentLocationRate, null)
                }
            }
        }
        // The full list is requested without waiting for the location rate.
        loadAllExchangeRateData()
    }

    /**
     * onResult loads the location rate, which also loads the full list. onComplete with true loads
     * the full list again; with false it falls back to a request with empty coordinates.
     */
    fun loadCurrentLocation(context: Context) {
        LocationReverseGenCodeHelper.get()
            .scope(viewModelScope)
            .attach(context)
            .locate()
            .onLocation { lat, lon ->
                loadCurrentLocationExchangeRate(lat, lon)
            }
            .onResult { status, msg ->
                context.showToast(msg)
                if (status) {
                    LiveDataUtils.setValueSafely(_loading, true)
                    loadAllExchangeRateData()
                } else {
                    refreshCurrentLocation()
                }
            }
            .start()
    }

    fun locationResource(): Resource<HomeCurrentLocationExchangeRateInfoBean?> {
        // While loading is true, a message-only resource is returned instead of any rate.
        if (_loading.currentValue() == true) return Resource.error("")
        // Both branches wrap the current rate, so the result holds null when no rate has arrived
        // or the last request failed.
        return if (_currentLocationRate.currentValue() == null) {
            Resource.success(null)
        } else {
            Resource.success(_currentLocationRate.value)
        }
    }

    fun search(keyword: String) {
        // A blank keyword leaves filteredRates unchanged, so the previous filter result stays
        // visible.
        if (keyword.isBlank()) return
        val filtered = buildList {
            _allRates.currentValue()?.forEach {
                // Tags match case-insensitively, so "usd" matches a tag "USD/CNY". Null tag lists
                // and null tags never match.
                if (it.data.searchKeywords?.any { tag -> tag?.contains(keyword, ignoreCase = true) == true } == true) {
                    add(it)
                }
            }
        }
        // When allRates has no value yet, an empty list is published.
        LiveDataUtils.setValueSafely(_filteredRates, filtered)
    }

    fun refreshCurrentLocation() {
        // Empty coordinates still go through the full request path, including the full-list
        // reload.
        loadCurrentLocationExchangeRate("", "")
    }

    fun loadAllExchangeRateData() {
        viewModelScope.launch {
            api.getExchangeRates(pages).apply {
                if (status == Status.SUCCESS) {
                    val d = data
                    val homeExchangeRateBean = d
                    val myFavorites = buildList {
                        // Every favorite is grouped under the response title.
                        homeExchangeRateBean?.tops?.filterNotNull()?.let { favorites ->
                            addAll(favorites.map { favorite ->
                                HomeExchangeRateWithGroupBean(favorite, homeExchangeRateBean.topsTitle ?: "", isCustomTag = true)
                            })
                        }
                    }
                    val exchangeRates = buildList {
                        // Each rate is grouped under its own title, then its name, then an empty
                        // string.
                        homeExchangeRateBean?.exchangeRates?.filterNotNull()?.let { rates ->
                            addAll(rates.map { rate ->
                                HomeExchangeRateWithGroupBean(rate, rate.currencyName ?: "")
                            })
                        }
                    }
                    // Favorites come first and regular rates follow. A rate present in both lists
                    // therefore appears twice.
                    LiveDataUtils.setValueSafely(_allRates, buildList { addAll(myFavorites); addAll(exchangeRates) })
                }
                if (status == Status.ERROR) {
                    val msg = message
                    AppHolder.context.showToast(msg)
                    // On failure the list is emptied, so filterRates then yields no results.
                    LiveDataUtils.setValueSafely(_allRates, listOf())
                }
            }
        }
    }
}
