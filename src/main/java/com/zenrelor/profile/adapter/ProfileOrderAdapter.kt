/*
 * Binds one order record to a row of the order list, choosing a two-item layout (two thumbnails,
 * two names) or a single-item layout from the method and sub_method codes. convert fills images
 * and texts, takes the status label and its color from getStatusPair and the tag text from
 * getMethodName, then picks how the paid amount is shown and attaches a click handler. Rows are
 * recycled, so each branch sets visibility, sizes and line counts explicitly and nothing from the
 * previously bound order carries over. The adapter keeps no state beyond the data list handed to
 * the base class.
 */
package com.zenrelor.profile.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.mogosdk.ext.toFixedDigits
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileOrderBean
import app.currency.CurrencyManager
import glide.GlideImageRequest
import kotlin.math.ceil
import app.appsettings.TimeUtils
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

/**
 * The list passed in becomes the base adapter's data, and convert is called once per visible row
 * with the matching element.
 */
class ProfileOrderAdapter(data: MutableList<ProfileOrderBean>) :
    BaseQuickAdapter<ProfileOrderBean, BaseViewHolder>(R.layout.device_item_order_multiple, data) {

    /**
     * Runs on every bind, including when a recycled row is reused for a different order, so every
     * view property that any branch changes must be set again here.
     */
    override fun convert(helper: BaseViewHolder, item: ProfileOrderBean?) {
        // A null element leaves the row exactly as it was last bound.
        item ?: return

        // The main thumbnail is shared by all three layout branches; only its size and image
        // source differ.
        val iv_cover = helper.getView<ImageView>(R.id._iv_cover)
        // First two-item case: the image, name and tips of the first slot come from package_order,
        // and the second slot comes from card_order. Either nested object may be null, and the
        // safe calls then pass null on to the image loader and setText.
        if (item.method == 1 && item.sub_method == 7) {
            // The second-item group is switched with true in both two-item branches and with false
            // in the single-item branch, so the group state always matches the branch just taken.
            helper.setGone(R.id._group_widget, true)

            // Both slots use a fixed 60x44 dp thumbnail; the single-item branch may later reset
            // this to MATCH_PARENT.
            iv_cover.layoutParams.width = 60f.dpToPx()
            iv_cover.layoutParams.height = 44f.dpToPx()
            GlideImageRequest.of(iv_cover).forContext(iv_cover.context).roundCorners(4f.dpToPx())
                .load(item.package_order?.goods_logo_link).execute()

            // The second thumbnail is only loaded in the two-item branches; in the single-item
            // branch it stays inside the group that is switched off.
            val iv_cover2 = helper.getView<ImageView>(R.id._iv_cover2)

            iv_cover2.layoutParams.width = 60f.dpToPx()
            iv_cover2.layoutParams.height = 44f.dpToPx()

            iv_cover.layoutParams.width = 60f.dpToPx()
            iv_cover.layoutParams.height = 44f.dpToPx()
            GlideImageRequest.of(iv_cover2).forContext(iv_cover2.context).roundCorners(4f.dpToPx())
                .load(item.card_order?.goods_logo_link).execute()

            // The second time line shows card validity by inserting valid_days as text into a
            // string resource, so a card valid for 30 days is passed as "30".
            helper.setText(R.id._tv_package_name, item.package_order?.goods_name)
                .setText(R.id._tv_package_day, item.package_order?.tips)
                .setText(R.id._tv_package_name2, item.card_order?.goods_name)
                .setText(R.id._tv_order_time, TimeUtils.formatTime(item.order_time))
                .setText(
                    R.id._tv_order_time2,
                    R.string.purchase_order_card_vail.getString("${item.card_order?.valid_days}")
                )
        } else if (item.method == 5 && item.sub_method == 1) {
            // Second two-item case: the first slot uses the "2"-suffixed fields of the order
            // itself and the second slot uses the plain fields. The validity line is fixed at 365
            // rather than read from the item.
            helper.setGone(R.id._group_widget, true)

            iv_cover.layoutParams.width = 60f.dpToPx()
            iv_cover.layoutParams.height = 44f.dpToPx()

            // The goods_logo_link2 image goes into the first slot here, while goods_logo_link goes
            // into the second slot below, the reverse of the single-item branch.
            GlideImageRequest.of(iv_cover).forContext(iv_cover.context).roundCorners(4f.dpToPx())
                .load(item.goods_logo_link2).execute()

            val iv_cover2 = helper.getView<ImageView>(R.id._iv_cover2)

            iv_cover2.layoutParams.width = 60f.dpToPx()
            iv_cover2.layoutParams.height = 44f.dpToPx()

            iv_cover.layoutParams.width = 60f.dpToPx()
            iv_cover.layoutParams.height = 44f.dpToPx()
            GlideImageRequest.of(iv_cover2).forContext(iv_cover2.context).roundCorners(4f.dpToPx())
                .load(item.goods_logo_link).execute()

            // goods_name2 fills the first name view and goods_name the second, matching the image
            // order above.
            helper.setText(R.id._tv_package_name, item.goods_name2)
                .setText(R.id._tv_package_day, item.tips)
                .setText(R.id._tv_package_name2, item.goods_name)
                .setText(R.id._tv_order_time, TimeUtils.formatTime(item.order_time))
                .setText(
                    R.id._tv_order_time2,
                    R.string.purchase_order_card_vail.getString(365)
                )
        } else {
            // Single-item layout: the second-item group is switched off, so only the first
            // thumbnail, name, tips and order time apply.
            helper.setGone(R.id._group_widget, false)

            // Method 5 keeps the small 60x44 dp thumbnail. Every other method stretches the image
            // to its parent, which also undoes a fixed size left behind by a two-item row.
            if (item.method == 5) {
                iv_cover.layoutParams.width = 60f.dpToPx()
                iv_cover.layoutParams.height = 44f.dpToPx()
            } else {
                iv_cover.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                iv_cover.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            GlideImageRequest.of(iv_cover).forContext(iv_cover.context).roundCorners(4f.dpToPx())
                .load(item.goods_logo_link).execute()
            helper.setText(R.id._tv_package_name, item.goods_name)
                .setText(R.id._tv_package_day, item.tips)
                .setText(R.id._tv_order_time, TimeUtils.formatTime(item.order_time))
        }

        // Status text and color come from one lookup, so they always change together; an unknown
        // method or status yields an empty label in grey.
        val pair = getStatusPair(item)
        helper.setText(R.id._tv_item_status, pair.first)
        helper.setTextColor(R.id._tv_item_status, pair.second)
        // getMethodName returns an empty string for unmapped method codes, so the tag view is
        // blanked rather than left stale.
        helper.setText(R.id._tv_label, getMethodName(item))

        // Method 6 allows the name to wrap to two lines and switches the package-day view with
        // false. Every other method forces a single line and switches it with true, so a recycled
        // row never keeps the other setting.
        val packageNameView = helper.getView<TextView>(R.id._tv_package_name)
        if (item.method == 6) {
            helper.setGone(R.id._tv_package_day, false)
            packageNameView.setSingleLine(false)
            packageNameView.setMaxLines(2)
        } else {
            helper.setGone(R.id._tv_package_day, true)
            packageNameView.setLines(1)
            packageNameView.setSingleLine(true)
            packageNameView.setMaxLines(1)
        }

        when {
            // The branches are tested in order, so these method/sub_method pairs win over the
            // broader method-5 and fallback branches below. Here the amount is the currency code
            // followed by actual_amount formatted to two decimals, and actual_amount must be
            // non-null for these orders.
            item.method == 1 && (item.sub_method == 4 || item.sub_method == 7) || item.method == 6 -> {
                helper.setText(
                    R.id._tv_pay_amount_ipoint,
                    "${item.currency} ${item.actual_amount!!.toFixedDigits(2)}"
                )
                helper.setGone(R.id._tv_pay_amount_usd, false)
            }

            // These two sub-methods show a data size instead of money: capacity here and mb_price
            // below, each followed by " MB".
            item.method == 1 && item.sub_method == 5 -> {
                helper.setText(R.id._tv_pay_amount_ipoint, "${item.capacity} MB")
                helper.setGone(R.id._tv_pay_amount_usd, false)
            }

            item.method == 1 && item.sub_method == 6 -> {
                helper.setText(R.id._tv_pay_amount_ipoint, "${item.mb_price} MB")
                helper.setGone(R.id._tv_pay_amount_usd, false)
            }

            // ipoint is treated as hundredths, so 1250 gives "USD 12.50". When the order was paid
            // in iPoint (by currency or by payment_method), the text is overwritten with the raw
            // count, e.g. "1250 iPoint".
            item.method == 5 -> {
                val usdAmount = item.ipoint?.let { (it / 100f).toFixedDigits(2) }
                helper.setGone(R.id._tv_pay_amount_usd, false)
                helper.setText(R.id._tv_pay_amount_ipoint, "USD $usdAmount")
                if (item.currency == "IPOINT" || item.payment_method == "iPoint") {
                    helper.setText(R.id._tv_pay_amount_ipoint, "${item.ipoint} iPoint")
                }
            }

            else -> {
                // The fallback uses the same hundredths conversion as the method-5 branch, but a
                // non-iPoint amount goes through CurrencyManager.format instead of a fixed "USD"
                // prefix. The two-decimal string is parsed back to a double first, so 1250 is
                // passed as 12.5.
                val usdAmount = item.ipoint?.let { (it / 100f).toFixedDigits(2) }
                helper.setGone(R.id._tv_pay_amount_usd, false)
                if (item.currency == "IPOINT" || item.payment_method == "iPoint") {
                    helper.setText(R.id._tv_pay_amount_ipoint, "${item.ipoint} iPoint")
                } else {
                    helper.setText(R.id._tv_pay_amount_ipoint, usdAmount?.let {
                        CurrencyManager.formatPrice(
                            it.toDouble()
                        )
                    })
                }

            }
        }

        // A new listener is set on every bind, capturing the current item, so a recycled row
        // always opens the order it now shows. The click hands order_sn, method and sub_method to
        // ActionUtil and then records a page-visit tracking event with the previous-page property.
        helper.itemView.clickWithTrigger {
            ActionUtil.openOrderDetail(item.order_sn, item.method, item.sub_method)
            trackEvent("个人中心_我的订单详情页_访问") {
                it.put("上一级页面", "我的订单页")
            }
        }
    }

    /**
     * Maps the method code to a fixed tag string. A null order gives null, and any code outside 1
     * to 6 gives an empty string.
     */
    private fun getMethodName(order: ProfileOrderBean?): String? {
        return order?.let {
            when (it.method) {
                1 -> "MOGO S"
                2 -> "MOGO S1"
                3 -> "iVoice"
                4 -> "MOGO S2"
                5 -> "eSIM"
                6 -> "iGO"
                else -> ""
            }
        }
    }

    /**
     * Two-level lookup: first on method, then on sub_method for method 1, then on order_status.
     * The meaning of each status number depends on the branch, so the same number can give
     * different labels.
     */
    private fun getStatusPair(item: ProfileOrderBean?): Pair<String, Int> {
        // A missing item or a missing order_status both give an empty label in grey, before any
        // method is looked at.
        item ?: return Pair("", R.color.grey_8791AA.getColor())
        val method = item.method
        val status = item.order_status ?: return Pair("", R.color.grey_8791AA.getColor())
        return when (method) {
            1 -> {
                when (item.sub_method) {
                    // These sub-methods use the activation-style table, where status 0 and 1 both
                    // read as not yet active and an expired order is red.
                    1, 3, 5, 6, 8 -> {
                        when (status) {
                            0, 1 -> Pair(
                                R.string.device_order_un_active.getString(),
                                R.color.theme_color.getColor()
                            )

                            2 -> Pair(
                                R.string.device_order_active_using.getString(),
                                R.color.green_6BD152.getColor()
                            )

                            3 -> Pair(
                                R.string.profile_package_ended.getString(),
                                R.color.grey_8791AA.getColor()
                            )

                            4 -> Pair(
                                R.string.device_order_cancel.getString(),
                                R.color.grey_8791AA.getColor()
                            )

                            5 -> Pair(
                                R.string.device_order_expired.getString(),
                                R.color.red_FF4B55.getColor()
                            )

                            else -> Pair(
                                "", R.color.grey_8791AA.getColor()
                            )
                        }
                    }

                    // Sub-method 2 never shows a status, whatever order_status holds.
                    2 -> Pair(
                        "", R.color.grey_8791AA.getColor()
                    )

                    // Sub-methods 4 and 7 use the order-flow table (confirm, pay, ship, sign,
                    // finish, cancel, close), the same table as method 6.
                    4, 7 -> {
                        when (status) {
                            0 -> Pair(
                                R.string.order_to_be_confirmed.getString(),
                                R.color.theme_color.getColor()
                            )

                            1 -> Pair(
                                R.string.order_to_be_paid.getString(),
                                R.color.theme_color.getColor()
                            )

                            2 -> Pair(
                                R.string.myorder_orderstatus_notship.getString(),
                                R.color.theme_color.getColor()
                            )

                            3 -> Pair(
                                R.string.myorder_orderstatus_unsigned.getString(),
                                R.color.theme_color.getColor()
                            )

                            4 -> Pair(
                                R.string.myorder_orderstatus_finish.getString(),
                                R.color.green_6BD152.getColor()
                            )

                            5 -> Pair(
                                R.string.myorder_orderstatus_cancel.getString(),
                                R.color.grey_8791AA.getColor()
                            )

                            6 -> Pair(
                                R.string.order_close.getString(),
                                R.color.grey_8791AA.getColor()
                            )

                            else -> Pair(
                                "", R.color.grey_8791AA.getColor()
                            )
                        }
                    }

                    else -> Pair(
                        "", R.color.grey_8791AA.getColor()
                    )
                }
            }

            // Same table as the method-1 activation group, except that status 0 is not mapped and
            // falls to the empty grey label.
            2 -> {
                when (status) {
                    1 -> Pair(
                        R.string.device_order_un_active.getString(),
                        R.color.theme_color.getColor()
                    )

                    2 -> Pair(
                        R.string.device_order_active_using.getString(),
                        R.color.green_6BD152.getColor()
                    )

                    3 -> Pair(
                        R.string.profile_package_ended.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    4 -> Pair(
                        R.string.device_order_cancel.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    5 -> Pair(
                        R.string.device_order_expired.getString(),
                        R.color.red_FF4B55.getColor()
                    )

                    else -> Pair(
                        "", R.color.grey_8791AA.getColor()
                    )
                }
            }

            // Method 3 shifts the numbering: 1 is in use, 2 ended, 3 cancelled, 4 extended. Only
            // status 1 depends on the current time.
            3 -> {
                when (status) {
                    1 -> {
                        // 到期时间距当前不足一周时显示剩余天数
                        val remainingSeconds = (item.end_time ?: 0) - TimeUtils.nowSeconds()
                        // 604800 seconds is seven days. For example, an end time 3 days away gives
                        // 259200 remaining seconds, which passes the check.
                        if ((item.end_time ?: 0) > 0 && remainingSeconds < 604800) {
                            // Rounding up means any partial day counts as a full one: 90000
                            // seconds gives 1.04, which becomes 2 days. An end time already passed
                            // gives zero or a negative count.
                            val diffDays =
                                ceil(remainingSeconds / 86400.0).toInt()
                            Pair(
                                R.string.device_order_expires_after.getString(diffDays),
                                R.color.red_FF4B55.getColor()
                            )
                        } else {
                            // Used when the end time is unset or at least seven days away.
                            Pair(
                                R.string.device_order_active_using.getString(),
                                R.color.green_6BD152.getColor()
                            )
                        }
                    }

                    2 -> Pair(
                        R.string.profile_package_ended.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    3 -> Pair(
                        R.string.device_order_cancel.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    // Only method 3 has an extended state, shown in grey.
                    4 -> Pair(
                        R.string.device_order_extended.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    else -> Pair(
                        "", R.color.grey_8791AA.getColor()
                    )
                }
            }

            // Same table as method 2.
            4 -> {
                when (status) {
                    1 -> Pair(
                        R.string.device_order_un_active.getString(),
                        R.color.theme_color.getColor()
                    )

                    2 -> Pair(
                        R.string.device_order_active_using.getString(),
                        R.color.green_6BD152.getColor()
                    )

                    3 -> Pair(
                        R.string.profile_package_ended.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    4 -> Pair(
                        R.string.device_order_cancel.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    5 -> Pair(
                        R.string.device_order_expired.getString(),
                        R.color.red_FF4B55.getColor()
                    )

                    else -> Pair(
                        "", R.color.grey_8791AA.getColor()
                    )
                }
            }

            // Matches methods 2 and 4 except that status 5 (expired) is grey here instead of red.
            5 -> {
                when (status) {
                    1 -> Pair(
                        R.string.device_order_un_active.getString(),
                        R.color.theme_color.getColor()
                    )

                    2 -> Pair(
                        R.string.device_order_active_using.getString(),
                        R.color.green_6BD152.getColor()
                    )

                    3 -> Pair(
                        R.string.profile_package_ended.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    4 -> Pair(
                        R.string.device_order_cancel.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    5 -> Pair(
                        R.string.device_order_expired.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    else -> Pair(
                        "", R.color.grey_8791AA.getColor()
                    )
                }
            }

            // Order-flow table, the same as method 1 with sub-methods 4 or 7, so status 0 means
            // awaiting confirmation rather than inactive.
            6 -> {
                when (status) {
                    0 -> Pair(
                        R.string.order_to_be_confirmed.getString(),
                        R.color.theme_color.getColor()
                    )

                    1 -> Pair(
                        R.string.order_to_be_paid.getString(),
                        R.color.theme_color.getColor()
                    )

                    2 -> Pair(
                        R.string.myorder_orderstatus_notship.getString(),
                        R.color.theme_color.getColor()
                    )

                    3 -> Pair(
                        R.string.myorder_orderstatus_unsigned.getString(),
                        R.color.theme_color.getColor()
                    )

                    4 -> Pair(
                        R.string.myorder_orderstatus_finish.getString(),
                        R.color.green_6BD152.getColor()
                    )

                    5 -> Pair(
                        R.string.myorder_orderstatus_cancel.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    6 -> Pair(
                        R.string.order_close.getString(),
                        R.color.grey_8791AA.getColor()
                    )

                    else -> Pair(
                        "", R.color.grey_8791AA.getColor()
                    )
                }
            }

            else -> Pair(
                "", R.color.grey_8791AA.getColor()
            )
        }
    }
}
