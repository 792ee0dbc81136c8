/*
 * Binds purchasable data-package SKUs into tiles whose title and subtitle wording depends on
 * flow_type and goods_type. The tile equal to selectedSku gets a blue background and white text.
 * The promotion badge shows only when the SKU carries promotion text.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import app.appsettings.SizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesDetailBean.Sku
import com.zenrelor.common.utils.ext.makeBold

class MogoPkgSkuAdapter : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.store_new_item_data_offers) {
    /**
     * Each bound item is compared with ==, so matching follows Sku's equals. Assigning this does
     * not redraw rows, so the caller must notify the adapter afterwards.
     */
    var selected: Sku? = null

    override fun convert(helper: BaseViewHolder, item: Sku?) {
        // setGone uses GONE when its flag is false, so an empty promotion removes the badge from
        // the layout rather than leaving a gap.
        if (item?.promotion.isNullOrEmpty()) {
            helper.setGone(R.id._tv_promotion, false)
        } else {
            helper.setVisible(R.id._tv_promotion, true)
            helper.setText(R.id._tv_promotion, item?.promotion)
        }
        val tvDesc: TextView = helper.getView(R.id._tv_desc)
        tvDesc.makeBold()
        val tvTitle: TextView = helper.getView(R.id._tv_title)
        tvTitle.makeBold()
        // flow_type 1 with a goods_type other than 1 shows days in the title and daily capacity
        // below, e.g. "7 <day unit>" over "<size>/<day>". The unit word is chosen from days,
        // defaulting to 1 when days is null.
        if (item?.flow_type == 1) {
            if (item.goods_type != 1) {
                helper.setGone(R.id._tv_desc, true)
                helper.setText(
                    R.id._tv_title,
                    "${item.days} ${DayFormatter.format(item.days ?: 1)}"
                )
                helper.setText(
                    R.id._tv_desc,
                    "${SizeFormatter.format(item.capacity?.toString())}/${R.string.i_day.getString()}"
                )
            } else {
                // goods_type 1 moves the daily capacity into the title and removes the subtitle.
                helper.setGone(R.id._tv_desc, false)
                helper.setText(
                    R.id._tv_title,
                    "${SizeFormatter.format(item.capacity?.toString())}/${R.string.i_day.getString()}"
                )
                helper.setText(R.id._tv_desc, "")
            }
        } else {
            // Any other flow_type has no subtitle, and the title is a formatted capacity plus a
            // validity period.
            helper.setGone(R.id._tv_desc, false)
            helper.setText(R.id._tv_desc, "")
            // Elvis binds tighter than >, so this reads (days ?: 0) > 1. With days 3 the plural
            // resource is used; with 1, 0 or null the singular one is used, and null is passed as
            // 0.
            if (item?.days ?: 0 > 1) {
                helper.setText(
                    R.id._tv_title,
                    R.string.store2_valid_for_days.getString(SizeFormatter.format(item?.capacity?.toString()),
                        item?.days ?: 0
                    )
                )
            } else {
                helper.setText(
                    R.id._tv_title,
                    R.string.store2_valid_for_day.getString(SizeFormatter.format(item?.capacity?.toString()),
                        item?.days ?: 0
                    )
                )
            }
        }
        // Both branches set the background and both text colours, because recycled views keep
        // whatever styling the previous row left.
        if (selected == item) {
            helper.setBackgroundRes(R.id._lly_pkg_container, R.drawable.bg_shape_blue_round_corner_10)
            helper.getView<TextView>(R.id._tv_title)
                .setTextColor(R.color.white_1000.getColor())
            helper.getView<TextView>(R.id._tv_desc)
                .setTextColor(R.color.white_1000.getColor())
        } else {
            helper.setBackgroundRes(R.id._lly_pkg_container, R.drawable.bg_btn_grey_corner_stroke_10)
            helper.getView<TextView>(R.id._tv_title)
                .setTextColor(R.color.grey_8791AA.getColor())
            helper.getView<TextView>(R.id._tv_desc)
                .setTextColor(R.color.grey_8791AA.getColor())
        }
    }
}
