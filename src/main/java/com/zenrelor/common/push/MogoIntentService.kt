/*
 * Receives Getui push SDK callbacks and forwards them to PushHelper. The client id is stored and
 * uploaded, pass-through messages are decoded and handled, and the online state sets pushEnabled.
 * The remaining callbacks only log.
 */
package com.zenrelor.common.push

import android.content.Context
import app.AppInitializer
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import logging.Logger

class MogoIntentService : GTIntentService() {
    override fun onReceiveClientId(context: Context, clientid: String) {
        Logger.d("++>>个推clientid=$clientid")
        // Stored before uploading, so the id is kept even when uploadClientId returns early
        // because the app is not ready.
        PushHelper.clientId = clientid
        PushHelper.uploadClientId()
    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        Logger.d("++>>onReceiveMessageData")
        // Messages that arrive before app initialization is finished are dropped, not queued.
        if (!AppInitializer.isReady())
            return
        msg.payload?.let {
            // Payload bytes are read as UTF-8 JSON text. They are handled with launchFromIntent
            // left false, so types other than home_message go to ActionUtil.openAction.
            val payload = String(it, Charsets.UTF_8)
            Logger.d("收到透传消息，消息内容 $payload")
            if (payload.isNotBlank()) {
                PushHelper.handlePayload(context, payload)
            }
        }
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        Logger.d("++>>onReceiveOnlineState")
        // Mirrors the SDK's online state; it is not persisted here.
        PushHelper.pushEnabled = online
    }

    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage) {
        Logger.d("++>>onNotificationMessageArrived")
    }

    override fun onNotificationMessageClicked(context: Context, msg: GTNotificationMessage) {
        Logger.d("++>>onNotificationMessageClicked")
    }

    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
        Logger.d("++>>onReceiveCommandResult")
    }

    override fun onReceiveServicePid(context: Context, pid: Int) {
        Logger.d("++>>onReceiveServicePid")
    }
}
