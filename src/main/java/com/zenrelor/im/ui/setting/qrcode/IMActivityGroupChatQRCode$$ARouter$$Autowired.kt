/*
 * Fills the teamId field of IMActivityGroupChatQRCode from the extras of its launching intent.
 */
package com.zenrelor.im.ui.setting.qrcode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IMActivityGroupChatQRCode$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as IMActivityGroupChatQRCode

        // The current value is kept when there are no extras or no "teamId" key, so the
        // empty-string default survives.
        substitute.teamId = if (null == substitute.intent.extras) substitute.teamId
                else substitute.intent.extras!!.getString("teamId", substitute.teamId)
    }
}
