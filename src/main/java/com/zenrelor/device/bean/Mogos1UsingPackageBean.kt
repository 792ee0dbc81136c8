package com.zenrelor.device.bean

//mogo S1用户使用的套餐
data class Mogos1UsingPackageBean(var goods_id: Int? = 0, var goods_logo_link: String? = "", var goods_name: String? = "", var mark_logo_link: String? = "", var order_day: Int? = 0, var order_end_date: Int? = 0, var order_sn: String? = "", var order_start_date: Int? = 0, var order_time: Int? = 0, var pay_time: Int? = 0, var remaining_day: Int? = 0, var rest_day: Int? = 0, var volume: String? = "", var volume_type: Int? = 1,var low_speed: Int? = 1 , var isEmptyPackage:Boolean?=false)
