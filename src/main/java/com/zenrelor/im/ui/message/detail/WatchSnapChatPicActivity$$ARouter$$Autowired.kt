/*
 * Router injector that copies the "message" intent extra into WatchSnapChatPicActivity.message
 * whenever the router calls inject on that activity.
 */
package com.zenrelor.im.ui.message.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class `WatchSnapChatPicActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WatchSnapChatPicActivity
        // The nullable cast turns a missing extra into null rather than an error.
        substitute.message = substitute.intent.getSerializableExtra("message") as IMMessage?
    }
}
