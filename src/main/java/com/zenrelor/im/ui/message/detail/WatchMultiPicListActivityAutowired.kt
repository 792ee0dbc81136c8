/*
 * Fills WatchMultiPicListActivity's autowired fields from its launch intent. The two booleans keep
 * their current values when their extras are absent, and the "message" extra is cast to IMMessage.
 */
package com.zenrelor.im.ui.message.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class `WatchMultiPicListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`target`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WatchMultiPicListActivity
        substitute.isFromCollection = substitute.intent.getBooleanExtra(
            "isFromCollection",
            substitute.isFromCollection
        )
        substitute.isFlash = substitute.intent.getBooleanExtra("isFlash", substitute.isFlash)
        // Left null when the extra is missing, and initData then fails on its non-null assertion.
        substitute.message =
            substitute.intent.getSerializableExtra("message") as IMMessage?
    }
}
