/*
 * Binds each available plan item into a regional plan row. The shelf's small image is loaded into
 * the map view through Glide, and the row shows the shelf name and a "from" price line built from
 * the lowest price.
 */
package com.zenrelor.store.adapter

import android.widget.ImageView
import app.currency.CurrencyManager
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesRelatedBean
import com.zenrelor.mogosdk.ext.getString

class AvailablePlanAdapter :
    BaseQuickAdapter<ShelvesRelatedBean.AvailablePlan.Item, BaseViewHolder>(
        R.layout.store_new_item_regional_plan
    ) {
    override fun convert(holder: BaseViewHolder, item: ShelvesRelatedBean.AvailablePlan.Item?) {
        GlideImageRequest.of(holder.getView<ImageView>(R.id._iv_map))
            .forContext(mContext)
            .load(item?.shelves_small_img)
            .execute()

        // A null item or a null lowest price falls back to 0.0, so the price line still renders
        // with a formatted zero.
        holder.setText(R.id._tv_region_name, item?.shelves_name)
            .setText(
                R.id._tv_price,
                "${R.string.store2_from_currency.getString()} ${CurrencyManager.formatPrice(item?.lowest_price ?: 0.0)}"
            )
    }
}
