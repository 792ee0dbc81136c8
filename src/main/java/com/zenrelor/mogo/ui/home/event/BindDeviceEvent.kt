package com.zenrelor.mogo.ui.home.event

/**
 * 设备绑定事件
 * */
class BindDeviceEvent
