/*
 * ARouter provider contract with one call that cancels a ringing incoming call.
 */
package com.zenrelor.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IIVoiceCallReceiverService : IProvider {
    fun cancelIncomingCall()
}
