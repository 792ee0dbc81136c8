/*
 * Registers under the ARouter path /ivoice/notification_sender an IIVoiceNotificationSender
 * implementation whose init does nothing.
 */
package com.zenrelor.ivoice.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.IIVoiceNotificationSender

@Route(path = "/ivoice/notification_sender",name = "IVoiceNotificationSender")
class IVoiceNotificationSender : IIVoiceNotificationSender {
    override fun init(context: Context?) {

    }

}
