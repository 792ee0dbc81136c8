/*
 * ARouter provider contract with one call that starts receiving.
 */
package com.zenrelor.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IIVoiceCallReceiverService : IProvider {
    fun startReceiving()
}
