/*
 * Binds one coupon card per list row for a purchase coupon picker, inside a multitype adapter.
 * onBindViewHolder passes the binder's current selectedCouponCode into setCouponInfo, which fills
 * in the text, colours, image and apply button from the CouponInfo and its optional style. A click
 * on an available coupon reports its code back. The binder then either clears the selection itself
 * or forwards the coupon to the listener. updateSelectedCoupon changes the shared
 * selectedCouponCode and rebinds one row, so the next bind shows the new selected state.
 */
package com.zenrelor.store.view.purchase.coupon

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import app.image.transform.ColorMatrixTransformation
import app.language.LanguageHelper
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.StorePurchaseCouponBean
import com.zenrelor.store.databinding.StoreItemPurchaseCouponInfoBinding
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.toPlainDigits

/**
 * The listener gets this binder, the tapped coupon (or null when a selected coupon was tapped
 * again to clear it) and the row position read at click time.
 */
class PurchaseCouponViewInfoBinder(
    private var selectedCouponCode: String,
    private val listener: (
        (
        PurchaseCouponViewInfoBinder,
        StorePurchaseCouponBean.CouponInfo?,
        Int // item position
    ) -> Unit)?
) : ItemViewBinder<StorePurchaseCouponBean.CouponInfo, PurchaseCouponViewInfoBinder.PurchaseCouponViewInfoHolder>() {


    /**
     * Stateless between binds: every call to setCouponInfo rewrites visibility, colours, text and
     * background for each view it touches, so a recycled row keeps nothing from its previous
     * coupon.
     */
    class PurchaseCouponViewInfoHolder(private val binding: StoreItemPurchaseCouponInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val colorWhite = "#ffffff"
        private val colorOrange = "#FA6D3A"
        private val colorBlue = "#1B68FF"


        /**
         * Chosen once when the holder is built. Chinese puts the year first; other languages put
         * the day first. A language change later does not reach holders that already exist.
         */
        private val _dateFormat: String = if (LanguageHelper.isChineseLocale()) {
            "yyyy/M/d"
        } else {
            "d/M/yyyy"
        }

        @SuppressLint("SetTextI18n")
        fun setCouponInfo(
            data: StorePurchaseCouponBean.CouponInfo,
            oldSelected: String,
            selectedListener: (String) -> Unit
        ) {

            // A null startDate or endDate is formatted as timestamp 0 instead of failing.
            binding.apply {

                tvVoucherName.text = data.name

                //有效期
                tvValidityTime.text = R.string.store2_voucher_validity.getString(TimeUtils.formatTime(
                        data.startDate ?: 0, _dateFormat
                    ), TimeUtils.formatTime(
                        data.endDate ?: 0, _dateFormat
                    )
                )

                //7天内过期
                if (TimeUtils.daysFromNow(data.endDate ?: 0) <= 7) {
                    // The expiring tip shows when daysUntilCheckout gives 7 or less for endDate,
                    // with a null endDate treated as 0. The tip is red for available coupons and
                    // grey otherwise.
                    binding.couponExpireTip.visibility = View.VISIBLE
                    binding.couponExpireTip.text = R.string.store2_voucher_expiring.getString()
                    if (data.isAvailable) {
                        binding.couponExpireTip.setSolid(R.color.red_FA6D3A.getColor())
                    } else {
                        binding.couponExpireTip.setSolid(R.color.grey_8791AA.getColor())
                    }

                } else
                    binding.couponExpireTip.visibility = View.GONE

                if (data.isAvailable) {
                    GlideImageRequest.of(ivBg1)
                        .forView(ivBg1)
                        .load(data.couponImg)
                        .execute()
                } else {
                    // Unavailable coupons load the same image, adding only
                    // ColorMatrixTransformation(0F).
                    GlideImageRequest.of(ivBg1)
                        .forView(ivBg1)
                        .transforms(ColorMatrixTransformation(0F))
                        .load(data.couponImg)
                        .execute()
                }

                // Only these three action types show a discount view. Any other type, or a
                // null action, hides both discount layouts.
                when (data.action?.type) {

                    // order_fixed_discount （枚举）：订单固定减免
                    "order_fixed_discount" -> {
                        llyCurrencyDiscount.visibility = View.VISIBLE
                        llyPercentDiscount.visibility = View.GONE
                        tvCurrency.text = data.action?.actionJson?.currencyType
                        // The amount is divided by 100 before formatting, so an amount of 1550
                        // becomes 15.5, and "15.5" is passed to formatAmount. A missing amount
                        // shows as 0.0.
                        tvCurrencyValue.text =
                            ((data.action?.actionJson?.amount ?: 0.0) / 100.0).toString().toPlainDigits()

                        // The style text colour applies only while the coupon is available;
                        // unavailable coupons always use the grey resource.
                        val textColor = data.style?.textColor ?: colorOrange

                        val color = if (data.isAvailable) {
                            Color.parseColor(textColor)
                        } else {
                            R.color.grey_8791AA.getColor()
                        }

                        tvCurrency.setTextColor(color)
                        tvCurrencyValue.setTextColor(color)
                    }

                    // order_percentage_discount （枚举）：订单百分比减免
                    // product_percentage_discount （枚举）：商品百分比减免
                    "order_percentage_discount",
                    "product_percentage_discount",
                        -> {
                        llyPercentDiscount.visibility = View.VISIBLE
                        llyCurrencyDiscount.visibility = View.GONE
                        // The percentage is shown as given, not divided, with "%" appended. For
                        // example, 15 becomes "15" through formatAmount, then "15%".
                        tvPercent.text = "${
                            (data.action?.actionJson?.percentage ?: 0)
                                .toString().toPlainDigits()
                        }%"
                        val textColor = data.style?.textColor ?: colorOrange

                        val color = if (data.isAvailable) {
                            Color.parseColor(textColor)
                        } else {
                            R.color.grey_8791AA.getColor()
                        }
                        tvPercent.setTextColor(color)
                        tvPercentValue.setTextColor(color)
                    }

                    else -> {
                        llyCurrencyDiscount.visibility = View.GONE
                        llyPercentDiscount.visibility = View.GONE
                    }

                }


                //可用商品分类，以逗号分隔
                val list = StringBuilder()
                // Joins the categories with ", " and skips the separator after the last one, so
                // ["A","B"] gives "A, B". A null or empty list gives an empty string.
                data.goodsCategories?.forEachIndexed { index, it ->
                    list.append(it)
                    if (index != data.goodsCategories?.lastIndex) {
                        list.append(", ")
                    }
                }

                tvAvailableFor.text = R.string.store2_voucher_availability.getString(list)

                // Only a condition type of exactly "none" shows the no-restriction text. Any other
                // type, including a null condition, shows a minimum spend. A missing currency
                // becomes " ", and a missing amount becomes 0.0 before the same divide-by-100 as
                // the discount.
                if (data.condition?.type == "none") {
                    tvMinDiscount.text = R.string.store2_voucher_norestriction.getString()
                } else {
                    tvMinDiscount.text = R.string.store2_voucher_minspend.getString(data.condition?.conditionJson?.currencyType ?: " ",
                        ((data.condition?.conditionJson?.amount ?: 0.0) / 100)
                            .toString().toPlainDigits()
                    )
                }

                //卡片背景色，默认白色

                val bgColor = data.style?.bgColor ?: colorWhite
                binding.holeCardView.setBackgroundColor(Color.parseColor(bgColor))

                //已经选中优惠券和当前券一致，显示空心按钮
                if (oldSelected == data.couponCode && data.isAvailable) {
                    val btnOutlineBgColor = data.style?.btnOutlineBgColor ?: colorBlue
                    binding.tvApply.apply {
                        background = GradientDrawable().apply {
                            // A radius of 100dp is larger than the button height, which makes the
                            // ends fully rounded.
                            cornerRadius = 100f.dpToPxF()
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            setStroke(
                                1f.dpToPx(),
                                Color.parseColor(btnOutlineBgColor)
                            )
                        }
                    }
                    val btnOutlineTextColor = data.style?.btnOutlineTextColor ?: colorBlue
                    binding.tvApply.setTextColor(Color.parseColor(btnOutlineTextColor))
                    binding.tvApply.setText(R.string.store2_voucher_btn_applied.getString())
                    val primaryColor = data.style?.primaryColor ?: colorBlue
                    binding.bottomLine.setBackgroundColor(Color.parseColor(primaryColor))
                    binding.bottomLine.setVisibility(View.VISIBLE)
                }
                //未选中并且可用，显示实心按钮，并设置背景
                else if (data.isAvailable) {

                    val btnFillBgColorStart = data.style?.btnFillBgColorStart ?: colorBlue
                    val btnFillBgColorEnd = data.style?.btnFillBgColorEnd ?: colorBlue
                    binding.tvApply.apply {
                        background = GradientDrawable().apply {
                            cornerRadius = 100f.dpToPxF()
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            // The fill gradient runs left to right from the start colour to the
                            // end colour, and each defaults to blue when the style omits it.
                            colors = intArrayOf(
                                Color.parseColor(btnFillBgColorStart),
                                Color.parseColor(btnFillBgColorEnd)
                            )
                        }
                    }
                    val btnFillTextColor = data.style?.btnFillTextColor ?: colorWhite
                    binding.tvApply.setTextColor(Color.parseColor(btnFillTextColor))
                    binding.tvApply.setText(R.string.store2_voucher_btn_apply.getString())
                    binding.bottomLine.setVisibility(View.GONE)
                }
                //不可用，显示灰色实心按钮
                else {
                    binding.tvApply.apply {
                        background = GradientDrawable().apply {
                            setColor(R.color.grey_C8D2E6.getColor())
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            cornerRadius = 100f.dpToPxF()
                        }
                        binding.tvApply.setTextColor(Color.WHITE)
                        binding.tvApply.setText(R.string.store2_voucher_btn_apply.getString())
                    }
                    binding.bottomLine.setVisibility(View.GONE)
                }

                //点击使用优惠券
                binding.tvApply.clickWithTrigger {
                    // Clicks on unavailable coupons do nothing. A null couponCode is reported as
                    // "".
                    if (data.isAvailable) {
                        selectedListener(data.couponCode ?: "")
                        trackEvent("优惠券_订单确认页_选择_点击")
                    }
                }

            }


        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PurchaseCouponViewInfoHolder {
        val viewBinding = StoreItemPurchaseCouponInfoBinding.inflate(inflater, parent, false)
        return PurchaseCouponViewInfoHolder(viewBinding)
    }

    /**
     * The selection callback compares against selectedCouponCode when the click happens, not at
     * bind time. That is why it reads the binder field rather than a captured copy.
     */
    override fun onBindViewHolder(
        holder: PurchaseCouponViewInfoHolder,
        item: StorePurchaseCouponBean.CouponInfo
    ) {
        holder.setCouponInfo(
            data = item,
            oldSelected = selectedCouponCode
        ) {
            // 再次点击已选中的券则取消选中
            if (selectedCouponCode == it) {
                // Tapping the applied coupon clears the selection here, tells the listener with a
                // null coupon, and rebinds the row so its button returns to the filled style.
                selectedCouponCode = ""
                listener?.let { it(this, null, holder.adapterPosition) }
                adapter.notifyItemChanged(holder.adapterPosition)
            } else {
                // Choosing a different coupon leaves selectedCouponCode unchanged. It changes only
                // through updateSelectedCoupon or the clear branch above.
                listener?.let { it(this, item, holder.adapterPosition) }
            }
        }
    }

    /**
     * Sets the selected code from value, using "" when value or its couponCode is null. It then
     * rebinds only the row at position.
     */
    fun updateSelectedCoupon(
        value: StorePurchaseCouponBean.CouponInfo?,
        position: Int
    ) {
        value?.let {
            selectedCouponCode = it.couponCode ?: ""
        } ?: let {
            selectedCouponCode = ""
        }
        adapter.notifyItemChanged(position)
    }

}
