/*
 * Binds each used-package entry to one list row. The first text joins the package name with its
 * duration, formatted through the day-format string. The second text shows the formatted end time.
 */
package com.zenrelor.device.ui.detail.iglobal

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.IGlobalUsedBean
import com.zenrelor.mogosdk.ext.getString
import app.appsettings.TimeUtils

/**
 * 最近使用的套餐
 */
class IGlobalDetailUsedAdapter :
    BaseQuickAdapter<IGlobalUsedBean.Used, BaseViewHolder>(R.layout.device_fragment_used_list_item) {

    override fun convert(helper: BaseViewHolder, item: IGlobalUsedBean.Used) {
        helper.setText(
            R.id._tv_used_item,
            item.name + R.string.profile_device_day_format.getString(item.duration)
        )
        // endTime is converted to Int before it is formatted with the "yyyy/MM/dd HH:mm" pattern.
        helper.setText(
            R.id._tv_used_item_time,
            R.string.profile_device_end_time_format.getString(TimeUtils.formatTime(item.endTime.toInt(), "yyyy/MM/dd HH:mm")
            )
        )
    }
}
