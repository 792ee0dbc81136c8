/*
 * Binds currency rows for a picker. Each row loads the currency logo through an image request and
 * marks the row whose id matches selectedId.
 */
package com.zenrelor.mogo.adapter

import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.mogo.bean.SelectCurrencyItemBean

class ExchangeRateListAdapter(private var selectedId: Long? = 0, data: List<SelectCurrencyItemBean>? = null) : BaseQuickAdapter<SelectCurrencyItemBean, BaseViewHolder>(com.zenrelor.mogo.R.layout.item_exchange_rate, data) {

    override fun convert(holder: BaseViewHolder, item: SelectCurrencyItemBean?) {
        item?.let {
            GlideImageRequest.of(holder.getView(R.id.iv_logo))
                .forContext(holder.itemView.context)
                .load(it.value.image_url)
                .execute()
            val id = it.value.id
            // The visibility flag is true only when selectedId is non-null and equals the row id.
            // With the default of 0, no row is marked unless some currency has id 0.
            holder.setGone(com.zenrelor.iapp.R.id.iv_selected, selectedId != null && id == selectedId)
                .setText(com.zenrelor.mogo.R.id.tv_currency, it.value.abbreviation)
        }
    }
}
