package com.zenrelor.mogo.ui.home.event

/**
 * 用户积分事件
 * @param count 数量
 * */
class UserIPonitEvent(val count: Int)
