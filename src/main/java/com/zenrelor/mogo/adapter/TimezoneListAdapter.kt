/*
 * Binds time zone rows as the country name followed by the zone name in parentheses. It also flags
 * the row whose id matches selectedId.
 */
package com.zenrelor.mogo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogo.R
import com.zenrelor.mogo.bean.SelectTimezoneItemBean

class TimezoneListAdapter(private var selectedId: Long? = 0, data: List<SelectTimezoneItemBean>? = null) : BaseQuickAdapter<SelectTimezoneItemBean, BaseViewHolder>(R.layout.item_timezone, data) {

    override fun convert(holder: BaseViewHolder, item: SelectTimezoneItemBean?) {
        item?.let {
            // For example, country "A" and zone "B" show as "A  (B) ", with two spaces before the
            // bracket and one after it.
            holder.setText(R.id.tv_timezone, it.value.country_name + "  (" + it.value.time_zone_name + ") ")
            val id = it.value.id
            holder.setGone(com.zenrelor.iapp.R.id.iv_selected, selectedId != null && id == selectedId)
        }
    }
}
