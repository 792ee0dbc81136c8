/*
 * Draws voucher cards. receive_status picks the background art and whether the collect button
 * shows. The action type picks either a percentage panel or a fixed-amount panel, and that panel's
 * text is red for status 0 and 1 and grey for any other status. A null item or null status counts
 * as 1. The art for status 0 and for other statuses has Chinese and English variants, chosen by
 * the current app language.
 */
package com.zenrelor.store.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreVoucherBean
import app.language.LanguageHelper
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class StoreVouchersAdapter :
    BaseQuickAdapter<StoreVoucherBean, BaseViewHolder>(R.layout.store_item_pkg_detail_vouchers) {

    override fun convert(helper: BaseViewHolder, item: StoreVoucherBean?) {
        val percentDiscountView = helper.getView<View>(R.id._lly_percent_discount)
        val currencyDiscountView = helper.getView<View>(R.id._lly_currency_discount)

        // The fallback 1 gives the plain background with the collect button shown.
        when (item?.receive_status ?: 1) {
            0 -> {//collected
                if (LanguageHelper.isChineseLocale()) {
                    helper.getView<View>(R.id._container).setBackgroundResource(R.mipmap.voucher_claimed_collected_cn)
                } else {
                    helper.getView<View>(R.id._container).setBackgroundResource(R.mipmap.voucher_claimed_collected_en)
                }
                // setGone with false hides the view, so status 0 cards have no collect button.
                helper.setGone(R.id._tv_collect, false)
            }

            1->{
                helper.getView<View>(R.id._container).setBackgroundResource(R.mipmap.voucher_common)
                helper.setGone(R.id._tv_collect, true)
            }


            else -> {//claimed_ran_out
                if (LanguageHelper.isChineseLocale()) {
                    helper.getView<View>(R.id._container).setBackgroundResource(R.mipmap.voucher_claimed_ran_out_cn)
                } else {
                    helper.getView<View>(R.id._container).setBackgroundResource(R.mipmap.voucher_claimed_ran_out_en)
                }
                helper.setGone(R.id._tv_collect, false)
            }
        }

        // A null or unlisted type hides both panels.
        when (item?.action?.type) {
            "order_percentage_discount", "product_percentage_discount" -> {
                /*                    折扣百分比
                    order_percentage_discount: 订单
                    product_percentage_discount: 套餐*/
                percentDiscountView.visibility = View.VISIBLE
                currencyDiscountView.visibility = View.GONE

                val R_id_tv_percent_value = R.id._tv_percent_value
                // The percentage is shown as given, for example 15 becomes "15". A missing value
                // shows 0.
                helper.setText(
                    R_id_tv_percent_value, "${item.action?.action_json?.percentage ?: 0}"
                )
                val R_id_tv_percent_unit = R.id._tv_percent_unit
                // The unit reads "% " followed by the localized "off" text.
                helper.setText(
                    R_id_tv_percent_unit, "% " + R.string.store2_voucher_off.getString()
                )

                // Status 0 and 1 share the red colour, and other statuses share grey, matching the
                // grey of the ran-out art.
                when (item.receive_status ?: 1) {
                    0,1 -> {
                        helper.getView<TextView>(R_id_tv_percent_value).setTextColor(R.color.red_FA6D3A.getColor())
                        helper.getView<TextView>(R_id_tv_percent_unit).setTextColor(R.color.red_FA6D3A.getColor())
                    }

                    else -> {//claimed_ran_out
                        helper.getView<TextView>(R_id_tv_percent_value).setTextColor(R.color.grey_8791AA.getColor())
                        helper.getView<TextView>(R_id_tv_percent_unit).setTextColor(R.color.grey_8791AA.getColor())
                    }
                }
            }
            "order_fixed_discount" -> {//订单折扣金额
                                        /*      order_fixed_discount: 订单折扣*/
                percentDiscountView.visibility = View.GONE
                currencyDiscountView.visibility = View.VISIBLE
                val R_id_tv_currency = R.id._tv_currency
                // The currency_type value is shown as given, or empty when it is missing.
                helper.setText(
                    R_id_tv_currency, item.action?.action_json?.currency_type ?: ""
                )
                val R_id_tv_currency_value = R.id._tv_currency_value
                // The amount is held in hundredths. It is divided by 100 and shown with no
                // decimals, rounding half up, so 1999 becomes 19.99 and shows "20". A missing
                // amount shows "0".
                helper.setText(
                    R_id_tv_currency_value, "${String.format("%.0f",( (item.action?.action_json?.amount ?: 0)/100.0))}"
                )

                when (item.receive_status ?: 1) {
                    0,1 -> {
                        helper.getView<TextView>(R_id_tv_currency).setTextColor(R.color.red_FA6D3A.getColor())
                        helper.getView<TextView>(R_id_tv_currency_value).setTextColor(R.color.red_FA6D3A.getColor())
                    }

                    else -> {//claimed_ran_out
                        helper.getView<TextView>(R_id_tv_currency).setTextColor(R.color.grey_8791AA.getColor())
                        helper.getView<TextView>(R_id_tv_currency_value).setTextColor(R.color.grey_8791AA.getColor())
                    }
                }
            }
            else -> {
                percentDiscountView.visibility = View.GONE
                currencyDiscountView.visibility = View.GONE
            }
        }
    }
}
