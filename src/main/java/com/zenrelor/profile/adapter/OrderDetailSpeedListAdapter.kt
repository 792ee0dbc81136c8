/*
 * Lists an order's speed items, each with its name, its order time formatted as a duration and an
 * optional area name. isShowArea is fixed at construction and defaults to false.
 */
package com.zenrelor.profile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.MogosSpeedItemBean
import app.appsettings.TimeUtils

class OrderDetailSpeedListAdapter(data: List<MogosSpeedItemBean>, private val isShowArea: Boolean = false) : BaseQuickAdapter<MogosSpeedItemBean, BaseViewHolder>(R.layout.profile_item_order_mogos_speed, data) {

    override fun convert(helper: BaseViewHolder, item: MogosSpeedItemBean?) {
        item?.run {
            helper.setText(R.id.tv_speed_name, speedName).setText(R.id.tv_order_time, TimeUtils.formatDuration(speedOrderTime))
            // Both branches set the area text; only the setGone flag differs. The flag is true
            // only when isShowArea is set and areaName is non-blank, so a null or all-space area
            // with isShowArea true still takes the else branch.
            when {
                isShowArea && !areaName.isNullOrBlank() -> {
                    helper.setText(R.id.tv_area_name, item.areaName).setGone(R.id.tv_area_name, true)
                }

                else -> {
                    helper.setText(R.id.tv_area_name, item.areaName).setGone(R.id.tv_area_name, false)
                }
            }
        }
    }
}
