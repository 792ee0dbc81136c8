package com.zenrelor.im_framework.impl.attachment.bean

/**
 * 自定义消息的类型与数据包装
 */
data class AttachmentWrapper(
        var type: Int,
        var data: Any) {
}
