/*
 * Immutable invite message: non-null send_message text plus an integer status.
 */
package com.zenrelor.im.bean

data class IMInviteMsgBean (
    val send_message: String,
    val status: Int

)
