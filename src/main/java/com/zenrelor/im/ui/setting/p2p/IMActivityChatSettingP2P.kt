/*
 * Settings screen for a one-to-one chat, opened by route with the peer account id and a
 * secret-mode flag. initView seeds the do-not-disturb and blacklist switches from the NIM friend
 * service. It wires each switch to a request whose callback either confirms the switch state or
 * flips it back and shows the error. Other rows open the chat-history screen, edit the alias or
 * clear local history, and successful changes are posted on the EventBus. Secret mode hides both
 * history rows.
 */
package com.zenrelor.im.ui.setting.p2p

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.ISwitchButton
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.dialog.BottomInputDialog
import com.zenrelor.im.R
import com.zenrelor.im.event.BlackListEvent
import com.zenrelor.im.event.IMClearChatHistoryEvent
import com.zenrelor.im.event.IMUserInfoChangeEvent
import com.zenrelor.im.helper.DeleteHistoryRecorder
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.im_activity_chatting_setting_p2p.*
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im/chatSetting/p2p")
class IMActivityChatSettingP2P : BaseActivity<BaseViewModel>() {

    // Peer account id used by every NIM call on this screen. The ARouter injector fills it from
    // the "id" extra, and it stays null when the intent has no extras.
    @Autowired(name = "id")
    @JvmField
    var id: String? = null

    // When true, initView hides the chat-history and clear-history rows. It is read from the
    // "isSecretMode" extra and is false when that extra is absent.
    @Autowired(name = "isSecretMode")
    @JvmField
    var isSecretMode: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.im_activity_chatting_setting_p2p
    }

    override fun getPageName() = "IM_私聊_消息设置"

    // Adding to the blacklist asks for confirmation first; declining removes the contact from it
    private fun onBlackListChanged(isAddTo: Boolean) {
        // The confirmation message includes the alias currently shown in the alias row.
        if (isAddTo) {
            AppAlertDialog.Builder(this)
                .setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.im_chat_namecard_info_popup.getString(this._ifv_alias.getValue()))
                .setPositiveListener { updateBlackList(true) }.setNegativeListener { updateBlackList(false) }
                .create().show()
        } else {
            updateBlackList(false)
        }
    }

    private fun updateBlackList(addToBlackList: Boolean) {
        // Both branches return a pending NIM request, and the shared callback below settles the
        // switch for either one.
        val request = if (addToBlackList) {
            NIMClient.getService(
                FriendService::class.java).addToBlackList(this.id)
        } else {
            NIMClient.getService(
                FriendService::class.java).removeFromBlackList(this.id)
        }
        request.setCallback(object : RequestCallbackWrapper<Void>() {
            override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                if (exception != null || code != ResponseCode.RES_SUCCESS.toInt()) {
                    // Revert the switch when the request fails
                    this@IMActivityChatSettingP2P._sw_add_black_list.setChecked(!addToBlackList)
                    this@IMActivityChatSettingP2P.showToast(
                        exception?.message ?: R.string.request_error.getString())
                    return
                }
                // On success the switch is set to the requested state, and BlackListEvent tells
                // listeners the blacklist changed. Cancelling the dialog sends a remove request,
                // so the switch ends up unchecked through this same path.
                this@IMActivityChatSettingP2P._sw_add_black_list.setChecked(addToBlackList)
                EventBus.getDefault().post(BlackListEvent())
            }
        })
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.im_chat_setting.getString())
        // The alias comes from the local user cache, so it shows whatever NimUserInfoCache holds
        // for this id at this moment.
        this._ifv_alias.setValue(NimUserInfoCache.getInstance().getAlias(this.id))
        // The alias and blacklist rows are hidden here, so their listeners below only take effect
        // if these views are shown again.
        this._ifv_alias.visibility = View.GONE
        this._lly_add_balck_list.visibility = View.GONE
        // The switches are seeded before their listeners are attached, so setting the initial
        // state does not send a request.
        this._sw_no_disturb.setChecked(isNoDisturb())
        this._sw_add_black_list.setChecked(isInBlackList())
        this._sw_no_disturb.setOnCheckedChangeListener(object : ISwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ISwitchButton, isChecked: Boolean) {
                updateNoDisturb(isChecked)
            }
        })
        this._sw_add_black_list.setOnCheckedChangeListener(object : ISwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ISwitchButton, isChecked: Boolean) {
                onBlackListChanged(isChecked)
            }
        })
        this._ifv_chat_history.setOnClickListener {
            showChatHistory()
        }
        this._ifv_alias.setOnClickListener {
            modifyAlias()
        }
        this._ifv_clear_history.setOnClickListener {
            showClearHistoryDialog()
        }
        if (this.isSecretMode) {
            this._ifv_chat_history.visibility = View.GONE
            this._ifv_clear_history.visibility=View.GONE
        } else {
            this._ifv_chat_history.visibility = View.VISIBLE
            this._ifv_clear_history.visibility=View.VISIBLE
        }
    }

    private fun showClearHistoryDialog() {
        AppAlertDialog.Builder(this)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(R.string.im_chat_setting_clear_popup.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveText(R.string.confirm.getString())
            .setNegativeListener { it.dismiss() }
            .setPositiveListener { clearChatHistory() }
            .create().show()
    }

    private fun clearChatHistory() {
        NIMClient.getService(MsgService::class.java)
            .clearChattingHistory(this.id, SessionTypeEnum.P2P)

        showLoading("")
        // The record gets type 0, the id (or an empty string when id is null) and the current
        // time. Its block dismisses the loading, shows a success toast and posts
        // IMClearChatHistoryEvent with the id.
        val record = DeleteHistoryRecorder().submitIMMsgDeleteHistory(0, this.id ?: "",
            System.currentTimeMillis()) {
            hideLoading()
            this@IMActivityChatSettingP2P.showToast(R.string.im_action_down_successful)
            EventBus.getDefault().post(IMClearChatHistoryEvent(contactId = this@IMActivityChatSettingP2P.id))
        }
        // The success feedback runs only from the block passed to record above, not from the clear
        // call itself.
        createDisposable()?.add(record)
    }

    private fun modifyAlias() {
        val dialog = BottomInputDialog(this)
        dialog.setTexts(R.string.im_add_friend_nickname.getString(),
            R.string.im_chat_namecard_info_alias.getString(),
            R.string.im_save.getString())
        dialog.setContent(this._ifv_alias.getValue())
        dialog.setListener { text ->
            val remarkName = text.replace(" ", "")
            showLoading("")
            val map = HashMap<FriendFieldEnum, Any>()
            map[FriendFieldEnum.ALIAS] = remarkName
            NIMClient.getService(FriendService::class.java).updateFriendFields(this.id,
                map).setCallback(object : RequestCallback<Void> {
                override fun onSuccess(result: Void?) {
                    hideLoading()
                    this@IMActivityChatSettingP2P.showToast(R.string.im_action_down_successful)
                    // The row is refreshed from the cache rather than from remarkName. The dialog
                    // is dismissed only on success, so a failed save leaves it open for another
                    // try.
                    this@IMActivityChatSettingP2P._ifv_alias.setValue(NimUserInfoCache.getInstance()
                        .getAlias(this@IMActivityChatSettingP2P.id))
                    EventBus.getDefault()
                        .post(IMUserInfoChangeEvent(this@IMActivityChatSettingP2P.id))
                    dialog.dismiss()
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                    this@IMActivityChatSettingP2P.showToast(R.string.request_error)
                }

                override fun onException(throwable: Throwable) {
                    hideLoading()
                    this@IMActivityChatSettingP2P.showToast(R.string.request_error)
                }
            })
            // This runs right after the request is sent, before any callback result arrives.
            hideKeyboard()
        }
        dialog.show()
    }


    private fun updateNoDisturb(isNoDisturb: Boolean) {
        // NIM stores whether to notify, which is the opposite of do-not-disturb. So the flag is
        // inverted: turning the switch on sends false.
        NIMClient.getService(FriendService::class.java).setMessageNotify(this.id, !isNoDisturb)
            .setCallback(object : RequestCallbackWrapper<Void>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    if (exception != null || code != ResponseCode.RES_SUCCESS.toInt()) {
                        // Revert the switch when the request fails
                        this@IMActivityChatSettingP2P._sw_no_disturb.setChecked(!isNoDisturb)
                        this@IMActivityChatSettingP2P.showToast(
                            exception?.message ?: R.string.request_error.getString())
                        return
                    }
                    // On success the requested state is applied again.
                    this@IMActivityChatSettingP2P._sw_no_disturb.setChecked(isNoDisturb)
                }
            })
    }

    private fun isNoDisturb(): Boolean {
        // This inverts isNeedMessageNotify, matching the inversion in updateNoDisturb.
        val isNoDisturb = !NIMClient.getService(FriendService::class.java)
            .isNeedMessageNotify(this.id)
        return isNoDisturb
    }

    private fun isInBlackList(): Boolean {
        return NIMClient.getService(FriendService::class.java).isInBlackList(this.id)
    }

    private fun showChatHistory() {
        (navigateToActivity("/im/chatSetting/history") {
            withString("sessionId", this@IMActivityChatSettingP2P.id)
                .withInt("sessionType", SessionTypeEnum.P2P.value)
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
