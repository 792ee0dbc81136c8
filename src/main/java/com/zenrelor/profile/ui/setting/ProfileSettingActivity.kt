/*
 * Builds the settings screen opened through the "/profile/setting" route. On setup it fills the
 * language and currency labels from the current values. It then wires each row to a route, one of
 * two bottom-sheet pickers, logout through the view model, or the system app-settings screen. Both
 * pickers are created on first tap and reused after that, so their callbacks are attached only
 * once.
 */
package com.zenrelor.profile.ui.setting

import android.annotation.SuppressLint
import app.appsettings.IntentUtils
import app.currency.CurrencyManager
import app.language.LanguageHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.widget.ChangeCurrencyBottomDialog
import com.zenrelor.profile.widget.ChangeLanguageBottomDialog
import kotlinx.android.synthetic.main.profile_activity_setting.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 设置
 */
@Route(path = "/profile/setting")
class ProfileSettingActivity : BaseActivity<ProfileSettingModel>() {

    // Created on the first tap of the language row, then kept for the activity's lifetime, so
    // later taps show the same dialog instance.
    private val languageDialog: ChangeLanguageBottomDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChangeLanguageBottomDialog(this).apply {
            onConfirm = { keyword ->
                // Only switch when a different language was picked
                if (!LanguageHelper.isLanguageSelected(keyword)) {
                    viewModel.updateLanguage(keyword)
                }
            }
        }
    }

    // Its callback only writes the chosen name into the currency label. Nothing in this class
    // passes the choice on to the view model. The qualified this@ is needed because, inside apply,
    // this refers to the dialog.
    private val currencyDialog: ChangeCurrencyBottomDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChangeCurrencyBottomDialog(this).apply {
            onConfirm = { name ->
                this@ProfileSettingActivity._tv_currency.text = name
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndEvent() {
        setToolbar(this.getString(R.string.profile_settings_title))
        // The labels are read only once, here. Later, the currency label is updated by its dialog
        // callback, but nothing in this class rewrites the language label.
        _tv_language.text = LanguageHelper.getLanguageName()
        _tv_currency.text =
            CurrencyManager.getCurrencyName(CurrencyManager.currency)
        _ll_information.clickWithTrigger {
            navigateToActivity("/profile/information")
        }
        _ll_account_management.clickWithTrigger {
            navigateToActivity("/profile/account-management")
        }
        _ll_privacy.clickWithTrigger {
            navigateToActivity("/profile/privacy")
        }
        _ll_notification.clickWithTrigger {
            navigateToActivity("/profile/notice")
        }
        _ll_language.clickWithTrigger {
            languageDialog.selectCurrent()
        }
        _ll_currency.clickWithTrigger {
            currencyDialog.selectCurrent()
        }
        _stv_app_about.clickWithTrigger {
            navigateToActivity("/profile/app_about")
        }
        _tv_logout.clickWithTrigger {
            viewModel.logout(this)
        }
        _stv_app_setting.clickWithTrigger {
            // Opens the system settings page for this app, built from this activity's own package
            // name.
            this.startActivity(IntentUtils.appDetailsIntent(this.packageName))
        }
    }

    // A fixed string rather than a string resource, so it stays the same whichever language is
    // selected.
    override fun getPageName(): String = "个人中心首页_设置"

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_setting
    }
}
