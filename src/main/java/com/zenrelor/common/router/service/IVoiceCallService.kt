/*
 * ARouter provider contract that starts a voice call from a Context.
 */
package com.zenrelor.common.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IVoiceCallService : IProvider {
    fun startVoiceCall(context: Context)
}
