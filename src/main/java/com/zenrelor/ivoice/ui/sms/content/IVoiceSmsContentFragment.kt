/*
 * Shows an SMS conversation with one recipient number and lets the user send messages from a
 * chosen default number. initView checks the recipient, sets up the view model and wires the send
 * button, the list touch handler and the default-number picker. initData shows a loading overlay,
 * registers every LiveData observer and then asks the view model to load. The observers draw the
 * message list, send results, expired or failed dialogs, the default-number banner and the
 * not-opened screen. Changes in the root view's bottom edge toggle that banner and re-anchor the
 * list above the banner or the input.
 */
package com.zenrelor.ivoice.ui.sms.content

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.utils.KeyboardHeightAdjuster
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.sms.noopen.IVoiceSmsNoOpenFragment
import com.zenrelor.ivoice.widget.dialog.ChoosePhoneNumberToDefaultDialog
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlinx.android.synthetic.main.ivoice_fragment_sms_content.*
import app.appsettings.KeyboardUtils
import app.live.util.LiveDataUtils
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/ivoice/sms/content")
class IVoiceSmsContentFragment :
    IVoiceBaseFragment<IVoiceSmsContentModel>(), View.OnLayoutChangeListener {

    companion object {
        /**
         * Passed as the "data" argument to the not-opened screen so that screen can tell which
         * page opened it.
         */
        val TAG: String = IVoiceSmsContentFragment::class.java.simpleName
    }

    override fun getLayoutId(): Int =
        R.layout.ivoice_fragment_sms_content
    override fun getPageName(): String =
        "短信_对话"

    /**
     * Filled by ARouter injection from the "intentSendToPhoneNumber" argument; if it stays empty,
     * validateSendToPhoneNumber throws.
     */
    @JvmField
    @Autowired(name = "intentSendToPhoneNumber")
    var sendToPhoneNumber: String = ""

    /**
     * Created in initView from rootView and released in onDestroy.
     */
    private var keyboardHeightAdjuster: KeyboardHeightAdjuster? = null

    override fun initData() {
        // The overlay stays up until a successful smsItems result hides it or an error swaps it
        // for a retry view.
        _sms_loading.showLoading(R.string.loading_text.getString())
        initObserve()
        viewModel.loadPhoneNumbers()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(activity, Color.WHITE)
        BarUtil.setStatusBarDarkIcons(activity)
    }


    override fun initView() {
        keyboardHeightAdjuster = KeyboardHeightAdjuster.attach(rootView)
        rootView?.addOnLayoutChangeListener(this)

        // Runs before viewModel.loadContactName, so a missing recipient throws before the view model is
        // touched.
        validateSendToPhoneNumber()
        viewModel.loadContactName(requireContext())
        _rv_sms_content_message_list.run {
            layoutManager = LinearLayoutManager(activity)
            // The adapter gets the conversation's number, set by updatePhone above; if it is null the !!
            // throws here.
            adapter = IVoiceSmsContentAdapter(viewModel.phone!!)
        }

        _iv_sms_content_message_send.clickWithTrigger {
            // Whitespace-only input trims to empty, so "   " shows the tip toast and sends
            // nothing.
            val message = _et_sms_content_message_input.text.toString().trim()
            if (message.isEmpty()) {
                requireContext().showToast(
                    R.string.ivoice_sms_new_input_tip.getString()
                )
                return@clickWithTrigger
            }
            viewModel.sendMessage(message)
        }

        _rv_sms_content_message_list.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN)
                KeyboardUtils.hideKeyboard(_et_sms_content_message_input)
            // Returning false lets the RecyclerView still handle the touch and scroll, while a
            // press hides the keyboard.
            return@setOnTouchListener false
        }

        _group_sms_content_default.clickWithTrigger {
            // Only entries with isVirtual == 1 are offered as default numbers.
            val list = viewModel.phoneNumbers.currentValue()?.data?.filter { it.isVirtual == 1 }
            showChoosePhoneDialog(list as java.util.ArrayList<BindPhoneNumberBean>)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHeightAdjuster?.disable()
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // oldBottom 0 means there was no earlier layout, so the first pass is skipped. A bottom
        // growing from 1200 to 1800 hides the banner and anchors the list to the input.
        if (oldBottom != 0 && oldBottom < bottom) {
            _group_sms_content_default.visibility = View.GONE
            alignListBottomTo(_et_sms_content_message_input)
            // to hide
        } else if (oldBottom != 0 && oldBottom > bottom) {
            // A shrinking bottom shows the banner only when the phone list has entries and a
            // default phone is set.
            if (!viewModel.phoneNumbers.currentValue()?.data.isNullOrEmptyList() && viewModel.selectedPhoneLive.currentValue() != null) {
                _group_sms_content_default.visibility = View.VISIBLE
            }

            _rv_sms_content_message_list.run {
                val adapter = adapter as IVoiceSmsContentAdapter
                scrollToPosition(adapter.itemCount - 1)
            }
            // The list's bottom is re-anchored to the banner even when the banner stayed hidden.
            alignListBottomTo(_group_sms_content_default)
            // to show
        }
    }

    private fun initObserve() {
        viewModel.selectedPhoneLive.observe(viewLifecycleOwner) {
            // A null default phone hides the banner. Otherwise its number is formatted with its
            // iso, and its label text and color are shown.
            if (it == null) _group_sms_content_default.visibility = View.GONE
            else {
                it.phone?.let { pn ->
                    _tv_sms_content_default_phone.text =
                        PhoneNumberUtils.formatNumber(
                            pn,
                            it.iso
                        )
                }
                _tv_sms_content_default_phone_label.apply {
                    text = it.label
                    if (!it.labelColor.isNullOrEmpty()) {
                        val color =
                            if (it.labelColor!!.contains("#")) it.labelColor!! else "#${it.labelColor}"
                        setTextColor(Color.parseColor(color))
                        setStrokeColor(Color.parseColor(color))
                    }
                }
            }
        }

        viewModel.noDefaultPhone.observe(viewLifecycleOwner) {
            if (it == true) {
                KeyboardUtils.hideKeyboard(_et_sms_content_message_input)
                // Hides the keyboard first, then adds the not-opened screen into ivoice_container
                // on the back stack, so Back returns here.
                navigateToTargetFragment(
                    R.id.ivoice_container,
                    "/ivoice/sms/noopen",
                    this,
                    { transaction ->
                        transaction.addToBackStack(IVoiceSmsNoOpenFragment.getDefaultTag())
                    },
                    { bundle ->
                        bundle.putString("data", TAG)
                    }
                )
            }
        }

        viewModel.smsItems.observe(
            viewLifecycleOwner,
        ) {
            handleResource(
                it,
                onSuccess = success@{ data ->
                    val adapter =
                        _rv_sms_content_message_list.adapter as IVoiceSmsContentAdapter
                    // A success replaces the whole list, scrolls to the newest item and removes
                    // the loading overlay.
                    adapter.setNewData(data)
                    _rv_sms_content_message_list.scrollToPosition(adapter.itemCount - 1)

                    _sms_loading.hideWithAnimation()
                },
                onError = {
                    _sms_loading.showErrorView(onError = {
                        _sms_loading.showLoading(R.string.loading_text.getString())
                        viewModel.loadSmsDealings()
                    })
                }
            )
        }

        viewModel.sendResult.observe(viewLifecycleOwner) {
            handleResource(
                it, onSuccess = success@{ data ->
                    val adapter =
                        _rv_sms_content_message_list.adapter as IVoiceSmsContentAdapter
                    // The adapter's own backing list and the sent item go to the view model's
                    // buildSmsList, and then the whole list is redrawn.
                    viewModel.buildSmsList(adapter.data as java.util.ArrayList<Any>, data)
                    adapter.notifyDataSetChanged()
                    _rv_sms_content_message_list.scrollToPosition(adapter.itemCount - 1)
                    // The input is cleared only on success, so after a failure the text stays and
                    // can be resent.
                    _et_sms_content_message_input.setText("")
                }, onError = error@{ errorMessage ->
                    if (errorMessage == null) return@error
                    showTopNormalAlert(
                        requireActivity(),
                        errorMessage
                    )
                }
            )


        }

        viewModel.smsToNumber.observe(viewLifecycleOwner) {
            // A null or blank payload shows nothing; otherwise the text is put into the
            // expired-number message.
            if (it.isNullOrBlank()) return@observe
            AppAlertDialog.Builder(activity)
                .setTitle(R.string.ivoice_number_expired.getString())
                .setMessage(
                    R.string.ivoice_sms_failed_expired.getString(it)
                )
                .setPositiveText(
                    R.string.ivoice_sms_failed_popup_ok.getString()
                )
                .setPositiveListener {
                    it.dismiss()
                }
                .create().show()
        }

        viewModel.failedNumber.observe(viewLifecycleOwner) {
            if (it.isNullOrBlank()) return@observe
            AppAlertDialog.Builder(activity)
                .setTitle(R.string.ivoice_sms_falied.getString())
                .setMessage(
                    R.string.ivoice_sms_falied_text.getString(it)
                )
                .setPositiveText(
                    R.string.ivoice_sms_failed_retry.getString()
                )
                .setNegativeText(
                    R.string.cancel.getString()
                )
                .setNegativeListener { it.dismiss() }
                .setPositiveListener {
                    // Retry sends whatever is in the input now, which is still the failed text
                    // unless the user edited it.
                    viewModel.sendMessage(_et_sms_content_message_input.text.toString().trim())
                }
                .create().show()
        }

        viewModel.phoneNumbers.observe(viewLifecycleOwner) {
            // Only an ERROR status is handled here, and its retry reruns the full loadPhoneNumbers.
            if (it?.status == Status.ERROR) {
                _sms_loading.showErrorView(onError = {
                    _sms_loading.showLoading(R.string.loading_text.getString())
                    viewModel.loadPhoneNumbers()
                })
            }
        }

        viewModel.sendResult.observe(viewLifecycleOwner) {
            it?.message?.takeIf { _ -> it.status == Status.SUCCESS }?.let {
                requireContext().showToast(it)
            }
        }
    }

    private fun validateSendToPhoneNumber() {
        // Opening this route without a recipient number crashes the screen with this exception.
        if (sendToPhoneNumber.isEmpty())
            throw RuntimeException("the phone that send message to it is null or empty")

        // The recipient is handed to the view model before loadContactName runs.
        viewModel.updatePhone(sendToPhoneNumber)
    }

    private fun showChoosePhoneDialog(data: java.util.ArrayList<BindPhoneNumberBean>) {
        ChoosePhoneNumberToDefaultDialog(
            requireActivity(),
            data,
            0
        ).apply {
            onSaveListener = select@{ it, isContinue ->
                if (!isContinue) return@select
                // Setting the LiveData directly redraws the banner at once, through the
                // selectedPhoneLive observer, before the view model is told through selectedPhone.
                LiveDataUtils.setValueSafely(viewModel.selectedPhoneLive, it)
                viewModel.selectedPhone = it

                _rv_sms_content_message_list.run {
                    val adapter =
                        _rv_sms_content_message_list.adapter as IVoiceSmsContentAdapter
                    // A local "change" entry is appended to the adapter's list to record the
                    // switch in the conversation.
                    adapter.data.add(IVoiceSmsContentAdapter.SmsLocalItem(it, "change"))
                    adapter.notifyItemInserted(adapter.data.lastIndex)
                    scrollToPosition(adapter.itemCount - 1)
                }
            }
        }.show()
    }

    private fun alignListBottomTo(anchor: View) {
        (_rv_sms_content_message_list.layoutParams as ConstraintLayout.LayoutParams).run {
            bottomToTop = anchor.id
            _rv_sms_content_message_list.layoutParams = this
        }
    }
}
