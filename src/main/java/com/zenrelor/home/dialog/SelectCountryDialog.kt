/*
 * Shows a full-height bottom sheet where the user picks a country, either from an indexed,
 * searchable list or from a header showing the currently located country. When the view is
 * created, the header switches to a loading state and fine-location permission is requested. Once
 * permission is granted, the view model loads the data, and its LiveData observers switch the
 * header and list between loading, error, content and search-result states. Any pick is turned
 * into a CommonCountryCallbackBean, passed to the listener, and the sheet closes. The companion
 * show must be used so that listener, pageTag and pageName are set before the fragment attaches
 * and the lazy view model is built.
 */
package com.zenrelor.home.dialog

import android.content.DialogInterface
import android.Manifest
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
import com.zenrelor.permission.core.PermissionDelegateManager
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.common.bean.CommonCountryCallbackBean
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.home.R
import com.zenrelor.home.adapter.HomeCountryAdapter
import com.zenrelor.home.databinding.HomeFragmentSelectCountryCityBinding
import com.zenrelor.home.model.HomeCountryViewModel
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

/**
 * Page-tracking calls are all forwarded to one PageStatsDelegate, and the sheet behaviour comes
 * from BaseFullBottomSheetFragment.
 */
class SelectCountryDialog : BaseFullBottomSheetFragment(), PageStatsOwner {
    private lateinit var binding: HomeFragmentSelectCountryCityBinding
    /**
     * Read only once, when viewModel is first built, so a later change does not reach the view
     * model.
     */
    private var pageTag: String? = null
    private var pageName: String? = null
    /**
     * When null, picks still dismiss the sheet but nobody receives the result.
     */
    private var listener: ((CommonCountryCallbackBean) -> Unit)? = null
    private val pageStats = PageStatsDelegate()

    /**
     * Built on first access, from onPermissionGranted, observeData or a click, under this
     * fragment's ViewModelStore; a null pageTag skips setPageTag.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[HomeCountryViewModel::class.java].also {
            pageTag?.let { tag -> it.pageName = tag }
        }
    }

    /**
     * Row clicks copy the adapter item's fields into the callback bean, notify the listener first
     * and only then dismiss.
     */
    private val countryAdapter = HomeCountryAdapter {
        val result = CommonCountryCallbackBean(
            CommonCountryCallbackBean.Data(
                areaCode = it.areaCode,
                areaId = it.areaId,
                countryName = it.countryName,
                isoCode = it.isoCode,
                logo = it.logo
            )
        )
        listener?.invoke(result)
        dismiss()
    }

    /**
     * Loading starts only after the location permission is granted; the countries observer then
     * shows the outcome.
     */
    override fun onPermissionsGranted() {
        viewModel.locate(requireContext())
    }

    /**
     * Refusal sends a bean with error = 1 and no country data, and the sheet is not
     * dismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.invoke(
            CommonCountryCallbackBean(
                data = null, error = 1,
            )
        )
    }

    /**
     * Asks the view model for a fresh location; the location or gpsDisabled observer updates the
     * header.
     */
    fun retryLocation() {
        // 定位重试
        viewModel.locate(requireContext())
    }

    override fun onPageStart() {
        pageStats.onPageStart()
    }

    override fun isPageTracked(): Boolean {
        return pageStats.isPageTracked()
    }

    override fun isPageVisible(): Boolean {
        return pageStats.isPageVisible()
    }

    override fun onPageResume() {
        pageStats.onPageResume()
    }

    override fun onPageStop() {
        pageStats.onPageStop()
    }

    override fun onPageEnd() {
        pageStats.onPageEnd()
    }

    override fun getPageId(context: Context): String {
        return pageStats.getPageId(context)
    }

    override fun getPageName(context: Context): String {
        return pageStats.getPageName(context)
    }

    /**
     * Binding must already be inflated in onCreateView; initList runs before observeData because
     * the countries observer casts the list's adapter to HomeCountryAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 显示加载提示
        showLocationLoading()
        initList()
        observeData()
        initClick()
    }


    /**
     * Resets the header to show only the loading view before asking for ACCESS_FINE_LOCATION.
     */
    private fun showLocationLoading() {
        binding.homeSelectCountryCityLocationLoading.visibility = View.VISIBLE
        binding.homeSelectCountryCityLocationErrorGps.visibility = View.GONE
        binding.homeSelectCountryCityLocationInfo.visibility = View.GONE
        binding.homeSelectCountryCityLocationErrorRequest.visibility = View.GONE

        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), this)
    }

    /**
     * The same LinearLayoutManager instance is given to both the list and the index bar.
     */
    private fun initList() {
        val ctx = requireContext()
        // 创建布局管理器
        val layoutManager = LinearLayoutManager(ctx)
        binding.homeSelectCountryCityList.apply {
            this.layoutManager =layoutManager
            this.adapter=countryAdapter
            this.addItemDecoration(
                LinearDividerItemDecoration(
                    requireContext(),
                    paddingLeft = 24f.dpToPx(),
                    paddingRight = 24f.dpToPx(),
                )
            )
            // Hides the soft keyboard as soon as the user starts dragging the list, so the
            // keyboard does not cover the rows.
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard(binding.homeSelectCountryCitySearch.editText)
                    }
                }
            })
        }

        // The index bar is set up with setNeedRealIndex(false); its data comes later from the
        // countries observer.
        binding.homeSelectCountryCityIndexBar
            .setNeedRealIndex(false)
            .setmLayoutManager(layoutManager)
    }


    /**
     * Non-cancelable prompt: the positive button opens the system location-source settings, and
     * the negative button only closes the prompt.
     */
    private fun showGpsDialog() {
        AppAlertDialog.Builder(requireActivity())
            .setMessage(R.string.home_dialog_open_gps_tips.getString())
            .setPositiveText(R.string.homepage_dyc_jetlag_prompt_set.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setCancelable(false)
            .setPositiveListener {
                startActivityForResult(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    ), 0x71
                )
            }
            .create().show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x71) {
            showLocationLoading()
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
     * fragment lives on.
     */
    private fun observeData() {
        // Any emission, whatever its value, swaps the loading view for the GPS-off error.
        viewModel.gpsDisabled.observe(viewLifecycleOwner) {
            binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
            binding.homeSelectCountryCityLocationErrorGps.visibility = View.VISIBLE
        }

        // A null location means locating failed, so the retry error is shown; otherwise the
        // located country name fills the header.
        viewModel.location.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
                // 显示定位失败提示
                binding.homeSelectCountryCityLocationErrorRequest.visibility = View.VISIBLE
            } else {
                binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
                binding.homeSelectCountryCityLocationErrorRequest.visibility = View.GONE
                binding.homeSelectCountryCityLocationInfo.visibility = View.VISIBLE
                binding.homeSelectCountryCityLocationCountry.text = result.country
            }
        }

        // A null or empty list shows the empty view, whose retry calls loadAllCountryCityData again.
        viewModel.countries.observe(viewLifecycleOwner) { result ->
            if (result == null || result.isEmpty()) {
                binding.homeSelectCountryCityLoading.showErrorView {
                    viewModel.loadAllCountryCityData()
                }
            } else {
                // For a non-empty list, the same list feeds the index bar, the adapter and the
                // sticky header decoration.
                binding.homeSelectCountryCityLoading.hideWithAnimation()
                binding.homeSelectCountryCityIndexBar
                    .setmSourceDatas(result)
                    .postInvalidate()

                (binding.homeSelectCountryCityList.adapter as HomeCountryAdapter).setNewData(result)

                // Draws the floating section headers over the list, built from the same result
                // list.
                val suspensionDecoration = SuspensionDecoration(
                    requireContext(),
                    result
                ).apply {
                    setColorTitleBg(0)
                    setTitleFontSize(14f.dpToPx())
                    setColorTitleFont(R.color.grey_8791AA.getColor())
                    setSuspension(false)
                    setTitleLeftPadding(8f.dpToPx())
                }

                binding.homeSelectCountryCityList.addItemDecoration(suspensionDecoration)
            }
        }

        // Any search result hides the whole location header, so it stays hidden until the search
        // text is cleared.
        viewModel.searchResults.observe(viewLifecycleOwner) {
            binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
            binding.homeSelectCountryCityLocationErrorGps.visibility = View.GONE
            binding.homeSelectCountryCityLocationInfo.visibility = View.GONE
            binding.homeSelectCountryCityLocationErrorRequest.visibility = View.GONE
            // With no matches, the no-result view replaces both the list and the index bar.
            if (it == null || it.isEmpty()) {
                binding.homeSelectCountryCitySearchNoResult.visibility = View.VISIBLE
                binding.homeSelectCountryCityList.visibility = View.GONE
                binding.homeSelectCountryCityIndexBar.visibility = View.GONE
            } else {
                binding.homeSelectCountryCitySearchNoResult.visibility = View.GONE
                binding.homeSelectCountryCityIndexBar.visibility = View.VISIBLE
                binding.homeSelectCountryCityList.visibility = View.VISIBLE
                (binding.homeSelectCountryCityList.adapter as HomeCountryAdapter).setData(it)
            }
        }

    }


    /**
     * Both header buttons use throttled clicks, so rapid taps do not open several dialogs or start
     * several location requests.
     */
    private fun initClick() {
        binding.homeSelectCountryCityErrorGpsOpen.clickWithTrigger {
            // 打开Gps设置
            showGpsDialog()
        }

        binding.homeSelectCountryCityErrorRequestOpen.clickWithTrigger {
            // 重新请求定位
            retryLocation()
        }
        // 手动搜索事件
        binding.homeSelectCountryCitySearch.setDoneClickListener {
            // Done with blank text only hides the keyboard; a search runs only here, never while
            // typing.
            hideKeyboard(binding.homeSelectCountryCitySearch.editText)
            val text = binding.homeSelectCountryCitySearch.editText.text.toString()
            if (text.isBlank()) return@setDoneClickListener
            // For example, pageName "Home" gives "Home_地区选择_搜索框", and a null or blank pageName
            // gives "地区选择_搜索框".
            val eventName = StringBuilder().apply {
                if (!pageName.isNullOrBlank()) {
                    append(pageName).append("_")
                }
                append("地区选择_搜索框")
            }.toString()
            tcEvent(eventName, text)
            viewModel.search(text)
        }

        // 输入监听
        binding.homeSelectCountryCitySearch.setOnAfterTextChangedListener {
            // Only a cleared field is handled: it rebuilds the header that the search observer hid
            // and puts the full list back.
            if (it.isBlank()) {
                // 清空搜索结果
                val res = viewModel.locationResource
                // Status.ERROR brings back the GPS-off error view.
                if (res.status == Status.ERROR) {
                    binding.homeSelectCountryCityLocationLoading.visibility = View.GONE
                    binding.homeSelectCountryCityLocationErrorGps.visibility = View.VISIBLE
                }

                // On success, null data brings back the retry error and a location brings back the
                // info row; any other status leaves the header hidden.
                if (res.status == Status.SUCCESS) {
                    val result = res.data
                    if (result == null) {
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
                (binding.homeSelectCountryCityList.adapter as HomeCountryAdapter).restoreData()
            }
        }

        // 点击自动选择
        binding.homeSelectCountryCityLocationInfo.clickWithTrigger {
            viewModel.location.value?.let {
                // areaId is turned into an Int: null or blank gives 0, and "12" gives 12.
                val result = CommonCountryCallbackBean(
                    CommonCountryCallbackBean.Data(
                        areaCode = it.areaCode,
                        areaId = it.areaId?.takeIf { id ->
                            id.isNotBlank()
                        }?.toInt() ?: 0,
                        countryName = it.country,
                        isoCode = it.isoCode,
                        logo = it.logo
                    )
                )
                listener?.invoke(result)
                dismiss()
            }

        }
    }

    /**
     * The only place binding is assigned; every other method relies on it being initialized here.
     */
    override fun onCreateSheetView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = HomeFragmentSelectCountryCityBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The fields are set on the new instance before show, so onViewCreated and the lazy
         * viewModel already see them; the fragment tag is the class name.
         */
        fun show(
            pageTag: String,
            pageName: String?,
            fragmentManager: FragmentManager,
            listener: ((CommonCountryCallbackBean) -> Unit)
        ) {
            SelectCountryDialog().apply {
                this.listener = listener
                this.pageTag = pageTag
                this.pageName = pageName
                show(fragmentManager, SelectCountryDialog::class.java.name)
            }
        }
    }
}
