package com.zenrelor.mogo.ui.home.event

/**
 * 加载事件
 * */
class LoadingEvent
