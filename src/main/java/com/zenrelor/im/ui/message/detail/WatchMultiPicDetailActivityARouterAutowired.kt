/*
 * Fills the activity's annotated fields from its launch intent. The Boolean and Int extras fall
 * back to each field's current value when they are missing. The path list and message are cast
 * straight from serializable extras.
 */
package com.zenrelor.im.ui.message.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class `WatchMultiPicDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? =
        null

    override fun inject(target: Any) {
        // The serialization service is fetched again on every inject call.
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WatchMultiPicDetailActivity
        // Passing the field's own value as the default keeps its initializer when the extra is
        // missing.
        substitute.isFromCollection = substitute.intent.getBooleanExtra("isFromCollection", substitute.isFromCollection)
        substitute.picPathList = substitute.intent.getSerializableExtra("picPathList") as java.util.ArrayList<String>
        substitute.isFlash = substitute.intent.getBooleanExtra("isFlash", substitute.isFlash)
        substitute.message = substitute.intent.getSerializableExtra("message") as IMMessage?
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)

    }
}
