/*
 * Binds finished orders into usage-history rows that show the package name and its end date.
 * Clicking a row opens that order's detail page through ActionUtil. When mIsMogos is true, the
 * click first logs a usage-record event, then logs the same detail-visit event as the unused-order
 * list.
 */
package com.zenrelor.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogosOrderListBean
import com.zenrelor.mogosdk.ext.getString
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils

/**
 * mIsMainCard only labels the tracking event, and null is treated the same as false.
 */
class MogosUsedOrderAdapter(
    private val mIsMogos: Boolean,
    val mIsMainCard: Boolean? = null
) :
    BaseQuickAdapter<MogosOrderListBean, BaseViewHolder>(R.layout.device_item_use_history) {

    init {
        setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { item ->
                if (item is MogosOrderListBean) {
                    // The usage-record event is sent only for the mIsMogos kind, before
                    // navigation, so both events fire in that order.
                    if (mIsMogos) {
                        trackEvent("个人中心_我的设备_卡片信息_使用记录_点击") {
                            it.put("主副卡", if (mIsMainCard==true) "主卡" else "副卡")
                            it.put("套餐名称", "${item.goods_name}")
                        }
                    }

                    // As in the other list, a null order_sn throws here, and sub_method defaults
                    // to 1.
                    ActionUtil.openOrderDetail(
                        item.order_sn!!,
                        if (mIsMogos) 1 else 2,
                        item.sub_method ?: 1,
                    )
                    trackEvent("个人中心_我的订单详情页_访问") {
                        it.put("上一级页面", "MOGO S 套餐详情页")
                    }
                }
            }

        }
    }

    private fun dayText(num: Int): String {
        return if (num > 1) {
            R.string.i_days.getString()
        } else {
            R.string.i_day.getString()
        }
    }

    /**
     * The name line follows the same daily/total rule as the unused-order card: type 1 adds "/day
     * * days", anything else shows the total volume only.
     */
    override fun convert(helper: BaseViewHolder, item: MogosOrderListBean) {
        helper.setText(
            R.id._tv_package_name,
            if (item.volume_type == 1) {
                //天数流量
                "${item.goods_name} ${SizeFormatter.format(item.volume)}/${R.string.i_day.getString()} * ${item.order_day ?: 0}${
                    dayText(
                        item.order_day ?: 0
                    )
                }"
            } else {
                //总流量
                "${item.goods_name} ${SizeFormatter.format(item.volume)}"
            }
        )

        // The end time always comes from order_end_date with no zero check, unlike the
        // unused-order card, which falls back to add_time.
        helper.setText(
            R.id._tv_end_time,
            mContext.getString(R.string.profile_mycard_userecord_endingd) + " " +
                    TimeUtils.formatTime(item.order_end_date, "yyyy/MM/dd")
        )

    }
}
