/*
 * Shows discounted packages as selectable cards. Each card has a days-and-volume title, an
 * optional crossed-out tip, and a discount label that is either a loaded image or a text fallback.
 * One card is selected at a time, kept both in the bean's select flag and in selectedPosition.
 * Taps on ll_package reach the host's child click listener.
 */
package com.zenrelor.store.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosPackageDetailBean

class MogosDiscountPackageListAdapter(packageList: List<MogosPackageDetailBean>? = null) :
    BaseQuickAdapter<MogosPackageDetailBean, BaseViewHolder>(
        R.layout.store_item_mogos_discount_package, packageList
    ) {

    private var selectedPosition = -1

    /**
     * Clears the given row, by default the current one. Positions outside data are ignored.
     */
    fun unselect(position: Int = selectedPosition) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedPosition == position) selectedPosition = -1
            notifyItemChanged(position)
        }
    }

    /**
     * position must be a valid index, and selecting the current row again changes nothing.
     * Example: with row 0 selected, select(2) clears row 0, marks row 2 and redraws both.
     */
    fun select(position: Int) {
        if (selectedPosition == -1) selectedPosition = data.indexOfFirst { it.select }
        if (selectedPosition != position) {
            unselect(selectedPosition)
            selectedPosition = position
            data[position].select = true
            notifyItemChanged(position)
        }
    }


    override fun convert(helper: BaseViewHolder, item: MogosPackageDetailBean?) {
        item?.apply {
            val packageName = helper.getView<TextView>(R.id.tv_package_name)
            val tvMarkTips = helper.getView<TextView>(R.id.tv_mark_tips)

            val ivDiscountLabel = helper.getView<ImageView>(R.id.iv_discount_label)
            val tvDiscountLabel = helper.getView<TextView>(R.id.tv_discount_label)

            // A null or blank offer_mark_tips hides the tip. Otherwise the tip is shown, and its
            // paint flags are set to strike-through so the text is drawn crossed out.
            if (item.offer_mark_tips.isNullOrBlank()) {
                tvMarkTips.visibility = View.GONE
            } else {
                tvMarkTips.visibility = View.VISIBLE
                tvMarkTips.text = item.offer_mark_tips
                tvMarkTips.paint.flags = tvMarkTips.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // With no label image, the text label shows instead. With one, the image shows and
            // Glide loads it only when mContext is not null.
            if (item.offer_label_img.isNullOrBlank()) {
                tvDiscountLabel.visibility = View.VISIBLE
                ivDiscountLabel.visibility = View.GONE
            } else {
                ivDiscountLabel.visibility = View.VISIBLE
                tvDiscountLabel.visibility = View.GONE
                mContext?.also {
                    GlideImageRequest.of(ivDiscountLabel)
                        .forContext(it)
                        .load(item.offer_label_img)
                        .execute()
                }
            }
            packageName.apply {
                // days is turned into text and placed with goods_volume into
                // i_package_days_high_speed.
                text = R.string.i_package_days_high_speed.getString(item.days.toString(),
                    item.goods_volume ?: ""
                )
                isSelected = select
            }
            // The name, the tip and the container all take the select flag, so the whole card
            // draws as highlighted.
            tvMarkTips.isSelected = select
            helper.getView<LinearLayout>(R.id.ll_package).apply {
                isSelected = select
            }

            helper.addOnClickListener(R.id.ll_package).setGone(R.id.iv_select, select)
            // Picks up a bean that arrived already selected, which keeps selectedPosition in step
            // with the flags.
            if (select) selectedPosition = helper.layoutPosition
        }
    }

}
