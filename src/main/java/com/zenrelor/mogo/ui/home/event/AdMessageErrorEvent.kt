package com.zenrelor.mogo.ui.home.event

/**
 * 广告消息请求异常消息
 * */
class AdMessageErrorEvent
