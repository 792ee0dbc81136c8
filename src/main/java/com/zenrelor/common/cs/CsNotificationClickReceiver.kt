/*
 * Reacts to a tap on the customer-service notification by logging it and opening the
 * customer-service chat through the shared chat manager.
 */
package com.zenrelor.common.cs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.support.CsChatManager
import logging.Logger

/**
 * 客服通知栏消息被点击后跳转到客服
 */
class CsNotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.i("客服通知栏消息被点击了，跳转到客服去")
        CsChatManager.instance.openChat()
    }
}
