/*
 * Binds OrderItemBean rows into the device_item_order layout: cover image, plan name, optional
 * daily flux, iPoint price and its USD equivalent.
 */
package com.zenrelor.device.bean

import android.widget.ImageView
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import java.util.Locale

class OrderItemAdapter :
    BaseQuickAdapter<OrderItemBean, BaseViewHolder>(R.layout.device_item_order) {
    override fun convert(helper: BaseViewHolder, item: OrderItemBean) {
        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_cover))
            .forContext(mContext)
            .load(item.good_logo)
            .execute()
        helper.setText(R.id._tv_package_name, item.good_name)
        // With this helper's setGone, the view is shown only when fluxPerDay has text and gone
        // otherwise.
        helper.setGone(R.id._tv_package_day, !item.fluxPerDay.isNullOrBlank())
        helper.setText(R.id._tv_package_day, item.fluxPerDay)
        helper.setText(R.id._tv_pay_amount, "${item.ipoints} iPoint")
        // USD is ipoints divided by 100 to two decimals, for example 250 becomes 2.50; null counts
        // as 0.
        helper.setText(
            R.id._tv_pay_usd,
            "(USD ${String.format(Locale.getDefault(), "%.2f", (item.ipoints ?: 0) / 100f)})"
        )
    }
}
