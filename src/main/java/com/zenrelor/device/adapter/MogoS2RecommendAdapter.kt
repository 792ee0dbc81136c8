/*
 * Binds recommended packages into cards with a cover image, a group name and a formatted price.
 * Clicking a card opens the store detail route for that package's group. The image falls back to a
 * default picture while loading and on error.
 */
package com.zenrelor.device.adapter

import android.widget.ImageView
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2UsingPkgBean
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class MogoS2RecommendAdapter : BaseQuickAdapter<MogoS2UsingPkgBean.RecommendedPackage, BaseViewHolder>(R.layout.device_item_mogos_hot_recommend) {
    override fun convert(helper: BaseViewHolder, item: MogoS2UsingPkgBean.RecommendedPackage?) {
        //图片
        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_package_cover))
            .forContext(mContext)
            .placeholder(R.mipmap.device_bg_image_load_default)
            .error(R.mipmap.device_bg_image_load_default)
            .load(item?.goods_small_logo).execute()
        //套餐名称
        helper.setText(R.id._tv_package_name, item?.group_name ?: "")
        //设置价格
        val price = item?.price!!.toBigDecimal()
            .stripTrailingZeros()
            .toPlainString()
        // The price drops trailing zeros and avoids exponent notation, so "12.50" shows as 12.5
        // and "10.00" as 10 rather than 1E+1.
        helper.setText(
            R.id._tv_price,
            EncodeUtils.fromHtml(R.string.store_packlist_sale_price.getString(price))

        )

        //跳转详情
        helper.itemView.clickWithTrigger {
            // The click is throttled, and a null item or group_id passes 0 as groupId.
            navigateToActivity("/store/mogos2/detail", withExtAction = {
                    withInt("groupId", item?.group_id ?: 0)
                })
        }
    }
}
