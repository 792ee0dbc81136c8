package com.zenrelor.im.bean

/**
 * 群聊自定义拓展字段
 */
data class TeamCustomExtension(var roomId: String? = null)
