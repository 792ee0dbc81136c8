/*
 * Runs a phone dialer screen. A custom on-screen keypad writes into an input field that never
 * raises the system keyboard, and the call button goes through a permission request before routing
 * to a calling screen with the dialed number and the user's default bound phone. The input can be
 * filled in three ways: from fragment arguments in initData, from other screens' results in
 * onActivityResult, and from the keypad. The view model holds the shared state, and
 * observeViewModel connects each of its LiveData streams (points, bound phones, default phone,
 * price, add-contact label) to the method that redraws that part of the screen. Every text change
 * starts a contact-status query, whose outcome either stores the bound phones or prompts the user
 * to bind one.
 */
package com.zenrelor.ivoice.ui.call.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.event.UpdateIPointEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.bean.IVoiceCallPriceBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.widget.dialog.ChoosePhoneNumberToDefaultDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.ivoice_fragment_call_main.*
import org.greenrobot.eventbus.ThreadMode
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.permission.core.PermissionDelegateManager
import app.model.Resource
import app.appsettings.EventBusHelper
import app.appsettings.KeyboardUtils
import java.util.regex.Pattern
import app.live.util.LiveDataUtils
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

@Route(path = "/ivoice/call")
class IVoiceCallFragment : IVoiceBaseFragment<IVoiceCallViewModel>(), PageStatsOwner by PageStatsDelegate() {

    override fun getLayoutId(): Int = R.layout.ivoice_fragment_call_main

    /**
     * Builds the outgoing call once permissions are granted. It reads the country code label and
     * the typed number, strips a repeated country prefix, requires a default bound phone, and
     * routes to the calling screen. A blank number or a missing default phone shows a toast and
     * stops, so nothing is routed.
     */
    override fun onPermissionsGranted() {
        val countryCode = _tv_city_code.text.toString().trim()
        var phone = _et_phone_input.text.toString().trim()

        if (phone.isBlank()) {
            requireContext().showToast(R.string.ivoice_number_add_input_phone_tip1)
            return
        }

        // The label holds a leading "+", so "+86" becomes "86". If the user typed "8613800000000",
        // the leading "86" is cut off and "13800000000" remains.
        val purePhoneCode = countryCode.trim('+')
        if (phone.startsWith(purePhoneCode)) {
            phone = phone.substring(purePhoneCode.length, phone.length)
        }
        // The number is formatted together with the country code, and the routed value is then the
        // formatted result, which already starts with the country code.
        var formatPhone = PhoneNumberUtils.formatNumber(countryCode + phone)

        // The latest value is read directly rather than observed. Null means no default phone has
        // been chosen yet, which is the same state that shows the add-phone tip.
        val defaultPhone = viewModel.defaultPhoneLive.currentValue()
        if (defaultPhone == null) {
            requireContext().showToast(R.string.ivoice_calling_no_default_phone)
            return
        }

        // The calling screen receives the built number as "data" and the caller phone as "data1".
        // "data2" is true only when the default phone's isVirtual field equals 0.
        navigateToFragmentWithActivity("/ivoice/display", "/ivoice/call/calling", activity, null) {
            withBoolean("isOpenIVoiceMainPager", true)
            withString("data", formatPhone)
            withString("data1", defaultPhone.phone)
            withBoolean("data2", defaultPhone.isVirtual == 0)
        }
    }

    /**
     * Starts the permission flow for this fragment. Its onGranted callback is handed a list of
     * permission names, which addPermissions extends.
     */
    private fun requestCallPermissions() {
        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(ArrayList<String>().also {
                addPermissions(it)
            }.toTypedArray(), this)
    }

    /**
     * Appends CALL_PHONE and RECORD_AUDIO to the list passed in. Calling it more than once adds
     * duplicates, because the list is never checked.
     */
    private fun addPermissions(it: ArrayList<String>) {
        it.add(Manifest.permission.CALL_PHONE)
        it.add(Manifest.permission.RECORD_AUDIO)
    }

    companion object {
        /**
         * Request code passed to the email-auth flow. onActivityResult compares against it to show
         * the confirmation alert.
         */
        val TAG: String = IVoiceCallFragment::class.java.simpleName
        val REQUEST_EMAIL_AUTH = 4387
    }

    /**
     * Fills the input from the route arguments, then always calls refresh, even when there are no
     * arguments. Missing keys fall back to empty strings, so the isNotEmpty checks skip them.
     */
    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            val number = bundle.getString("intentPhoneNumber", "")
            val contact = bundle.getString("intentContact", "")
            if (contact.isNotEmpty()) {
                _iv_add2friend_list.text = contact
            }
            if (number.isNotEmpty()) {
                val editText = _et_phone_input
                // A number with "+" carries its own country code. For "+442071234567", 44 is sent
                // to the view model and the field shows 2071234567. If parsing fails, phoneNumber
                // is null and the field receives the text "null".
                if (number.contains("+")) {
                    val phoneNumber = PhoneNumberUtils.parseNumber(number)
                    phoneNumber?.countryCode?.let {
                        viewModel.updateCountryCode(it.toString())
                    }
                    editText.setText(phoneNumber?.nationalNumber.toString())
                    editText.setSelection(editText.length())
                } else {
                    // Without "+", the number is formatted in national style and every character
                    // other than digits, "*" and "#" is removed, so only digits and symbols the
                    // input filter accepts reach the field.
                    val formatNumber = PhoneNumberUtils.formatNumberWithDefaultRegion(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    editText.setText(formatNumber.replace(Regex("[^0-9*#]"), ""))
                    editText.setSelection(editText.length())
                }
            }
        }
        viewModel.refresh()
    }

    /**
     * Registers for EventBus before any observers are set up. onDestroy unregisters, so the two
     * calls stay paired for the fragment's lifetime.
     */
    override fun initView() {
        EventBusHelper.register(this)
        BarUtil.addStatusBarPadding(activity, _toolbar_custom)
        initViews()
        initEvent()
        observeViewModel()
    }

    override fun onVisible() {
        super.onVisible()
        // The keyboard is hidden after a 200 ms delay, not immediately. The safe call skips this
        // when the view is gone.
        _tv_default_add_binding_phone?.postDelayed({
            hideKeyboard()
        }, 200)
    }

    private fun initViews() {
        // Opens the add-number screen on the back stack with the first-add flag set, the same
        // target used by the dialog's positive button.
        _tv_default_add_binding_phone.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/number/add",
                this@IVoiceCallFragment,
                {
                    it.addToBackStack(null)
                },
                {
                    it.putBoolean("intentIsFirstAddNewPhone", true)
                })
        }
    }

    /**
     * Shows the "no default phone" state: the tip and the add link are shown, the default-phone
     * row is hidden, and the tip is raised 30 dp in Z so it draws above its siblings. After 500 ms
     * the bind-phone dialog is shown as well.
     */
    private fun showAddDefaultPhoneTip() {
        _tv_default_binding_phone_tip.visibility = View.VISIBLE
        _tv_default_add_binding_phone.visibility = View.VISIBLE
        _layout_default_phone.visibility = View.GONE
        ViewCompat.setZ(_tv_default_binding_phone_tip, 30.0f.dpToPx().toFloat())

        _tv_default_add_binding_phone.postDelayed({
            showPhoneNumberDialog()
        }, 500)
    }

    private fun initEvent() {
        setupToolbar("", toolbarView = _toolbar_custom)
        initKeypad() // 初始化键盘布局
        _et_phone_input.run {
            // Because the system keyboard never appears, the keypad and paste are the only ways to
            // enter text. The filters run in order: character check first, then a 15-character
            // length limit.
            showSoftInputOnFocus = false // 不显示系统输入键盘
            filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    filterPhoneInput(source, start, end, dest, dstart, dend)
                },
                InputFilter.LengthFilter(15)
            )
        }
        _phone_delete
            .setOnClickListener {
                onDeleteClick(it)
            }
        _phone_delete
            .setOnLongClickListener {
                onDeleteLongClick(it)
            }
        _iv_add2friend_list.clickWithTrigger {
            // The add link only opens the new-contact screen while it shows the "add" label. When
            // it shows a contact name, the click does nothing.
            if (it.text != R.string.ivoice_keypad_add.getString()) {
                return@clickWithTrigger
            }
            val phone = _et_phone_input.text.toString().trim()
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/contact/new",
                this@IVoiceCallFragment,
                {
                    it.addToBackStack(null)
                },
                {
                    it.putString("data", phone)
                    it.putString("data1", IVoiceCallFragment::class.java.simpleName)
                }
            )
        }
        _tv_city_code.clickWithTrigger {
            // The country picker is started with request code 227, and onActivityResult handles
            // the same code to apply the chosen country.
            navigateToActivity("/common/select_country_code", activity, 227)
        }
        _et_phone_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The right-hand button changes with the text: an empty field shows the contact-list
            // icon (onDeleteClick then opens contacts), and any text shows the delete icon. The
            // contact status is re-queried on every change, including when the field is cleared.
            override fun afterTextChanged(s: Editable?) {
                if (_et_phone_input.text.toString().isEmpty()) {
                    _phone_delete.setImageResource(R.drawable.ic_contact_list)
                    _iv_add2friend_list.visibility = View.GONE
                } else {
                    _phone_delete.setImageResource(R.drawable.ic_input_delete)
                    _iv_add2friend_list.visibility = View.VISIBLE
                }
                viewModel.searchContactName(
                    activity!!,
                    _et_phone_input.text.toString().trim()
                )
            }
        })

        mGoToRecharge.clickWithTrigger {
            navigateToFragmentWithActivity("/store/display", "/topup/frg")
            // Records the visit to the top-up page with this dialer page as the previous page.
            trackEvent("商城_充值iPoint页_访问") {
                it.put("上一级页面", "iVoice拨号页")
            }
        }

        _layout_default_phone.clickWithTrigger {
            // The bound-phone list comes from the latest contact-status result, which is cast to a
            // list before the chooser dialog is built.
            val listLiveData = viewModel.bindPhoneList.currentValue()
            val bindPhoneList = listLiveData?.data as List<BindPhoneNumberBean>
            val dialog = ChoosePhoneNumberToDefaultDialog(requireActivity(), bindPhoneList)
            dialog.onSaveListener = { phone, dismiss ->
                if (dismiss) {
                    viewModel.setDefaultPhoneNumber(phone)
                }
            }
            dialog.show()
        }

        _bt_call.clickWithTrigger {
            trackEvent("iVoice_拨号_拨出_点击")
            requestCallPermissions()
        }
    }

    /**
     * Besides hiding the soft input for the phone field, it also sets the status bar to white
     * whenever the activity is still attached.
     */
    private fun hideKeyboard() {
        activity?.apply {
            BarUtil.setStatusBarColor(this, Color.WHITE)
            BarUtil.setStatusBarLightIcons(this)
        }
        KeyboardUtils.hideKeyboard(_et_phone_input)
    }

    // 初始化键盘布局
    private fun initKeypad() {
        // keypadViews and keypadSymbols must stay in the same order, because the click index
        // selects the symbol. For example, index 9 is the asterisk view and inserts "*".
        val keypadViews: Array<LinearLayout> = arrayOf(
            _lly_num_1,
            _lly_num_2,
            _lly_num_3,
            _lly_num_4,
            _lly_num_5,
            _lly_num_6,
            _lly_num_7,
            _lly_num_8,
            _lly_num_9,
            _lly_num_asterisk,
            _lly_num_0,
            _lly_num_pound_key,
        )

        // 键盘符号映射（数字 → 实际输入字符）
        val keypadSymbols = arrayOf(
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "*", "0", "#",
        )

        // 为每个键盘布局设置点击事件
        keypadViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                onKeypadClick(keypadSymbols, index)
            }
        }
    }

    // 在光标处插入按键符号，光标不在文本中间时追加到末尾
    private fun onKeypadClick(keypadSymbols: Array<String>, index: Int) {
        // 获取编辑框组件
        val editText = _et_phone_input

        // 获取当前光标位置
        val cursorStart = editText.selectionStart

        // 获取 Editable 对象（用于直接操作文本内容）
        val editable = editText.editableText

        // 判断光标是否在文本中间
        if (cursorStart >= 0 && cursorStart < editable.length) {
            // 在文本中间：插入到光标位置
            editable.insert(cursorStart, keypadSymbols[index])
        } else {
            // 光标在末尾或文本为空：追加到末尾
            editable.append(keypadSymbols[index])
        }
    }

    /**
     * Records the dialog click, then opens the add-number screen with the first-add flag. The
     * dialog argument is not used.
     */
    private fun onAddPhoneNumberConfirmed(view: IVoiceCallFragment, dialog: AppAlertDialog) {
        trackEvent("iVoice_拨号_无可用号码弹窗_绑定号码_点击")
        view.apply {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/number/add",
                this@IVoiceCallFragment,
                {
                    it.addToBackStack(null)
                },
                {
                    it.putBoolean("intentIsFirstAddNewPhone", true)
                }
            )
        }
    }

    /**
     * Built when the user has no default phone. The negative button only closes the dialog, and
     * the positive button leads to adding a number.
     */
    private fun showPhoneNumberDialog() {
        val builder = AppAlertDialog.Builder(activity)
            .setTitle(R.string.ivoice_number_detail_remove_dialog_title.getString())
            .setMessage(R.string.ivoice_keypad_popup_text.getString())
            .setNegativeText(R.string.ivoice_keypad_popup_notnow.getString())
            .setPositiveText(R.string.ivoice_numbers_manage_bound.getString())
            .setPositiveListener {
                onAddPhoneNumberConfirmed(this@IVoiceCallFragment, it)
            }
        builder.create().show()
    }

    /**
     * Acts as backspace. With the cursor at 0 and text present, it deletes from the end instead,
     * so "123" with the cursor at 0 becomes "12". When there is nothing before index, it opens the
     * contact list instead of deleting.
     */
    private fun onDeleteClick(it: View) {
        val etPhoneInput = _et_phone_input
        var index = etPhoneInput.selectionStart
        if (index == 0 && etPhoneInput.text.isNotEmpty()) {
            index = etPhoneInput.text.length
        }
        if (index > 0) {
            etPhoneInput.text.delete(
                index - 1, index
            )
        } else {
            clickOpenContact()
        }
    }

    /**
     * A long press clears the whole field. Returning true consumes the event, so no regular click
     * follows the long press.
     */
    private fun onDeleteLongClick(it: View): Boolean {
        val etPhoneInput = _et_phone_input
        if (etPhoneInput.text.toString().isNotEmpty()) {
            etPhoneInput.setText("")
        }
        return true
    }

    /**
     * The contact list is told, through "intentActionCall" in "data", that it was opened from the
     * dialer.
     */
    private fun clickOpenContact() {
        navigateToTargetFragment(
            R.id.ivoice_container,
            "/ivoice/contact/main",
            this@IVoiceCallFragment,
            {
                it.addToBackStack(null)
            },
            {
                it.putString("data", "intentActionCall")
            }
        )
    }

    /**
     * All observers are bound to viewLifecycleOwner, so updates stop when the view is destroyed
     * even if the fragment itself lives on.
     */
    private fun observeViewModel() {
        viewModel.freeMinutes.observe(viewLifecycleOwner) {
            updateRemainIPoint(it)
        }
        viewModel.bindPhoneList.observe(viewLifecycleOwner) {
            handleContactStatus(this@IVoiceCallFragment, it)
        }

        viewModel.defaultPhoneLive.observe(viewLifecycleOwner) {
            updateDefaultPhone(it)
        }

        viewModel.priceLive.observe(viewLifecycleOwner) {
            updatePrice(it)
        }
        viewModel.contactName.observe(viewLifecycleOwner) {
            updateAddButton(it)
        }
    }

    /**
     * Null hides the add link. An empty string shows the "add" label, which makes the link
     * clickable (see the check at its click handler). Any other text, such as a matched contact
     * name, is shown as is.
     */
    private fun updateAddButton(it: String?) {
        if (it == null) {
            _iv_add2friend_list.visibility = View.GONE
        } else {
            _iv_add2friend_list.visibility = View.VISIBLE
            if (it.isEmpty()) {
                _iv_add2friend_list.text = R.string.ivoice_keypad_add.getString()
            } else {
                _iv_add2friend_list.text = it
            }
        }
    }

    /**
     * The pair is (points, isFree). When free, the free-time text is shown and the recharge button
     * hidden. Otherwise the remaining-points text is shown with a visible, elevated recharge
     * button. Both strings are formatted with the point count.
     */
    private fun updateRemainIPoint(it: Pair<Int, Boolean>?) {
        if (it != null) {
            val ipoint = it.first
            val free = it.second
            val resId: Int
            if (free) {
                resId = R.string.i_voice_dial_free_time
                mGoToRecharge.visibility = View.GONE
            } else {
                resId = R.string.i_voice_call_remain_ipoint
                mGoToRecharge.visibility = View.VISIBLE
                ViewCompat.setElevation(mGoToRecharge, 3.0f)
            }
            _tv_remain_ipoint.text =
                String.format(resId.getString(), ipoint)
        }
    }

    private fun filterPhoneInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Checks only the inserted chunk, not the resulting text. Returning null keeps the input
        // and "" drops it. "5" or a pasted "+4420" is accepted, "-" or "a" is rejected, and
        // deletions (empty source) always pass.
        val number = "\\+?[0-9*#]*"
        val pattern = Pattern.compile(number)
        val matcher = pattern.matcher(source)
        return if (matcher.matches()) {
            null
        } else {
            ""
        }
    }

    /**
     * A null price hides the per-minute label. Otherwise the country code label is rewritten from
     * areaCode (44 shows "+44"), and a missing callPrice is formatted as an empty string.
     */
    private fun updatePrice(price: IVoiceCallPriceBean?) {
        if (price == null) {
            _tv_price_min?.visibility = View.GONE
            return
        }
        _tv_price_min?.visibility = View.VISIBLE
        _tv_city_code?.text = "+${price.areaCode}"
        val s = price.callPrice.orEmpty()
        _tv_price_min?.text = R.string.ivoice_calling_min.getString(s)
    }

    /**
     * Null switches to the add-phone tip and dialog. Otherwise the default-phone row shows the
     * label and formatted number, and the label is hidden when empty.
     */
    private fun updateDefaultPhone(it: BindPhoneNumberBean?) {
        if (it == null) {
            showAddDefaultPhoneTip()
        } else {
            _tv_default_binding_phone_tip.visibility = View.GONE
            _tv_default_add_binding_phone.visibility = View.GONE
            _layout_default_phone.visibility = View.VISIBLE
            _tv_default_phone_indicate.apply {
                text = it.label
                if (it.label.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    if (!it.labelColor.isNullOrEmpty()) {
                        // Colors stored without "#" get one: "ff0000" becomes "#ff0000".
                        // Color.parseColor throws IllegalArgumentException for text that is not a
                        // valid color.
                        val labelColor = if (it.labelColor!!.contains("#")) {
                            it.labelColor!!
                        } else {
                            "#${it.labelColor}"
                        }
                        setSolid(Color.parseColor(labelColor))
                        setTextColor(Color.parseColor(labelColor))
                    }
                }
            }
            _tv_default_phone_number.apply {
                val phone = it.phone
                if (phone != null) {
                    text = PhoneNumberUtils.formatNumber(phone, it.iso)
                }
            }
        }
    }

    /**
     * The first callback stores the bound phones in the view model. Both other outcomes of
     * handleResource fall back to the add-phone tip.
     */
    private fun handleContactStatus(view: IVoiceCallFragment, it: Resource<ArrayList<BindPhoneNumberBean>>?) {
        view.handleResource(
            it,
            {
                viewModel.updateDefaultPhone(it)
            },
            {
                showAddDefaultPhoneTip()
            },
            {
                showAddDefaultPhoneTip()
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateIPointEvent(event: UpdateIPointEvent) {
        LiveDataUtils.setValueSafely(viewModel.freeMinutes, Pair(UserManager.getUserInfoBean()?.ipoints ?: 0, false))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 227 && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    // The picker result is cast directly to SelectCountryItemBean, so a "country"
                    // extra of another type would throw.
                    val country = data.getSerializableExtra("country") as SelectCountryItemBean
                    viewModel.selectCountry(country)
                }
            }

            requestCode == 201 && resultCode == Activity.RESULT_OK -> {
                data?.apply {
                    val phone = getStringExtra("intentPhoneNumber")
                    val contact = getStringExtra("intentContact")
                    if (!contact.isNullOrEmpty()) {
                        _iv_add2friend_list.text = contact
                    }

                    if (!phone.isNullOrEmpty()) {
                        val editText = _et_phone_input
                        // Works like initData; the country code goes through
                        // updateCountryCode, as there. In both branches the
                        // cursor is then moved to the end.
                        if (phone.contains("+")) {
                            val phoneNumber = PhoneNumberUtils.parseNumber(phone)
                            phoneNumber?.countryCode?.let {
                                viewModel.updateCountryCode(it.toString())
                            }
                            editText.setText(phoneNumber?.nationalNumber.toString())
                        } else {
                            editText.setText(
                                PhoneNumberUtils.formatNumberWithDefaultRegion(
                                    phone,
                                    PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                                ).replace(Regex("[^0-9*#]"), "")
                            )
                        }
                        editText.setSelection(editText.length())
                    }
                }
            }

            requestCode == 200 && resultCode == Activity.RESULT_OK -> {
                // Only this result code reloads data, through refresh as well.
                viewModel.refresh()
            }

            requestCode == REQUEST_EMAIL_AUTH && resultCode == Activity.RESULT_OK -> {
                activity?.let {
                    showTopNormalAlert(it, R.string.Emailauthentication_9.getString(),)
                }
            }
        }
    }
}
