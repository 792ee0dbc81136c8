/*
 * Keeps one shared record of the incoming call and whether a call is active.
 */
package com.zenrelor.ivoice.bean

import com.zenrelor.common.bean.IVoiceCallBean

/**
 * Function: 来电全局控制
 */
class IVoiceComingCallConfig private constructor(){
    var callBean:IVoiceCallBean? = null
    var isCalling:Boolean = false

    companion object {

        /**
         * Synchronized lazy init creates the single instance only once across threads.
         */
        val instance: IVoiceComingCallConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            IVoiceComingCallConfig()
        }
    }
}
