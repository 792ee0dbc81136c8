/*
 * Base type for custom message attachments; each subclass supplies its own JSON through toJson.
 */
package com.zenrelor.im_framework.impl.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * 自定义消息基类
 */
abstract class CustomAttachment : MsgAttachment {

    abstract override fun toJson(send: Boolean): String

}
