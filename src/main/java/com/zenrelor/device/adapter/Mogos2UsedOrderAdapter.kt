/*
 * Renders finished S2 order packages with name, duration and data size, and end time. A click
 * listener installed once in init opens the tapped order and logs a tracking event, so convert
 * only fills text.
 */
package com.zenrelor.device.adapter

import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2OrderBean
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.common.ext.trackEvent

class Mogos2UsedOrderAdapter :
    BaseQuickAdapter<MogoS2OrderBean, BaseViewHolder>(R.layout.device_item_mogos2_used_history) {

    init {
        // The listener is set at construction, so every row opens its order without convert
        // attaching per-view handlers.
        setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as MogoS2OrderBean

            ActionUtil.openOrderDetail(
                data.order_sn ?: "", 4, data.sub_method ?: 1
            )
            trackEvent("个人中心_我的订单详情页_访问") {
                it.put("上一级页面", "MOGO S2套餐详情页")
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MogoS2OrderBean?) {
        if (item == null) return
        helper.apply {
            setText(R.id._tv_package_name, item.goods_name)
            setText(
                R.id._tv_package_desc,
                "${TimeTextHelper.formatDays(item.order_days)} ${SizeFormatter.format(item.capacity.toString())}" +
                    if (item.flow_type == -1) "" else "/${R.string.i_day.getString()}"
            )
            setText(
                R.id._tv_end_time,
                R.string.profile_device_end_time_format.getString(TimeUtils.formatTime(item.order_end_date, "yyyy/MM/dd HH:mm")
                )
            )
        }
    }
}
