package com.zenrelor.mogo.ui.home.event

/**
 *  引导登录事件
 * */
class GuideLoginEvent
