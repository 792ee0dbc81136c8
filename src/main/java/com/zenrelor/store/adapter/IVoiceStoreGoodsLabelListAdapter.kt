/*
 * Binds plain string labels into a label list, setting each non-null string as the label view's
 * text and leaving null items unbound.
 */
package com.zenrelor.store.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R

class IVoiceStoreGoodsLabelListAdapter(data: MutableList<String> = mutableListOf()): BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.store_item_ivoice_goods_label, data
) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.let {
            helper.setText(R.id.stv_label, item)
        }
    }
}
