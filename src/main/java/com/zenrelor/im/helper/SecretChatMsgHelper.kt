/*
 * Classifies messages and recent-contact entries as secret-chat or not from their extension
 * fields, and turns a per-instance flag into a one-time secret-state notification. The static
 * checks read secretChatId, secretChatState and secretChatType from the extension map. Only values
 * held as Int (or as String for the type) are recognised; anything else reads as null.
 * handleTipMessage is the stateful part, so each instance notifies the session listener at most
 * once.
 */
package com.zenrelor.im.helper

import app.common.listener.SessionConfig
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * SecretChatMsgHelper：处理秘聊消息（提示消息）
 */
class SecretChatMsgHelper {

    /**
     * Returned by getIllegalAction: secretChatType "1" maps to SCREEN_SHOT and "2" to
     * RECORD_SCREEN.
     */
    enum class IllegalAction {
        SCREEN_SHOT,    // 触发截屏
        RECORD_SCREEN   // 触发录屏
    }

    companion object SecretChatChecks {
        /**
         * 判断是否为秘聊消息
         */
        fun isSecretMsg(msg: IMMessage?): Boolean {
            val remoteExtension = msg?.remoteExtension
            val secretChatId = remoteExtension?.get("secretChatId") as? Int
            val secretChatState = remoteExtension?.get("secretChatState") as? Int
            // The result depends only on a non-zero secretChatId, so tip messages of any state
            // count as secret here.
            return secretChatId != null && secretChatId != 0
        }

        /**
         * 判断是否是秘聊会话
         */
        fun isSecretRecent(contact: RecentContact?): Boolean {
            if (contact == null) return false
            val extension = contact.extension
            val secretChatId = extension?.get("secretChatId") as? Int
            val secretChatState = contact.extension?.get("secretChatState") as? Int
            if (secretChatId == null || secretChatId == 0) {
                return false
            }
            // 非 tip 消息，或 secretChatState == 1 的 tip 消息
            return if (contact.msgType == MsgTypeEnum.tip && secretChatState == 1 || contact.msgType != MsgTypeEnum.tip) {
                true
            } else {
                false
            }
        }

        /**
         * 秘聊消息判断：secretChatId 非 0，且为非 tip 消息或 secretChatState == 1 的 tip 消息。
         */
        fun isSecretMsgVisible(msg: IMMessage?): Boolean {
            if (msg == null) return false
            val secretChatId = msg.remoteExtension?.get("secretChatId") as? Int
            val secretChatState = msg.remoteExtension?.get("secretChatState") as? Int
            if (secretChatId == null || secretChatId == 0) {
                return false
            }
            // 非 tip 消息，或 secretChatState == 1 的 tip 消息
            return if (msg.msgType == MsgTypeEnum.tip && secretChatState == 1 || msg.msgType != MsgTypeEnum.tip) {
                true
            } else {
                false
            }

        }

        /**
         * 预警机制：非法行为检测
         */
        fun getIllegalAction(msg: IMMessage?): IllegalAction? {
            val secretChatType = msg?.remoteExtension?.get("secretChatType") as? String
            // Only text messages with a non-blank type are checked; any type other than "1" or "2"
            // gives null.
            if (msg?.msgType == MsgTypeEnum.text && !secretChatType.isNullOrBlank()
            ) {
                // 1：触发截屏
                if (secretChatType == "1") return IllegalAction.SCREEN_SHOT
                // 2：触发录屏
                if (secretChatType == "2") return IllegalAction.RECORD_SCREEN
            }
            return null
        }

        // 获取秘聊 state
        fun getSecretChatState(msg: IMMessage): Int? {
            return msg.remoteExtension?.get("secretChatState") as? Int
        }

        // 获取秘聊 id
        fun getSecretChatId(msg: IMMessage): Int? {
            return msg.remoteExtension?.get("secretChatId") as? Int
        }
    }

    /**
     * Per instance: once any secret tip has been handled, later state-0 tips no longer notify.
     */
    private var secretStateNotified = false
    // 处理收到的提示消息
    fun handleTipMessage(
        isSecretMsgLoader: Boolean,
        container: SessionConfig,
        msg: IMMessage
    ) {
        // 秘聊消息加载时不处理
        if (isSecretMsgLoader) {
            return
        }

        if (msg.msgType == MsgTypeEnum.tip) {
            val remoteExtension = msg.remoteExtension
            val secretChatId = remoteExtension?.get("secretChatId") as? Int
            val secretChatState = remoteExtension?.get("secretChatState") as? Int
            // The flag is set for every secret tip, so if the first one has a state other than 0,
            // this instance never sends the notification.
            if (secretChatId != null && secretChatId != 0) {
                // 只在第一条秘聊 tip 消息且 state 为 0 时通知
                if (!secretStateNotified && secretChatState != null && secretChatState == 0) {
                    // The second argument is true when the tip was sent by this side (direction
                    // Out).
                    container.messageSender.onSecretChatNotify(true, msg.direct == MsgDirectionEnum.Out)
                }
                secretStateNotified = true
            }
        }
    }
}
