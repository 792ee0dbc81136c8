package com.zenrelor.im.event

// 新增好友事件
data class AddFriendEvent(var accounts: List<String>? = null)
