/*
 * Shows a form for adding or editing a store address, filled either from an address passed in the
 * arguments or from a location lookup run by StoreAddressEditViewModel. initViewAndEvent attaches
 * the observers first, then the input widgets, then reads the arguments, then sets up the toolbar,
 * and only then starts location. This order means every LiveData result finds its observer, and
 * edit mode is known before the title and the location path are chosen. The country, ISO code and
 * country id live in fields shared by the pickers, the geocode observer and fillAddress, and save
 * reads them back into a StoreUserAddress. Save and delete results either finish the host activity
 * in standalone mode or return to the parent StoreAddressMainFragment list and post EventBus
 * events.
 */
package com.zenrelor.store.view.address.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.dialog.LoadingDialog
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreCountryBeanItem
import com.zenrelor.store.bean.StoreUserAddress
import com.zenrelor.store.event.StoreAddressEvent
import com.zenrelor.store.event.StoreDeleteAddressEvent
import com.zenrelor.store.event.StoreUpdateAddressEvent
import com.zenrelor.store.view.address.dialog.StoreSelectAreaCodeDialog
import com.zenrelor.store.view.address.dialog.StoreSelectCountryDialog
import com.zenrelor.store.view.address.viewmodel.StoreAddressEditViewModel
import kotlinx.android.synthetic.main.store_fragment_address_edit.*
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.permission.core.PermissionDelegateManager
import app.appsettings.EventBusHelper
import app.appsettings.StringUtils
import java.util.regex.Pattern
import com.zenrelor.common.ext.tcClick
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.setDrawableLeft

/**
 * Callers pass the address to edit under "data", an id compared on removal under "data1" and the
 * standalone flag under "data2", as initBundle reads them.
 */
@Route(path = "/store/address/edit")
class StoreAddressEditFragment : BaseFragment<StoreAddressEditViewModel>(), PageStatsOwner {
    /**
     * Last chosen or geocoded country. Its provinces list feeds the province picker, so that
     * picker opens nothing until this is set.
     */
    private var selectedCountry: StoreCountryBeanItem? = null
    /**
     * Set only when the arguments carry an address. It decides the page name, toolbar title,
     * location path, whether an area-code change wipes the phone number, and whether save sends
     * addressId.
     */
    private var isEditMode = false
    /**
     * Read from "data1". When the removed address has this id, the view model is told through
     * notifyRemoved instead of this page navigating away.
     */
    private var originalId = 0
    /**
     * Address waiting to be shown. It is held until formVisible fires, then cleared, so the form
     * is filled only once.
     */
    private var pendingAddress: StoreUserAddress? = null
    /**
     * A blank value blocks save with a country error. Every update keeps the old value when the
     * new source has none.
     */
    private var isoCode: String? = null
    private var countryId: Int = 0

    private var isStandalone = false   // 页面以独立方式存在

    companion object {
        val TAG = StoreAddressEditFragment::class.java.name
        fun getTag(): String {
            return TAG
        }
    }

    /**
     * Depends on isEditMode, which initBundle sets, so any call made before initBundle returns the
     * add-mode name.
     */
    override fun getPageName(): String {
        return if (isEditMode) {
            "商城_订单确认_编辑地址"
        } else {
            "商城_订单确认_我的地址"
        }
    }

    /**
     * Every PageStatsOwner callback below forwards to this delegate unchanged.
     */
    private val pageStatsDelegate: PageStatsDelegate = PageStatsDelegate()
    override fun isStatsEnabled(): Boolean {
        return pageStatsDelegate.isStatsEnabled()
    }

    override fun isPageVisible(): Boolean {
        return pageStatsDelegate.isPageVisible()
    }

    override fun getPageId(context: Context): String {
        return pageStatsDelegate.getPageId(context)
    }

    override fun getPageName(context: Context): String {
        return pageStatsDelegate.getPageName(context)
    }

    override fun onPageStart() {
        pageStatsDelegate.onPageStart()
    }

    override fun onPageStop() {
        pageStatsDelegate.onPageStop()
    }

    override fun onPageHide() {
        pageStatsDelegate.onPageHide()
    }

    override fun onPageEnd() {
        pageStatsDelegate.onPageEnd()
    }

    /**
     * Stays -1 until fillAddress copies in the edited address id. Removal and edit-mode save both
     * send this value.
     */
    private var addressId = -1
    /**
     * The back press is consumed and opens the unsaved-changes dialog, so back never leaves the
     * page directly. Only ACTION_DOWN is matched, so the matching up event and all other keys
     * return false and go to the host.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            showUnsaveDialog()
            return true
        }
        return false
    }

    /**
     * Runs before a picker dialog opens so no text field keeps focus behind it. The country and
     * province selectors are not cleared.
     */
    private fun clearAllFocus() {
        _address_recipient_input?.clearFocus()
        _address_city_input?.clearFocus()
        _address_street_input?.clearFocus()
        _address_apartment_input?.clearFocus()
        _address_postal_input?.clearFocus()
        _address_phone_input?.clearFocus()
        _address_email_input?.clearFocus()
    }

    /**
     * trackPage runs after initBundle, so isStandalone already holds the argument value when the
     * previous-page label is chosen.
     */
    override fun initViewAndEvent() {
        observableEvent()
        initInputView()
        initBundle()
        initToolbar()
        refreshLocation()
        trackEvent("商城_添加地址页_访问") {
            it["上一级页面"] = if (isStandalone) "订单确认页" else "我的地址页"
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers stop with the view and are added
     * again if the view is recreated.
     */
    private fun observableEvent() {
        // True shows and starts the shimmer and the loading view. False calls stopShimmer on the shimmer
        // and hides it; the loading view is left for the error states below to change.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                (_address_edit_loading_shimmer as? ShimmerFrameLayout)?.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
                _address_edit_loading?.showLoading()
            } else {
                (_address_edit_loading_shimmer as? ShimmerFrameLayout)?.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }
        // A visible form hides the top tip only in edit mode, while a hidden form always shows it.
        // Add mode clears the recipient field every time this fires.
        viewModel.formVisible.observe(viewLifecycleOwner) {
            if (it) {
                _address_top_tip?.visibility = if (isEditMode) View.GONE else View.VISIBLE
                _address_scroll?.visibility = View.VISIBLE
            } else {
                _address_top_tip?.visibility = View.VISIBLE
                _address_scroll?.visibility = View.GONE
            }
            if (isEditMode) {
                pendingAddress?.apply {
                    fillAddress(this)
                    pendingAddress = null
                }
            }
            if (!isEditMode) {
                // 添加地址的时候清空输入框
                _address_recipient_input?.setNormalInputText("")
            }
        }
        // Only a true value acts: it shows an error whose retry opens the GPS settings dialog.
        viewModel.gpsDisabled.observe(viewLifecycleOwner) {
            if (!it) return@observe
            _address_edit_loading?.showError(errorTip = R.string.purchase_order_address_location_gps_not_open.getString()) {
                showGpsDialog()
            }
        }
        // The first value of the pair triggers the error and the second is its message. A blank
        // message falls back to the turn-on text, and retry asks for location permission again.
        viewModel.locationError.observe(viewLifecycleOwner) {
            if (!it.first) return@observe
            _address_edit_loading?.showError(errorTip = if (it.second.isBlank()) R.string.purchase_order_address_location_turn_on.getString() else it.second) {
                requestLocationPermission()
            }
        }
        // The second value is passed back unchanged to locateAddress when the user retries.
        viewModel.locationRetry.observe(viewLifecycleOwner) {
            if (!it.first) return@observe
            _address_edit_loading?.showError {
                viewModel.locateAddress(requireContext(), it.second)
            }
        }
        // Applies a geocoded address. Null country fields keep the previous isoCode and countryId,
        // and the area code falls back to "852". The province is filled and provinces are loaded
        // only when both the geocoded province and the country's province list are present.
        // Otherwise the field is hidden, so save sends an empty province. The email comes from the
        // logged-in user, or is empty when there is none.
        viewModel.reverseGeocode.observe(viewLifecycleOwner) { geocode ->
            val (address, country) = geocode
            this.isoCode = country.isoCode ?: this.isoCode
            this.countryId = country.countryId ?: this.countryId
            this.selectedCountry = country
            val areaCode = country.areaCode ?: "852"
            _address_phone_input?.setSelectPhoneAreaCodeResult(areaCode)
            _address_country_input?.setSelectionItemResult(country.countryName ?: "")
            val provinceName = address.province
            if (!provinceName.isNullOrBlank() && !country.provinces.isNullOrEmpty()) {
                _address_province_input?.visibility = View.VISIBLE
                _address_province_input?.setSelectionItemResult(provinceName)
                _address_province_input?.setSelectionItemEnable(true)
                viewModel.loadProvinces(requireContext(), isoCode)
            } else {
                _address_province_input?.visibility = View.GONE
            }
            _address_city_input?.setNormalInputText(address.city)
            // trim(',') strips only leading and trailing commas, for example ",Main St," becomes
            // "Main St".
            _address_street_input?.setNormalInputText(address.street?.trim(','))
            _address_apartment_input?.setNormalInputText(address.neighborhood)
            _address_postal_input?.setNormalInputText(address.postcode)
            val email = UserManager.getUserInfoBean()?.email ?: ""
            _address_email_input?.setNormalInputText(email)
        }
        // A null or blank name leaves the shown text as it was, even though selectedCountry is
        // still replaced.
        viewModel.countryItem.observe(viewLifecycleOwner) { country ->
            selectedCountry = country
            country.countryName?.takeIf { it.isNotBlank() }?.let {
                _address_country_input?.setSelectionItemResult(it)
            }
        }
        // Dismisses the blocking loading that save opened. A null result keeps the page open with
        // the form unchanged. On success, standalone mode finishes the activity. Embedded mode
        // returns to the list and posts StoreAddressEvent carrying the edit-mode flag, after
        // StoreUpdateAddressEvent.
        viewModel.saveResult.observe(viewLifecycleOwner) {
            if (mAppLoading.isShowing) {
                mAppLoading.dismiss()
            }
            it?.also { address ->
                EventBusHelper.post(StoreUpdateAddressEvent(address))
                if (isStandalone) {
                    requireActivity().finish()
                } else {
                    (parentFragment as StoreAddressMainFragment).backToList()
                    EventBusHelper.post(StoreAddressEvent(address, isEditMode))
                }
            }
        }
        // takeIf { result } yields the fragment only for true, so a false result just dismisses
        // the loading.
        viewModel.removeResult.observe(viewLifecycleOwner) { result ->
            if (mAppLoading.isShowing) {
                mAppLoading.dismiss()
            }
            takeIf { result }?.also {
                // Removing the address whose id matches originalId hands off to notifyRemoved and
                // does no navigation here.
                if (addressId == originalId) {
                    viewModel.notifyRemoved()
                } else {
                    if (isStandalone) requireActivity().finish()
                    else {
                        (parentFragment as StoreAddressMainFragment).backToList()
                        EventBusHelper.post(StoreDeleteAddressEvent(addressId))
                    }
                }
            }
        }
        // StoreUpdateAddressEvent is posted even for a null value. Only a non-null result in
        // embedded mode returns to the list. Standalone mode or a null result finishes the
        // activity.
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            EventBusHelper.post(StoreUpdateAddressEvent(it))
            if (!isStandalone && it != null) {
                (parentFragment as StoreAddressMainFragment).backToList()
                EventBusHelper.post(StoreDeleteAddressEvent(addressId))
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * A parcelable under "data" switches the page to edit mode, and the address waits in
     * pendingAddress until the form shows.
     */
    private fun initBundle() {
        arguments?.getParcelable<StoreUserAddress>("data")?.let {
            isEditMode = true
            pendingAddress = it
        }
        isStandalone = arguments?.getBoolean("data2", false) ?: false
        originalId = arguments?.getInt("data1", originalId) ?: originalId
        trackEvent("商城_编辑地址页_访问") {
            it["上一级页面"] = if (isStandalone) "订单确认页" else "我的地址页"
        }
        if (!isEditMode && isStandalone) {
            // In standalone add mode this preselects "default" by clicking the toggle. It works
            // only because initInputView already attached the toggle listener, which flips
            // isSelected from false to true.
            _address_set_default_tip?.performClick()
        }
    }

    /**
     * Both the back icon and the save button lead to saving. The back icon goes through the
     * unsaved-changes dialog first.
     */
    private fun initToolbar() {
        BarUtil.setStatusBarColor(requireActivity(), R.color.bg_common_page.getColor())
        BarUtil.setStatusBarDarkIcons(requireActivity())
        _address_edit_custom_toolbar.findViewById<ImageView>(R.id._custom_toolbar_back)?.also {
            it.clickWithTrigger {
                showUnsaveDialog()
            }
        }
        _address_edit_custom_toolbar.findViewById<TextView>(R.id.custom_toolbar_function_button)?.also {
            it.visibility = View.VISIBLE
            it.text = R.string.store2_save.getString()
            it.clickWithTrigger {
                save()
            }
        }
        _address_edit_custom_toolbar.findViewById<TextView>(R.id.custom_toolbar_title)?.also {
            it.visibility = View.VISIBLE
            it.text = if (isEditMode) R.string.purchase_order_address_title_edit.getString() else R.string.purchase_order_address_title_add.getString()
        }
    }

    private fun initInputView() {
        // This view only turns the province selector back on. Saving goes through the toolbar
        // button or the unsaved-changes dialog.
        _address_save?.also {
            it.clickWithTrigger {
                _address_province_input?.setSelectionItemEnable(true)
            }
        }
        // A null list lets the dialog use its own country source. The pick goes through
        // applyCountry.
        _address_country_input?.setOnCountryClickListener {
            clearAllFocus()
            StoreSelectCountryDialog.show(childFragmentManager, null) { country, cityName ->
                applyCountry(country, cityName)
            }
        }
        // Reuses the country dialog with the selected country's non-null provinces. Nothing opens
        // while selectedCountry is null.
        _address_province_input?.setOnCountryClickListener {
            clearAllFocus()
            selectedCountry?.apply {
                StoreSelectCountryDialog.show(childFragmentManager, provinces?.filterNotNull()) { country, cityName ->
                    applyCountry(country, cityName)
                }
            }
        }

        // A blank area code from the dialog is ignored, so the current code stays.
        _address_phone_input?.setOnAreaCodeClickListener {
            StoreSelectAreaCodeDialog.DialogLauncher.show(childFragmentManager) {
                it.areaCode?.takeIf { it.isNotBlank() }?.also {
                    _address_phone_input?.setSelectPhoneAreaCodeResult(it)
                }
            }
        }
        // isSelected is the state save reads for isDefault, and the icon is swapped to match it.
        // The toggle starts unselected.
        _address_set_default_tip?.also { targetView ->
            targetView.setDrawableLeft(R.drawable.store_ic_mogos_card_topup_nor, width = 20f.dpToPx(), height = 20f.dpToPx())
            targetView.isSelected = false
            targetView.clickWithTrigger {
                if (!targetView.isSelected) {
                    targetView.isSelected = true
                    targetView.setDrawableLeft(R.drawable.store_ic_mogos_card_topup_sel, width = 20f.dpToPx(), height = 20f.dpToPx())
                } else {
                    targetView.isSelected = false
                    targetView.setDrawableLeft(R.drawable.store_ic_mogos_card_topup_nor, width = 20f.dpToPx(), height = 20f.dpToPx())
                }
            }
        }

        // Asks for confirmation first. The loading shown before removeAddress is dismissed by the
        // removeResult observer.
        _address_edit_remove?.also { it ->
            it.clickWithTrigger {
                // 显示是否删除弹窗
                AppAlertDialog.Builder(requireActivity())
                    .setMessage(R.string.purchase_order_address_remove_tip.getString())
                    .setPositiveText(R.string.purchase_order_address_remove_yes.getString())
                    .setNegativeText(R.string.i_cancel.getString())
                    .setPositiveListener {
                        mAppLoading.show()
                        viewModel.removeAddress(addressId)
                    }
                    .create().show()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.store_fragment_address_edit

    /**
     * Null data keeps the previous country values, but the province field is still updated from
     * cityName. A non-blank cityName shows the province field, otherwise it is hidden and save
     * sends "". Edit mode never touches the phone. In add mode a changed area code replaces the
     * code and empties the number, while an unchanged code keeps the digits. Null data compares
     * against "852".
     */
    private fun applyCountry(data: StoreCountryBeanItem?, cityName: String?) {
        isoCode = data?.isoCode ?: isoCode
        countryId = data?.countryId ?: countryId
        selectedCountry = data ?: selectedCountry
        data?.also {
            _address_country_input?.setSelectionItemResult(it.countryName ?: "")
        }
        if (!cityName.isNullOrBlank()) {
            _address_province_input?.also {
                it.visibility = View.VISIBLE
                it.setSelectionItemResult(cityName)
                it.setSelectionItemEnable(true)
            }
        } else {
            _address_province_input?.visibility = View.GONE
        }
        if (isEditMode) return
        // 区号变化时清空 input 数据
        _address_phone_input?.also { input ->
            val areaCode = data?.areaCode ?: "852"
            if (areaCode != input.getPhoneAreaCode()) {
                input.setSelectPhoneAreaCodeResult(areaCode)
                input.setNormalInputText("")
            }
        }
    }

    /**
     * Edit mode starts locating directly with the flag set to true. Add mode asks for location
     * permission first, and onPermissionsGranted then starts locating.
     */
    private fun refreshLocation() {
        if (isEditMode) {
            viewModel.locateAddress(requireContext(), true)
        } else {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(ArrayList<String>().also {
                it.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }.toTypedArray(), this)
    }

    /**
     * Copies a saved address into the form and switches to the edit layout: it hides the top tip,
     * shows the remove button and adopts addressId when present. isoCode is overwritten even with
     * null, and a null countryId becomes 0.
     */
    private fun fillAddress(address: StoreUserAddress) {
        _address_recipient_input?.setNormalInputText(address.consignee)
        this.isoCode = address.isoCode
        this.countryId = address.countryId ?: 0
        address.countryName?.also {
            if (it.isNotBlank()) {
                _address_country_input?.setSelectionItemResult(it)
            }
        }
        if (!address.province.isNullOrBlank()) {
            _address_province_input?.setSelectionItemResult(address.province!!)
            _address_province_input?.setSelectionItemEnable(true)
            _address_province_input?.visibility = View.VISIBLE
            viewModel.loadProvinces(requireContext(), isoCode)
        } else {
            _address_province_input?.visibility = View.GONE
            // 国家名称为纯中文时加载省份数据
            val matchResult = Pattern.matches("^[\u4e00-\u9fa5]+$", address.countryName ?: "")
            matchResult.takeIf { it }?.also {
                viewModel.loadProvinces(requireContext(), isoCode)
            }
        }
        _address_city_input?.setNormalInputText(address.city)
        _address_street_input?.setNormalInputText(address.address)
        _address_apartment_input?.setNormalInputText(address.houseCode)
        _address_postal_input?.setNormalInputText(address.zipcode)
        _address_phone_input?.setSelectPhoneAreaCodeResult(address.areaCode ?: "852")
        _address_phone_input?.setNormalInputText(address.mobile)
        _address_email_input?.setNormalInputText(address.email)
        // Only isDefault == 1 clicks the toggle, flipping it from its initial unselected state.
        // This relies on fillAddress running once per view, which pendingAddress being cleared
        // ensures.
        if (address.isDefault == 1) {
            _address_set_default_tip?.performClick()
        }
        _address_top_tip?.visibility = View.GONE
        _address_edit_remove?.visibility = View.VISIBLE
        addressId = address.addressId ?: addressId
    }

    /**
     * Not cancelable, so the user must choose. Confirming opens the system location settings
     * screen.
     */
    private fun showGpsDialog() {
        AppAlertDialog.Builder(requireActivity())
            .setMessage(R.string.home_dialog_open_gps_tips.getString())
            .setPositiveText(R.string.homepage_dyc_jetlag_prompt_set.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setCancelable(false)
            .setPositiveListener {
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 113)
            }
            .create()
            .show()
    }

    /**
     * Checks fields in form order and stops at the first failure, marking only that field:
     * recipient, country (through isoCode), city, street, then phone, then email only when it is
     * filled. For example, mobile "123" fails the length check of at least 4, while an empty email
     * passes.
     */
    private fun save() {
        // The takeIf chain picks exactly one tracking event, based on the mode.
        takeIf { isEditMode }?.apply {
            trackEvent("编辑地址页_保存")
        } ?: takeIf { !isEditMode }?.apply {
            trackEvent("添加地址页_保存")
        }
        val consignee = _address_recipient_input?.getInputText()?.also { _address_recipient_input?.clearFocus() }
        if (consignee.isNullOrBlank()) {
            _address_recipient_input?.showInvalidHint()
            return
        }
        if (isoCode.isNullOrBlank()) {
            _address_country_input?.showErrorState()
            return
        }
        // 国家级别选择名称
        val countryName = _address_country_input?.getInputText(true)
        // province 隐藏时传空字符串
        var provinceName = _address_province_input?.getInputText(true)
        // A hidden province sends "" whatever the selector still holds.
        if (_address_province_input?.visibility == View.GONE) {
            provinceName = ""
        }
        val cityName = _address_city_input?.getInputText()?.also { _address_city_input?.clearFocus() }
        if (cityName.isNullOrBlank()) {
            _address_city_input?.showInvalidHint()
            return
        }
        val street = _address_street_input?.getInputText()?.also { _address_street_input?.clearFocus() }
        if (street.isNullOrBlank()) {
            _address_street_input?.showInvalidHint()
            return
        }
        val houseCode = _address_apartment_input?.getInputText()
        val zipcode = _address_postal_input?.getInputText()
        val mobile = _address_phone_input?.getInputText()?.also { _address_phone_input?.clearFocus() }
        if (mobile.isNullOrBlank() || mobile.length < 4) {
            _address_phone_input?.showInvalidHint()
            return
        }
        val email = _address_email_input?.getInputText()?.also { _address_email_input?.clearFocus() }
        if (!email.isNullOrBlank() && !StringUtils.isEmail(email)) {
            _address_email_input?.showInvalidHint()
            return
        }
        // The loading appears only after every check passes, and the saveResult observer dismisses
        // it.
        mAppLoading.show()
        val isSelected = _address_set_default_tip?.isSelected
        // isDefault becomes 1 only when the toggle is selected. Unselected or a missing view gives
        // 0.
        val param = StoreUserAddress(street, consignee = consignee, countryId = countryId, isoCode = isoCode, houseCode = houseCode, zipcode = zipcode, isDefault = isSelected?.takeIf { it }?.let { 1 } ?: 0, mobile = mobile, areaCode = _address_phone_input?.getPhoneAreaCode(), email = email, province = provinceName, city = cityName, countryName = countryName)
        // Only edit mode sets addressId, so an add request carries no id.
        takeIf { isEditMode }?.also {
            param.addressId = addressId
            tcClick("商城_编辑地址页_保存_点击")
        } ?: takeIf { !isEditMode }?.also {
            tcClick("商城_添加地址页_保存_点击")
        }
        viewModel.saveAddress(param)
    }

    /**
     * Created on first use and not cancelable, so the user cannot dismiss it while a save or
     * removal is running. It is shared by save, remove and the result observers.
     */
    private val mAppLoading: LoadingDialog by lazy {
        LoadingDialog.Builder(requireContext())
            .create()
            .apply { setCancelable(false) }
    }

    /**
     * The positive button runs the full save with its checks, so the page closes only through the
     * saveResult observer. The negative button leaves without saving.
     */
    private fun showUnsaveDialog() {
        AppAlertDialog.Builder(requireActivity())
            .setMessage(R.string.purchase_order_address_unsave_tip.getString())
            .setPositiveText(R.string.purchase_order_address_unsave_save.getString())
            .setNegativeText(R.string.purchase_order_address_unsave_cancel.getString())
            .setPositiveListener {
                save()
            }
            .setNegativeListener {
                leavePage()
            }
            .create()
            .show()
    }

    /**
     * Standalone mode finishes the host activity. Embedded mode asks the parent fragment to show
     * its list again.
     */
    private fun leavePage() {
        if (isStandalone) {
            requireActivity().finish()
        } else {
            // 返回列表
            (parentFragment as StoreAddressMainFragment).backToList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Starts locating without the flag that the edit-mode path in refreshLocation passes.
     */
    override fun onPermissionsGranted() {
        viewModel.locateAddress(requireContext())
    }

    /**
     * Shows an error whose retry asks for location permission again.
     */
    override fun onPermissionsDenied(perms: List<String>) {
        _address_edit_loading?.showError {
            requestLocationPermission()
        }
    }

}
