/*
 * Groups the product currently in use for each device type: global, mifi and mogos entries plus an
 * auto-gifted package. Each entry is nullable when that device has nothing in use. The three
 * nested types are inner classes, so each instance needs an enclosing ProductUsing to be created.
 */
package com.zenrelor.mogo.bean

import com.zenrelor.common.bean.MogosPackageBean

/**
 * pull_interval_time is the only var in the constructor, so the polling interval can change after
 * construction while the other fields stay fixed.
 */
data class ProductUsing(
        val global: GlobalInfo?,
        val mifi: Mogos1Info?,
        val mogos: MogosInfo?,//当mogos使用的是上网包时，是上网包订单对象，当mogos使用的是流量包时，是流量包订单信息
        val auto_order: MogosPackageBean.AutoPackage?,//mogos使用的自动赠送流量包
        var pull_interval_time: Long?//自动轮巡定时间，可修改
        ) {
    inner class GlobalInfo(
            var goods_id: String?,//产品ID
            var name: String?,//产品名称
            var order_end_date: String?,//到期时间
            var order_start_date: String?,//开始时间
            var order_sn: String?,//订单ID
            var status: Int,//设备状态
            var status_text: String?,//设备状态对应中文
            var flow: String?,//产品流量
            var package_id: String?,//流量包产品ID
            var mobile: String?//号码
    )

    inner class Mogos1Info(
            var goods_id: String?,//产品ID
            var name: String?,//产品名称
            var order_end_date: String?,//到期时间
            var order_start_date: String?,//开始时间
            var orderid_sn: String?,//订单ID
            var status: Int,//设备状态
            var goods_res: Int?,//剩余天数
            var days: Int?,//总天数
            var status_text: String?,//设备状态对应中文
            var vice_name: String?,//认证名称
            var goods_volume: String?,//剩余容量
            var mifi_imei: String?//设备IMEI
    )

    /**
     * Unlike Mogos1Info, it carries a card ICCID instead of an IMEI. is_affiliated defaults to 0,
     * so a missing value means this mogos is not bound to another mogo.
     */
    inner class MogosInfo(
            var goods_id: String?,//产品ID
            var name: String?,//产品名称
            var order_end_date: String?,//到期时间
            var order_start_date: String?,//开始时间
            var orderid_sn: String?,//订单ID
            var status: Int,//设备状态
            var goods_res: Int?,//剩余天数
            var days: Int?,//总天数
            var status_text: String?,//设备状态对应中文
            var vice_name: String?,//认证名称
            var goods_volume: String?,//剩余容量
            var mogos_iccid: String?,//卡ICCID
            var is_affiliated: Int = 0//这个mogos是否被其他mogo绑定了。0否，1附属mogo
    )
}
