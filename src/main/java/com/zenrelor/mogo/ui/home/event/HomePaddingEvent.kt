package com.zenrelor.mogo.ui.home.event

/**
 * 首页Padding更新事件
 * */
class HomePaddingEvent
