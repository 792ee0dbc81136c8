/*
 * Presents a full-height bottom sheet where the user picks a city from their current location,
 * from a list of countries, or from the cities of a chosen country, and reports the choice through
 * one callback. The view model supplies GPS state, location, country groups and search results as
 * LiveData. The observers registered in initData turn each of these into visibility changes on the
 * location row, the list and the index bar. One RecyclerView is shared by two adapters: the
 * country adapter at first, and the city adapter after a country with several cities is tapped,
 * until the back button restores the country adapter. Whichever adapter is attached decides what a
 * search runs and what clearing the search box resets.
 */
package com.zenrelor.home.dialog

import android.content.DialogInterface
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.bean.HomeCityWithGroupBean
import app.home.bean.HomeCountryCityWithGroupBean
import com.zenrelor.common.bean.CommonCityCallbackBean
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.home.R
import com.zenrelor.home.adapter.HomeCityAdapter
import com.zenrelor.home.adapter.HomeCountryCityAdapter
import com.zenrelor.home.databinding.HomeFragmentSelectCountryCityBinding
import com.zenrelor.home.model.HomeCountryCityViewModel
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.permission.core.PermissionDelegateManager
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard

/**
 * Page-stat behaviour comes entirely from a PageStatsDelegate created for each dialog instance.
 */
class SelectCountryCityDialog : BaseFullBottomSheetFragment(), PageStatsOwner by PageStatsDelegate() {

    /**
     * Stays null unless set through show(), and every call is null-safe. It receives a bean with
     * data when a city is chosen, and a bean with null data and 1 when the sheet is cancelled.
     */
    private var onCitySelected: ((CommonCityCallbackBean) -> Unit)? = null

    /**
     * Read only once, when mViewModel is first created, so it must be set before that first
     * access.
     */
    private var pageTag: String? = null

    /**
     * When not blank, becomes the prefix of the search tracking event name.
     */
    private var pageName: String? = null

    /**
     * Scoped to this fragment. The page tag is applied only at creation, so changing pageTag later
     * has no effect on the view model.
     */
    private val mViewModel: HomeCountryCityViewModel by lazy {
        ViewModelProvider(this)[HomeCountryCityViewModel::class.java].apply {
            this@SelectCountryCityDialog.pageTag?.let { pageTag = it }
        }
    }

    /**
     * Handles a tap on a country row. A country with exactly one city is selected at once. A
     * country with more than one city switches the sheet into city mode. A country with null or
     * zero cities does nothing.
     */
    private val mCountryAdapter: HomeCountryCityAdapter = HomeCountryCityAdapter { item ->
        if (item.cities?.size == 1) {
            // 仅有一个城市,直接选择当前城市
            val currentCity = item.cities?.get(0)
            // The name, latitude and longitude all come from the first and only city, together
            // with the country's name and ISO code.
            onCitySelected?.invoke(CommonCityCallbackBean(CommonCityCallbackBean.Data(currentCity?.cityName, item.countryName, item.isoCode, currentCity?.latitude, currentCity?.longitude)))
            dismiss()
        } else if ((item.cities?.size ?: 0) > 1) {
            // Showing the back button and changing the title marks city mode. Clearing the search
            // box keeps the previous country query from carrying over.
            binding.homeSelectCountryCityBack.visibility = View.VISIBLE
            binding.homeSelectCountryCityTitle.text = R.string.purchase_order_address_title_select_province.getString()
            binding.homeSelectCountryCitySearch.setText("")
            hideKeyboard(binding.homeSelectCountryCitySearch.editText)

            // Null cities are dropped, and each remaining city is wrapped with its name, or "" if
            // the name is missing.
            val data = item.cities?.filterNotNull()?.map { city ->
                HomeCityWithGroupBean(city, city.cityName.orEmpty())
            }
            // The result of sortSourceDatas is not used, so the order that follows is the order of data
            // after the call.
            IndexBarDataHelperImpl().also { sort ->
                sort.sortSourceDatas(data)
            }
            // The adapter keeps the tapped country so that a later city tap can report its name
            // and ISO code. data can be null only if cities was null, and that case never reaches
            // this branch.
            mCityAdapter.setNewData(item, data ?: ArrayList())

            // The adapter is swapped only after its data is set. The index bar and the suspension
            // decoration then get the same sorted list, so they describe the rows now shown.
            binding.homeSelectCountryCityList.adapter = mCityAdapter
            binding.homeSelectCountryCityIndexBar.setmSourceDatas(data).postInvalidate()
            suspensionDecoration?.setmDatas(data)
        }
    }

    /**
     * Built lazily, on the first tap of a country with several cities. A city tap reports the
     * city's own coordinates with the stored country's name and ISO code, either of which may be
     * null.
     */
    private val mCityAdapter: HomeCityAdapter by lazy {
        HomeCityAdapter { country, city ->
            onCitySelected?.invoke(CommonCityCallbackBean(CommonCityCallbackBean.Data(city.cityName, country?.countryName, country?.isoCode, city.latitude, city.longitude)))
            dismiss()
        }
    }

    /**
     * Assigned in onCountryGroups once a non-empty list arrives. Until then the null-safe calls
     * skip it.
     */
    private var suspensionDecoration: SuspensionDecoration? = null

    /**
     * Assigned in onCreateView. Any access before that throws.
     */
    private lateinit var binding: HomeFragmentSelectCountryCityBinding

    /**
     * Also run by the request-error retry button. It starts a new location lookup in the view
     * model.
     */
    fun onRefreshLocation() {
        mViewModel.locate(requireContext())
    }

    /**
     * Puts the location row into its loading state, hiding all three outcome views, before
     * location permission is requested.
     */
    private fun initLocation() {
        binding.homeSelectCountryCityLocationLoading.visibility = View.VISIBLE
        binding.homeSelectCountryCityLocationErrorGps.visibility = View.GONE
        binding.homeSelectCountryCityLocationInfo.visibility = View.GONE
        binding.homeSelectCountryCityLocationErrorRequest.visibility = View.GONE
        PermissionDelegateManager.getInstance().getFragment(requireActivity())?.request(ArrayList<String>().also {
            it.addLocationPermission()
        }.toTypedArray(), this)
    }

    /**
     * Only fine location is requested.
     */
    private fun ArrayList<String>.addLocationPermission() {
        add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * The country list is loaded from here, so the list appears only after the permission grant
     * reaches this callback.
     */
    override fun onPermissionsGranted() {
        mViewModel.locate(requireContext())
    }

    /**
     * The same layout manager instance is later handed to the index bar.
     */
    private fun initList() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.homeSelectCountryCityList.apply {
            this.layoutManager = layoutManager
            setAdapter(mCountryAdapter)
            addItemDecoration(LinearDividerItemDecoration(requireContext(), paddingLeft = 24f.dpToPx(), paddingRight = 24f.dpToPx()))

            // Starting a drag on the list hides the soft keyboard.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        this@SelectCountryCityDialog.hideKeyboard(binding.homeSelectCountryCitySearch.editText)
                    }
                }
            })
        }

        // 索引条
        binding.homeSelectCountryCityIndexBar
            .setSourceDatasAlreadySorted(false)
            .setmLayoutManager(layoutManager)
    }

    private fun initClick() {
        binding.homeSelectCountryCityErrorGpsOpen.clickWithTrigger {
            showGpsDialog()
        }
        binding.homeSelectCountryCityErrorRequestOpen.clickWithTrigger {
            onRefreshLocation()
        }

        // 返回
        binding.homeSelectCountryCityBack.clickWithTrigger {
            // Back returns to country mode. The index bar and the decoration get the view model's
            // full country list, which may be null if it has not loaded yet.
            it.visibility = View.GONE
            binding.homeSelectCountryCityTitle.text = R.string.purchase_order_address_title_select_country.getString()
            binding.homeSelectCountryCitySearch.setText("")
            binding.homeSelectCountryCityList.setAdapter(mCountryAdapter)
            val data = mViewModel.countryGroups.value
            binding.homeSelectCountryCityIndexBar.setmSourceDatas(data).postInvalidate()
            suspensionDecoration?.setmDatas(data)
        }

        // 完成按钮
        binding.homeSelectCountryCitySearch.setDoneClickListener {
            // The keyboard is hidden even when the query is blank, in which case nothing else
            // happens.
            hideKeyboard(binding.homeSelectCountryCitySearch.editText)

            val content = binding.homeSelectCountryCitySearch.editText.text.toString()
            if (content.isBlank()) {
                return@setDoneClickListener
            }

            // The event name depends on pageName. For example, "Home" gives "Home_地区选择_搜索框", and a
            // null or blank pageName gives "地区选择_搜索框". The query text is the event value.
            if (pageName.isNullOrBlank()) {
                "地区选择_搜索框"
            } else {
                "${pageName}_地区选择_搜索框"
            }.let { tcEvent(it, content) }

            // Country mode searches all countries. City mode searches only within the city list of
            // the attached city adapter.
            if (binding.homeSelectCountryCityList.adapter is HomeCountryCityAdapter) {
                mViewModel.searchCountries(content)
            } else {
                val adapter = binding.homeSelectCountryCityList.adapter as HomeCityAdapter
                mViewModel.searchCities(content, adapter.getItems())
            }
        }

        // When the box becomes blank, the location row is rebuilt from the view model's current
        // location resource. ERROR shows the GPS error. SUCCESS shows the request error if data is
        // null and the location info otherwise. Any other status leaves the row hidden.
        binding.homeSelectCountryCitySearch.setOnAfterTextChangedListener {
            if (it.isBlank()) {
                val result = mViewModel.locationResource()
                if (result.status == Status.ERROR) {
                    binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
                    binding.homeSelectCountryCityLocationErrorGps.visibility = View.VISIBLE
                }
                if (result.status == Status.SUCCESS) {
                    if (result.data == null) {
                        binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
                        binding.homeSelectCountryCityLocationErrorRequest.visibility = View.VISIBLE
                    } else {
                        binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
                        binding.homeSelectCountryCityLocationInfo.visibility = View.VISIBLE
                    }
                }
                binding.homeSelectCountryCitySearchNoResult.visibility = View.GONE
                binding.homeSelectCountryCityList.visibility = View.VISIBLE
                binding.homeSelectCountryCityIndexBar.visibility = View.VISIBLE
                // In city mode both adapters are cleared, so returning to country mode also finds
                // the country adapter reset.
                if (binding.homeSelectCountryCityList.adapter is HomeCountryCityAdapter) {
                    (binding.homeSelectCountryCityList.adapter as HomeCountryCityAdapter).restoreData()
                } else {
                    mCountryAdapter.restoreData()
                    (binding.homeSelectCountryCityList.adapter as HomeCityAdapter).restoreData()
                }
            }
        }

        // Uses the last observed location. A tap does nothing while it is null.
        binding.homeSelectCountryCityLocationInfo.clickWithTrigger {
            mViewModel.location.value?.let { location ->
                onCitySelected?.invoke(CommonCityCallbackBean(CommonCityCallbackBean.Data(location.city, location.country, location.isoCode, location.lat, location.lon)))
                dismiss()
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. Only its positive button leads to the
     * system settings.
     */
    private fun showGpsDialog() {
        AppAlertDialog.Builder(requireActivity())
            .setTitle(R.string.home_dialog_open_gps_tips.getString())
            .setMessage(R.string.homepage_dyc_jetlag_prompt_set.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setCancelable(false)
            .setPositiveListener { openLocationSettings() }
            .create()
            .show()
    }

    /**
     * 打开系统位置服务设置页
     */
    private fun openLocationSettings() {
        // The result of the settings screen comes back through the fragment's activity-result path
        // under request code 113.
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 113)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 113) {
            initLocation()
        }
    }

    /**
     * The observers are tied to the view lifecycle, so they stop at onDestroyView and are not
     * duplicated when a new view is created.
     */
    private fun initData() {
        mViewModel.gpsAvailable.observe(viewLifecycleOwner) {
            onGpsState(it)
        }

        mViewModel.location.observe(viewLifecycleOwner) {
            onLocationResult(it)
        }

        mViewModel.countryGroups.observe(viewLifecycleOwner) {
            onCountryGroups(it)
        }

        mViewModel.countrySearchResults.observe(viewLifecycleOwner) {
            onCountrySearch(it)
        }

        mViewModel.citySearchResults.observe(viewLifecycleOwner) {
            onCitySearch(it)
        }
    }

    private fun onGpsState(isGpsEnable: Boolean?) {
        binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
        binding.homeSelectCountryCityLocationErrorGps.visibility = View.VISIBLE
    }

    /**
     * A null result means the lookup failed and shows the retry row. Otherwise the row shows the
     * location's city text.
     */
    private fun onLocationResult(reverseGenCodingInfo: ReverseGenCodingBean?) {
        if (reverseGenCodingInfo == null) {
            binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
            binding.homeSelectCountryCityLocationErrorRequest.visibility = View.VISIBLE
        } else {
            binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
            binding.homeSelectCountryCityLocationErrorRequest.visibility = View.GONE
            binding.homeSelectCountryCityLocationInfo.visibility = View.VISIBLE
            binding.homeSelectCountryCityLocationCountry.text = reverseGenCodingInfo.city
        }
    }

    /**
     * A null or empty list shows a retry action that reloads the countries. Otherwise loading
     * ends, and the list, index bar and decoration all receive the same groups.
     */
    private fun onCountryGroups(countries: List<HomeCountryCityWithGroupBean>?) {
        if (countries.isNullOrEmpty()) {
            binding.homeSelectCountryCityLoading.showErrorView {
                mViewModel.loadAllCountryCityData()
            }
        } else {
            binding.homeSelectCountryCityLoading.hideWithAnimation()
            binding.homeSelectCountryCityIndexBar.setmSourceDatas(countries).postInvalidate()

            (binding.homeSelectCountryCityList.adapter as HomeCountryCityAdapter).setNewData(countries)

            // The decoration is kept in suspensionDecoration so that later list swaps can hand it
            // new data.
            binding.homeSelectCountryCityList.addItemDecoration(SuspensionDecoration(requireContext(), countries).also {
                it.setColorTitleBg(0)
                it.setTitleFontSize(14f.dpToPx())
                it.setColorTitleFont(R.color.grey_8791AA.getColor())
                it.setSuspension(false)
                it.setTitleLeftPadding(8f.dpToPx())
                suspensionDecoration = it
            })
        }
    }

    /**
     * Search results hide the whole location row. An empty result replaces the list and index bar
     * with the no-result view. Results are applied only while the country adapter is attached.
     */
    private fun onCountrySearch(countries: List<HomeCountryCityWithGroupBean>?) {
        binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
        binding.homeSelectCountryCityLocationErrorGps.visibility = View.GONE
        binding.homeSelectCountryCityLocationInfo.visibility = View.GONE
        binding.homeSelectCountryCityLocationErrorRequest.visibility = View.GONE
        if (countries.isNullOrEmpty()) {
            binding.homeSelectCountryCitySearchNoResult.visibility = View.VISIBLE
            binding.homeSelectCountryCityList.visibility = View.GONE
            binding.homeSelectCountryCityIndexBar.visibility = View.GONE
        } else {
            binding.homeSelectCountryCityIndexBar.visibility = View.VISIBLE
            val adapter = binding.homeSelectCountryCityList.adapter
            binding.homeSelectCountryCityList.visibility = View.VISIBLE
            if (adapter is HomeCountryCityAdapter) {
                adapter.setData(countries)
            }
        }
    }

    /**
     * Mirrors onCountrySearch for city mode. The filtered cities are set under the country already
     * held by the adapter, so later taps still report that country.
     */
    private fun onCitySearch(cities: List<HomeCityWithGroupBean>?) {
        binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
        binding.homeSelectCountryCityLocationErrorGps.visibility = View.GONE
        binding.homeSelectCountryCityLocationInfo.visibility = View.GONE
        binding.homeSelectCountryCityLocationErrorRequest.visibility = View.GONE
        if (cities.isNullOrEmpty()) {
            binding.homeSelectCountryCitySearchNoResult.visibility = View.VISIBLE
            binding.homeSelectCountryCityList.visibility = View.GONE
            binding.homeSelectCountryCityIndexBar.visibility = View.GONE
        } else {
            binding.homeSelectCountryCityIndexBar.visibility = View.VISIBLE
            binding.homeSelectCountryCityList.visibility = View.VISIBLE
            val adapter = binding.homeSelectCountryCityList.adapter
            if (adapter is HomeCityAdapter) {
                val country = adapter.getCountry()
                adapter.setData(country, cities)
            }
        }
    }

    /**
     * initList must run before initData, because onCountryGroups casts the adapter that initList
     * attaches. All four steps need binding, which onCreateView has already assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initLocation()
        initList()
        initData()
        initClick()
    }

    /**
     * Inflated without attaching to the container. The bottom sheet base class places the returned
     * root.
     */
    override fun onCreateSheetView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = HomeFragmentSelectCountryCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancellation still calls the callback, with null data and 1, so callers can tell a dismissal
     * from a selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCitySelected?.invoke(CommonCityCallbackBean(null, 1))
    }

    companion object {
        /**
         * The callback and tags are set before show(), so the lazy view model later sees pageTag.
         * The class name is the fragment tag.
         */
        fun show(pageTag: String, pageName: String?, manager: FragmentManager, listener: (CommonCityCallbackBean) -> Unit) {
            SelectCountryCityDialog().apply {
                this.onCitySelected = listener
                this.pageTag = pageTag
                this.pageName = pageName
            }.show(manager, SelectCountryCityDialog::class.java.name)
        }
    }
}
