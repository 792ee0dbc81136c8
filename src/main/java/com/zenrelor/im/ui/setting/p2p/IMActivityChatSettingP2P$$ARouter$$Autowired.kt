/*
 * Copies the route extras into the activity's autowired fields when ARouter injects it. Each field
 * keeps its current value when its extra is missing.
 */
package com.zenrelor.im.ui.setting.p2p

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter auto generate, do not modify.
 */
class `IMActivityChatSettingP2P$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IMActivityChatSettingP2P
        // id is read only when the intent has an extras bundle. Otherwise the existing value, null
        // by default, is kept.
        substitute.id =
            if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!.getString("id",
                substitute.id)
        substitute.isSecretMode =
            (substitute.intent.getBooleanExtra("isSecretMode", substitute.isSecretMode))
    }
}
