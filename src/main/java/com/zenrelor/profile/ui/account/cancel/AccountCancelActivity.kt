/*
 * Shows the account-cancel screen, where the cancel button can only be used once the user has
 * accepted the cancellation terms. The agreement line includes a link that opens the policy page
 * in a bottom-sheet web dialog. A separate radio control lets the user tick or untick acceptance.
 * Pressing the cancel button passes this activity to the view model, which builds its loading and
 * result dialogs on it.
 */
package com.zenrelor.profile.ui.account.cancel

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.widget.bottomsheetwebdialog.CommonBottomSheetWebDialog
import com.zenrelor.mogosdk.ext.click
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.profile.databinding.ProfileActivityAccountCancelBinding
import link.ClickableLinkSpan
import link.LinkTextHelper
import app.language.LanguageHelper
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/profile/account/cancel")
class AccountCancelActivity : BaseViewBindingActivity<AccountCancelViewModel, ProfileActivityAccountCancelBinding>() {

    override fun initViewAndEvent() {
        setToolbar(com.zenrelor.profile.R.string.profile_account_cancel_title.getString())
        setupAgreement()
        setupCancel()
    }

    private fun setupCancel() {
        binding.accountCancelReq.click {
           // The activity itself is passed because the view model needs an Activity to show its
           // dialogs and toast.
           viewModel.requestCancelAccount(this@AccountCancelActivity)
        }
    }

    private fun setupAgreement() {
        val name = com.zenrelor.profile.R.string.profile_account_cancel_terms.getString()
        // The terms name is placed inside the agreement sentence, and the same name is given to
        // the link span below.
        val value = com.zenrelor.profile.R.string.store_ipoint_order_agreement.getString(name)
        // English policy page by default, Chinese one for a Chinese locale
        var url = ApiConfig.getBaseUrl() + "static/policy/Mogo_Cancel_Account_en.html"
        // Only the file suffix differs, so both URLs share ApiConfig.getBaseUrl().
        if (LanguageHelper.isChineseLocale()) {
            url = ApiConfig.getBaseUrl() + "static/policy/Mogo_Cancel_Account_cn.html"
        }
        val agreementClickableSpan = ClickableLinkSpan(name)
            .setUnderline(false)
            .setOnClick {
                // Opening the terms counts as accepting them, so the radio is marked and the
                // cancel button enabled before the dialog appears.
                binding.accountCancelAgreementRadio.isSelected = true
                binding.accountCancelReq.isEnabled = true
                val dialog = CommonBottomSheetWebDialog.Builder()
                    .setActivity(this)
                    .setUrl(url)
                    .build()
                dialog.show()
            }

        binding.accountCancelAgreementContent.text = value
        LinkTextHelper.setLinks(binding.accountCancelAgreementContent, agreementClickableSpan)
        // The button's enabled state always follows the radio's selection, so unticking after
        // opening the link disables the button again.
        binding.accountCancelAgreementRadio.click {
            val selected = !it.isSelected
            it.isSelected = selected
            binding.accountCancelReq.isEnabled = selected
        }
    }


}
