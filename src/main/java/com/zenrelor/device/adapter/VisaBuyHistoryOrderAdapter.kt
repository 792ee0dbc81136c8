/*
 * Shows visa purchase deduction records as rows with the deducted volume in MB and the settlement
 * time.
 */
package com.zenrelor.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.VisaBuyDeductionBean
import app.appsettings.TimeUtils

class VisaBuyHistoryOrderAdapter :
    BaseQuickAdapter<VisaBuyDeductionBean, BaseViewHolder>(R.layout.device_item_visa_buy_deduction) {


    /**
     * item is nullable here. A null item or null volume shows "0MB", and the time receives a null
     * settlement_time.
     */
    override fun convert(helper: BaseViewHolder, item: VisaBuyDeductionBean?) {
        helper.setText(R.id._tv_volume, "${item?.volume ?: 0}MB")
        helper.setText(
            R.id._tv_time,
            TimeUtils.formatTime(item?.settlement_time, "yyy/MM/dd HH:mm")
        )

    }

}
