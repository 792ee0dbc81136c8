/*
 * Sends forwarded content to every destination currently held in ForwardSelection and reports
 * progress through three LiveData results. Each public method reads the selection once, turns each
 * ForwardDest into a Team or P2P session, builds one message per destination with MessageBuilder
 * and hands it to the NIM MsgService. The message and name-card paths also append an optional text
 * remark per destination, and post an EventBus event with the target session ids before reporting
 * success. When the selection is not being observed, the destination list is empty, so nothing is
 * sent but success is still posted.
 */
package com.zenrelor.im.ui.forward

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im.bean.IMAddressBean
import com.zenrelor.im.event.ForwardMsgToSelfEvent
import com.zenrelor.im.event.ForwardNameCardToSelfEvent
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.greenrobot.eventbus.EventBus
import logging.Logger
import app.model.Resource
import com.zenrelor.mogosdk.ext.getString

open class ForwardMsgModel : BaseViewModel() {
    /**
     * Each result moves from a loading or pending state to success; no error state is posted,
     * since sendMessage is called without waiting for its outcome.
     */
    val forwardMsgResult = MutableLiveData<Resource<Void>>()
    val nameCardResult = MutableLiveData<Resource<ForwardDest>>()
    /**
     * Carries the destination only when exactly one was selected; with zero or several
     * destinations the success holds no data.
     */
    val shareResult = MutableLiveData<Resource<ForwardDest>>()


    /**
     * A null attachment still produces one message per destination, with its text content falling
     * back to blank.
     */
    fun shareDistribution(attachment: ShareDistributionAttachment?) {
        val list = ForwardSelection.getSelectedDests()
        val attachmentConfig = CustomMessageConfig()
        attachmentConfig.enableHistory = true

        attachmentConfig.enableRoaming = true

        attachmentConfig.enableSelfSync = false
        shareResult.postValue(Resource.loading(null))
        for (dest in list) {
            // isTeam true gives a Team session, otherwise P2P; the same sessionId is used for
            // either type.
            val sessionType: SessionTypeEnum = if (dest.isTeam) SessionTypeEnum.Team else SessionTypeEnum.P2P
            val sessionId = dest.sessionId
            // The brief becomes the message's text content, and the one config object is shared by
            // every message built here.
            val cusMsg = MessageBuilder.createCustomMessage(sessionId, sessionType, attachment?.brief?:"", attachment, attachmentConfig)
            NIMClient.getService(MsgService::class.java).sendMessage(cusMsg, false)
        }

        // 只有一个转发目标时，把该目标一并放入结果
        if (list.size == 1) {
            shareResult.postValue(Resource.success(list[0]))
        } else {
            shareResult.postValue(Resource.success())
        }

        // Recorded after all sends; a null attachment or title is written into the event as the
        // text "null", because toString is called on a nullable value.
        trackEvent("聊天tab_好友会话_分享链接(长按)_转发完成后记录_分享链接-转发_点击") { tc ->
            tc.put("转发状态", "完成")
            tc.put("消息标题", attachment?.title.toString())
        }
    }

    /**
     * 转发消息到指定联系人
     * @param msgList 消息列表
     * @param remark 备注
     */
    fun forwardMessages(msgList: List<IMMessage>, remark: String) {
        // Messages are sent in list order before the remark, so two messages plus a remark give
        // each destination three sends: msg1, msg2, then the remark.
        val iterable = ForwardSelection.getSelectedDests()
        forwardMsgResult.postValue(Resource.loading(null))
        for (dest in iterable) {
            val sessionType: SessionTypeEnum = if (dest.isTeam) SessionTypeEnum.Team else SessionTypeEnum.P2P
            for (msg in msgList) {
                val cusMsg = MessageBuilder.createForwardMessage(msg, dest.sessionId, sessionType)
                NIMClient.getService(MsgService::class.java).sendMessage(cusMsg, false)
            }
            // Blank or whitespace-only remarks are skipped entirely.
            if (remark.isNotBlank()) {
                val remarkMsg = MessageBuilder.createTextMessage(dest.sessionId, sessionType, remark)
                NIMClient.getService(MsgService::class.java).sendMessage(remarkMsg, false)
            }

        }

        // Posted even when no destination was selected; listeners receive the original messages
        // and every target session id.
        val event = ForwardMsgToSelfEvent()
        event.imMessage = msgList
        event.contactList = iterable.map { it.sessionId }
        EventBus.getDefault().post(event)
        forwardMsgResult.postValue(Resource.success())
    }


    /**
     * When the user cache has no entry for nameCardContactId, the whole block is skipped and
     * nameCardResult is never updated.
     */
    fun shareNameCard(nameCardContactId: String?, remark: String) {
        val list = ForwardSelection.getSelectedDests()
        val info = NimUserInfoCache.getInstance().getUserInfo(nameCardContactId)
        info?.let { it ->
            val headUrl = it.avatar
            val userName = it.account
            val nickName = it.name
            var ifreeId = ""
            var addressCn: String? = ""
            var addressEn: String? = ""
            // Any failure while reading the extension map or parsing the address falls back to the
            // default id string; the addresses keep whatever was set before the throw, empty by
            // default.
            try {
                // 从用户扩展信息中读取 ifree_id 和地址
                kotlin.run {
                    if (it.extensionMap != null) {
                        // A missing or non-string ifree_id first becomes empty, and then the
                        // default resource string.
                        ifreeId = it.extensionMap?.get("ifree_id") as? String ?: ""
                        if (TextUtils.isEmpty(ifreeId)) {
                            ifreeId = R.string.ifreeid_null_default.getString()
                        }
                        // The address entry is a JSON string mapped onto IMAddressBean; a blank or
                        // absent value leaves both addresses empty.
                        val address = it.extensionMap?.get("address") as? String
                        if (!address.isNullOrBlank()) {
                            val imAddressBean = Gson().fromJson(address, IMAddressBean::class.java)
                            addressCn = imAddressBean.address_cn
                            addressEn = imAddressBean.address_en
                        }
                    } else {
                        ifreeId = R.string.ifreeid_null_default.getString()
                    }
                }
            } catch (e: Exception) {
                Logger.e(e)
                ifreeId = R.string.ifreeid_null_default.getString()
            }

            // Built once and shared by every destination message and by the event below.
            val nc = NameCardAttachment()
            nc.userName = userName
            nc.headUrl = headUrl
            nc.nickName = nickName
            nc.ifreeID = ifreeId
            nc.addressCn = addressCn
            nc.addressEn = addressEn
            val attachmentConfig = CustomMessageConfig()
            attachmentConfig.enableHistory = true
            attachmentConfig.enableRoaming = true
            attachmentConfig.enableSelfSync = false

            nameCardResult.postValue(Resource.loading(null))
            for (dest in list) {
                val sessionType: SessionTypeEnum = if (dest.isTeam) SessionTypeEnum.Team else SessionTypeEnum.P2P
                // The localized name-card label is the text content, not the contact's name.
                val cusMsg = MessageBuilder.createCustomMessage(dest.sessionId, sessionType, R.string.i_im_msg_type_NameCard.getString(), nc, attachmentConfig)
                NIMClient.getService(MsgService::class.java).sendMessage(cusMsg, false)
                if (remark.isNotBlank()) {
                    val remarkMsg = MessageBuilder.createTextMessage(dest.sessionId, sessionType, remark)
                    NIMClient.getService(MsgService::class.java).sendMessage(remarkMsg, false)
                }
            }

            // Besides the attachment and the target ids, the event also carries the config used
            // for the sends.
            val event = ForwardNameCardToSelfEvent()
            event.nameCardAttachment = nc
            event.attachmentConfig = attachmentConfig
            event.contactList = list.map { it.sessionId }
            EventBus.getDefault().post(event)
            nameCardResult.postValue(Resource.success())
        }
    }
}
