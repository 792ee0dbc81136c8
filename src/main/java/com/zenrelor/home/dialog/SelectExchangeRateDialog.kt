/*
 * Shows a full-height bottom sheet where the user picks a currency rate, either from an indexed,
 * searchable list or from a card for their current location, and reports the choice through a
 * callback. show() builds the dialog, stores the callback, page tag and page name, and displays
 * it. onViewCreated then starts the location permission request and wires up the list, the
 * observers and the clicks. HomeExchangeRateViewModel drives the screen through LiveData: location
 * results switch between four location panels, the full rate list fills the adapter and index bar,
 * and search results replace the list or show a no-result view. Picking a row or the location card
 * invokes the listener and dismisses the dialog, while cancelling invokes it with null data and a
 * flag of 1.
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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import glide.GlideImageRequest
import com.zenrelor.common.bean.CommonExchangeRateCallbackBean
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.home.R
import com.zenrelor.home.adapter.HomeExchangeRateAdapter
import com.zenrelor.home.databinding.HomeFragmentSelectExchangeRateBinding
import com.zenrelor.home.model.HomeExchangeRateViewModel
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.permission.core.PermissionDelegateManager
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

/**
 * 选择汇率弹窗
 */
class SelectExchangeRateDialog : BaseFullBottomSheetFragment(), PageStatsOwner by PageStatsDelegate() {

    companion object {

        /**
         * 显示汇率选择对话框
         */
        fun show(
            pageTag: String,
            pageName: String?,
            manager: FragmentManager,
            listener: (CommonExchangeRateCallbackBean) -> Unit,
        ) {
            // The fields are set on the new instance before show(), so they are already in place
            // when onViewCreated and the lazy view model read them; the class name doubles as the
            // fragment tag.
            SelectExchangeRateDialog().apply {
                this.listener = listener
                this.pageTag = pageTag
                this.pageName = pageName
            }.show(manager, SelectExchangeRateDialog::class.java.name)
        }
    }

    /**
     * Assigned in onCreateView, so it may only be touched from onCreateView onwards.
     */
    private lateinit var binding: HomeFragmentSelectExchangeRateBinding

    /**
     * Forwarded to the view model once, when the lazy view model is first created.
     */
    private var pageTag: String? = null

    /**
     * Used only as the prefix of the search analytics event id; null or blank means no prefix.
     */
    private var pageName: String? = null

    /**
     * Receives either the selected rate or a cancellation bean with null data; if it is null, the
     * selection goes unreported but the dialog still dismisses.
     */
    private var listener: ((CommonExchangeRateCallbackBean) -> Unit)? = null

    /**
     * Lazy, so the view model is created on first use, after show() has set pageTag; setPageTag is
     * skipped when the tag is null.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[HomeExchangeRateViewModel::class.java].apply {
            pageTag?.let {
                pages = it
            }
        }
    }

    override fun onCreateSheetView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding = HomeFragmentSelectExchangeRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter is created in initList before initObservers registers, so the observers' casts
     * of the list adapter to HomeExchangeRateAdapter find it already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requestLocation()
        initList()
        initObservers()
        initClick()
    }

    /**
     * PermissionBuilder calls this back because requestLocation registers this fragment as the
     * callback; the fetch result arrives through the gpsState and locationInfo observers.
     */
    override fun onPermissionsGranted() {
        viewModel.loadCurrentLocation(requireContext())
    }

    /**
     * 再次请求位置信息
     */
    fun requestLocationAgain() {
        // Also called from the retry button on the location-request error panel.
        binding.homeSelectExchangeRateLocationLoading.isVisible = true
        binding.homeSelectExchangeRateLocationErrorRequest.isVisible = false
        viewModel.loadCurrentLocation(requireContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x71) {
            requestLocation()
        }
    }

    private fun requestLocation() {
        // Resets the location area so only the loading panel shows; the observers replace it with
        // the GPS error, request error or info panel.
        binding.homeSelectExchangeRateLocationLoading.isVisible = true
        binding.homeSelectExchangeRateLocationErrorGps.isVisible = false
        binding.homeSelectExchangeRateLocationInfo.isVisible = false
        binding.homeSelectExchangeRateLocationErrorRequest.isVisible = false

        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(ArrayList<String>().apply {
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            }.toTypedArray(), this)
    }

    private fun showOpenGpsDialog() {
        // Not cancelable, so the user must choose; only the positive button acts, opening the
        // system location-source settings.
        AppAlertDialog.Builder(requireActivity())
            .setMessage(
                R.string.home_dialog_open_gps_tips.getString(),
            )
            .setPositiveText(
                R.string.homepage_dyc_jetlag_prompt_set.getString(),
            )
            .setNegativeText(
                R.string.i_cancel.getString(),
            )
            .setCancelable(false)
            .setPositiveListener {
                // 跳转到系统设置界面打开GPS
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 0x71)
            }
            .create()
            .show()
    }

    private fun initList() {
        val linearLayoutManager = LinearLayoutManager(
            requireContext(),
        )

        val rvList = binding.homeSelectExchangeRateList
        rvList.layoutManager = linearLayoutManager

        // A tapped row is copied into the callback bean (code, name, symbol, rate, unit, flag URL)
        // before the dialog dismisses.
        val adapter = HomeExchangeRateAdapter {
            listener?.invoke(
                CommonExchangeRateCallbackBean(
                    data = CommonExchangeRateCallbackBean.Data(
                        it.abbreviation,
                        it.currencyName,
                        it.imageUrl,
                        it.rate,
                        it.symbol,
                        it.updateTime,
                    ),
                ),
            )
            dismiss()
        }
        rvList.adapter = adapter
        rvList.addItemDecoration(
            LinearDividerItemDecoration(
                context = requireContext(),
                paddingLeft = 24f.dpToPx(),
                paddingRight = 24f.dpToPx(),
            ),
        )
        // Hides the search keyboard as soon as the user starts dragging the list, so it doesn't
        // cover the rows being scrolled.
        rvList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard(
                            binding.homeSelectExchangeRateSearch.editText,
                        )
                    }
                }
            },
        )

        // The index bar shares the list's LinearLayoutManager, so picking an index letter moves
        // the same list.
        binding.homeSelectExchangeRateIndexBar
            .setNeedRealIndex(false)
            .setmLayoutManager(linearLayoutManager)
    }

    private fun initObservers() {
        // GPS已关闭
        viewModel.gpsState().observe(viewLifecycleOwner) {
            // Any emission means GPS is off; the value itself is ignored.
            binding.homeSelectExchangeRateLocationLoading.isVisible = false
            binding.homeSelectExchangeRateLocationErrorGps.isVisible = true
        }

        viewModel.locationInfo().observe(viewLifecycleOwner) {
            // A null location means the lookup failed; a non-null one fills the location card.
            if (it == null) {
                // 定位失败, 去打开界面
                binding.homeSelectExchangeRateLocationLoading.isVisible = false
                binding.homeSelectExchangeRateLocationErrorRequest.isVisible = true
            } else {
                // 定位成功，显示地区信息
                binding.homeSelectExchangeRateLocationLoading.isVisible = false
                binding.homeSelectExchangeRateLocationInfo.isVisible = true

                // The image request is tied to this fragment's lifecycle and draws the logo with
                // 4dp rounded corners.
                GlideImageRequest.of(
                    binding.homeSelectExchangeRateLocationLogo,
                ).forFragment(this).roundCorners(
                    4f.dpToPx(),
                ).load(it.imageUrl).execute()

                binding.homeSelectExchangeRateLocationCountry.text = it.currencyName
                binding.homeSelectExchangeRateLocationUnit.text = it.abbreviation
            }
        }

        // 数据源
        viewModel.allRates().observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty rate list shows the error state, whose retry action calls
                // viewModel.retry().
                binding.homeSelectExchangeRateLoading.showError {
                    viewModel.loadAllExchangeRateData()
                }
            } else {
                binding.homeSelectExchangeRateLoading.hideWithAnimation()
                // The index bar takes the same list as the adapter, and postInvalidate redraws it
                // on the next frame.
                binding.homeSelectExchangeRateIndexBar
                    .setmSourceDatas(list)
                    .postInvalidate()

                val adapter = binding.homeSelectExchangeRateList.adapter as HomeExchangeRateAdapter
                adapter.setNewData(list)
                // The suspension decoration is built over the same list passed to the adapter, so
                // its groups line up with the rows.
                SuspensionDecoration(requireContext(), list).apply {
                    setColorTitleBg(0)
                    setTitleFontSize(
                        14f.dpToPx(),
                    )
                    setColorTitleFont(
                        R.color.grey_8791AA.getColor(),
                    )
                    setSuspension(false)
                    setTitleLeftPadding(
                        8f.dpToPx(),
                    )
                }.also {
                    binding.homeSelectExchangeRateList.addItemDecoration(it)
                }
            }
        }

        // 过滤列表
        viewModel.filteredRates().observe(viewLifecycleOwner) { list ->
            binding.homeSelectExchangeRateLocationLoading.isVisible = false
            // Any search result hides all four location panels; the blank-keyword handler restores
            // one of them later.
            binding.homeSelectExchangeRateLocationErrorGps.isVisible = false
            binding.homeSelectExchangeRateLocationInfo.isVisible = false
            binding.homeSelectExchangeRateLocationErrorRequest.isVisible = false

            // Example: searching a keyword with no matches gives an empty list, which shows the
            // no-result view and hides both the index bar and the list.
            if (list.isNullOrEmpty()) {
                binding.homeSelectExchangeRateSearchNoResult.isVisible = true
                binding.homeSelectExchangeRateIndexBar.isVisible = false
                binding.homeSelectExchangeRateList.isVisible = false
            } else {
                binding.homeSelectExchangeRateSearchNoResult.isVisible = false
                binding.homeSelectExchangeRateIndexBar.isVisible = true
                binding.homeSelectExchangeRateList.isVisible = true

                (binding.homeSelectExchangeRateList.adapter as HomeExchangeRateAdapter)
                    .setData(list)
            }
        }
    }

    private fun initClick() {
        // throttleClick guards against repeated quick taps opening the dialog more than once.
        binding.homeSelectExchangeRateErrorGpsOpen.clickWithTrigger {
            // 打开GPS设置界面
            showOpenGpsDialog()
        }

        binding.homeSelectExchangeRateErrorRequestOpen.clickWithTrigger {
            // 再次请求定位
            requestLocationAgain()
        }

        // On the keyboard's done action the keyboard is hidden, a blank query is ignored, the
        // search is tracked, and the view model runs the search.
        binding.homeSelectExchangeRateSearch.setDoneClickListener {
            // 隐藏键盘
            hideKeyboard(
                binding.homeSelectExchangeRateSearch.editText,
            )

            val searchContent = binding.homeSelectExchangeRateSearch.editText.text.toString()

            // A blank query stops here, so it produces neither an event nor a search.
            if (searchContent.isBlank()) return@setDoneClickListener

            // With pageName "Home" the event id becomes "Home_地区选择_搜索框"; a null or blank pageName
            // leaves only the fixed suffix.
            val event = buildString {
                if (pageName.isNullOrBlank().not()) {
                    append(pageName)
                    append("_")
                }

                append("地区选择_搜索框")
            }

            tcEvent(
                eventName = event, eventLabel = searchContent,
            )

            viewModel.search(searchContent)
        }

        // Only a keyword cleared to blank acts here; a non-blank keyword waits for the done
        // action.
        binding.homeSelectExchangeRateSearch.setOnAfterTextChangedListener { keyword ->
            if (keyword.isBlank()) {
                // The filtered-rates observer hid every location panel, so the panel is rebuilt
                // from the location resource's current status.
                viewModel.locationResource().apply {
                    // On ERROR the resource is consumed, reset and read, and the GPS-off panel is
                    // shown.
                    if (status == Status.ERROR) {
                        data

                        binding.homeSelectExchangeRateLocationLoading.isVisible = false
                        binding.homeSelectExchangeRateLocationErrorGps.isVisible = true
                    }

                    if (status == Status.SUCCESS) {
                        // The data is read before consume(), and that saved result picks the
                        // panel: null shows the request error, non-null shows the location card.
                        val result = data

                        if (result == null) {
                            // 定位失败
                            binding.homeSelectExchangeRateLocationLoading.isVisible = false
                            binding.homeSelectExchangeRateLocationErrorRequest.isVisible = true
                        } else {
                            binding.homeSelectExchangeRateLocationLoading.isVisible = false
                            binding.homeSelectExchangeRateLocationInfo.isVisible = true
                        }
                    }
                }

                // 恢复显示
                binding.homeSelectExchangeRateSearchNoResult.isVisible = false
                // Restores the index bar and list after a search; clear() is called on the adapter
                // before the list becomes visible again.
                binding.homeSelectExchangeRateIndexBar.isVisible = true

                (binding.homeSelectExchangeRateList.adapter as HomeExchangeRateAdapter)
                    .restoreData()
                binding.homeSelectExchangeRateList.isVisible = true
            }
        }

        // 定位到当前地区
        binding.homeSelectExchangeRateLocationInfo.clickWithTrigger {
            // Uses whatever location the LiveData currently holds; if it is null, the tap does
            // nothing and the dialog stays open.
            viewModel.locationInfo().value?.let {
                listener?.invoke(
                    CommonExchangeRateCallbackBean(
                        data = CommonExchangeRateCallbackBean.Data(
                            it.abbreviation,
                            it.currencyName,
                            it.imageUrl,
                            it.rate,
                            it.symbol,
                            it.updateTime,
                        ),
                    ),
                )
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        // 返回空表示取消选择
        listener?.invoke(CommonExchangeRateCallbackBean(null, 1))
    }
}
