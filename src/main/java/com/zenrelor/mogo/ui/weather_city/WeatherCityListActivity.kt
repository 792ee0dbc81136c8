/*
 * Lets the user pick a location for weather, either the stored current location, a country, a city
 * within a country, or a search result, then saves it and closes with RESULT_OK. The view model
 * drives it: its status triggers building the three lists, its search results swap in the search
 * list, and its finish flag closes the page. Only one choice is held at a time; picking in one
 * place clears the other lists and the current-location row, and the save menu item reads
 * whichever is set.
 */
package com.zenrelor.mogo.ui.weather_city

import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.MmkvStore
import app.model.Resource
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.mogo.R
import com.zenrelor.mogo.adapter.WeatherCityListAdapter
import com.zenrelor.mogo.bean.SelectCityLocationBean
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_weather_city_list.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/home/weather/city")
class WeatherCityListActivity : BaseActivity<WeatherCityListViewModel>() {
    // Runs the delayed search on the main thread; its pending callbacks are dropped in onDestroy.
    private val handler = Handler()
    // The three adapters are created only in setupLists, after the view model reports SUCCESS.
    private lateinit var countryListAdapter: WeatherCityListAdapter
    private lateinit var cityListAdapter: WeatherCityListAdapter
    private lateinit var searchCityListAdapter: WeatherCityListAdapter
    private lateinit var searchRunnable: Runnable
    // Captured in onCreateOptionsMenu so setupLists can clear it and inflate the save item once
    // the lists exist.
    private var menu: Menu? = null
    // Read from MmkvStore under "home_location_current"; if it is null or has a blank city, the
    // current-location row stays hidden.
    private var currentLocation: AppLocationInfo.Current? = null
    // True while the current-location row is the choice; selectItem resets it and the row's click
    // clears every adapter, so the two kinds of choice never coexist.
    private var locationSelected: Boolean = false

    override fun getLayoutId() = R.layout.activity_weather_city_list

    override fun onBackPressed() {
        // Child 1 of the flipper is the city list of a country, so back returns to the country
        // list instead of closing the page.
        if (_vf_content.displayedChild == 1) {
            _vf_content.showPrevious()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(
            R.anim.in_from_left,
            R.anim.out_to_right
        )
    }

    override fun onDestroy() {
        // Removes any pending search so doSearch cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getPageName(): String {
        return "\u4e2a\u4eba\u4e2d\u5fc3\u9996\u9875_\u8bbe\u7f6e_\u4e2a\u4eba\u8d44\u6599_\u5730\u533a"
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.main_weather_select_country_or_region)
        currentLocation =
            MmkvStore.getObject("home_location_current", AppLocationInfo.Current::class.java)
        if (currentLocation?.city.isNullOrBlank()) {
            _ll_location.visibility = View.GONE
        } else {
            _ll_location.visibility = View.VISIBLE
            tv_location.text = R.string.homepage_dyc_jetlag_timezone_locate.getString(currentLocation!!.city ?: "")
            // A second click while already chosen does nothing; otherwise all three list
            // selections are cleared and the check mark is shown.
            _ll_location.clickWithTrigger(block = {
                if (locationSelected) {
                    return@clickWithTrigger
                }
                if (::countryListAdapter.isInitialized) {
                    clearSelection(countryListAdapter)
                    clearSelection(cityListAdapter)
                    clearSelection(searchCityListAdapter)
                }
                locationSelected = true
                _iv_selected.visibility = View.VISIBLE
            })
        }
        viewModel.countryCityResult.observe(this) {
            onStatus(it)
        }
        viewModel.searchResult.observe(this) {
            onSearchResults(it)
        }
        viewModel.saveSuccess.observe(this) {
            onFinished(it)
        }
        searchRunnable = Runnable {
            doSearch()
        }
        // Debounce the search so it only runs once typing pauses
        _et_search?.setOnAfterTextChangedListener {
            handler.removeCallbacks(searchRunnable)
            // Each change cancels the pending run, so typing three letters 100 ms apart searches
            // once, 400 ms after the third letter.
            handler.postDelayed(searchRunnable, 400)
        }
        _et_search.setDoneClickListener {
            hideKeyboard(_et_search?.editText)
        }
        // Called after the observers are attached so the status and results it produces reach
        // onStatus and onSearchResults.
        viewModel.requestCountryCityList()
    }

    private fun doSearch() {
        // The result comes back through searchResults, not as a return value.
        viewModel.filterCities(_et_search.text)
    }

    private fun onStatus(status: Resource<Any>?) {
        if (status == null) return
        when (status.status) {
            Status.LOADING ->
                _loading_view.showLoading()
            Status.SUCCESS -> {
                // Every SUCCESS rebuilds all adapters, so any earlier list selection is discarded.
                setupLists()
                _loading_view.hideWithAnimation()
            }
            Status.ERROR -> _loading_view.showError()
            else -> {
            }
        }
    }

    private fun setupLists() {
        _rv_country.layoutManager = LinearLayoutManager(this)
        _rv_city.layoutManager = LinearLayoutManager(this)
        _rv_select_result.layoutManager = LinearLayoutManager(this)
        // Only the country list gets data here; the city list is filled per country click and the
        // search list by search results.
        countryListAdapter =
            WeatherCityListAdapter("", "", viewModel.countryItems)
        cityListAdapter = WeatherCityListAdapter("", "")
        searchCityListAdapter = WeatherCityListAdapter("", "")
        countryListAdapter.bindToRecyclerView(_rv_country)
        cityListAdapter.bindToRecyclerView(_rv_city)
        searchCityListAdapter.bindToRecyclerView(_rv_select_result)
        // Tying each index bar to its list's layout manager lets a touch on the bar scroll that
        // list.
        _index_bar_country.setNeedRealIndex(true)
            .setmLayoutManager(_rv_country.layoutManager as LinearLayoutManager)
        _index_bar_city.setNeedRealIndex(true)
            .setmLayoutManager((_rv_city.layoutManager as LinearLayoutManager))
        // The city index bar gets its data later, in onCountryItemClick, from the chosen country's
        // city list.
        _index_bar_country.setmSourceDatas(viewModel.countryItems).postInvalidate()
        countryListAdapter.setOnItemClickListener { adapter, view, position ->
            onCountryItemClick(adapter, view, position)
        }
        cityListAdapter.setOnItemClickListener { adapter, view, position ->
            onCityItemClick(adapter, view, position)
        }
        searchCityListAdapter.setOnItemClickListener { adapter, view, position ->
            onSearchItemClick(adapter, view, position)
        }
        searchCityListAdapter.setEmptyView(
            R.layout.item_empty_search_country,
            _rv_select_result.parent as ViewGroup
        )
        menu?.clear()
        menu?.let { menuInflater.inflate(R.menu.app_common_use_location_menu, it) }
    }

    private fun onCountryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (countryListAdapter.getItem(position) as SelectCityLocationBean?)?.run {
            // Only country entries (type 241) react to clicks in this list
            if (type == 241) {
                // A country with cities opens its city list, looked up by country name, on the
                // second flipper page; one without cities is itself the choice.
                if (hasCity) {
                    val list =
                        viewModel.cityGroups.get(cityLocationBean.country_name) as ArrayList<SelectCityLocationBean>?
                    cityListAdapter.setNewData(list)
                    _index_bar_city.setmSourceDatas(list).postInvalidate()
                    _vf_content.showNext()
                } else {
                    selectItem(this, countryListAdapter, position)
                    // Clearing the other lists keeps exactly one selection across all three
                    // adapters.
                    clearSelection(cityListAdapter)
                    clearSelection(searchCityListAdapter)
                }
            }
        }
    }

    private fun onCityItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (cityListAdapter.getItem(position) as SelectCityLocationBean?)?.run {
            selectItem(this, cityListAdapter, position)
            clearSelection(countryListAdapter)
            clearSelection(searchCityListAdapter)
        }
    }

    private fun onSearchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (searchCityListAdapter.getItem(position) as SelectCityLocationBean?)?.run {
            selectItem(this, searchCityListAdapter, position)
            clearSelection(countryListAdapter)
            clearSelection(cityListAdapter)
        }
    }

    // Marks the bean as the adapter's choice, redraws the previously selected row if there was one
    // and the clicked row, and drops the current-location choice.
    private fun selectItem(
        it: SelectCityLocationBean,
        adapter: WeatherCityListAdapter,
        position: Int
    ) {
        adapter.selectedItem = it
        if (adapter.selectedPosition != -1) {
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
        adapter.notifyItemChanged(position)
        locationSelected = false
        _iv_selected.visibility = View.GONE
    }

    // Does nothing when the adapter has no choice; otherwise clears it, redraws the old row and
    // resets the position to -1.
    private fun clearSelection(adapter: WeatherCityListAdapter) {
        if (adapter.selectedItem != null) {
            adapter.selectedItem = null
            if (adapter.selectedPosition != -1) {
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = -1
            }
        }
    }

    // The current location wins and is saved by its id; otherwise the first non-null choice in
    // country, city, search order is saved as a bean. With nothing chosen, nothing happens and the
    // page stays open.
    private fun saveLocation() {
        if (locationSelected && currentLocation != null) {
            currentLocation?.run {
                viewModel.saveCountry2CommonUseLocation(location_id = id)
            }
        } else if (countryListAdapter.selectedItem != null || cityListAdapter.selectedItem != null || searchCityListAdapter.selectedItem != null) {
            viewModel.saveCountry2CommonUseLocation(
                countryListAdapter.selectedItem
                    ?: cityListAdapter.selectedItem ?: searchCityListAdapter.selectedItem!!
            )
        }
    }

    // Only an explicit true closes the page; false or null leaves it open.
    private fun onFinished(it: Boolean?) {
        if (it == true) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onSearchResults(result: ArrayList<SelectCityLocationBean>?) {
        // An empty or null result, for instance after the text is cleared, hides the search list
        // and brings back both index bars.
        if (result.isNullOrEmpty()) {
            _rv_select_result.visibility = View.GONE
            _index_bar_city?.visibility = View.VISIBLE
            _index_bar_country?.visibility = View.VISIBLE
        } else {
            // The index bars are hidden while results show because they belong to the country and
            // city lists underneath.
            searchCityListAdapter.setNewData(result)
            _rv_select_result.visibility = View.VISIBLE
            _index_bar_country?.visibility = View.GONE
            _index_bar_city?.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Saving only starts the view-model work; the page closes later through selectFinished.
        if (item.itemId == R.id.app_common_use_location_menu_save) {
            saveLocation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The reference is kept so setupLists can re-inflate the menu after the data loads; when
        // the lists came first, the save item goes in now.
        this.menu = menu
        if (::countryListAdapter.isInitialized) menuInflater.inflate(R.menu.app_common_use_location_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
