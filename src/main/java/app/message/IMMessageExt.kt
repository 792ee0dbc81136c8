/*
 * Adds a null-safe check for text messages whose remote extension marks them as snap text.
 */
package app.message

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 *   是否是阅后即焚文本消息
 */
private const val SNAP_TEXT_KEY = "isSnapText"
fun isInvalidMessage(msg: IMMessage?): Boolean =
    msg != null && msg.msgType == MsgTypeEnum.text && msg.remoteExtension?.get(SNAP_TEXT_KEY) == true
