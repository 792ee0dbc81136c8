/*
 * Binds purchase results into order cards: each PurchaseResultBean fills the order number, iPoint
 * amount with its USD equivalent, purchase date and goods name, and then its type picks which logo
 * loads and whether the device-number row and arrow appear. convert sets shared defaults first and
 * the type branch overrides them afterwards, so the branch has to stay after the common setters.
 */
package com.zenrelor.store.adapter

import android.widget.ImageView
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.PurchaseResultBean

class PurchaseSuccessOrderListAdapter :
    BaseQuickAdapter<PurchaseResultBean, BaseViewHolder>(R.layout.store_item_purchase_success_card) {
    override fun convert(helper: BaseViewHolder, item: PurchaseResultBean?) {
        if (item != null) {
            // With this adapter library's setGone, true makes a view visible and false makes it
            // gone, so by default the device-number row is hidden and the arrow is shown; the USD
            // figure divides iPoint by 100, so 250 iPoint reads "= USD 2.5".
            helper.setText(R.id._tv_order_number, item.order_sn)
                .setText(R.id._tv_pay_ipoint, "${item.pay_ipoint} iPoint")
                .setText(R.id._tv_pay_amount, "= USD ${item.pay_ipoint / 100.0}")
                .setText(R.id._tv_purchase_date, TimeUtils.formatDateTime((item.add_time ?: 0).toLong()))
                .setText(R.id._tv_goods_name, item.goodsName ?: "")
                .setGone(R.id._ll_device_number, false)
                .setGone(R.id.iv_arrow_right, true)

            // A positive end_time shows the formatted expiry date, while zero or a negative value
            // hides the validity line.
            if (item.end_time > 0) {
                helper.setText(
                    R.id._tv_validity_period,
                    R.string.store_ipoint_online_expiry.getString(TimeUtils.formatDate(item.end_time)
                    )
                )
            } else {
                helper.setGone(R.id._tv_validity_period, false)
            }

            val imageView = helper.getView<ImageView>(R.id._iv_package_logo)
            // Types 1 and 7 show the iccid in the device-number row, types 3 and 7 load bundled
            // images instead of goodsLogo, and type 7 also hides the arrow and prefixes the goods
            // name with the renewal title and a slash.
            when (item.type) {
                1 -> {
                    helper.setGone(R.id._ll_device_number, true)
                        .setText(R.id._tv_device_number, item.iccid)
                    GlideImageRequest.of(imageView).forContext(mContext)
                        .load(item.goodsLogo)
                        .execute()
                }
                3 -> {
                    GlideImageRequest.of(imageView).forContext(mContext)
                        .load(R.mipmap.bg_iglobal_package_detail)
                        .execute()
                }
                7 -> {
                    helper.setGone(R.id._ll_device_number, true)
                        .setGone(R.id.iv_arrow_right, false)
                        .setText(R.id._tv_device_number, item.iccid)
                        .setText(
                            R.id._tv_goods_name,
                            "${R.string.store_mogos_renewal_title.getString()} / ${item.goodsName ?: ""}"
                        )

                    GlideImageRequest.of(imageView).forContext(mContext)
                        .load(R.mipmap.img_mogos_renewal)
                        .execute()
                }
                else -> {
                    GlideImageRequest.of(imageView).forContext(mContext)
                        .load(item.goodsLogo)
                        .execute()
                }
            }

            // Registers _card_order as a child click, so the adapter's item-child click listener
            // receives taps on the card.
            helper.addOnClickListener(R.id._card_order)
        }
    }
}
