/*
 * Binds cards, each wrapped in a SelectMogosCardSection, to show the face image, the name, a type
 * label with the last four iccid characters, and a status tip. The wrapper's isFirst flag decides
 * whether the tv_title heading appears. Status 2 rows get a mask and no click on cv_content, and
 * every other row reports taps through the child click listener.
 */
package com.zenrelor.store.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.SelectMogosCardSection
import glide.GlideImageRequest

class MogosCardListAdapter :
    BaseQuickAdapter<SelectMogosCardSection, BaseViewHolder>(R.layout.store_item_mogos_card) {
    override fun convert(helper: BaseViewHolder, item: SelectMogosCardSection?) {
        if (item == null) return
        val ivCardFace = helper.getView<ImageView>(R.id.iv_card_face)
        GlideImageRequest.of(ivCardFace)
            .forView(ivCardFace)
            .load(item.mogo.face_img)
            .execute()
        helper.setText(R.id.tv_card_name, item.mogo.name.orEmpty())
            .setText(
                R.id.tv_type,
                when (item.mogo.type) {
                    // Type 1 uses the main-card label and any other type uses the sub-card label.
                    // An iccid ending in 5678 yields the label, a space, then 5678.
                    1 -> R.string.device_main_mogo_card.getString() + ' ' + item.mogo.iccid?.takeLast(4).orEmpty()
                    else -> R.string.device_sub_mogo_card.getString() + ' ' + item.mogo.iccid?.takeLast(4).orEmpty()
                }
            )
            .setText(
                R.id.tv_title,
                when (item.mogo.type) {
                    1 -> R.string.device_main_mogo_card.getString()
                    else -> R.string.device_sub_mogo_card.getString()
                }
            )
            .setGone(R.id.view_mask, item.mogo.status == 2)
            .setGone(R.id.tv_tips, item.mogo.status != 0)
            .setGone(R.id.tv_title, item.isFirst)
            .setText(
                R.id.tv_tips,
                when (item.mogo.status) {
                    1 -> R.string.store_mogos_card_have_expired_tips.getString()
                    else -> R.string.store_mogos_card_has_recycled_tips.getString()
                }
            )
        // Masked rows (status 2) register no click on cv_content.
        if (item.mogo.status != 2) {
            helper.addOnClickListener(R.id.cv_content)
        }


    }
}
