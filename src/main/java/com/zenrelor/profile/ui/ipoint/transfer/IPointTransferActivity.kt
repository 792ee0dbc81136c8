/*
 * Lets the signed-in user send iPoints to another member, identified either by a phone number with
 * country code or by an email address. initViewAndEvent sets up the views, subscribes to the view
 * model's transfer result, and then applies the starting transfer type. Edits to the account and
 * amount fields refresh the toolbar's next-step item. Choosing that item opens a confirm dialog,
 * whose password input calls submitTransfer and so the view model. The observed result then opens a
 * success or failure dialog. If the user has no bound phone, they must bind one or the page closes.
 */
package com.zenrelor.profile.ui.ipoint.transfer

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.widget.TransferIPointConfirmDialog
import com.zenrelor.profile.widget.TransferIPointResultDialog
import kotlinx.android.synthetic.main.profile_activity_transfer.*
import logging.Logger
import app.appsettings.ThrottleUtils
import app.AppHolder
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/profile/ipoint_transfer")
class IPointTransferActivity : BaseActivity<IPointTransferModel>() {

    /**
     * transferType holds one of these two values. It decides which input group is visible, which
     * field counts as filled for the next-step item, and which view model call submitTransfer
     * makes.
     */
    private var typePhone = 0
    private val typeEmail = 1
    private var transferType = typePhone
    private var nextStepItem: MenuItem? = null
    private var password = ""
    /**
     * These request codes tell apart the two screens launched for a result, so onActivityResult
     * can route their replies.
     */
    private val requestBindPhone = 0x12

    private val requestSelectCountry = 0x107

    override fun getPageName() = "个人中心_iPoint_转移"

    override fun getLayoutId() = R.layout.profile_activity_transfer
    override fun initViewAndEvent() {
        // The views and the result observer are set up before switchTransferType, which also opens
        // the soft keyboard on the field for the starting type.
        initViews()
        observeTransferResult()
        switchTransferType(transferType)
    }

    private fun observeTransferResult() {
        viewModel.resultLiveData.observe(this) {
            // Only SUCCESS and ERROR are handled, so any other status is ignored. An ERROR with
            // code invalid_member_givee gets a non-cancelable alert carrying the server message;
            // any other error shows the failure dialog plus a toast.
            when {
                it?.status == Status.SUCCESS -> {

                    showTransferResultDialog(true)
                }
                it?.status == Status.ERROR -> {
                    if (it?.code == "invalid_member_givee") {
                        showTransferErrorDialog(it?.message ?: "")
                    } else {
                        showTransferResultDialog(false)
                        AppHolder.context.showToast(it?.message)
                    }
                }
            }
        }
    }

    /**
     * 切换转帐类型
     *
     */
    private fun switchTransferType(type: Int) {
        transferType = type
        updateNextStepMenu()
        if (type == typeEmail) {
            _cly_by_email.visibility = View.VISIBLE
            _cly_by_phone.visibility = View.GONE
            // The toggle label names the other option: email mode offers the mobile number, and
            // phone mode offers email.
            _tv_transfer_type.text = R.string.profile_account_mobilenum.getString()
            showKeyboard(_et_email)
        } else {
            _cly_by_email.visibility = View.GONE
            _cly_by_phone.visibility = View.VISIBLE
            _tv_transfer_type.text = R.string.profile_transferpoint_button_email.getString()
            showKeyboard(_et_phone_number)
        }
    }

    private fun hideKeyboards() {
        hideKeyboard(_et_email)
        hideKeyboard(_et_phone_number)
        hideKeyboard(_et_transfer_count)
        hideKeyboard(_et_remark)
    }

    private fun submitTransfer(password: String) {
        // The password is stored before it is checked. A blank one stops with a toast and no
        // request.
        this.password = password
        if (password.isBlank()) {
            AppHolder.context.showToast(R.string.i_value_not_empty_password)

            return
        }

        try {

            // toInt throws on empty or non-numeric text, or on values beyond Int range such as
            // "3000000000". The catch then logs the error, shows the failure dialog, and no
            // transfer is sent.
            val amount = _et_transfer_count.text.toString().toInt()
            val remark = _et_remark.text.toString()

            if (transferType == typePhone) {
                // Area code text such as "+86" becomes "86": whitespace is trimmed first, then
                // plus signs at either end are removed.
                val code = _tv_area_code.text.toString().trim().trim('+')
                val phoneNumber = _et_phone_number.text.toString()
                viewModel.transferByPhone(amount, password, remark, code, phoneNumber)
            } else {
                val email = _et_email.text.toString()
                viewModel.transferByEmail(amount, password, remark, email)
            }
        } catch (e: Exception) {
            Logger.e(e, "反正转移ipoint出错")
            showTransferResultDialog(false)
        }
    }

    /**
     * 转移失败弹窗
     */
    private fun showTransferErrorDialog(msg:String){
        AppAlertDialog.Builder(this)
                .setTitle(R.string.profile_transferi_point_popup.getString())
                .setMessage(msg)
                .setPositiveText(R.string.profile_transferi_point_done.getString())
                .setCancelable(false)
                .create()
                .show()
    }

    private fun showTransferResultDialog(success: Boolean) {
        val resultDialog = TransferIPointResultDialog(this, success)
        // A successful result dialog can't be dismissed by back or an outside touch; its button
        // closes it and finishes the activity. A failed one can be dismissed and leaves the form
        // open for another try.
        resultDialog.setCancelable(!success)
        resultDialog.setCanceledOnTouchOutside(!success)
        resultDialog.setOnButtonClick {
            if (success) {
                resultDialog.cancel()
                finish()
            } else {
                resultDialog.cancel()
            }
        }
        resultDialog.show()
    }

    /**
     * 绑定手机弹窗
     */
    private fun showPhoneBindDialog() {
        // The positive button opens phone binding for a result, and onActivityResult finishes the
        // page unless that returns RESULT_OK. The negative button finishes at once.
        AppAlertDialog.Builder(this)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(R.string.riskcontrol_transfer_verification_phone.getString())
            .setPositiveText(R.string.riskcontrol_toast4.getString())
            .setNegativeText(R.string.riskcontrol_next_time.getString())
            .setPositiveListener { _ ->
                navigateToActivity("/auth/bind/phone", this, requestBindPhone)
            }
            .setNegativeListener { _ ->
               finish()
            }
            .create()
            .show()
    }

    /**
     * nextStepItem stays null until onCreateOptionsMenu runs, so earlier calls change nothing. The
     * item is enabled and visible only when the current type's account field and the amount are
     * both non-blank.
     */
    private fun updateNextStepMenu() {
        val accountFilled = when (transferType) {
            typeEmail -> !_et_email.text.isNullOrBlank()
            typePhone -> !_et_phone_number.text.isNullOrBlank()
            else -> false
        }

        val countIsFilled = !_et_transfer_count.text.isNullOrBlank()

        val allFilled = accountFilled && countIsFilled

        val title = R.string.i_next_step.getString()
        val spannable = SpannableString(title)
        spannable.setSpan(ForegroundColorSpan((if (allFilled) R.color.theme_color else R.color.grey_818793).getColor()), 0, title.length, 0)
        nextStepItem?.title = spannable
        nextStepItem?.isEnabled = allFilled
        nextStepItem?.isVisible = allFilled
    }

    /**
     * 展示转帐确认弹窗
     */
    private fun showConfirmDialog() {
        hideKeyboards()
        // In phone mode the account shown joins area code and number with a space, for example "+1
        // 5550100".
        val accountInfo = if (transferType == typePhone) {
            "${_tv_area_code.text} ${_et_phone_number.text}"
        } else {
            _et_email.text.toString()
        }

        val iPointCount = _et_transfer_count.text.toString()
        TransferIPointConfirmDialog(this, accountInfo, iPointCount)
            .setOnPasswordInput { password ->
                submitTransfer(password)
            }
            .show()
    }

    private fun initViews() {

        setToolbar(R.string.profile_transferipont_title.getString())
        val userInfo = UserManager.getUserInfoBean()
        // With no user info, the available balance shown falls back to 0.
        val ipoint = userInfo?.ipoints ?: 0

        _tv_tip_enable_count.text = R.string.profile_transferipoint_guide_available_amount.getString(ipoint)

        _tv_transfer_type.clickWithTrigger {
            if (transferType == typeEmail) {
                switchTransferType(typePhone)
            } else {
                switchTransferType(typeEmail)
            }
        }


        _tv_area_code.clickWithTrigger {
            navigateToActivity("/common/select_country_code", this, requestSelectCountry)
        }
        _iv_arrow_right.clickWithTrigger {
            navigateToActivity("/common/select_country_code", this, requestSelectCountry)
        }
        _et_email.afterTextChanged {
            updateNextStepMenu()
        }
        _et_phone_number.afterTextChanged {
            updateNextStepMenu()
        }
        _et_transfer_count.afterTextChanged {
            updateNextStepMenu()
        }

        val phoneNumber = UserManager.getUserInfoBean()?.phone
        // A user without a bound phone is asked to bind one before any transfer can start.
        val hasBindPhoneNumber = !phoneNumber.isNullOrEmpty()

        if (!hasBindPhoneNumber) {
            showPhoneBindDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestSelectCountry && resultCode == Activity.RESULT_OK) {
            val selectCountry = data?.getSerializableExtra("country") as SelectCountryItemBean
            // The stored code gets a "+" prefix for display, and submitTransfer strips it again
            // before sending.
            _tv_area_code.text = "+" + selectCountry.code
        } else if (requestCode == requestBindPhone && resultCode != Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next_step, menu)
        // The item is cached, then refreshed right away, because text listeners may have fired
        // before the menu existed.
        nextStepItem = menu.findItem(R.id.action_next_step)
        updateNextStepMenu()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_next_step -> {
                // ThrottleUtils.isFastClick filters rapid repeat taps, so a double tap opens only
                // one confirm dialog. The event is reported as handled either way.
                if (!ThrottleUtils.isFastClick()) {
                    showConfirmDialog()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Every input's keyboard is hidden before the activity pauses, so no soft input stays open
        // while the page is in the background.
        hideKeyboards()
        super.onPause()
    }

}
