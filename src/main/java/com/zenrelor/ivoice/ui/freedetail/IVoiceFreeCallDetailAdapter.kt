/*
 * Binds each free-call history record to a list row. The row shows the title, the add time
 * formatted as year/month/day hour:minute, the action text coloured by flag, and an expiry line
 * that also uses the end time.
 */
package com.zenrelor.ivoice.ui.freedetail

import android.widget.TextView
import app.appsettings.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoiceFreeCallHistoryBean
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class IVoiceFreeCallDetailAdapter : BaseQuickAdapter<IVoiceFreeCallHistoryBean, BaseViewHolder>(R.layout.ivoice_fragment_free_call_detail_item) {

    override fun convert(helper: BaseViewHolder, item: IVoiceFreeCallHistoryBean) {
        helper.setText(R.id._tv_free_call_detail_item_title, item.title)
        helper.setText(R.id._tv_free_call_detail_item_time, TimeUtils.formatTime(item.addTime, "yyyy/MM/dd HH:mm"))
        val tvAction = helper.getView<TextView>(R.id._tv_free_call_detail_item_action)
        tvAction.text = item.action
        // Only flag 1 gives the dark colour; null or any other value gives blue.
        if (item.flag != null && item.flag == 1) {
            tvAction.setTextColor(R.color.black_001E32.getColor())
        } else {
            tvAction.setTextColor(R.color.blue_456EFF.getColor())
        }
        if (item.endTime != null && item.endTime != -1) {
            helper.setGone(R.id._tv_free_call_detail_item_expired, true)
            helper.setText(R.id._tv_free_call_detail_item_expired, R.string.ivoice_main_free_call_expired.getString(TimeUtils.formatTime(item.endTime, "yyyy/MM/dd HH:mm")))
        } else {
            helper.setGone(R.id._tv_free_call_detail_item_expired, false)
        }
    }
}
