/*
 * State of a one-to-one chat screen: the contact's shown name (statusText) and online flag, and
 * the secret-chat handshake. updateInviteState sends the handshake as a tip message in the chat
 * (0 invite, 1 accept, 2 cancel or reject; tip ids 51, 52, 53) carrying the secret chat's id and
 * state, and posts the state to secretModeState.
 */
package com.zenrelor.im.ui.chat.p2p

import androidx.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.event.OnlineStateEventCache
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

class P2PChattingViewModel : BaseViewModel() {

    /** The contact's name as shown in the title. */
    val statusText = MutableLiveData<String?>()

    /** Last secret-chat state sent or loaded: 0 invited, 1 accepted, 2 ended. */
    val secretModeState = MutableLiveData<Int>()

    private var account: String = ""
    private var inChat = false
    private var secretChatId: Long = 0L

    fun setAccount(account: String?) {
        this.account = account ?: ""
        statusText.value = NimUserInfoCache.getInstance().getUserDisplayName(this.account)
    }

    /** Marks the chat as open (its unread count is cleared) or closed. */
    fun setInChat(inChat: Boolean) {
        this.inChat = inChat
        if (inChat && account.isNotEmpty()) {
            NIMClient.getService(MsgService::class.java).clearUnreadCount(account, SessionTypeEnum.P2P)
        }
    }

    fun isInChat(): Boolean = inChat

    fun isOnline(): Boolean =
        OnlineStateEventCache.getOnlineState(account)?.onlineState == OnlineStateEventCache.OnlineStateCode.Online

    /** Reads the contact's info again from the server and updates the shown name. */
    fun refreshUserInfo() {
        if (account.isEmpty()) return
        statusText.value = NimUserInfoCache.getInstance().getUserDisplayName(account)
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, object : RequestCallback<NimUserInfo> {
            override fun onSuccess(param: NimUserInfo?) {
                statusText.postValue(NimUserInfoCache.getInstance().getUserDisplayName(account))
            }

            override fun onFailed(code: Int) {}

            override fun onException(exception: Throwable?) {}
        })
    }

    /** The secret chat shown (loadSecretChat) or being set up; a new id is made when there is none. */
    fun getSecretChatId(): Long {
        if (secretChatId == 0L) {
            secretChatId = System.currentTimeMillis() / 1000
        }
        return secretChatId
    }

    fun loadSecretChat(secretChatId: Long) {
        this.secretChatId = secretChatId
        secretModeState.value = 1
    }

    fun updateInviteState(account: String?, state: Int) {
        val to = account ?: this.account
        if (to.isEmpty()) return
        val id = getSecretChatId()
        val tip = MessageBuilder.createTipMessage(to, SessionTypeEnum.P2P)
        val extension = HashMap<String, Any>()
        extension["id"] = when (state) {
            0 -> "51"
            1 -> "52"
            else -> "53"
        }
        extension["secretChatId"] = id.toInt()
        extension["secretChatState"] = state
        tip.remoteExtension = extension
        NIMClient.getService(MsgService::class.java).sendMessage(tip, false)
        if (state == 2) {
            secretChatId = 0L
        }
        secretModeState.value = state
    }
}
