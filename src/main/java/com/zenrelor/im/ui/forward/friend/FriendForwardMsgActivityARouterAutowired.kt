/*
 * Copies the launching intent's extras into FriendForwardMsgActivity's Autowired fields under
 * their annotation names.
 */
package com.zenrelor.im.ui.forward.friend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class `FriendForwardMsgActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FriendForwardMsgActivity
        // A String field keeps its current value when the intent has no extras or the key is
        // missing.
        substitute.fromContactId = if (null == substitute.intent.extras) substitute.fromContactId else substitute.intent.extras!!.getString("fromContactId", substitute.fromContactId)
        // Serializable extras are cast directly, so a missing key sets the field to null.
        substitute.forwardMessage = substitute.intent.getSerializableExtra("forwardMessage") as ArrayList<IMMessage>?
        substitute.nameCardContactId = if (null == substitute.intent.extras) substitute.nameCardContactId else substitute.intent.extras!!.getString("nameCardContactId", substitute.nameCardContactId)
        substitute.shareDistributionAttachment = substitute.intent.getSerializableExtra("shareDistributionAttach") as ShareDistributionAttachment?
    }
}
