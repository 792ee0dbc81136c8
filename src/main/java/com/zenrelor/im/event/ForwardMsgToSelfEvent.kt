/*
 * Mutable holder pairing a nullable IMMessage list with a nullable contactList.
 */
package com.zenrelor.im.event

import com.netease.nimlib.sdk.msg.model.IMMessage

class ForwardMsgToSelfEvent {
    var imMessage: List<IMMessage>? = null
    var contactList: List<String>? = null
}
