/*
 * Lets other modules cancel a ringing call through the ARouter path /ivoice/call/receiver, which
 * IncomeCallPushService looks up once its wait ends.
 */
package com.zenrelor.ivoice.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.IIVoiceCallReceiverService
import com.zenrelor.ivoice.bean.IVoiceComingCallConfig
import com.zenrelor.ivoice.linphone.LinphoneCallManager

@Route(path = "/ivoice/call/receiver")
class IVoiceCallReceiverServiceImpl : IIVoiceCallReceiverService {
    override fun init(context: Context?) {
    }

    override fun cancelIncomingCall() {
        // While IVoiceComingCallConfig reports isCalling, nothing is hung up.
        if (IVoiceComingCallConfig.instance.isCalling) {
            return
        }
        LinphoneCallManager.instance.hangup()
    }

}
