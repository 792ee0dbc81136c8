/*
 * Data class carrying an optional IMMessage, null unless supplied.
 */
package com.zenrelor.im.event

import com.netease.nimlib.sdk.msg.model.IMMessage

data class RefreshMsgEvent(var msg: IMMessage? = null)
