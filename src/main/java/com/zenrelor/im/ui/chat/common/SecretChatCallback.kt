/*
 * Reports secret-chat enter or leave with its id, and show or hide changes.
 */
package com.zenrelor.im.ui.chat.common

interface SecretChatCallback {
    fun onSecretChatChanged(isEnter: Boolean, secretChatId: Long)
    fun showSecretNotify(isShow: Boolean, isInvitee: Boolean)
}
