/*
 * Binds store coupons. Each row paints the CouponsView background from the coupon's colour and
 * image, shows a validity range, the name and the explanation, and shows the tv_use_now link only
 * for available coupons.
 */
package com.zenrelor.store.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.widget.coupons.CouponsView
import com.zenrelor.store.R
import com.zenrelor.store.bean.PurchaseCouponApiBean
import com.zenrelor.mogosdk.ext.formatTimestamp
import com.zenrelor.mogosdk.ext.getString

/**
 * 商店优惠券适配器
 */
class PurchaseCouponListAdapter :BaseQuickAdapter<PurchaseCouponApiBean.Coupon, BaseViewHolder>(R.layout.store_item_purchase_coupon){
    override fun convert(helper: BaseViewHolder, item: PurchaseCouponApiBean.Coupon?) {
        item?.let {
            helper.getView<CouponsView>(R.id.coupon_view).run {
                this?.setEnabledColor(true,it.backgroundColor)
                GlideImageRequest
                    .of(this)
                    .forView(this)
                    .load(it.backgroundImg)
                    .execute()
            }

            // An expired_time of -1 marks a coupon with no end date, shown with the
            // profile_coupons_unduration text; other values pass through formatTime as strings.
            // The result follows the formatted start_time with a full-width tilde, as start ～ end,
            // and is then placed into store_ipoint_online_expiry.
            val unDuration = if (item.expired_time == -1) {
                R.string.profile_coupons_unduration.getString()
            } else {
                item.expired_time.toString().formatTimestamp()
            }
            val duration = item.start_time.toString().formatTimestamp()+" ～ $unDuration"
            helper
                .setText(R.id.tv_coupon_validate_day, R.string.store_ipoint_online_expiry.getString(duration))
                .setText(R.id.tv_coupon_name,it.name)
                .setText(R.id.tv_coupon_desc,it.explain)

            // 立即使用
            helper.getView<TextView>(R.id.tv_use_now).run {
                // Assigning flags replaces every earlier paint flag with underline alone, which is
                // why anti-aliasing is turned back on right after.
                this.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                this.paint.isAntiAlias = true

                // Only an availability of 1 shows the link and every other value hides it; both
                // branches set visibility because rows are reused.
                if (it.availability == 1) {
                    this.visibility = View.VISIBLE
                } else {
                    this.visibility = View.GONE
                }
            }

        }
    }

}
