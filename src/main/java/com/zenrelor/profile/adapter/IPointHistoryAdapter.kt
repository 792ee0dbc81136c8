/*
 * Binds one iPoint history row: the type name with the shared text style, the add time formatted
 * as year/month/day hours:minutes, and a signed amount whose sign and colour come from the
 * category.
 */
package com.zenrelor.profile.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.IPointHistoryBean
import com.zenrelor.profile.R
import app.appsettings.TimeUtils
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.getColor

class IPointHistoryAdapter : BaseQuickAdapter<IPointHistoryBean, BaseViewHolder>(R.layout.profile_item_recharge_record) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: IPointHistoryBean) {
        helper.getView<TextView>(R.id._tv_type)
            .apply {
                makeBold()
                text = item.type_name
            }
        helper.getView<TextView>(R.id._tv_time).text = TimeUtils.formatTime(item.add_time, "yyyy/MM/dd HH:mm")
        helper.getView<TextView>(R.id.tv_ipoint).run {
            // Only category 1 counts as a credit: with ipoint 20 it shows "+20 iPoint" in the
            // theme colour. Every other value, including 0 or unknown codes, shows "-20 iPoint" in
            // grey.
            when (item.category) {
                1 -> {
                    text = "+${item.ipoint} iPoint"
                    setTextColor(R.color.theme_color.getColor())
                }

                else -> {
                    text = "-${item.ipoint} iPoint"
                    setTextColor(R.color.grey_001E32.getColor())
                }
            }
        }
    }
}
