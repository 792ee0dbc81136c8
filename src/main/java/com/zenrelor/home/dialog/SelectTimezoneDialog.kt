/*
 * Shows a full-screen bottom sheet where the user picks a time zone, either from the device's
 * current location or from a searchable list with a letter index, and reports the choice through a
 * callback. The companion `show` sets the listener, page tag and page name on a new instance
 * before it is shown. `onViewCreated` then starts the location permission request, builds the
 * list, attaches the LiveData observers and wires the clicks. `HomeTimezoneViewModel` supplies
 * location, time zones and search results, and its LiveData drives which views are visible.
 * Picking the location row or a list item calls the listener with the data and dismisses the
 * sheet. Cancelling calls it with type 1 and no data.
 */
package com.zenrelor.home.dialog

import android.content.DialogInterface
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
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
import com.zenrelor.common.bean.CommonTimezoneCallbackBean
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.home.R
import com.zenrelor.home.adapter.HomeTimezoneAdapter
import com.zenrelor.home.databinding.HomeFragmentSelectTimezoneBinding
import com.zenrelor.home.model.HomeTimezoneViewModel
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import glide.GlideImageRequest
import com.zenrelor.permission.core.PermissionDelegateManager
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class SelectTimezoneDialog :
    BaseFullBottomSheetFragment(),
    PageStatsOwner {
    
    /**
     * All page-statistics callbacks below pass straight through to this delegate, so the fragment
     * holds no stats state of its own.
     */
    private val pageStatsDelegate = PageStatsDelegate()
    /**
     * Prefix for the search tracking event name; when it is null or blank, no prefix is added.
     */
    private var pageName: String? = null

    override fun onPageStart() = pageStatsDelegate.onPageStart()
    override fun isStatsEnabled() = pageStatsDelegate.isStatsEnabled()
    override fun isPageTracked() = pageStatsDelegate.isPageTracked()
    override fun onPageResume() = pageStatsDelegate.onPageResume()
    override fun onPageStop() = pageStatsDelegate.onPageStop()
    override fun getPageName(context: Context) = pageStatsDelegate.getPageName(context)
    override fun onPageEnd() = pageStatsDelegate.onPageEnd()
    override fun getPageId(context: Context): String = pageStatsDelegate.getPageId(context)

    /**
     * Receives either the selected time zone data or a type-1 bean on cancel; it stays null unless
     * set by `show`, and a sheet without it closes when its view is created.
     */
    private var listener: ((CommonTimezoneCallbackBean) -> Unit)? = null
    private var pageTag: String? = null

    /**
     * Lazy, so the `pageTag` assigned in `show` is already present when the ViewModel is first
     * used. `ViewModelProvider(this)` scopes the ViewModel to this fragment.
     */
    private val viewModel: HomeTimezoneViewModel by lazy {
        ViewModelProvider(this)[HomeTimezoneViewModel::class.java].apply {
            pageTag?.let { pages = it }
        }
    }

    /**
     * Called back by `PermissionBuilder` after the request made in `requestLocation`, because this
     * fragment is passed as the callback.
     */
    override fun onPermissionsGranted() {
        viewModel.loadLocation(requireContext())
    }

    private lateinit var binding: HomeFragmentSelectTimezoneBinding

    // 创建视图
    override fun onCreateSheetView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // The root is not attached here; the base bottom sheet takes the returned view.
        binding = HomeFragmentSelectTimezoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Cancel sends type 1 with no data, so the caller can tell a dismissal apart from a selection,
     * which always carries data.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.invoke(
            CommonTimezoneCallbackBean(
                data = null, error = 1
            )
        )
    }

    /**
     * The order matters: `initList` must set the `HomeTimezoneAdapter` before `observeData`,
     * because the observers cast the list's adapter to that type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet recreated after rotation or a restore has no caller's listener left to report to,
        // so it closes.
        if (listener == null) return dismiss()
        requestLocation()
        initList()//初始化地区列表
        observeData()//初始化LiveData
        initClick()//初始化各种点击事件
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // 统一观察ViewModel数据
        viewModel.gpsError.observe(viewLifecycleOwner) {
            // A GPS error replaces the loading indicator with the GPS prompt, whose button opens
            // `showGpsDialog`.
            binding.homeSelectTimezoneLocationLoading.visibility = View.GONE
            binding.homeSelectTimezoneLocationErrorGps.visibility = View.VISIBLE
        }

        viewModel.currentLocation.observe(viewLifecycleOwner) { location ->
            binding.homeSelectTimezoneLocationLoading.visibility = View.GONE
            // A null location means the request failed, so the retry section is shown instead of
            // the location row.
            if (location == null) {
                binding.homeSelectTimezoneLocationErrorRequest.visibility = View.VISIBLE
            } else {
                binding.homeSelectTimezoneLocationErrorRequest.visibility = View.GONE
                binding.homeSelectTimezoneLocationInfo.visibility = View.VISIBLE
                GlideImageRequest.of(binding.homeSelectTimezoneLocationLogo).forFragment(this)
                    .roundCorners(4f.dpToPx()).load(location.logo)
                    .execute()
                // Builds the label as city followed by the country in parentheses, for example
                // city "Tokyo" and country "Japan" give "Tokyo(Japan)".
                val country = StringBuffer().append(location.timezoneName).append("(")
                    .append(location.countryName).append(")").toString()
                binding.homeSelectTimezoneLocationCountry.text = country
            }
        }

        viewModel.timezones.observe(viewLifecycleOwner) { list ->
            if (list == null || list.isEmpty()) {
                binding.homeSelectTimezoneLoading.showErrorView {
                    viewModel.loadAllTimezoneData()
                }
            } else {
                binding.homeSelectTimezoneLoading.hideWithAnimation()
                // The index bar gets the same list as the adapter, so its letters match the rows
                // it scrolls to.
                binding.homeSelectTimezoneIndexBar.setmSourceDatas(list).postInvalidate()
                (binding.homeSelectTimezoneList.adapter as HomeTimezoneAdapter).setNewData(list)
                // Builds the floating section-header decoration from the same list and configures
                // it with pixel sizes and a grey colour before adding it to the list.
                val mDecoration = SuspensionDecoration(requireContext(), list)
                mDecoration.setColorTitleBg(0)
                mDecoration.setTitleFontSize(14f.dpToPx())
                mDecoration.setColorTitleFont(R.color.grey_8791AA.getColor())
                mDecoration.setSuspension(false)
                mDecoration.setTitleLeftPadding(8f.dpToPx())
                binding.homeSelectTimezoneList.addItemDecoration(mDecoration)
            }
        }
        // Search results hide every state of the location section, so only the results or the
        // no-result view stay visible.
        viewModel.searchResults.observe(viewLifecycleOwner) { filteredList ->
            binding.homeSelectTimezoneLocationLoading.visibility = View.GONE
            binding.homeSelectTimezoneLocationErrorGps.visibility = View.GONE
            binding.homeSelectTimezoneLocationInfo.visibility = View.GONE
            binding.homeSelectTimezoneLocationErrorRequest.visibility = View.GONE
            // With no matches, the list and index bar are hidden and the no-result view takes
            // their place.
            if (filteredList.isNullOrEmpty()){
                binding.homeSelectTimezoneSearchNoResult.visibility = View.VISIBLE
                binding.homeSelectTimezoneIndexBar.visibility = View.GONE
                binding.homeSelectTimezoneList.visibility = View.GONE
            }else{
                binding.homeSelectTimezoneSearchNoResult.visibility = View.GONE
                binding.homeSelectTimezoneIndexBar.visibility = View.VISIBLE
                binding.homeSelectTimezoneList.visibility = View.VISIBLE
                (binding.homeSelectTimezoneList.adapter as HomeTimezoneAdapter).setFilteredData(filteredList)
            }
        }

    }

    /**
     * Reloads the location from the ViewModel; the retry button on the request-error view also
     * calls this.
     */
    fun refreshLocation() {
        viewModel.loadLocation(requireContext())
    }

    //初始化各种点击事件
    private fun initClick() {
        binding.homeSelectTimezoneErrorGpsOpen.clickWithTrigger {
            showGpsDialog()
        }
        binding.homeSelectTimezoneErrorRequestOpen.clickWithTrigger {
            refreshLocation()
        }
        // Runs only on the keyboard's Done action. Blank text is ignored, so no event is tracked
        // and no search starts.
        binding.homeSelectTimezoneSearch.setDoneClickListener {
            hideKeyboard(binding.homeSelectTimezoneSearch.editText)
            val text = binding.homeSelectTimezoneSearch.editText.text.toString()
            if (text.isNotBlank()) {
                // For example, pageName "Home" gives the event name "Home_地区选择_搜索框", and a null
                // pageName gives "地区选择_搜索框".
                val eventName = StringBuilder().apply {
                    if (!pageName.isNullOrBlank()) {
                        append(pageName).append("_")
                    }
                    append("地区选择_搜索框")
                }.toString()
                tcEvent(eventName, text)
                viewModel.search(text)
            }
        }
        binding.homeSelectTimezoneSearch.setOnAfterTextChangedListener {
            // When the search box is cleared, the location section hidden by the search observer
            // is rebuilt from the ViewModel's last location result. ERROR shows the GPS prompt,
            // SUCCESS shows the info row or, with null data, the request error. Any other status
            // leaves the section hidden.
            if (it.isBlank()) {
                val location = viewModel.locationResult()
                if (location.status == Status.ERROR) {
                    location.data
                    binding.homeSelectTimezoneLocationLoading.visibility = View.GONE
                    binding.homeSelectTimezoneLocationErrorGps.visibility = View.VISIBLE
                }
                if (location.status == Status.SUCCESS) {
                    val data = location.data
                    if (data == null) {
                        binding.homeSelectTimezoneLocationLoading.visibility = View.GONE
                        binding.homeSelectTimezoneLocationErrorRequest.visibility = View.VISIBLE
                    } else {
                        binding.homeSelectTimezoneLocationLoading.visibility = View.GONE
                        binding.homeSelectTimezoneLocationInfo.visibility = View.VISIBLE
                    }
                }
                // After the location section, the list view returns: the no-result view is hidden,
                // the adapter's data is cleared, and the list and index bar are shown again.
                binding.homeSelectTimezoneSearchNoResult.visibility = View.GONE
                (binding.homeSelectTimezoneList.adapter as HomeTimezoneAdapter).restoreOriginalData()
                binding.homeSelectTimezoneList.visibility = View.VISIBLE
                binding.homeSelectTimezoneIndexBar.visibility = View.VISIBLE
            }
        }

        // Uses the last emitted location; if none has arrived yet, the click does nothing.
        // Otherwise the location fields are copied into the callback data, the listener is called
        // and the sheet is dismissed.
        binding.homeSelectTimezoneLocationInfo.clickWithTrigger {
            viewModel.currentLocation.value?.let { location ->
                CommonTimezoneCallbackBean(
                    data = CommonTimezoneCallbackBean.Data(
                        countryName = location.countryName,
                        isPrimary = location.isPrimary,
                        isoCode = location.isoCode,
                        logo = location.logo,
                        timezone = location.timezone,
                        timezoneCode = location.timezoneCode,
                        timezoneName = location.timezoneName,
                        timezoneOffset = location.timezoneOffset
                    )
                ).let {
                    listener?.invoke(it)
                    dismiss()
                }
            }
        }
    }

    private fun showGpsDialog() {
        AppAlertDialog.Builder(requireActivity())
            .setMessage(R.string.home_dialog_open_gps_tips.getString())
            .setPositiveText(R.string.homepage_dyc_jetlag_prompt_set.getString())
            .setNegativeText(R.string.i_cancel.getString()).setCancelable(false)
            .setPositiveListener {
                // Opens the system location settings screen.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(/* intent = */ intent, /* requestCode = */ 113)
            }.create().show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 113) {
            requestLocation()
        }
    }

    /**
     * Resets the location section to its loading state before asking for fine location permission;
     * a grant continues in `onPermissionGranted`.
     */
    private fun requestLocation() {
        binding.homeSelectTimezoneLocationLoading.visibility = View.VISIBLE//获取中
        binding.homeSelectTimezoneLocationErrorGps.visibility = View.GONE//gps未打开
        binding.homeSelectTimezoneLocationInfo.visibility = View.GONE//获取成功
        binding.homeSelectTimezoneLocationErrorRequest.visibility = View.GONE//获取失败
        PermissionDelegateManager.getInstance().getFragment(requireActivity())?.request(ArrayList<String>().also { permissions ->
            //定位权限
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }.toTypedArray(), this)
    }

    private fun initList() {
        // One layout manager is shared by the list and the index bar, so the index bar can move
        // the list's scroll position.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.homeSelectTimezoneList.apply {
            layoutManager = linearLayoutManager
            // An item click copies that item's fields into the callback data, reports it and
            // dismisses the sheet, the same way as the location row.
            adapter = HomeTimezoneAdapter {
                listener?.invoke(
                    CommonTimezoneCallbackBean(
                        data = CommonTimezoneCallbackBean.Data(
                            countryName = it.countryName,
                            isPrimary = it.isPrimary,
                            isoCode = it.isoCode,
                            logo = it.logo,
                            timezone = it.timezone,
                            timezoneCode = it.timezoneCode,
                            timezoneName = it.timezoneName,
                            timezoneOffset = it.timezoneOffset
                        )
                    )
                )
                dismiss()
            }
            addItemDecoration(
                LinearDividerItemDecoration(
                    context = requireContext(),
                    paddingLeft = 24f.dpToPx(),
                    paddingRight = 24f.dpToPx(),
                )
            )
            // Starting a drag hides the keyboard, so the search keyboard does not cover the list
            // while scrolling.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard(binding.homeSelectTimezoneSearch.editText)
                    }
                }
            })
        }
        binding.homeSelectTimezoneIndexBar.setNeedRealIndex(false)
            .setmLayoutManager(linearLayoutManager)
    }

    companion object {
        /**
         * The listener, page tag and page name are plain fields set on the new instance, not
         * fragment arguments. They must be assigned before `show` so that the lazy ViewModel and
         * the tracking code can see them.
         */
        fun show(
            pageTag: String,
            pageName: String?,
            manager: FragmentManager,
            listener: (CommonTimezoneCallbackBean) -> Unit,
        ) {
            val dialog = SelectTimezoneDialog()
            dialog.listener = listener
            dialog.pageTag = pageTag
            dialog.pageName = pageName
            // The class name is used as the fragment tag in the given `FragmentManager`.
            dialog.show(manager, SelectTimezoneDialog::class.java.name)
        }
    }
}
