/*
 * Builds a screen for writing a new SMS, with a recipient field, a message field, a contact list
 * and a chip that shows the default sending number. Typed recipients pass through textWatcher and
 * commitInput to the model, which returns formatted spans. These spans are written back while the
 * watcher is detached. Contact taps and the contact-picker result append to the same field.
 * Observers registered in observeViewModel drive the screen: a bound default number enables input,
 * a null one replaces the page, and send results either close the page or open the failure and
 * expired dialogs. Every exit goes through finishSend, which releases the keyboard adjuster and
 * pops the back stack.
 */
package com.zenrelor.ivoice.ui.sms.addnew

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.KeyboardUtils
import app.model.Resource
import callback.PageStatsDelegate
import callback.PageStatsOwner
import com.zenrelor.permission.core.PermissionDelegateManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.utils.KeyboardHeightAdjuster
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.bean.IVoiceSmsSendBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.sms.IVoiceSmsMainFragment
import com.zenrelor.ivoice.ui.sms.noopen.IVoiceSmsNoOpenFragment
import com.zenrelor.ivoice.widget.dialog.ChoosePhoneNumberToDefaultDialog
import com.zenrelor.ivoice.widget.dialog.IVoiceAddPhoneCountryDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import kotlinx.android.synthetic.main.ivoice_fragment_sms_new.*
import app.live.util.LiveDataUtils
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/ivoice/sms/new")
class IVoiceNewSmsFragment : IVoiceBaseFragment<IVoiceNewSmsModel>(), PageStatsOwner, View.OnLayoutChangeListener {

    override fun getLayoutId(): Int {
        return R.layout.ivoice_fragment_sms_new
    }

    override fun getPageId(context: Context?): String {
        return pageStatsDelegate.getPageId(context)
    }

    override fun getPageName(context: Context?): String {
        return pageStatsDelegate.getPageName(context)
    }

    override fun getPageTitle(): String {
        return "\u77ed\u4fe1_\u65b0\u5efa"
    }

    override fun onDestroyView() {
        keyboardHeightAdjuster?.disable()
        keyboardHeightAdjuster = null
        rootView?.removeOnLayoutChangeListener(this)
        super.onDestroyView()
    }

    companion object {
        private val TAG: String = IVoiceNewSmsFragment::class.java.simpleName

        fun tag() = TAG
    }

    private val pageStatsDelegate = PageStatsDelegate()
    // Filled from the "data" argument by the ARouter injector, and passed on unchanged to the
    // not-open page in onDefaultPhoneBound.
    @JvmField
    @Autowired(name = "data")
    var data: String? = null

    private var keyboardHeightAdjuster: KeyboardHeightAdjuster? = null
    // Kept so the country chosen on the picker (result code 200) can be pushed into the open
    // dialog.
    private var addPhoneCountryDialog: IVoiceAddPhoneCountryDialog? = null
    // The dialog's country label, stored by onCountryClick so onActivityResult can write "+code"
    // into it.
    private var countryCodeView: TextView? = null

    private val textWatcher = object : TextWatcher {
        // Set before each edit and read after it, so formatSelection knows whether the edit started
        // at a trailing "、" separator, for example when that separator is being deleted.
        private var lastIsSeparator = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // True only when the text from the edit start to the end is exactly "、". For "123、"
            // with start 3 this gives true.
            lastIsSeparator = if (s.isNullOrEmpty()) false
            else s.subSequence(start, s.length).toString() == "、"
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A text that ends in a newline has every newline turned into a comma, so "123\n"
            // becomes "123,". Any other text is passed through as typed.
            val row = s.toString().let { if (it.endsWith("\n")) it.replace("\n", ",") else it }
            val spannable = viewModel.formatSelection(row.trim(), lastIsSeparator)

            // re-entering this watcher while the text is rewritten is avoided by detaching it
            _tv_sms_new_send_to_input?.removeTextChangedListener(this)
            s?.replace(0, s.length, spannable)
            // The whole text was replaced, so the caret is moved to the end of the formatted
            // result.
            _tv_sms_new_send_to_input?.setSelection(spannable.length)
            _tv_sms_new_send_to_input?.addTextChangedListener(this)
        }
    }

    override fun isStatsEnabled() = pageStatsDelegate.isStatsEnabled()

    override fun onPageStart() = pageStatsDelegate.onPageStart()

    override fun onPageEnd() = pageStatsDelegate.onPageEnd()

    override fun onPageStop() = pageStatsDelegate.onPageStop()

    override fun onPageHide() = pageStatsDelegate.onPageHide()

    override fun onPermissionsDenied(perms: MutableList<String>?) =
        pageStatsDelegate.onPermissionsDenied(perms)

    override fun isPageTracked() = pageStatsDelegate.isPageTracked()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 201 brings back a contact phone under "intentContact". Code 200 brings back the
        // country picked from the add-country dialog.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            val contactPhone = data.getStringExtra("intentContact")
            if (!contactPhone.isNullOrEmpty()) {
                val phoneInput = _tv_sms_new_send_to_input
                val currentText = phoneInput.text.toString().trim()
                // The phone is appended after the trimmed text and ends with a comma, so "123,"
                // plus "456" becomes "123,456,". Because setText is used, textWatcher runs and
                // reformats the result.
                val newText = "$currentText$contactPhone,"
                phoneInput.setText(newText)
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val bean =
                data.getSerializableExtra("country") as SelectCountryItemBean
            countryCodeView?.text = "+${bean.code}"
            addPhoneCountryDialog?.selectedCountry = bean
        }
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // A zero oldBottom is the first layout and is ignored. When the root's bottom grows, for
        // example from 1200 to 2000, the chip is hidden. When it shrinks, the chip may be shown.
        if (oldBottom != 0 && oldBottom < bottom) {
            // keyboard closed
            _tv_sms_new_default.visibility = View.GONE
        } else if (oldBottom != 0 && oldBottom > bottom) {
            // keyboard opened
            showDefaultNumberIfNeeded()
        }
    }

    private fun showDefaultNumberIfNeeded() {
        val numbersResult = viewModel.phoneNumbersResult.currentValue()
        // Without any bound numbers there is nothing to choose, so the chip stays hidden.
        if ((numbersResult?.data).isNullOrEmptyList()) return

        // The chip appears only while the message field has focus.
        if (_et_sms_new_message_input.isFocused)
            _tv_sms_new_default.visibility = View.VISIBLE
    }

    override fun initArgs() {
        setupRecyclerView()
        viewModel.loadContactList(requireContext().applicationContext)
        KeyboardUtils.showKeyboard(_tv_sms_new_send_to_input)
    }

    override fun initData() {
        observeViewModel()
        requestContactPermission()
        viewModel.getDefaultPhoneList()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(activity, Color.WHITE)
        BarUtil.setStatusBarDarkIcons(activity)
    }

    override fun initView() {
        setupToolbar(title = R.string.ivoice_sms_new.getString(), onNavigationClick = {
            finishSend(false)
        })
        // Released in finishSend before the page leaves the back stack, or when the view is
        // destroyed.
        keyboardHeightAdjuster = KeyboardHeightAdjuster.attach(rootView)
        rootView?.addOnLayoutChangeListener(this)
        _tv_sms_new_send_to_input.addTextChangedListener(textWatcher)

        _iv_sms_new_send_to_add.clickWithTrigger {
            navigateToTargetFragment(R.id.ivoice_container,
                "/ivoice/contact/main", this@IVoiceNewSmsFragment, withAction = {
                    it.addToBackStack(null)
                }, withBundle = { bundle ->
                    bundle.putString("data", "intentActionSMS")
                })
        }
        _et_sms_new_message_input.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onMessageFocusChanged(
                v, hasFocus
            )
        }
        _tv_sms_new_send_to_input.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onNumberFocusChanged(
                v, hasFocus
            )
        }
        _tv_sms_new_default.clickWithTrigger {
            // The chip is made visible only by showDefaultNumberIfNeeded, after the numbers list
            // was checked to be non-empty.
            val bindPhoneNumbers = viewModel.phoneNumbersResult.currentValue()!!
            showChoosePhoneDialog(bindPhoneNumbers.data!!)
        }
        _iv_sms_new_message_send.clickWithTrigger {
            // Any half-typed recipient is parsed before the checks, so the last number typed is
            // part of the send-to text.
            commitInput()
            val message = _et_sms_new_message_input.text.toString().trim()
            // Only the length of the send-to text is checked here. model.sendMessage receives only
            // the message text.
            val toPhone = _tv_sms_new_send_to_input.text.toString()
                .trim().length
            if (toPhone == 0) {
                requireContext().showToast(R.string.ivoice_sms_new_input_tip2)
                return@clickWithTrigger
            }

            if (message.isEmpty()) {
                requireContext().showToast(R.string.ivoice_sms_new_input_tip.getString())
                return@clickWithTrigger
            }

            viewModel.sendMessage(message)
        }

        _tv_sms_new_concat_list
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Dragging the contact list hides the keyboard.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        KeyboardUtils.hideKeyboard(_et_sms_new_message_input)
                    }
                }
            })
    }

    private fun onMessageFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // The contact list is hidden while a message is typed and shown again when focus
            // leaves the message field.
            _tv_sms_new_concat_list.visibility = View.GONE
            showDefaultNumberIfNeeded()
        } else {
            _tv_sms_new_concat_list.visibility = View.VISIBLE
            _tv_sms_new_default.visibility = View.GONE
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNumberFocusChanged(v: View?, hasFocus: Boolean) {
        // Leaving the recipient field turns its raw text into formatted numbers.
        if (!hasFocus) commitInput()
    }

    private fun handleSendResult(smsRecord: Resource<ArrayList<IVoiceSmsSendBean>>?) {
        // On success the server message is shown as a toast and the page closes as sent. On error
        // only a non-null message is shown as an alert.
        handleResource(smsRecord, onSuccess = {
            requireContext().showToast(smsRecord!!.message)
            finishSend(isSendSuccess = true)
        }, onError = {
            smsRecord?.message?.let {
                showTopNormalAlert(requireActivity(), it)
            }
        })
    }

    private fun handlePhoneNumbers(result: Resource<ArrayList<BindPhoneNumberBean>>?) {
        // A successful bound-numbers result calls model.loadPhoneNumbers.
        handleResource(result, onSuccess = {
            viewModel.pickDefaultPhone()
        })
    }

    private fun handleContactsResult(contactsResult: Resource<List<ContactsBean>>?) {
        // After contacts load, a number passed in the "intentContact" argument is appended with a
        // trailing comma, the same way as a picker result.
        handleResource(contactsResult, onSuccess = {
            val intentContact = arguments?.getString("intentContact", "")
            if (!intentContact.isNullOrEmpty()) {
                val phoneInput = _tv_sms_new_send_to_input
                val currentText = phoneInput.text.toString().trim()
                val newText = "$currentText$intentContact,"
                phoneInput.setText(newText)
            }
        })
    }

    private fun updateContactList(list: List<ContactsBean>?) {
        // Assumes the adapter set in setupRecyclerView. A null list comes from the places that
        // clear contacts.
        val adapter = _tv_sms_new_concat_list.adapter
        (adapter as IVoiceNewSmsAdapter).setNewData(list)
    }

    private fun showSendFailedDialog(message: String?) {
        // An empty or null message opens no dialog. Retry resends the current message with this
        // failure message. Cancel closes the page through finishSend(true).
        if (message.isNullOrEmpty()) return
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.ivoice_sms_falied.getString())
            .setMessage(R.string.ivoice_sms_falied_text.getString(message))
            .setPositiveText(R.string.ivoice_sms_failed_retry.getString())
            .setNegativeText(R.string.cancel.getString())
            .setNegativeListener {
                onSendFailedCancel(it)
            }
            .setPositiveListener {
                onSendFailedRetry(message, it)
            }
            .create().show()
    }

    private fun showExpiredDialog(message: String?) {
        // A blank message opens no dialog. The single button closes the page through
        // finishSend(true).
        if (message.isNullOrBlank()) return
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.ivoice_number_expired.getString())
            .setMessage(R.string.ivoice_sms_failed_expired.getString(message))
            .setPositiveText(R.string.ivoice_sms_failed_popup_ok.getString())
            .setPositiveListener {
                onExpiredConfirm(it)
            }
            .create().show()
    }

    private fun finishSend(isSendSuccess: Boolean) {
        if (isSendSuccess) {
            // On success the main SMS fragment, found by its tag, receives onActivityResult(200,
            // RESULT_OK, null) before this page is popped.
            val fragment =
                activity?.supportFragmentManager?.findFragmentByTag(IVoiceSmsMainFragment.tag())
            fragment?.onActivityResult(200, Activity.RESULT_OK, null)
        }
        keyboardHeightAdjuster?.disable()
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun commitInput() {
        // An empty field does nothing. Otherwise contacts is cleared first. Text ending in
        // "," or "、" was already formatted, so parsing is skipped for it, and only a raw tail such
        // as "123" is parsed.
        _tv_sms_new_send_to_input.text.toString().trim()
            .takeIf { it.isNotEmpty() }?.let {
                LiveDataUtils.setValueSafely(viewModel.contacts, null)
                if (it.endsWith(",") || it.endsWith("、")) return

                val spannable = viewModel.formatInput(it)
                setSendToText(spannable, textWatcher)
            }
    }

    private fun requestContactPermission() {
        // The callback adds READ_CONTACTS to the list of permissions being requested.
        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(ArrayList<String>().also { addReadContactsPermission(it) }.toTypedArray(), this)
    }

    private fun setSendToText(spanned: SpannableStringBuilder, listener: TextWatcher) {
        // The watcher is detached while the span is written, so formatSelection does not reformat
        // text the model has already built. The caret then moves to the end.
        _tv_sms_new_send_to_input.apply {
            removeTextChangedListener(listener)
            setText(spanned)
            setSelection(spanned.length)
            addTextChangedListener(listener)
        }
    }

    private fun observeViewModel() {
        // All observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.contacts.observe(viewLifecycleOwner, ::updateContactList)
        viewModel.phoneNumbersResult.observe(viewLifecycleOwner, ::handlePhoneNumbers)
        viewModel.defaultPhoneBean.observe(viewLifecycleOwner, ::onDefaultPhoneBound)
        viewModel.sendResult.observe(viewLifecycleOwner, ::handleSendResult)
        viewModel.contactListResource.observe(viewLifecycleOwner, ::handleContactsResult)
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showSendFailedDialog)
        viewModel.failedNumbers.observe(viewLifecycleOwner, ::showExpiredDialog)
    }

    private fun onDefaultPhoneBound(default: BindPhoneNumberBean?) {
        // A null default number means the page cannot be used, so the not-open page replaces it on
        // the back stack and receives the same "data".
        if (default == null) {
            // replaced by not-open page!
            navigateToTargetFragment(R.id.ivoice_container,
                "/ivoice/sms/noopen", this, withAction = {
                    it.addToBackStack(IVoiceSmsNoOpenFragment.getDefaultTag())
                }, withBundle = {
                    it.putString("data", data)
                })
            return
        }

        // loading complete
        val sendTo = _tv_sms_new_send_to_input
        // Focus is enabled and the loading view is hidden only once a default number is known.
        sendTo.isFocusable = true
        sendTo.isFocusableInTouchMode = true
        KeyboardUtils.showKeyboard(sendTo)
        ivoice_sms_loading.hideWithAnimation()

        default.phone?.let {
            _tv_sms_new_default_phone.text =
                PhoneNumberUtils.formatNumber(it, default.iso)
        }
        _tv_sms_new_default_phone_label.apply {
            text = default.label
            val color = default.labelColor
            if (!color.isNullOrEmpty()) {
                // A color without "#" gets one added, so "FF0000" becomes "#FF0000" before
                // parsing.
                val color = if (color.contains("#")) color else "#$color"
                setTextColor(Color.parseColor(color))
                setStrokeColor(Color.parseColor(color))
            }
        }
    }

    private fun onSendFailedCancel(dialog: AppAlertDialog) {
        // Cancelling a failed send still closes the page as sent, so the main fragment is
        // notified.
        finishSend(isSendSuccess = true)
    }

    private fun onExpiredConfirm(dialog: AppAlertDialog) {
        finishSend(isSendSuccess = true)
    }

    private fun onSendFailedRetry(message: String, dialog: AppAlertDialog) {
        val content = _et_sms_new_message_input.text.toString().trim()
        // Resends the trimmed current message text together with the failure message from the
        // dialog.
        viewModel.sendMessage(content, message)
    }

    private fun addReadContactsPermission(list: ArrayList<String>) {
        list.add(Manifest.permission.READ_CONTACTS)
    }

    private fun checkPhoneCountry(contactsBean: ContactsBean, contactItem: ContactItem): Boolean {
        // A phone whose country PhoneNumberUtils cannot work out opens the add-country dialog and
        // returns false. The contact is then added from onConfirm, not by the caller.
        val isCountry = PhoneNumberUtils.parseNumber(contactItem.phone) != null
        if (!isCountry) {
            // add phone number and country dialog
            addPhoneCountryDialog =
                IVoiceAddPhoneCountryDialog(requireActivity(), contactsBean, contactItem)
            addPhoneCountryDialog!!.setOnAddPhoneCountryListener(object : IVoiceAddPhoneCountryDialog.OnAddPhoneCountryListener {
                override fun onSave(contact: ContactsBean, item: ContactItem) {
                    val currentInput = _tv_sms_new_send_to_input.text.toString().trim()
                    val spanned = viewModel.appendContact(currentInput, contact.name,
                        contactItem.phone)
                    setSendToText(spanned, textWatcher)

                    LiveDataUtils.setValueSafely(viewModel.contacts, null)
                }

                override fun onCountryClick(view: TextView) {
                    countryCodeView = view
                    // Opens the country picker with request code 200, which onActivityResult
                    // handles.
                    navigateToActivity("/common/select_country_code", activity, 200)
                }
            })
            addPhoneCountryDialog!!.show()
            return false
        }
        return true
    }

    private fun onContactSelected(contactsBean: ContactsBean, contactItem: ContactItem) {
        // When the country is unknown, the add-country dialog takes over and nothing is appended
        // here.
        if (!checkPhoneCountry(contactsBean, contactItem)) return

        val currentInput = _tv_sms_new_send_to_input.text.toString().trim()
        // The contact's span is built onto the current trimmed text, and contacts is
        // cleared afterwards.
        val text = viewModel.appendContact(currentInput, contactsBean.name, contactItem.phone)
        setSendToText(text, textWatcher)

        LiveDataUtils.setValueSafely(viewModel.contacts, null)
    }

    private fun setupRecyclerView() {
        val list = _tv_sms_new_concat_list
        list.visibility = View.VISIBLE
        list.layoutManager = LinearLayoutManager(activity)
        // Dividers are inset 32 dp on both sides.
        val decoration = LinearDividerItemDecoration(requireContext(),
            paddingLeft = 32f.dpToPx(),
            paddingRight = 32f.dpToPx())
        list.addItemDecoration(decoration)

        val adapter = IVoiceNewSmsAdapter()
        adapter.setOnNewSmsItemClickListener { contact, item ->
            onContactSelected(contact, item)
        }
        list.adapter = adapter

        _tv_sms_new_send_to_input.apply {
            // The recipient field gets focus and the keyboard as soon as the list is set up.
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    private fun showChoosePhoneDialog(data: ArrayList<BindPhoneNumberBean>) {
        val activity = requireActivity()
        val iVoiceNumbers = data.filter {
            // only virtual numbers of goods type "1"
            it.isVirtual == 1 && it.goodsType == "1"
        }

        // Opens with index 0 preselected. A confirmed choice is posted to defaultPhoneBean,
        // whose observer runs onDefaultPhoneBound again.
        val dialog = ChoosePhoneNumberToDefaultDialog(
            activity, iVoiceNumbers, 0
        ).apply {
            onSaveListener = { phone, isConfirmed ->
                if (isConfirmed) {
                    LiveDataUtils.setValueSafely(viewModel.defaultPhoneBean, phone)
                }
            }
        }

        dialog.show()
    }

}
