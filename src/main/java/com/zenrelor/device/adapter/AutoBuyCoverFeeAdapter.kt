/*
 * Binds each covered country to a list row: its flag image loaded from country_logo, its name, its
 * data allowance per day and its price in iPoint.
 */
package com.zenrelor.device.adapter

import android.widget.ImageView
import glide.GlideImageRequest
import app.appsettings.SizeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.ServiceCoverFieldBean
import com.zenrelor.mogosdk.ext.getString

/**
 * Description: <覆盖地区和费用池的适配器>
 */
class AutoBuyCoverFeeAdapter : BaseQuickAdapter<ServiceCoverFieldBean, BaseViewHolder>(R.layout.device_item_autobuy_cover_and_fee
) {
    override fun convert(helper: BaseViewHolder, item: ServiceCoverFieldBean) {
        val imageView = helper.getView<ImageView>(R.id._iv_flag)
        GlideImageRequest.of(imageView)
            .forContext(mContext).load(item.country_logo).execute()
            helper.setText(R.id._tv_country_name, item.country_name)
            // A null data_balance reaches SizeFormatter as an empty string, and the formatted size
            // is followed by a slash and the localized per-day text.
            helper.setText(R.id._tv_data_balance, "${SizeFormatter.format(item.data_balance?.toString() ?: "")}/${R.string.i_day.getString()}")
            // A null price is shown as 0 iPoint.
            helper.setText(R.id._tv_price, "${item.price ?: 0} iPoint")
    }

}
