/*
 * Drives the phone-binding screen: the user picks a country code, types a number, requests a
 * verification code, then enters the code and accepts the terms to verify it. User actions call
 * into the view model (getVerifyCode, addNewPhoneWithVerifyCode, setPhone2Default, startCountdown), and the LiveData observers
 * registered in bindEvents write the results back into the views. A successful code request
 * inflates a ViewStub holding the code-entry UI, and initCodeUI wires that UI, so it can only run
 * after inflation. Country selection goes through a separate page started with request code 226
 * and comes back through onActivityResult. Bind and verify flows end by opening the number detail
 * page.
 */
package com.zenrelor.ivoice.ui.number.addNew

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.input.AutoClearContentEditText
import com.zenrelor.common.widget.input.VerificationCodeEditText
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindEntityPhoneBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import link.ClickableLinkSpan
import link.LinkTextHelper
import router.UrlRouter
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.onEditorAction

@Route(path = "/ivoice/number/add")
class IVoiceNumberAddFragment : IVoiceBaseFragment<IVoiceNumberAddModel>() {

    /**
     * Filled by the router from the "intentIsFirstAddNewPhone" extra. When true, a successful bind
     * opens the detail page directly. When false, the remove dialog is shown instead.
     */
    @JvmField
    @Autowired(name = "intentIsFirstAddNewPhone")
    var isFirstAddNewPhone: Boolean = false


    override fun getLayoutId(): Int =
        R.layout.ivoice_fragment_number_add



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPageName(): String {
        return "号码管理_绑定"
    }

    /**
     * Looks the button up again on every call and pairs the enabled state with blue and the
     * disabled state with grey, passing the color to `setSolid`. If the lookup yields null, nothing
     * changes.
     */
    private fun setQuestCodeEnabled(enable: Boolean) {
        if (enable) {
            requireView().findViewById<SuperTextView>(R.id._tv_number_add_quest_code)?.apply {
                isEnabled = true
                setSolid(R.color.blue_456EFF.getColor())
            }
        } else {
            requireView().findViewById<SuperTextView>(R.id._tv_number_add_quest_code)?.apply {
                isEnabled = false
                setSolid(R.color.grey_C8D2E6.getColor())
            }
        }
    }

    override fun initView() {
        setupToolbar(R.string.ivoice_bind_add.getString())
    }

    override fun initData() {
        bindEvents()
    }

    private fun bindEvents() {
        val phoneET = requireView().findViewById<AutoClearContentEditText>(R.id._et_phone_number)
        phoneET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-empty text enables the request button, so one typed digit is enough.
            // Clearing the field (length 0, or a null Editable) disables it. No number format is
            // checked here.
            override fun afterTextChanged(s: Editable?) {
                setQuestCodeEnabled((s?.length ?: 0) > 0)
            }
        })

        // The button and the keyboard's done action both send the trimmed number with type 1. Type
        // 2 is sent only by the call-verify link in initCodeUI.
        requireView().findViewById<SuperTextView>(R.id._tv_number_add_quest_code).clickWithTrigger {
            val phone = phoneET.text.toString().trim()
            viewModel.getVerifyCode(phone, 1)
        }

        phoneET.onEditorAction {
            val phone = phoneET.text.toString().trim()
            viewModel.getVerifyCode(phone, 1)
        }
        //send code
        viewModel.sendCodeResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    // A ViewStub is found by this id only until its first inflate, because
                    // inflating replaces the stub in the hierarchy. So the first success hides the
                    // number-entry group, inflates the code UI and wires it once. Later successes,
                    // such as resends, find null and only call startCountdown.
                    val codeView =
                        requireView().findViewById<ViewStub>(R.id._view_stub_fragment_number_add_code)
                    if (codeView != null) {
                        requireView().findViewById<Group>(R.id._group_number_add).visibility =
                            View.GONE
                        codeView.inflate()
                        initCodeUI()
                    } else {
                        viewModel.startCountdown()
                    }
                    trackEvent("号码管理_绑定_验证码")
                }
                Status.ERROR -> {
                    it.message?.let { it1 -> requireContext().showToast(it1) }
                }
                else -> {

                }
            }

        }

        //select country
        viewModel.countryCodeData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id._tv_select_country).text = it
        })
        // Starts the country picker for a result with request code 226. onActivityResult checks
        // for the same number, so the two must stay equal.
        requireView().findViewById<TextView>(R.id._tv_select_country).clickWithTrigger {
            navigateToActivity("/common/select_country_code", activity, 226)
        }

        viewModel.phoneError.observe(viewLifecycleOwner, Observer {
            requireContext().showToast(it)
        })

        viewModel.resendText.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id._tv_number_code_time).text = it
        })

        // Both views belong to the inflated code UI. A true value makes the countdown text
        // clickable for a resend and hides the _tv_number_code_time_line view. Any other value,
        // including null, disables the text and shows that view.
        viewModel.resendEnabled.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                requireView().findViewById<TextView>(R.id._tv_number_code_time).isEnabled = true
                requireView().findViewById<View>(R.id._tv_number_code_time_line).visibility =
                    View.GONE
            } else {
                requireView().findViewById<TextView>(R.id._tv_number_code_time).isEnabled = false
                requireView().findViewById<View>(R.id._tv_number_code_time_line).visibility =
                    View.VISIBLE
            }
        })

        // On success, the message is shown first, and the route then depends on
        // isFirstAddNewPhone. The dialog path receives the possibly null data and handles null
        // there.
        viewModel.bindResult.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    requireContext().showToast(it.message)
                    if (isFirstAddNewPhone) {
                        goDetail(it.data!!.phone ?: "")
                    } else {
                        showRemoveDialog(it.data)
                    }
                }
                Status.ERROR -> {
                    it.message?.let { it1 -> requireContext().showToast(it1) }
                }
                else -> {}
            }
        })

        // Both the success and the error branch open the detail page, using the result data cast
        // to String as the phone. The error message is shown only when it is non-empty.
        viewModel.setDefaultResult.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    requireContext().showToast(it.message)
                    goDetail(it.data as String)
                }
                Status.ERROR -> {
                    val msg = it.message
                    if (!msg.isNullOrEmpty())
                        requireContext().showToast(msg)
                    goDetail(it.data as String)
                }
                else -> {

                }
            }
        })
    }

    /**
     * Reads the number once and captures it in every click handler below. Later edits to the
     * hidden input therefore do not change what is sent or verified.
     */
    private fun initCodeUI() {
        //phone
        val phone =
            requireView().findViewById<AutoClearContentEditText>(R.id._et_phone_number).text.toString()
                .trim()
        // The label joins the current country code and the number with a space. For example, "+44"
        // and "7700900123" give "+44 7700900123". requireValue requires countryCodeData to already
        // hold a value.
        requireView().findViewById<TextView>(R.id._tv_number_code_phone).text =
            viewModel.countryCodeData.currentValue()!! + " " + phone

        //timer
        viewModel.startCountdown()
        // After inflation, the countdown text doubles as the resend control and sends type 1 again
        // with the captured number.
        requireView().findViewById<TextView>(R.id._tv_number_code_time).clickWithTrigger {
            viewModel.getVerifyCode(phone, 1)
        }

        // The confirm button follows the terms checkbox. Checked enables it with blue, and
        // unchecked disables it with grey, so verification cannot be submitted without accepting
        // the terms.
        requireView().findViewById<AppCompatCheckBox>(R.id._cbox_terms)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    requireView().findViewById<SuperTextView>(R.id._tv_number_code_sure).isEnabled =
                        true
                    requireView().findViewById<SuperTextView>(R.id._tv_number_code_sure)
                        .setSolid(R.color.blue_456EFF.getColor())
                } else {
                    requireView().findViewById<SuperTextView>(R.id._tv_number_code_sure).isEnabled =
                        false
                    requireView().findViewById<SuperTextView>(R.id._tv_number_code_sure)
                        .setSolid(R.color.grey_C8D2E6.getColor())
                }
            }

        val notReceiverTV =
            requireView().findViewById<TextView>(R.id._tv_number_code_not_receiver)
        // Makes the "not received" line clickable, and a tap requests the code again with type 2.
        setSpannableTextView(
            notReceiverTV, R.string.login_guide_callverify, R.string.i_login_phone_code_verify
        ) {
            viewModel.getVerifyCode(phone, 2)
        }

        val cboxTerms = requireView().findViewById<AppCompatCheckBox>(R.id._cbox_terms)
        // Applies the same link treatment to the checkbox's own text. A tap opens the terms page,
        // whose address comes from a string resource formatted with ApiConfig.getBaseUrl().
        setSpannableTextView(
            cboxTerms,
            R.string.store_ipoint_order_agreement,
            R.string.ivoice_bind_add_agreement
        ) {
            UrlRouter.openUrl(
                R.string.i_ivoice_terms_of_service.getString(ApiConfig.getBaseUrl())
            )
        }
        // Submits the captured number with the trimmed code from the verification input. The
        // result arrives through setDefaultResult.
        requireView().findViewById<SuperTextView>(R.id._tv_number_code_sure).clickWithTrigger {
            viewModel.addNewPhoneWithVerifyCode(
                phone,
                requireView().findViewById<VerificationCodeEditText>(R.id._tv_number_code_verify_input).text.toString()
                    .trim()
            )
        }
    }

    /**
     * Builds the bind popup text, prefixing the number with "+" when it has none.
     */
    private fun formatPopupText(phone: String): String {
        // contains checks the whole string, not just its start. "4412345" becomes "+4412345",
        // while "+4412345" is left as is.
        var p = phone
        if (!phone.contains("+")) {
            p = "+${phone}"
        }
        val formatPhone = PhoneNumberUtils.formatNumber(p)
        return R.string.ivoice_bind_popup_text.getString(formatPhone)
    }

    /**
     * With null data, the screen pops the back stack without showing a dialog. Otherwise the
     * dialog cannot be dismissed, so the user must choose: the left button opens the detail page,
     * and the right button asks the view model to remove the number.
     */
    private fun showRemoveDialog(dto: BindEntityPhoneBean?) {
        if (dto == null) {
            activity?.supportFragmentManager?.popBackStack()
            return
        }
        AppAlertDialog.Builder(activity).setTitle(R.string.ivoice_number_detail_remove_dialog_title.getString())
            .setMessage(HtmlCompat.fromHtml(formatPopupText(dto.phone ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setNegativeListener {
                goDetail(dto.phone ?: "")
            }
            .setPositiveListener {
                viewModel.setPhone2Default(dto.phone ?: "")
            }.setNegativeText(R.string.ivoice_number_add_cancel.getString())
            .setPositiveText(R.string.confirm.getString()).setCancelable(false)
            .create().show()
    }

    /**
     * align is a format string and originValue its argument. The argument's text is inserted into
     * the template, and the same text becomes the clickable span in the given color. For example,
     * "Didn't get it? %s" with "Call me" links only "Call me". A tap passes textView to
     * withAction. With no action, the link does nothing.
     */
    private fun setSpannableTextView(
        textView: TextView,
        @StringRes align: Int,
        @StringRes originValue: Int,
        @ColorRes color: Int = R.color.theme_color,
        withAction: ((View) -> Unit)? = null
    ) {
        val target = originValue.getString()
        val textContent = align.getString(target)
        val span =
            ClickableLinkSpan(target).setTextColor(color.getColor())
                .setOnClick {
                    withAction?.invoke(textView)
                }
        textView.text = textContent
        LinkTextHelper.setLinks(textView, span)
    }


    /**
     * Acts only on request code 226 with RESULT_OK and non-null data. The picked country's code is
     * stored with a "+" prefix, so code 44 becomes "+44", and its ISO is passed to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 226 && resultCode == Activity.RESULT_OK && data != null) {
            val result =
                data.getSerializableExtra("country") as SelectCountryItemBean
            LiveDataUtils.setValueSafely(viewModel.countryCodeData, "+${result.code}")
            viewModel.iso = result.iso
        }
    }

    /**
     * Runs the base setup first, then makes the bar transparent and sets it to white.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setTransparentStatusBar(activity)
        BarUtil.setStatusBarColor(activity, Color.WHITE)
    }

    /**
     * Opens the detail page in ivoice_container and adds the transaction to the back stack, so
     * Back returns to this screen. It passes the phone and sets intentShowColorList to true.
     */
    private fun goDetail(phone: String) {
        navigateToTargetFragment(
            R.id.ivoice_container,
            "/ivoice/number/detail",
            this,
            {
                it.addToBackStack(null)
            },
            {
                it.putBoolean("intentShowColorList", true)
                it.putString("intentPhoneNumber", phone)
            })
    }
}
