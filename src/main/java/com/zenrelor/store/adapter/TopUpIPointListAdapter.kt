/*
 * Shows the iPoint top-up options. Each item's select flag controls both the check icon and the
 * selected state of the amount label. selectItem and unselectItem change that flag and rebind only
 * their own row, so a caller changing the choice calls one for the new row and the other for the
 * old one. Taps on the amount label are reported through the adapter's child click listener.
 */
package com.zenrelor.store.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.TopUpIPointListBean

class TopUpIPointListAdapter(dataList: MutableList<TopUpIPointListBean.IpointBean>? = null) :
    BaseQuickAdapter<TopUpIPointListBean.IpointBean, BaseViewHolder>(R.layout.store_item_top_up_ipoint, dataList) {

    fun unselectItem(position: Int) {
        // position must be a valid index into data.
        data[position].select = false
        notifyItemChanged(position)
    }

    fun selectItem(position: Int) {
        data[position].select = true
        notifyItemChanged(position)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, ipointBean: TopUpIPointListBean.IpointBean?) {
        ipointBean?.run {
            if (offer_title.isNullOrBlank()) {
                // A null or blank offer_title hides the activity tag.
                holder.setGone(R.id.tv_activity_tag, false)
            } else {
                holder.setText(R.id.tv_activity_tag, offer_title)
                    .setGone(R.id.tv_activity_tag, true)
            }

            // The check icon is visible only while select is true.
            holder.setGone(R.id.iv_select, select)

            with(holder.getView<TextView>(R.id.tv_ipoint_num)) {
                isSelected = select
                // For example, ipoint 500 reads "500 iPoint".
                text = "$ipoint iPoint"
                holder.addOnClickListener(R.id.tv_ipoint_num)
            }
        }
    }
}
