/*
 * Binds voucher rows in a package detail dialog list. convert first looks up the row's views into
 * the adapter fields. It then fills in the name, validity dates, minimum spend, categories and
 * background, and hands the state views to one of three binders chosen by receive_status. The
 * binders read the fields that convert has just set, so they only work inside a convert call,
 * after those lookups. Each binder loads the coupon image, shows either the fixed-amount block or
 * the percentage block, and then sets either the collect button or a status tag. Colors come from
 * the item's style strings, with hex fallbacks.
 */
package com.zenrelor.store.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppHolder
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import app.language.LanguageHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.widget.HoleCardView
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreVoucherBean
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class StoreVoucherDetailAdapter : BaseQuickAdapter<StoreVoucherBean, BaseViewHolder>(R.layout.store_item_pkg_detail_dialog_vouchers) {

    /**
     * These view fields are reassigned at the start of every convert call, so they always point at
     * the row currently being bound, and the bind helpers depend on that.
     */
    private var tvVoucherName: TextView? = null
    private var tvCollect: TextView? = null
    private var ivUnableStatus: ImageView? = null
    private var llyCurrencyDiscount: View? = null
    private var tvPercentUnit: TextView? = null
    private var tvCurrencyValue: TextView? = null
    private var tvMinDiscount: TextView? = null

    private var tvAvailableFor: TextView? = null

    private var tvPercentValue: TextView? = null
    private var tvValidityTime: TextView? = null
    private var llyPercentDiscount: View? = null
    private var cvVoucher: HoleCardView? = null
    private var tvCurrency: TextView? = null

    // 售罄
    private fun bindRanOut(helper: BaseViewHolder, item: StoreVoucherBean?) {
        // Greys the background image with a color filter; the other two binders clear this filter,
        // because a recycled row may still carry it.
        val iv = helper.getView<ImageView>(R.id._iv_bg_1)
        GlideImageRequest.of(iv)
            .forContext(AppHolder.context)
            .load(item?.coupon_img)
            .execute()
        iv.setColorFilter(R.color.grey_8791AA.getColor())
        // Only the listed action types show a discount block; any other type leaves both blocks
        // hidden, as convert set them.
        when (item?.action?.type) {
            "order_fixed_discount" -> {
                llyPercentDiscount?.visibility = View.GONE
                llyCurrencyDiscount?.visibility = View.VISIBLE
                tvCurrency?.text = item?.action?.action_json?.currency_type ?: ""
                tvCurrencyValue?.let {
                    val amount = item?.action?.action_json?.amount ?: 0
                    // amount is stored in hundredths and printed with no decimals, e.g. 1999
                    // becomes 19.99, which prints as "20".
                    it.text = "%.0f".format((amount / 100.00))
                }
                tvCurrency?.setTextColor(R.color.grey_8791AA.getColor())
                tvCurrencyValue?.setTextColor(R.color.grey_8791AA.getColor())
            }
            "order_percentage_discount", "product_percentage_discount" -> {
                llyPercentDiscount?.visibility = View.VISIBLE
                llyCurrencyDiscount?.visibility = View.GONE
                tvPercentValue?.let {
                    val percentage = item?.action?.action_json?.percentage ?: 0
                    // Sets only the number; the unit view is recolored grey next to it.
                    it.text = percentage.toString()
                }
                tvPercentUnit?.setTextColor(R.color.grey_8791AA.getColor())
                tvPercentValue?.setTextColor(R.color.grey_8791AA.getColor())
            }
        }
        // Ran-out rows hide the collect button and show a tag image chosen by language.
        tvCollect?.visibility = View.GONE
        ivUnableStatus?.visibility = View.VISIBLE
        if (LanguageHelper.isChineseLocale()) {
            ivUnableStatus?.setImageResource(R.mipmap.voucher_tag_ranout_cn)
        } else {
            ivUnableStatus?.setImageResource(R.mipmap.voucher_tag_ranout_en)
        }

    }

    // 已领取
    @SuppressLint("SetTextI18n")
    private fun bindClaimed(helper: BaseViewHolder, item: StoreVoucherBean?) {
        val iv = helper.getView<ImageView>(R.id._iv_bg_1)
        GlideImageRequest.of(iv)
            .forContext(AppHolder.context)
            .load(item?.coupon_img)
            .execute()
        // Removes any grey tint that bindRanOut left on a recycled view.
        iv.clearColorFilter()
        when (item?.action?.type) {
            "order_fixed_discount" -> {
                llyPercentDiscount?.visibility = View.GONE
                llyCurrencyDiscount?.visibility = View.VISIBLE
                tvCurrency?.text = item?.action?.action_json?.currency_type ?: ""
                tvCurrencyValue?.let {
                    val amount = item?.action?.action_json?.amount ?: 0
                    it.text = "%.0f".format((amount / 100.00))
                }
                // A null text_color falls back to #FA6D3A; the string must be in a form
                // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or it throws
                // IllegalArgumentException.
                tvCurrency?.setTextColor(Color.parseColor(item?.style?.text_color ?: "#FA6D3A"))
                tvCurrencyValue?.setTextColor(Color.parseColor(item?.style?.text_color ?: "#FA6D3A"))
            }
            "order_percentage_discount", "product_percentage_discount" -> {
                llyPercentDiscount?.visibility = View.VISIBLE
                llyCurrencyDiscount?.visibility = View.GONE
                tvPercentValue?.let {
                    val percentage = item?.action?.action_json?.percentage ?: 0
                    // The percent sign is appended here, so 15 becomes "15%".
                    it.text = "$percentage%"
                }
                tvPercentUnit?.setTextColor(Color.parseColor(item?.style?.text_color ?: "#FA6D3A"))
                tvPercentValue?.setTextColor(Color.parseColor(item?.style?.text_color ?: "#FA6D3A"))
            }
        }
        // Claimed rows hide the collect button and show the claimed tag image for the current
        // language.
        tvCollect?.visibility = View.GONE
        ivUnableStatus?.visibility = View.VISIBLE
        if (LanguageHelper.isChineseLocale()) {
            ivUnableStatus?.setImageResource(R.mipmap.voucher_tag_claimed_cn)
        } else {
            ivUnableStatus?.setImageResource(R.mipmap.voucher_tag_claimed_en)
        }
    }

    // 领取
    @SuppressLint("SetTextI18n")
    private fun bindCollect(helper: BaseViewHolder, item: StoreVoucherBean?) {
        val iv = helper.getView<ImageView>(R.id._iv_bg_1)
        GlideImageRequest.of(iv)
            .forContext(AppHolder.context)
            .load(item?.coupon_img)
            .execute()
        iv.clearColorFilter()
        when (item?.action?.type) {
            "order_fixed_discount" -> {
                llyPercentDiscount?.visibility = View.GONE
                llyCurrencyDiscount?.visibility = View.VISIBLE
                tvCurrency?.text = item?.action?.action_json?.currency_type ?: ""
                tvCurrencyValue?.let {
                    val amount = item?.action?.action_json?.amount ?: 0
                    it.text = "%.0f".format((amount / 100.00))
                }
                tvCurrency?.setTextColor(Color.parseColor(item?.style?.text_color ?: "#FA6D3A"))
                tvCurrencyValue?.setTextColor(Color.parseColor(item?.style?.text_color ?: "#FA6D3A"))
            }
            "order_percentage_discount", "product_percentage_discount" -> {
                llyPercentDiscount?.visibility = View.VISIBLE
                llyCurrencyDiscount?.visibility = View.GONE
                tvPercentValue?.let {
                    val percentage = item?.action?.action_json?.percentage ?: 0
                    it.text = "$percentage%"
                }
                tvPercentUnit?.setTextColor(Color.parseColor(item?.style?.text_color ?: "#FA6D3A"))
                tvPercentValue?.setTextColor(Color.parseColor(item?.style?.text_color ?: "#FA6D3A"))
            }
        }
        // Collectable rows show the button and hide the status tag, which reverses what the other
        // two binders set on a recycled view.
        tvCollect?.visibility = View.VISIBLE
        ivUnableStatus?.visibility = View.GONE

        // btn_fill_bg_color_start
        val radius = 360f.dpToPx()
        val gradientDrawable = GradientDrawable()
        // Builds a left-to-right gradient from the start color to the end color; when both style
        // fields are null, both fall back to the same blue, which gives a flat fill.
        gradientDrawable.colors = intArrayOf(Color.parseColor(item?.style?.btn_fill_bg_color_start ?: "#1B68FF"), Color.parseColor(item?.style?.btn_fill_bg_color_end ?: "#1B68FF"))
        gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        gradientDrawable.setCornerRadius(radius.toFloat())
        // The semi-transparent white ripple has no separate mask, so it is clipped by the rounded
        // gradient underneath.
        val drawable = RippleDrawable(ColorStateList.valueOf(Color.parseColor("#aaffffff")), gradientDrawable, null)
        tvCollect?.background = drawable

        // btn_fill_text_color
        tvCollect?.setTextColor(Color.parseColor(item?.style?.btn_fill_text_color ?: "#ffffff"))

    }

    /**
     * Called by BaseQuickAdapter for each row. The view lookups must run first, because the
     * binders and all the later steps read these fields.
     */
    override fun convert(helper: BaseViewHolder, item: StoreVoucherBean?) {
        cvVoucher = helper.getView(R.id._cv_voucher)
        llyPercentDiscount = helper.getView(R.id._lly_percent_discount)
        llyCurrencyDiscount = helper.getView(R.id._lly_currency_discount)
        tvCurrency = helper.getView(R.id._tv_currency)
        tvCurrencyValue = helper.getView(R.id._tv_currency_value)
        tvPercentValue = helper.getView(R.id._tv_percent_value)
        tvPercentUnit = helper.getView(R.id._tv_percent_unit)
        tvValidityTime = helper.getView(R.id._tv_validity_time)
        tvMinDiscount = helper.getView(R.id._tv_min_discount)
        tvAvailableFor = helper.getView(R.id._tv_available_for)
        tvCollect = helper.getView(R.id._tv_collect)
        ivUnableStatus = helper.getView(R.id._iv_unable_status)
        tvVoucherName = helper.getView(R.id._tv_voucher_name)

        // 名字
        tvVoucherName?.text = item?.name ?: ""


        // Chinese shows dates year first and other languages day first; a null date is formatted
        // as timestamp 0. The name width is capped at 15 ems in Chinese and 25 otherwise.
        if (LanguageHelper.isChineseLocale()) {
            val startDate = TimeUtils.formatTime(item?.start_date ?: 0, "yyyy/MM/dd")
            val endDate = TimeUtils.formatTime(item?.end_date ?: 0, "yyyy/MM/dd")
            helper.setText(R.id._tv_validity_time, R.string.store2_voucher_validity.getString(startDate, endDate))
            tvVoucherName?.maxEms = 15
        } else {
            val startDate = TimeUtils.formatTime(item?.start_date ?: 0, "dd/MM/yyyy")
            val endDate = TimeUtils.formatTime(item?.end_date ?: 0, "dd/MM/yyyy")
            helper.setText(R.id._tv_validity_time, R.string.store2_voucher_validity.getString(startDate, endDate))
            tvVoucherName?.maxEms = 25
        }

        // 状态
        llyPercentDiscount?.visibility = View.GONE
        llyCurrencyDiscount?.visibility = View.GONE
        when (item?.receive_status ?: 1) {
            0 -> bindClaimed(helper, item)
            1 -> bindCollect(helper, item)
            2 -> bindRanOut(helper, item)
        }

        // 最小消费
        if (item?.condition?.type == "none") {
            helper.setText(R.id._tv_min_discount, R.string.store2_voucher_norestriction.getString())
        } else {
            tvMinDiscount?.let {
                // A null currency falls back to a single space, and the amount is divided by 100,
                // as in the discount blocks.
                val currencyType = item?.condition?.condition_json?.currency_type ?: " "
                val amount = item?.condition?.condition_json?.amount ?: 0
                val minSpend = if (amount % 100 == 0) (amount / 100).toString() else "%.2f".format(amount / 100.00)
                it.text = R.string.store2_voucher_minspend.getString(currencyType, minSpend)
            }
        }

        // 适用商品
        val sb = StringBuilder()
        // Joins the categories with ", ", so [A, B, C] becomes "A, B, C"; a null or empty list
        // leaves the builder empty, and the availability text gets an empty argument.
        val goodsCategories = item?.goods_categories
        if (!goodsCategories.isNullOrEmpty() && item != null) {
            item.goods_categories?.forEachIndexed { index, category ->
                sb.append(category)
                // Comparing against lastIndex keeps a separator from being added after the final
                // category.
                if (index != item.goods_categories?.lastIndex) sb.append(", ")
            }
        }
        tvAvailableFor?.text = R.string.store2_voucher_availability.getString(sb)


        // 背景
        cvVoucher?.setBackgroundColor(Color.parseColor(item?.style?.bg_color ?: "#ffffff"))
    }
}
