/*
 * Shows a bottom-sheet dialog that displays a team's announcement and lets only the team master
 * edit and publish it. initViewAndEvent reads the cached announcement through loadAnnouncement,
 * fills the text field, and sets up a 300-character limit with a live counter. Tapping confirm
 * passes the text to publishAnnouncement. That method stores the text as a one-element JSON list
 * in the team's announcement field through the NIM TeamService. Every outcome hides the loading
 * indicator, reports to mCallback and closes the dialog.
 */
package com.zenrelor.im.widget.dialog

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.AppHolder
import app.appsettings.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrelor.im.R
import com.zenrelor.im.bean.TeamAnnouncement
import com.zenrelor.im.event.UpdateTeamAnnouncementEvent
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.im_dialog_group_annoucement.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

class TeamAnnouncementDialog(
    val mBaseActivity: BaseActivity<*>,
    val mTeamId: String,
    private val mIsTeamMaster: Boolean,
    val mCallback: ((success: Boolean) -> Unit)?
) : BaseBottomSheetDialog(mBaseActivity) {

    // The keyboard is raised only for the master, because initViewAndEvent makes the field
    // non-focusable for everyone else.
    override fun onStart() {
        super.onStart()
        if (mIsTeamMaster) {
            _et_content?.let { KeyboardUtils.showSoftInput(it) }
        }
    }

    override fun initView() {
        // Non-masters see the announcement read-only, with no counter and no focus on the field.
        if (mIsTeamMaster) {
            _tv_content_length.visibility = View.VISIBLE
            _et_content?.isFocusable = true
        } else {
            _tv_content_length.visibility = View.GONE
            _et_content?.isFocusable = false
        }

        // The listener below is registered before setText, so loading the saved text also
        // refreshes this counter.
        _tv_content_length.text = R.string.im_chat_group_notice.getString(0)

        // LengthFilter cuts typed or pasted text at 300 characters, so the length check in the
        // listener always passes for field content.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(300)
        _et_content?.filters = filters

        _et_content?.afterTextChanged {
            // For example, a master typing 12 non-blank characters enables confirm and the counter
            // shows 12.
            _tv_confirm?.isEnabled = mIsTeamMaster && it.isNotBlank()
            if (it.length <= 300) _tv_content_length.text = R.string.im_chat_group_notice.getString(it.length)
        }

        val content = loadAnnouncement(mTeamId)
        if (content.isNotBlank())
            _et_content?.setText(content)
        else
            _et_content?.setText("")

        // This runs after setText has fired the listener, so it overrides the enabled state set
        // from the loaded text and the master must edit before publishing.
        _tv_confirm.isEnabled = false
        _tv_confirm.visibility = if (mIsTeamMaster) View.VISIBLE else View.GONE

        _tv_confirm?.clickWithTrigger {
            val inputContent = _et_content?.text?.toString()
            publishAnnouncement(inputContent)
        }
    }

    override fun getLayoutId(): Int = R.layout.im_dialog_group_annoucement

    private fun publishAnnouncement(content: String?) {
        // Null or blank input shows a toast and returns before any network call or loading
        // indicator.
        if (content.isNullOrBlank()) {
            AppHolder.context.showToast(R.string.im_chat_setting_history_search.getString())
            return
        }
        val announcement = TeamAnnouncement()
        announcement.content = content
        // The time is stored in whole seconds since the epoch.
        announcement.time = System.currentTimeMillis() / 1000
        val announcements = ArrayList<TeamAnnouncement>()
        announcements.add(announcement)
        // The announcement field is overwritten with a list holding only this entry, in the list
        // format that loadAnnouncement parses.
        val json = Gson().toJson(announcements)
        // Loading is shown before the asynchronous update and dismissed in each of the three
        // callbacks.
        mBaseActivity.showLoading("")
        NIMClient.getService(TeamService::class.java).updateTeam(mTeamId, TeamFieldEnum.Announcement, json)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    mBaseActivity.hideLoading()
                    // The message embeds the new content and is not sent here; it only travels
                    // inside the posted event.
                    val messageText = R.string.im_at_all_member.getString(content)
                    val message: IMMessage =
                        MessageBuilder.createTextMessage(mTeamId, SessionTypeEnum.Team, messageText)
                    val event = UpdateTeamAnnouncementEvent()
                    event.message = message
                    EventBus.getDefault().post(event)
                    AppHolder.context.showToast(R.string.tip_success_publish.getString())
                    mCallback?.invoke(true)
                    dismiss()
                }

                // A failure code and an exception are handled the same way: a failure toast, then
                // callback false, then dismiss.
                override fun onFailed(code: Int) {
                    mBaseActivity.hideLoading()
                    AppHolder.context.showToast(R.string.tip_failed_publish.getString())
                    mCallback?.invoke(false)
                    dismiss()
                }

                override fun onException(exception: Throwable?) {
                    mBaseActivity.hideLoading()
                    AppHolder.context.showToast(R.string.tip_failed_publish.getString())
                    mCallback?.invoke(false)
                    dismiss()
                }
            })


    }

    // The team announcement is stored as a JSON list; the last entry is the current one.
    private fun loadAnnouncement(teamId: String): String {
        val content = TeamInfoCache.getInstance().getTeamById(teamId).announcement
        if (content.isNullOrBlank()) return ""
        // An empty list makes last() throw, and malformed JSON throws while parsing; both cases
        // reach the catch and yield an empty string.
        return try {
            val announcements = Gson().fromJson<List<TeamAnnouncement>>(content, object : TypeToken<List<TeamAnnouncement>>() {}.type)
            announcements?.last()?.content ?: ""
        } catch (ex: Exception) {
            ""
        }
    }
}
