/*
 * Lists top-up amounts as selectable tiles, each with an optional offer tag and the amount. The
 * bean's select flag drives the highlight and the check mark. Taps on tv_ipoint_num go to the
 * host's child click listener, and because the adapter never changes select, that listener has to
 * set it.
 */
package com.zenrelor.store.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.TopUpIPointListBean

class MogosCardTopUpIPointAdapter(dataList: List<TopUpIPointListBean.IpointBean>? = null) :
    BaseQuickAdapter<TopUpIPointListBean.IpointBean, BaseViewHolder>(
        R.layout.store_item_mogos_card_top_up_ipoint,
        dataList

    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, ipointBean: TopUpIPointListBean.IpointBean?) {
        if (ipointBean == null) return
        // A null or blank offer_title hides the tag. Otherwise the tag text is set and the tag is
        // shown.
        if (ipointBean.offer_title.isNullOrBlank()) {
            holder.setGone(R.id.tv_activity_tag, false)
        } else {
            holder.setText(R.id.tv_activity_tag, ipointBean.offer_title)
                .setGone(R.id.tv_activity_tag, true)
        }

        holder.setGone(R.id.iv_select, ipointBean.select)
        holder.getView<TextView>(R.id.tv_ipoint_num).apply {
            isSelected = ipointBean.select
            // The text is the store_navbar_ipoint string, then the amount, a line break, a space
            // and iPoint. For an ipoint of 100, the number ends the first line and iPoint sits
            // below it.
            text = R.string.store_navbar_ipoint.getString() +
                    "${ipointBean.ipoint}\n iPoint"
        }

        holder.addOnClickListener(R.id.tv_ipoint_num)
    }
}
