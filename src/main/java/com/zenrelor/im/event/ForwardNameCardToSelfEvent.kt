/*
 * Mutable holder for a name-card attachment, its message config and contactList; all three start
 * null.
 */
package com.zenrelor.im.event

import com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig

class ForwardNameCardToSelfEvent {
    var nameCardAttachment: NameCardAttachment? = null
    var contactList: List<String>? = null
    var attachmentConfig: CustomMessageConfig? = null
}
