package com.zenrelor.mogo.bean

/**
 * total_high_speed 总流量
 * speed_status 是否限速，1限速，0不限速
 */
data class Mogos1Residual(val high_speed: Int, val speed_status: Int, val total_high_speed: Int,val support_low_speed:Int)//支持超越加油站服务
