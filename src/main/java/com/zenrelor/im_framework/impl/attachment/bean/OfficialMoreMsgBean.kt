package com.zenrelor.im_framework.impl.attachment.bean

/**
 * 官方消息的下层元素数据
 *
 */
data class OfficialMoreMsgBean(
        val content: String,
        val content_url: String,
        val image_url: String,
        val title: String) {
}
