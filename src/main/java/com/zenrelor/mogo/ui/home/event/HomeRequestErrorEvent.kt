package com.zenrelor.mogo.ui.home.event

/**
 * 基础接口请求异常事件
 * */
class HomeRequestErrorEvent
