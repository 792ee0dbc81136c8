/*
 * Shows a full-height bottom sheet where the user picks a country and, if it has provinces, a
 * province, or picks straight from a province list the caller supplies, and reports the choice
 * through a callback before dismissing. One RecyclerView switches between two
 * SupportCountryAdapter instances, with a matching IndexBar shown for each and a shared
 * SuspensionDecoration refreshed whenever the list changes. A StoreAddressSearchViewModel supplies
 * the country list, debounced search results and the location state, which the observers turn into
 * one of five location panels. Launcher.show sets the fields before the fragment shows, since list
 * loading and click handling read them.
 */
package com.zenrelor.store.view.address.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreCityBeanItem
import com.zenrelor.store.bean.StoreCountryBeanItem
import com.zenrelor.store.view.address.SupportCountryAdapter
import com.zenrelor.store.view.address.viewmodel.StoreAddressSearchViewModel
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import app.appsettings.KeyboardUtils
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.permission.core.PermissionDelegateManager
import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class StoreSelectCountryDialog :
    BaseFullBottomSheetFragment(),
    PageStatsOwner {
    /**
     * True only when show received a non-empty province list; the province list then replaces the
     * country list and the back button always dismisses.
     */
    private var hasProvinceData: Boolean = false
    private val pageStatsDelegate = PageStatsDelegate()
    private val mCountryAdapter by lazy { SupportCountryAdapter() } // 第一级适配器
    private val mCityAdapter by lazy { SupportCountryAdapter() } // 第二级适配器

    /**
     * Main-thread handler used only to debounce search input through mSearchRunnable.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mSearchRunnable: Runnable? = null
    /**
     * Scoped to this fragment, so the country fetch, filtering and location lookup share one
     * instance for the dialog's life.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[StoreAddressSearchViewModel::class.java]
    }
    /**
     * Kept after first creation so later list changes only hand the new data to it instead of
     * adding another decoration.
     */
    private var mDecoration: SuspensionDecoration? = null

    /**
     * When true, a country click returns that country at once even if it has provinces.
     */
    private var isOnlyDealWithCountrySource: Boolean = false
    /**
     * Names supplied by the caller; each becomes a StoreCityBeanItem when loadListData runs.
     */
    private var provinceNames: List<String>? = ArrayList()
    /**
     * Receives the chosen country (null when a province was picked from the caller's list) and the
     * province name, or null when only a country was picked.
     */
    private var dialogDismissListener: ((StoreCountryBeanItem?, data: String?) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.store_dialog_select_country

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // initCountryList must run first so the RecyclerView has its layout manager and country
        // adapter, and both IndexBars are bound, before any data arrives; the observers use
        // viewLifecycleOwner, which exists only from this point.
        super.onViewCreated(view, savedInstanceState)
        initCountryList()
        observeViewModel()
        onLazyLoad()
        requestLocationPermission()
    }

    /**
     * Starts the location lookup and fills the list only when the base class triggers lazy
     * loading, after the view has been set up.
     */
    private fun onLazyLoad() {
        mViewModel.startLocation(requireContext())
        loadListData()
    }

    private fun loadListData() {
        // Caller-supplied provinces skip the country fetch entirely; a null or empty list falls
        // back to loading countries.
        if (hasProvinceData && !provinceNames.isNullOrEmptyList()) {
            // 使用外部传入的省份数据
            view?.findViewById<TextView>(R.id._country_select_title)?.text =
                R.string.purchase_order_address_title_select_province.getString()
            view?.findViewById<RecyclerView>(R.id._country_select_list)?.adapter = mCityAdapter
            view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.apply {
                visibility = View.VISIBLE
            }
            view?.findViewById<IndexBar>(R.id._country_select_index_bar)?.apply {
                visibility = View.GONE
            }

            // Each name is wrapped in a StoreCityBeanItem and sorted with PinyinSorter, so the
            // IndexBar, the decoration and the adapter all receive rows in the same order.
            val provinceList = provinceNames?.map { StoreCityBeanItem(it) }?.toMutableList() ?: mutableListOf()
            IndexBarDataHelperImpl().sortSourceDatas(provinceList)
            view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.setmSourceDatas(provinceList)?.postInvalidate()
            updateSuspensionDecoration(provinceList)
            mCityAdapter.setCityItems(provinceList)
            // No parent country exists in this mode, so the callback gets null as its first
            // argument.
            setSecondCityAdapterClickListener(null)
        } else {
            // 从ViewModel获取国家数据
            mViewModel.getSupportCountryCacheData(requireContext()) { countries ->
                IndexBarDataHelperImpl().sortSourceDatas(countries)
                // Countries arrive asynchronously; the adapter, the country IndexBar and the
                // decoration all receive the same sorted list.
                mCountryAdapter.setItems(countries)
                view?.findViewById<IndexBar>(R.id._country_select_index_bar)?.setmSourceDatas(countries)?.postInvalidate()
                updateSuspensionDecoration(countries)
            }
        }
    }

    /**
     * Reuses the one SuspensionDecoration when possible; on first use it scans the RecyclerView so
     * a second instance is never added, then configures the new one with the colour and dp values
     * below before attaching it.
     */
    private fun updateSuspensionDecoration(datas: List<BaseIndexPinyinBean>?) {
        if (mDecoration != null) {
            mDecoration?.setmDatas(datas)
        } else {
            val rvContacts = view?.findViewById<RecyclerView>(R.id._country_select_list)
            if (rvContacts != null) {
                var hasSuspensionDecoration = false
                // Linear scan over every attached decoration; only whether any of them is a
                // SuspensionDecoration matters.
                for (i in 0 until rvContacts.itemDecorationCount) {
                    val itemDecoration: RecyclerView.ItemDecoration = rvContacts.getItemDecorationAt(i)
                    if (itemDecoration is SuspensionDecoration) {
                        hasSuspensionDecoration = true
                    }
                }
                if (!hasSuspensionDecoration) {
                    mDecoration = SuspensionDecoration(requireContext(), datas)
                    mDecoration?.setColorTitleBg(Color.TRANSPARENT)
                    mDecoration?.setTitleFontSize(14.0f.dpToPx())
                    mDecoration?.setColorTitleFont(R.color.grey_8791AA.getColor())
                    mDecoration?.setSuspension(false)
                    mDecoration?.setTitleLeftPadding(24.0f.dpToPx())
                    rvContacts.addItemDecoration(mDecoration!!)
                } else {
                    mDecoration?.setmDatas(datas)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Each result is a pair: the flag selects the country (true) or province (false) adapter,
        // and the list holds the matches; an empty list swaps the RecyclerView for the no-result
        // text.
        mViewModel.filterResult.observe(viewLifecycleOwner) { result ->
            // 调整过滤结果为空时，视图的展示
            if (result.second.isNullOrEmptyList()) {
                view?.findViewById<TextView>(R.id._country_select_search_no_result)?.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(R.id._country_select_list)?.visibility = View.GONE
            } else {
                view?.findViewById<TextView>(R.id._country_select_search_no_result)?.visibility = View.GONE
                view?.findViewById<RecyclerView>(R.id._country_select_list)?.visibility = View.VISIBLE
                if (result.first) {
                    // Only country results are re-sorted; province results keep the order the
                    // ViewModel returned.
                    IndexBarDataHelperImpl().sortSourceDatas(result.second)
                    mCountryAdapter.setFilteredItems(result.second)
                    mDecoration?.setmDatas(result.second)
                    view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.apply {
                        visibility = View.GONE
                    }
                    view?.findViewById<IndexBar>(R.id._country_select_index_bar)?.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    mCityAdapter.setFilteredItems(result.second)
                    mDecoration?.setmDatas(result.second)
                    view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.apply {
                        visibility = View.VISIBLE
                    }
                    view?.findViewById<IndexBar>(R.id._country_select_index_bar)?.apply {
                        visibility = View.GONE
                    }
                }
            }
        }

        // Only a true value changes the panels; false leaves whichever panel is showing. The
        // button inside is bound to showOpenGpsDialog.
        mViewModel.noLocation.observe(viewLifecycleOwner) { show ->
            if (show) {
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_loading)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_gps)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_permission)?.visibility =
                    View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_not_support)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_support)?.visibility = View.GONE

                view?.findViewById<TextView>(R.id._country_select_error_gps_open)?.clickWithTrigger {
                    showOpenGpsDialog()
                }
            }
        }
        // The result is a map read by key: a missing "data" entry is treated like denied
        // permission, "isSupport" chooses the supported or unsupported panel, and "matchBean" is
        // read only when supported; the casts throw if the stored types differ.
        mViewModel.locationResult.observe(viewLifecycleOwner) { result ->
            val bean = result["data"] ?: kotlin.run {
                onPermissionsDenied(null)
                return@observe
            }
            val isSupport = result["isSupport"] as Boolean
            bean as ReverseGenCodingBean
            // For country A and province B the label reads "A,B"; with a blank country it is just
            // the province.
            val info = if (bean.country.isNullOrBlank()) {
                bean.province
            } else {
                "${bean.country},${bean.province}"
            }
            if (isSupport) {
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_loading)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_gps)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_permission)?.visibility =
                    View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_not_support)?.visibility =
                    View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_support)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id._country_select_location_support_info)?.text = info

                val matchBean = result["matchBean"] as StoreCountryBeanItem

                view?.findViewById<ConstraintLayout>(R.id._country_select_location_support)
                    ?.clickWithTrigger {
                        // Tapping the supported panel returns the matched country and the located
                        // province, the same shape a manual province pick produces.
                        dialogDismissListener?.let { it1 -> it1(matchBean, bean.province) }
                        dismiss()
                    }
            } else {
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_loading)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_gps)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_permission)?.visibility =
                    View.GONE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_not_support)?.visibility =
                    View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id._country_select_location_support)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id._country_select_location_not_support_info)?.text = info
            }
        }
        // The emitted value is not read; any emission shows the permission panel and lets its
        // button repeat the request.
        mViewModel.errorMessage.observe(viewLifecycleOwner) { denied ->
            view?.findViewById<ConstraintLayout>(R.id._country_select_location_loading)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_gps)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_permission)?.visibility =
                View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id._country_select_location_not_support)?.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id._country_select_location_support)?.visibility = View.GONE

            view?.findViewById<TextView>(R.id._country_select_error_open)?.clickWithTrigger {
                requestLocationPermission()
            }
        }
    }

    /**
     * 弹一个是否打开Gps设置的Dialog
     */
    private fun showOpenGpsDialog() {
        // Not cancelable, so the user must choose; the positive button opens the system location
        // settings with request code 113.
        AppAlertDialog.Builder(requireActivity())
            .setMessage(R.string.home_dialog_open_gps_tips.getString())
            .setPositiveText(R.string.homepage_dyc_jetlag_prompt_set.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setCancelable(false)
            .setPositiveListener {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 113)
            }.create().show()
    }

    /**
     * Resets the location area to the loading panel, with the other four hidden, before asking for
     * fine location, so each later ViewModel result replaces exactly one panel.
     */
    private fun requestLocationPermission() {
        // 主动请求执行权限
        view?.findViewById<ConstraintLayout>(R.id._country_select_location_loading)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_gps)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id._country_select_location_error_permission)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id._country_select_location_not_support)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id._country_select_location_support)?.visibility = View.GONE
        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(ArrayList<String>().also {
                it.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }.toTypedArray(), this)
    }

    /**
     * isFirstPage is a local captured by the closures below: true while the country adapter is
     * showing and false after drilling into a country's provinces.
     */
    private fun initCountryList() {
        val layoutManager = LinearLayoutManager(requireContext())
        var isFirstPage = !hasProvinceData
        view?.findViewById<RecyclerView>(R.id._country_select_list)?.apply {
            this.layoutManager = layoutManager
            adapter = mCountryAdapter
        }
        // A country with provinces switches the list to the province level unless
        // isOnlyDealWithCountrySource is set; otherwise the country is returned with a null
        // province.
        mCountryAdapter.setOnItemClickListener { entity ->
            val item = entity as StoreCountryBeanItem
            if (!item.provinces.isNullOrEmptyList() && !isOnlyDealWithCountrySource) {
                view?.findViewById<TextView>(R.id._country_select_title)?.text =
                    R.string.purchase_order_address_title_select_province.getString()
                val cityList = item.provinces!!.map { StoreCityBeanItem(it) }.toMutableList()
                IndexBarDataHelperImpl().sortSourceDatas(cityList)
                mCityAdapter.setCityItems(cityList)
                view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.setmSourceDatas(cityList)?.postInvalidate()
                // Clearing the search box keeps the old query from filtering the new province
                // list; the text listener then schedules a blank search, which resets the city
                // adapter because isFirstPage is false by the time it runs.
                view?.findViewById<EditText>(R.id._country_select_search)?.apply {
                    if (text.isNotBlank()) {
                        setText("")
                    }
                }
                KeyboardUtils.hideKeyboard(view?.findViewById(R.id._country_select_search))
                view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.visibility = View.VISIBLE
                view?.findViewById<IndexBar>(R.id._country_select_index_bar)?.visibility = View.GONE
                setSecondCityAdapterClickListener(item)
                requireView().findViewById<RecyclerView>(R.id._country_select_list).adapter = mCityAdapter
                isFirstPage = false
                updateSuspensionDecoration(cityList)
            } else {
                dialogDismissListener?.let { it(item, null) }
                dismiss()
            }
        }

        view?.findViewById<ImageView>(R.id._country_back)?.clickWithTrigger {
            // Dismisses when already at the country level or when provinces came from the caller,
            // since there is no country level to return to; otherwise it goes back to countries.
            if (isFirstPage || (!isFirstPage && hasProvinceData)) {
                dismiss()
            } else {
                view?.findViewById<RecyclerView>(R.id._country_select_list)?.adapter = mCountryAdapter
                isFirstPage = true
                view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.visibility = View.GONE
                view?.findViewById<IndexBar>(R.id._country_select_index_bar)?.visibility = View.VISIBLE
            }
            // Both adapters are reset and the decoration gets the full country data, even on the
            // dismiss path.
            mCityAdapter.restoreItems()
            mCountryAdapter.restoreItems()
            updateSuspensionDecoration(mCountryAdapter.currentItems())
            view?.findViewById<EditText>(R.id._country_select_search)?.apply {
                if (text.isNotEmpty()) {
                    setText("")
                }
            }
            KeyboardUtils.hideKeyboard(view?.findViewById(R.id._country_select_search))
            view?.findViewById<EditText>(R.id._country_select_search)?.clearFocus()
        }

        view?.findViewById<IndexBar>(R.id._country_select_index_bar)?.setSourceDatasAlreadySorted(true)?.setmLayoutManager(layoutManager)
        view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.setSourceDatasAlreadySorted(true)?.setmLayoutManager(layoutManager)

        // Runs 400 ms after the last keystroke; a blank query restores the current adapter's full
        // list and its IndexBar, then still passes the blank key to filter.
        mSearchRunnable =
            Runnable {
                val key = view?.findViewById<EditText>(R.id._country_select_search)?.text?.toString() ?: ""
                if (key.isBlank()) {
                    if (isFirstPage) {
                        mCountryAdapter.restoreItems()
                        view?.findViewById<IndexBar>(R.id._country_select_index_bar)?.apply {
                            visibility = View.VISIBLE
                        }
                    } else {
                        mCityAdapter.restoreItems()
                        view?.findViewById<IndexBar>(R.id._country_select_index_bar_city)?.apply {
                            visibility = View.VISIBLE
                        }
                    }
                    view?.findViewById<TextView>(R.id._country_select_search_no_result)?.visibility = View.GONE
                }
                // Filters whichever level is showing, and isFirstPage travels with the request so
                // the observer can pick the matching adapter.
                val data = if (isFirstPage) mCountryAdapter.currentItems() else mCityAdapter.currentItems()
                mViewModel.filterList(key, data, isFirstPage)
            }
        // Each change cancels the pending run and reposts it, so typing at 0 ms and again at 150
        // ms leads to a single filter call at 550 ms.
        view?.findViewById<EditText>(R.id._country_select_search)?.afterTextChanged {
            if (mSearchRunnable != null) {
                mHandler.removeCallbacks(mSearchRunnable!!)
            }
            mHandler.postDelayed(mSearchRunnable!!, 400)
        }
    }

    /**
     * Replaces the province click handler each time so the callback carries the country that was
     * drilled into, or null for caller-supplied provinces.
     */
    private fun setSecondCityAdapterClickListener(parentItem: StoreCountryBeanItem?) {
        mCityAdapter.setOnItemClickListener { item ->
            dialogDismissListener?.let { it(parentItem, (item as StoreCityBeanItem).city) }
            dismiss()
        }
    }

    override fun onDestroyView() {
        mSearchRunnable?.let { mHandler.removeCallbacks(it) }
        super.onDestroyView()
    }

    /**
     * Shows a retry message in the loading view; tapping it hides that view and repeats the
     * permission request. Also reached when a location result carries no data.
     */
    override fun onPermissionsDenied(perms: MutableList<String>?) {
        view?.findViewById<CommonLoadingView>(R.id._country_select_loading)
            ?.showError(
                errorTip = R.string.purchase_order_address_location_turn_on.getString(),
            ) {
                view?.findViewById<CommonLoadingView>(R.id._country_select_loading)?.visibility = View.GONE
                requestLocationPermission()
            }
    }

    /**
     * Properties are set on the new instance before show, so they are in place when onViewCreated
     * and onLazyLoad run; the fragment tag is the class name.
     */
    companion object Launcher {
        private val TAG = StoreSelectCountryDialog::class.java.name

        fun show(
            fragmentManager: FragmentManager,
            data: List<String>? = null,
            isOnlyDealWithCountrySource: Boolean = false,
            dialogDismissListener: ((item: StoreCountryBeanItem?, country: String?) -> Unit)? = null,
        ) {
            StoreSelectCountryDialog()
                .apply {
                    // A null list and an empty list both mean there are no caller provinces.
                    hasProvinceData = !data.isNullOrEmptyList()
                    this.dialogDismissListener = dialogDismissListener
                    provinceNames = data
                    this.isOnlyDealWithCountrySource = isOnlyDealWithCountrySource
                }.show(fragmentManager, tag)
        }

        val tag: String get() = TAG
    }

    /**
     * Every page-tracking call from here down is forwarded unchanged to pageStatsDelegate.
     */
    override fun onPageStart() = pageStatsDelegate.onPageStart()

    override fun isPageTracked(): Boolean = pageStatsDelegate.isPageTracked()

    override fun isPageTrackingPaused(): Boolean = pageStatsDelegate.isPageTrackingPaused()

    override fun onPageEnd() = pageStatsDelegate.onPageEnd()

    override fun onPageResume() = pageStatsDelegate.onPageResume()

    override fun getPageName(context: Context): String = pageStatsDelegate.getPageName(context)

    override fun onPageStop() = pageStatsDelegate.onPageStop()

    override fun getPageId(context: Context): String = pageStatsDelegate.getPageId(context)
}
