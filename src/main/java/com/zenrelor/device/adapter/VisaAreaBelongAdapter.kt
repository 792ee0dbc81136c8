/*
 * Lists the areas of a visa package as colored chips, each showing the area name and its data
 * volume. It only binds data and has no click or selection handling.
 */
package com.zenrelor.device.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.VisaAreaDetailBean
import app.appsettings.SizeFormatter

class VisaAreaBelongAdapter :
    BaseQuickAdapter<VisaAreaDetailBean.AreaBean, BaseViewHolder>(R.layout.device_item_area_field_belong) {

    override fun convert(helper: BaseViewHolder, item: VisaAreaDetailBean.AreaBean) {
        // SRC_IN keeps the background's shape and alpha but replaces its color; an unparsable
        // item.color falls back to grey.
        val color = try {
            Color.parseColor(item.color)
        } catch (e: RuntimeException) {
            Color.LTGRAY
        }
        helper.itemView.background.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        // The volume is passed to the formatter as text.
        helper.setText(R.id._tv_flux_value, SizeFormatter.format("${item.volume}"))
        helper.setText(R.id._tv_field_name, item.area_name)
    }
}
