/*
 * Data class carrying a contactId that must be passed but may be null.
 */
package com.zenrelor.im.event

data class IMClearChatHistoryEvent(var contactId: String?)
