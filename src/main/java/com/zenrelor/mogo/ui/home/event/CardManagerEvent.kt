package com.zenrelor.mogo.ui.home.event

/**
 * 卡包更新事件
 * */
class CardManagerEvent
