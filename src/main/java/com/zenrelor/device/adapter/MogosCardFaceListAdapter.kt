/*
 * Shows selectable card-face thumbnails with a single selection whose index and the bean's
 * isSelected flag are kept in step.
 */
package com.zenrelor.device.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogosCardFaceBean
import glide.GlideImageRequest

/**
 * card face list adapter
 */
class MogosCardFaceListAdapter :
    BaseQuickAdapter<MogosCardFaceBean, BaseViewHolder>(R.layout.device_item_card_face) {


    private var selectedPosition = -1

    private fun clearSelection() {
        // Skips a stale or unset index; the field is reset before the refresh so the rebound row
        // reads false.
        if (selectedPosition > -1 && selectedPosition < data.size) {
            val p = selectedPosition
            selectedPosition = -1
            data[p]?.isSelected = false
            refreshNotifyItemChanged(p)
        }
    }

    fun select(position: Int) {
        // Reselecting the current row or passing an out-of-range index changes nothing, so no rows
        // are refreshed.
        if (selectedPosition == position || (position <= -1 || position >= data.size)) {
            return
        }
        clearSelection()
        selectedPosition = position
        data[position]?.isSelected = true
        refreshNotifyItemChanged(position)
    }

    fun getSelectedPosition() = selectedPosition

    override fun convert(helper: BaseViewHolder, item: MogosCardFaceBean?) {
        if (item == null) return
        helper.setChecked(R.id.cb_select, item.isSelected)
        val iv: ImageView = helper.getView(R.id.iv_card_face)
        GlideImageRequest.of(iv).forContext(iv.context).load(item.face_small_img)
            .execute()
    }
}
