/*
 * Data class holding one nullable account string, null unless given.
 */
package com.zenrelor.im.event

data class DeleteFriendEvent(var account: String? = null)
