package com.zenrelor.im.event

import com.netease.nimlib.sdk.msg.model.IMMessage

// 闪照已读事件
data class FlashImageHasReadEvent(var message: IMMessage)
