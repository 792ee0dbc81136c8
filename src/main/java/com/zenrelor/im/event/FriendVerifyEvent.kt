/*
 * Data class pairing a non-null account with its SystemMessageStatus state.
 */
package com.zenrelor.im.event

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus

data class FriendVerifyEvent(var account: String, var state: SystemMessageStatus)
