/*
 * Holds one purchased data-plan order as plain nullable fields; only the unit and subscription
 * mode have defaults, so every other field must be passed explicitly.
 */
package com.zenrelor.device.bean

data class MogosOrderListBean(
    var goods_logo_link: String?,//logo
    var goods_name: String?, //套餐
    var order_day: Int?, //购买天数
    var order_end_date: Int?, //过期时间
    var add_time: Int?, //下单时间
    var order_id: Int?, // 订单id
    var order_sn: String?, //订单号
    var volume: String?, //购买套餐的流量
    var volume_type: Int? = 2, //购买流量的单位
    var days: Int?, //套餐时长（天）
    var is_grades: Int?, // 是否是阶梯商品
    var is_cancel: Int?, //是否可以取消
    var low_speed: Int?, //是否限速订单
    var sub_method: Int? = 1 //订阅模式
)
