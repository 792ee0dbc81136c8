/*
 * Binds each auto-purchase deduction to a row with the package name, its time as year/month/day
 * hour:minute, and the points shown as a deducted iPoint amount.
 */
package com.zenrelor.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.AutoBuyDeductionBean
import app.appsettings.TimeUtils

class AutobuyTransactionAdapter :
    BaseQuickAdapter<AutoBuyDeductionBean, BaseViewHolder>(R.layout.device_item_autobuy_transaction) {
    override fun convert(helper: BaseViewHolder, item: AutoBuyDeductionBean) {
        helper.setText(R.id._tv_name, item.package_name)
        helper.setText(
            R.id._tv_date,
            TimeUtils.formatTime(item.add_time, "yyyy/MM/dd HH:mm")
        )
        // A minus sign is always prefixed, so points 30 shows as -30 iPoint.
        helper.setText(R.id._tv_value, "-${item.points} iPoint")
    }

}
