/*
 * Renders a sectioned goods grid. Header sections show a title, and item sections show the goods
 * name, type text, price label and a picture loaded with Glide. Each item's own position field,
 * not its adapter position, decides which side of its content gets 8dp padding.
 */
package com.zenrelor.store.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.IVoiceStoreGoodsSection
import com.zenrelor.mogosdk.ext.dpToPx

class IVoiceStoreGoodsListAdapter(data: MutableList<IVoiceStoreGoodsSection> = mutableListOf()) :
    BaseSectionQuickAdapter<IVoiceStoreGoodsSection, BaseViewHolder>(
        R.layout.store_item_ivoice_goods, R.layout.store_item_package_title, data
    ) {

    override fun convert(helper: BaseViewHolder, item: IVoiceStoreGoodsSection?) {
        item?.let {
            helper.setText(R.id.tv_name, item.t.goods_name)
                .setText(R.id.tv_tips, item.t.goods_type_text)
                .setText(R.id.tv_price, item.t.price_label)
            // The image request uses the view's own context rather than the adapter's.
            helper.getView<ImageView>(R.id.iv_package_logo).let {
                GlideImageRequest.of(it).forContext(it.context).load(item.t.small_picture).execute()
            }
            // Padding follows item.position, so header rows in between do not shift the
            // alternation; position 0 gets the 8dp gap on the left and position 1 on the right.
            helper.getView<FrameLayout>(R.id.fl_content).let {
                // Even positions are padded on the left, odd ones on the right
                if (item.position % 2 == 0) {
                    it.setPadding(8f.dpToPx(), 0, 0, 0)
                } else {
                    it.setPadding(0, 0, 8f.dpToPx(), 0)
                }

            }
        }
    }

    /**
     * Header rows show only the section header text.
     */
    override fun convertHead(helper: BaseViewHolder, item: IVoiceStoreGoodsSection?) {
        item?.let {
            helper.setText(R.id.tv_title, it.header)
        }
    }
}
