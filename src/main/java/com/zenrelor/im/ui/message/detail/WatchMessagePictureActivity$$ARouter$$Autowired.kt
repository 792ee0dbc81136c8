/*
 * Router injector that copies the "INTENT_EXTRA_IMAGE" and "isFromCollection" extras into
 * WatchMessagePictureActivity whenever the router calls inject on that activity.
 */
package com.zenrelor.im.ui.message.detail

import com.alibaba.android.arouter.facade.template.ISyringe
import com.netease.nimlib.sdk.msg.model.IMMessage

class `WatchMessagePictureActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as WatchMessagePictureActivity
        substitute.message = substitute.intent.getSerializableExtra("INTENT_EXTRA_IMAGE") as IMMessage?
        substitute.isFromCollection = substitute.intent.getBooleanExtra("isFromCollection", substitute.isFromCollection)
    }
}
