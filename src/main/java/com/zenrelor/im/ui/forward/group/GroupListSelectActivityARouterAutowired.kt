/*
 * Fills GroupListSelectActivity's routed fields from its launching intent when the router calls
 * inject. The string extras fall back to the field's current value when the intent has no extras
 * bundle or lacks the key. The two Serializable extras are read directly and become null when
 * absent. The cast at the start requires the target to be a GroupListSelectActivity.
 */
package com.zenrelor.im.ui.forward.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class `GroupListSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupListSelectActivity
        substitute.fromContactId =
            if (null == substitute.intent.extras) substitute.fromContactId else substitute.intent.extras!!
                .getString("fromContactId", substitute.fromContactId)
        // The cast to a list of IMMessage is unchecked, so the element type is not verified here.
        substitute.forwardMessage =
            substitute.intent.getSerializableExtra("forwardMessage") as ArrayList<IMMessage>?
        substitute.nameCardContactId =
            if (null == substitute.intent.extras) substitute.nameCardContactId else substitute.intent.extras!!
                .getString("nameCardContactId", substitute.nameCardContactId)
        substitute.shareDistributionAttach =
            substitute.intent.getSerializableExtra("shareDistributionAttach") as ShareDistributionAttachment?
    }
}
