package com.zenrelor.mogo.ui.home.event

/**
 * 首页Margin更新事件
 * */
class HomeMarginEvent
