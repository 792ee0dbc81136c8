/*
 * Shows coverage countries with flag, name and, optionally, a colored area label, and lets the
 * user pick one. The chosen bean is kept in selectedBean, which changes on a row click or through
 * selectArea. Either path redraws every row so the check mark follows the selection. When
 * mIsShowField is false, the area label and check mark stay hidden even though a selection is
 * still recorded.
 */
package com.zenrelor.device.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.ServiceCoverFieldBean
import com.zenrelor.mogosdk.ext.tintBackground
import glide.GlideImageRequest

class SwitchLocationAdapter(private val mIsShowField: Boolean) :
    BaseQuickAdapter<ServiceCoverFieldBean, BaseViewHolder>(R.layout.device_item_switch_area) {

    /**
     * Read from outside but written only by the click listener and selectArea, so callers can read
     * the current choice.
     */
    var selectedBean: ServiceCoverFieldBean? = null
        private set

    init {
        setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ServiceCoverFieldBean
            // Clicking the row that is already selected does nothing. Selection uses the bean's
            // equals, so equal beans count as the same row.
            if (item != selectedBean) {
                selectedBean = item
                // A full redraw is needed because both the old and new rows must update their
                // check marks.
                notifyDataSetChanged()
            }

        }
    }


    override fun convert(helper: BaseViewHolder, item: ServiceCoverFieldBean) {

        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_flag))
            .forContext(mContext)
            .load(item.country_logo)
            .execute()

        helper.setText(R.id._tv_country_name, item.country_name)

        if (mIsShowField) {
            val areaTv = helper.getView<TextView>(R.id._tv_area_belong)
            areaTv.visibility = View.VISIBLE
            areaTv.text = item.area_name
            // item.color must be a string that Color.parseColor accepts, otherwise binding throws.
            areaTv.tintBackground(Color.parseColor(item.color))
        } else {
            helper.getView<TextView>(R.id._tv_area_belong).visibility = View.GONE
        }

        // Visibility is set on every bind so that recycled views never keep a stale check mark.
        helper.setVisible(R.id._iv_sel_status, mIsShowField && item == selectedBean)
    }

    // Selects the last item whose area name matches, or clears the selection when none does
    fun selectArea(areaName: String) {
        var selected: ServiceCoverFieldBean? = null
        // The loop runs over the whole list without stopping early, so with duplicate area names
        // the last match wins.
        data.forEach { bean ->
            if (areaName == bean.area_name) {
                selected = bean
            }
        }
        selectedBean = selected
        notifyDataSetChanged()
    }

}
