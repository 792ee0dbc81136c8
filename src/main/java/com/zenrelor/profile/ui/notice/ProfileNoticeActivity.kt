/*
 * Shows a notification settings screen: one switch mirrors the system notification permission, and
 * others show server-side message, ivoice and reward notice settings. initListener registers
 * listeners and then subscribes to the view model's live data in initData. onResume re-reads the
 * system permission on every return to the screen and reloads notice and contact settings only when
 * notifications are allowed. Switch changes go to the view model only while notifications are
 * allowed; otherwise the user is sent to system settings. The tips value both reveals the settings
 * card and gives the page that the settings button opens.
 */
package com.zenrelor.profile.ui.notice

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.utils.NotificationSettingsHelper
import com.zenrelor.common.widget.ISwitchButton
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileUserNotice
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue

@Route(path = "/profile/notice")
class ProfileNoticeActivity :
        BaseActivity<ProfileNoticeViewModel>() {

    private fun initData() {
        viewModel.userNoticeLiveData.observe(this@ProfileNoticeActivity) {
            // Null emissions are ignored.
            it ?: return@observe
            if (it.status==Status.SUCCESS) {
                val notice = it.data
                val msg = it.message

                // Each flag must equal 1 for its switch to turn on; a null notice or any other
                // value leaves it off.
                findViewById<ISwitchButton>(R.id._switch_ivoice).isChecked =
                    notice?.ivoice_notice_status == 1

                findViewById<ISwitchButton>(R.id._switch_reward).isChecked =
                    notice?.task_reward_notice_status == 1
            }
            // On error only the message is shown, and the switches keep their previous states.
            if (it.status==Status.ERROR) {
                val msg = it.message
                val code = it.code
                val data = it.data
                showToast(msg)
            }
        }
        viewModel.imStatusLiveData.observe(this@ProfileNoticeActivity) {
            it ?: return@observe
            if (it.status==Status.SUCCESS) {
                val message = it.data
                val msg = it.message

                // Only a data value of true turns the switch on; null or false turn it off.
                findViewById<ISwitchButton>(R.id._switch_message).isChecked =
                    message == true
            }
            if (it.status==Status.ERROR) {
                val msg = it.message
                val code = it.code
                val data = it.data
                showToast(msg)
            }
        }
        viewModel.urlLiveData.observe(this){
            // A null or blank value leaves the card and tips text as they are, so once shown they
            // are never hidden here.
            if (!it.isNullOrBlank()){
                findViewById<CardView>(R.id._cv_notification_setting).visibility = View.VISIBLE
                findViewById<TextView>(R.id._tv_notification_tips).visibility = View.VISIBLE
            }
        }
        // The message setting loads once when the view is set up, while the notice settings reload
        // in onResume.
        viewModel.loadImStatus()
    }

    override fun onResume() {
        super.onResume()
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        val enabled = notificationManagerCompat.areNotificationsEnabled()
        findViewById<ISwitchButton>(R.id._switch_notice).isChecked = enabled
        // With notifications off, nothing is loaded, and the server-backed switches keep their
        // last values.
        if (enabled) {
            viewModel.getUserNotice()
            viewModel.getNotificationSettings()
        }
    }

    private fun initListener() {
        findViewById<SuperTextView>(R.id._stv_notification_setting).clickWithTrigger {
            // Uses the latest tips value, and the click does nothing while it is null or blank.
            val tips = viewModel.urlLiveData.currentValue()
            if (!tips.isNullOrBlank()){
                WebActivity.open(tips)
            }
        }
        findViewById<ISwitchButton>(R.id._switch_notice).setOnCheckedChangeListener { view, _ ->
            NotificationSettingsHelper.openNotificationSettings(view.context)
        }
        findViewById<ISwitchButton>(R.id._switch_message).setOnCheckedChangeListener { view, isChecked ->
            val notificationManagerCompat = NotificationManagerCompat.from(view.context)
            if (notificationManagerCompat.areNotificationsEnabled()) {
                viewModel.setImObserverOpen(open = isChecked)
            }else{
                NotificationSettingsHelper.openNotificationSettings(view.context)
            }
        }
        findViewById<ISwitchButton>(R.id._switch_ivoice).setOnCheckedChangeListener { view, isChecked ->
            val notificationManagerCompat = NotificationManagerCompat.from(view.context)
            if (notificationManagerCompat.areNotificationsEnabled()) {
                // Both current switch states are always sent together, so this passes the reward
                // switch's state along with its own; the last argument is 0 here and 1 from the
                // reward switch.
                viewModel.updateNoticeSetting(isChecked, findViewById<ISwitchButton>(R.id._switch_reward).isChecked, 0)
            }else{
                NotificationSettingsHelper.openNotificationSettings(view.context)
            }
        }
        findViewById<ISwitchButton>(R.id._switch_reward).setOnCheckedChangeListener { view, isChecked ->
            val notificationManagerCompat = NotificationManagerCompat.from(view.context)
            if (notificationManagerCompat.areNotificationsEnabled()) {
                // Mirrors the ivoice listener with the roles swapped, reading the ivoice switch's
                // current state.
                viewModel.updateNoticeSetting(findViewById<ISwitchButton>(R.id._switch_ivoice).isChecked, isChecked, 1)
            }else{
                NotificationSettingsHelper.openNotificationSettings(view.context)
            }
        }
    }

    override fun getLayoutId() = R.layout.profile_activity_notice

    override fun getPageName() = "个人中心首页_设置_通知"

    override fun initViewAndEvent() {
        setToolbar(getString(R.string.main_title_notice))
        initListener()
        initData()
    }
}
