/*
 * Binds purchased package orders into package cards, each showing the package logo, a name line
 * built from the volume type and a purchase or expiry date. Tapping a card opens that order's
 * detail page through ActionUtil and logs a visit event. When isEnable is false, every card is
 * drawn at reduced opacity.
 */
package com.zenrelor.device.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogosOrderListBean
import com.zenrelor.mogosdk.ext.getString
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import glide.GlideImageRequest

/**
 * mIsMogos picks the order kind passed to navigation (1 when true, 2 when false), and isEnable
 * sets the card opacity in convert.
 */
class MogosUnUseOrderAdapter(private val mIsMogos: Boolean, private val isEnable: Boolean=true) :
    BaseQuickAdapter<MogosOrderListBean, BaseViewHolder>(R.layout.device_item_package_order) {

    init {
        setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { item ->
                if (item is MogosOrderListBean) {
                    // order_sn must be present, because !! throws on null before navigation
                    // starts; a missing sub_method falls back to 1.
                    ActionUtil.openOrderDetail(
                        item.order_sn!!,
                        if (mIsMogos) 1 else 2,
                        item.sub_method ?: 1,
                    )
                    trackEvent("个人中心_我的订单详情页_访问") {
                        it.put("上一级页面", "MOGO S 套餐详情页")
                    }
                }
            }
        }
    }

    /**
     * Only counts above 1 take the plural label, so 0 and 1 both get the singular form.
     */
    private fun dayText(num: Int): String {
        return if (num > 1) {
            R.string.i_days.getString()
        } else {
            R.string.i_day.getString()
        }
    }

    override fun convert(helper: BaseViewHolder, item: MogosOrderListBean) {

        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_package))
            .forContext(mContext)
            .load(item.goods_logo_link)
            .execute()

        // Volume type 1 is a daily allowance. For example, order_day 3 gives "name volume/day * 3"
        // followed by the plural day label. A null order_day prints 0 with the singular label. Any
        // other type shows only the name and total volume.
        helper.setText(
            R.id._tv_package_name,
            if (item.volume_type == 1) {
                //天数流量
                "${item.goods_name} ${SizeFormatter.format(item.volume)}/${R.string.i_day.getString()} * ${item.order_day ?: 0}${
                    dayText(
                        item.order_day ?: 0
                    )
                }"
            } else {
                //总流量
                "${item.goods_name} ${SizeFormatter.format(item.volume)}"
            }
        )

        // An order_end_date of 0 means no end date, so the card shows the purchase date from
        // add_time instead of an expiry date.
        helper.setText(
            R.id._tv_expire_time,
            if (item.order_end_date == 0) {
                mContext.getString(R.string.device_buy_day_when) + TimeUtils.formatTime(
                    item.add_time,
                    "yyyy/MM/dd"
                )
            } else {
                mContext.getString(R.string.device_expire_day_when) + TimeUtils.formatTime(
                    item.order_end_date,
                    "yyyy/MM/dd"
                )
            }
        )

        // Alpha is set on every bind because recycled item views keep whatever alpha they had
        // before.
        helper.itemView.alpha = if (isEnable) 1f else 0.55f

    }
}
