/*
 * Weather location picker shown over the home page by the weather card (route
 * /home/weather_city_list). Arguments: currentPosition (city of the stored current location, which
 * gets its own row), selectedCityName / selectedCountryName (the card's city, check-marked) and
 * isCurrencyPosition (the card follows the current location, so that row is check-marked). A tap
 * on the current-location row, a country without cities, a city or a search result saves it as the
 * common-use location through the view model; on success the fragment removes itself. A country
 * with cities opens its city page in the flipper; back from there returns to the countries.
 */
package com.zenrelor.mogo.ui.weather_city

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.MmkvStore
import app.model.Resource
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.mogo.adapter.WeatherCityListAdapter
import com.zenrelor.mogo.bean.SelectCityLocationBean
import com.zenrelor.mogo.bean.CityLocationBean
import com.zenrelor.mogo.data.event.WeatherCitySelectedEvent
import app.appsettings.EventBusHelper
import com.zenrelor.mogo.databinding.FragmentWeatherCityListBinding
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment

@Route(path = "/home/weather_city_list")
class WeatherCityFragment :
    BaseViewBindingFragment<WeatherCityListViewModel, FragmentWeatherCityListBinding>() {

    /**
     * Debounces the search box: the runnable reads the search text only when it runs, so the
     * filter always uses the latest text rather than the text at the moment of posting.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable { viewModel.filterCities(binding.EtSearch.text) }
    /**
     * Read from the stored current location in initView; when it is null, the current-location row
     * is hidden, because its tap saves by this object's id.
     */
    private var currentLocation: AppLocationInfo.Current? = null
    /**
     * Posted in WeatherCitySelectedEvent once a save succeeds. The current-location row sets it to
     * null and a list row sets it to that row's bean, so it must be assigned before each save is
     * requested.
     */
    private var chosen: CityLocationBean? = null
    private lateinit var countryListAdapter: WeatherCityListAdapter
    private lateinit var cityListAdapter: WeatherCityListAdapter
    private lateinit var searchListAdapter: WeatherCityListAdapter

    /**
     * Starts disabled so back keeps its normal handling on the country page. It is enabled only
     * while the city page (flipper child 1) is shown. One press there returns to child 0 and the
     * re-check disables the callback, so the next back press leaves the picker.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (binding.VfContent.displayedChild == 1) {
                binding.VfContent.showPrevious()
            }
            isEnabled = binding.VfContent.displayedChild == 1
        }
    }

    override fun initView() {
        val args = arguments
        val selectedCityName = args?.getString("selectedCityName")
        val selectedCountryName = args?.getString("selectedCountryName")
        // getBoolean already yields false for a missing key; the elvis covers a fragment started
        // without arguments.
        val isCurrentPosition = args?.getBoolean("isCurrencyPosition") ?: false
        currentLocation =
            MmkvStore.getObject("home_location_current", AppLocationInfo.Current::class.java)
        // The argument takes precedence over the stored city. With no argument, the stored
        // location's city is shown instead.
        val currentCity = args?.getString("currentPosition") ?: currentLocation?.city
        if (currentCity.isNullOrBlank() || currentLocation == null) {
            binding.LlLocation.visibility = View.GONE
            binding.LlLocationLine.visibility = View.GONE
        } else {
            binding.LlLocation.visibility = View.VISIBLE
            binding.tvLocation.text = currentCity
            binding.IvSelected.visibility = if (isCurrentPosition) View.VISIBLE else View.GONE
            binding.LlLocation.setOnClickListener {
                binding.IvSelected.visibility = View.VISIBLE
                chosen = null
                // Saves by location id only; the outcome arrives through saveSuccess, which posts
                // chosen (null here) and closes the picker.
                viewModel.saveCountry2CommonUseLocation(location_id = currentLocation?.id)
            }
        }
        // The three lists get the same city and country names, so the card's current place can be
        // marked in whichever list it appears.
        countryListAdapter = WeatherCityListAdapter(selectedCityName, selectedCountryName)
        cityListAdapter = WeatherCityListAdapter(selectedCityName, selectedCountryName)
        searchListAdapter = WeatherCityListAdapter(selectedCityName, selectedCountryName)
        binding.RvCountry.layoutManager = LinearLayoutManager(requireContext())
        binding.RvCity.layoutManager = LinearLayoutManager(requireContext())
        binding.RvSelectResult.layoutManager = LinearLayoutManager(requireContext())
        countryListAdapter.bindToRecyclerView(binding.RvCountry)
        cityListAdapter.bindToRecyclerView(binding.RvCity)
        searchListAdapter.bindToRecyclerView(binding.RvSelectResult)
        binding.IndexBarCountry.setNeedRealIndex(true)
            .setmLayoutManager(binding.RvCountry.layoutManager as LinearLayoutManager)
        binding.IndexBarCity.setNeedRealIndex(true)
            .setmLayoutManager(binding.RvCity.layoutManager as LinearLayoutManager)
        countryListAdapter.setOnItemClickListener { _, _, position ->
            val item = countryListAdapter.getItem(position) ?: return@setOnItemClickListener
            // Only a type-241 row that has cities drills down; every other row is saved directly.
            if (item.type == 241 && item.hasCity) {
                // City groups are keyed by the country name shown on the row.
                val cities = viewModel.cityGroups[item.cityLocationBean.country_name]
                cityListAdapter.setNewData(cities)
                binding.IndexBarCity.setmSourceDatas(cities).postInvalidate()
                binding.TvCityTitle.text = item.cityLocationBean.country_name
                // Opens the city page; enabling the callback lets back return to the countries
                // instead of closing the picker.
                binding.VfContent.showNext()
                backCallback.isEnabled = true
            } else {
                choose(item, countryListAdapter, position)
            }
        }
        cityListAdapter.setOnItemClickListener { _, _, position ->
            cityListAdapter.getItem(position)?.let { choose(it, cityListAdapter, position) }
        }
        searchListAdapter.setOnItemClickListener { _, _, position ->
            searchListAdapter.getItem(position)?.let { choose(it, searchListAdapter, position) }
        }
        // Each edit cancels the pending filter and schedules a new one 400 ms later, so typing
        // three letters quickly runs a single filter with all three.
        binding.EtSearch.setOnAfterTextChangedListener {
            handler.removeCallbacks(searchRunnable)
            handler.postDelayed(searchRunnable, 400)
        }
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun initData() {
        viewModel.countryCityResult.observe(viewLifecycleOwner) { onStatus(it) }
        viewModel.searchResult.observe(viewLifecycleOwner) { onSearchResults(it) }
        viewModel.saveSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                // AppHomeFragment receives this and reloads the weather card for the posted place.
                EventBusHelper.post(WeatherCitySelectedEvent(chosen))   // the weather card shows the saved place
                close()
            }
        }
        // Starts the country and city load; onStatus drives the loading view and the country list
        // from the result.
        viewModel.requestCountryCityList()
    }

    private fun onStatus(status: Resource<Any>?) {
        // A null or unknown status leaves the screen unchanged; the error view's retry repeats the
        // same request.
        when (status?.status) {
            Status.LOADING -> binding.LoadingView.showLoading()
            Status.SUCCESS -> {
                countryListAdapter.setNewData(viewModel.countryItems)
                binding.IndexBarCountry.setmSourceDatas(viewModel.countryItems).postInvalidate()
                binding.LoadingView.hideWithAnimation()
            }
            Status.ERROR -> binding.LoadingView.showErrorView { viewModel.requestCountryCityList() }
            else -> {
            }
        }
    }

    private fun onSearchResults(result: ArrayList<SelectCityLocationBean>?) {
        // A null or empty result hides the search list and restores both index bars; any result
        // hides the bars while it is shown.
        if (result.isNullOrEmpty()) {
            binding.RvSelectResult.visibility = View.GONE
            binding.IndexBarCountry.visibility = View.VISIBLE
            binding.IndexBarCity.visibility = View.VISIBLE
        } else {
            searchListAdapter.setNewData(result)
            binding.RvSelectResult.visibility = View.VISIBLE
            binding.IndexBarCountry.visibility = View.GONE
            binding.IndexBarCity.visibility = View.GONE
        }
    }

    /** Marks the row as chosen in its list, clears the other lists, and saves the choice. */
    private fun choose(item: SelectCityLocationBean, adapter: WeatherCityListAdapter, position: Int) {
        // Keeps a single selection across the three lists; only an adapter that holds a selection
        // is cleared and redrawn.
        for (other in listOf(countryListAdapter, cityListAdapter, searchListAdapter)) {
            if (other !== adapter && other.selectedItem != null) {
                other.selectedItem = null
                other.selectedPosition = -1
                other.notifyDataSetChanged()
            }
        }
        adapter.selectedItem = item
        adapter.notifyItemChanged(position)
        // A list choice clears the current-location check mark, so only one place appears
        // selected.
        binding.IvSelected.visibility = View.GONE
        // Set before saving so the saveSuccess observer posts this bean.
        chosen = item.cityLocationBean
        viewModel.saveCountry2CommonUseLocation(item)
    }

    private fun close() {
        // The saveSuccess observer can fire after the fragment is already removed, and reading
        // parentFragmentManager then would throw.
        if (!isAdded) return
        // Allowing state loss lets the removal go through even when the activity's state has
        // already been saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Drops a pending search filter that would otherwise read the binding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
