package com.zenrelor.mogo.ui.home.event

import com.zenrelor.common.bean.PushMessageCardBean

/**
 * 卡包收到推送消息
 * */
class PushMessageEvent(val bean: PushMessageCardBean, val isFold: Boolean, val count: Int = 1)
