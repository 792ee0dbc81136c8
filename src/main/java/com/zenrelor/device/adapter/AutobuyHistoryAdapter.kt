/*
 * Binds auto-purchase history entries to rows showing the service name and the start and end
 * times, each prefixed with a localized title and formatted as year/month/day hour:minute.
 */
package com.zenrelor.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.AutoBuyHistoryBean
import app.appsettings.TimeUtils

class AutobuyHistoryAdapter :
    BaseQuickAdapter<AutoBuyHistoryBean, BaseViewHolder>(R.layout.device_item_autobuy_history) {
    override fun convert(helper: BaseViewHolder, item: AutoBuyHistoryBean) {
        helper.setText(R.id._tv_name, item.service_name)
        helper.setText(
            R.id._tv_start_time,
            mContext.getString(R.string.profile_subscriptionplan_history_start_title) +
                    TimeUtils.formatTime(item.start_time, "yyyy/MM/dd HH:mm")
        )
        helper.setText(
            R.id._tv_end_time,
            mContext.getString(R.string.profile_subscriptionplan_history_end_title) +
                    TimeUtils.formatTime(item.end_time, "yyyy/MM/dd HH:mm")
        )
        // The label view is visible only when order_status is 3; any other status removes it from
        // the layout.
        helper.setGone(R.id._tv_label, item.order_status == 3)
    }

}
